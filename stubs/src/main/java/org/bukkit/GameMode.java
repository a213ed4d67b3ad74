// Stand-in for Bukkit's GameMode: every player of the stand-in server plays in survival.
package org.bukkit;

public enum GameMode {
	SURVIVAL
}
