// Stand-in for Bukkit's PlayerPickupItemEvent: an item on the ground reaches a player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {

	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}
