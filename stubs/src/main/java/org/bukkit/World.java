// Stand-in for Bukkit's World: its blocks, sign texts, entities, spawn point, PvP rule and weather.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

	private final String name;
	private boolean pvp = true;
	// Host side: what the console changes and shows.
	public boolean storm;
	public Location spawn;
	public final List<Entity> entities = new ArrayList<Entity>();
	public final Map<String, Material> blocks = new HashMap<String, Material>();
	public final Map<String, String[]> signs = new HashMap<String, String[]>();

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0.5, 64, 0.5);
	}

	public String getName() {
		return name;
	}

	public boolean getPVP() {
		return pvp;
	}

	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		Entity entity = new Entity(type, loc);
		entities.add(entity);
		return entity;
	}

	public void playEffect(Location loc, Effect effect, int data) {
		// Only prints a line naming the effect and ignores the data argument, while Bukkit shows
		// the effect to players nearby.
		Bukkit.getServer().print("[" + name + "] effect " + effect + " at " + loc);
	}
}
