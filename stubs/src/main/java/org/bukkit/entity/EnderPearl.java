// Stand-in for Bukkit's EnderPearl: a thrown ender pearl.
package org.bukkit.entity;

import org.bukkit.Location;

public class EnderPearl extends Entity {

	public EnderPearl(Location location) {
		super(EntityType.ENDER_PEARL, location);
	}
}
