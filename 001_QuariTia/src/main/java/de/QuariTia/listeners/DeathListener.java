/*
 * Kills any player who moves to or below the height Config.Minheight inside the arena world
 * Config.World, rereading config.yml on every move.
 */
package de.QuariTia.listeners;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class DeathListener implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		File file = new File(
				"plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		Player p = e.getPlayer();
		double y = p.getLocation().getY();
		
			if (p.getLocation().getWorld().getName()
					.equals(cfg.get("Config.World"))) {
			
			// getInt gives 0 when Config.Minheight is absent. Example: with a setting of 50, a
			// player at y 49.7 has health set to 0, while one at y 50.2 is left alone.
			if (y <= cfg.getInt("Config.Minheight")) {
				p.setHealth(0);
			}
			
		}
	}

}
