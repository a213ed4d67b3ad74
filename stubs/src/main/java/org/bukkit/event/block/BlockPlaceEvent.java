// Stand-in for Bukkit's BlockPlaceEvent: a player places a block (a player event here, as only its player is asked for).
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockPlaceEvent extends PlayerEvent {

	public BlockPlaceEvent(Player placer) {
		super(placer);
	}
}
