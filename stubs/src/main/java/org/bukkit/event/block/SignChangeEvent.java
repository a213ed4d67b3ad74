// Stand-in for Bukkit's SignChangeEvent: a player writes a sign; the lines as the event leaves them go on the sign.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class SignChangeEvent extends PlayerEvent {

	private final String[] lines;

	public SignChangeEvent(Player thePlayer, String[] theLines) {
		super(thePlayer);
		lines = theLines;
	}

	public String[] getLines() {
		return lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
