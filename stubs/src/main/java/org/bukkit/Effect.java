// Stand-in for Bukkit's Effect: the particle effects that the plug-ins play.
package org.bukkit;

public enum Effect {
	LAVA_POP, SMALL_SMOKE, HEART, WATERDRIP, COLOURED_DUST, NOTE, SMOKE
}
