// Stand-in for Bukkit 1.8's Sound: the sounds that the plug-ins play.
package org.bukkit;

public enum Sound {
	LEVEL_UP, EAT, LAVA_POP, ZOMBIE_HURT, ENDERDRAGON_DEATH, ENDERDRAGON_GROWL, ENDERDRAGON_WINGS, ENDERMAN_DEATH,
	ENDERMAN_TELEPORT, CLICK, CHEST_OPEN, NOTE_BASS
}
