package de.QuariTia.listeners;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * A stone pressure plate in the arena world is a jump pad: stepping onto it launches the player
 * forward along where they look and upwards.
 */
public class Jumppads implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		File file = new File("plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		if (e.getTo().getWorld().getName().equals(cfg.get("Config.World"))
				&& e.getTo().getBlock().getType() == Material.STONE_PLATE) {
			// Look direction times 3, with Y set to 1, so the lift is the same at any pitch.
			p.setVelocity(e.getTo().getDirection().multiply(3D).setY(1D));
			p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 3, 2);
		}
	}

}
