// Stand-in for Bukkit's BlockBreakEvent: a player breaks a block (a player event here, as only its player is asked for).
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent {

	public BlockBreakEvent(Player player) {
		super(player);
	}
}
