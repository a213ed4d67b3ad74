// Stand-in for Bukkit's Sign: the four lines of a sign block.
package org.bukkit.block;

public class Sign extends BlockState {

	private final String[] lines;

	public Sign(String[] lines) {
		this.lines = lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}
}
