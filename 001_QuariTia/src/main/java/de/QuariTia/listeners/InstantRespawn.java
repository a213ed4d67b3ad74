package de.QuariTia.listeners;

import de.QuariTia.Main.KnockbackFFA;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Skips the respawn screen in the arena world: the player respawns on the next tick, so the respawn
 * handlers of CancelListener and Messages run right after the death.
 */
public class InstantRespawn implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		File file = new File("plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		if (p.getLocation().getWorld().getName().equals(cfg.get("Config.World"))) {
			// A player can't respawn while the death is still being handled, hence the next tick.
			Bukkit.getScheduler().scheduleSyncDelayedTask(KnockbackFFA.getInstance(), new Runnable() {
				public void run() {
					p.spigot().respawn();
				}
			}, 1L);
		}
	}

}
