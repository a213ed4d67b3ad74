// Stand-in for Bukkit's Block: one position of a world, whose type and sign text the world keeps.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final String key;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.key = x + " " + y + " " + z;
	}

	public Material getType() {
		Material type = world.blocks.get(key);
		return type == null ? Material.AIR : type;
	}

	public void setType(Material type) {
		world.blocks.put(key, type);
		if (!isSign()) {
			world.signs.remove(key);
		}
	}

	public BlockState getState() {
		if (!isSign()) {
			return new BlockState();
		}
		String[] lines = world.signs.get(key);
		return new Sign(lines == null ? new String[] { "", "", "", "" } : lines);
	}

	/** Host side: the text a player wrote on this sign. */
	public void setLines(String[] lines) {
		world.signs.put(key, lines.clone());
	}

	private boolean isSign() {
		return getType() == Material.SIGN_POST || getType() == Material.WALL_SIGN;
	}

	@Override
	public String toString() {
		return world.getName() + " " + key;
	}
}
