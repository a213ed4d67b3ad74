// Stand-in for Bukkit's EntityType: the entities that the stand-in server and the plug-ins spawn.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, DROPPED_ITEM, ENDER_PEARL, ENDER_SIGNAL, PIG, SHEEP, CHICKEN, WOLF, HORSE
}
