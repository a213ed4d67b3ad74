// Stand-in for Bukkit's FoodLevelChangeEvent: a player grows hungry.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * The level is final; Bukkit also offers setFoodLevel.
 */
public class FoodLevelChangeEvent extends Event {

	private final Player entity;
	private final int level;

	public FoodLevelChangeEvent(Player what, int level) {
		entity = what;
		this.level = level;
	}

	public Entity getEntity() {
		return entity;
	}

	public int getFoodLevel() {
		return level;
	}
}
