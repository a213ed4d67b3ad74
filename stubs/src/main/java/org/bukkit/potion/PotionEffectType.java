// Stand-in for Bukkit's PotionEffectType: the effects that the plug-ins give.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP, INVISIBILITY, ABSORPTION
}
