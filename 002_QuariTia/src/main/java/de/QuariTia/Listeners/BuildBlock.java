/*
 * Only ops may place or break blocks; every other player's attempt is cancelled.
 */
package de.QuariTia.Listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildBlock implements Listener {

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        // Only ops may build, as ChangeEvent rules pickup and drop.
        if (e.getPlayer().isOp()) {
            // Setting false for ops also undoes a cancel made by a listener that ran earlier.
            e.setCancelled(false);
        } else {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (e.getPlayer().isOp()) {
            e.setCancelled(false);
        } else {
            e.setCancelled(true);
        }
    }
}
