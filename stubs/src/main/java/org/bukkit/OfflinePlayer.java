// Stand-in for Bukkit's OfflinePlayer: a name that a scoreboard entry is kept under.
package org.bukkit;

public interface OfflinePlayer {

	String getName();
}
