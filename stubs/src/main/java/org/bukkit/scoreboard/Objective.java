// Stand-in for Bukkit's Objective: a titled list of scored entries, shown in a display slot.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {

	/**
	 * Starts null in this stub, unlike Bukkit, where an objective's display name starts as its
	 * name.
	 */
	private String displayName;
	private DisplaySlot displaySlot;
	public final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	public Score getScore(OfflinePlayer player) {
		return getScore(player.getName());
	}
}
