package de.QuariTia.Listeners;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Jumppads implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // A stone pressure plate launches the player forward along where they look, and up.
        if (e.getTo().getBlock().getType() == Material.STONE_PLATE) {
            p.setVelocity(e.getTo().getDirection().multiply(3D).setY(1D));
            p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 3, 2);
        }
    }
}
