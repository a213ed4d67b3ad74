package de.QuariTia.Items;

import java.io.File;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;

/**
 * The ender pearl in the hotbar throws a pearl and stays where it is. After a throw the player waits
 * two seconds before the next one.
 */
public class Enderperle implements Listener {

	private final Plugin plugin;
	/** Players who threw within the last 40 ticks; the scheduler takes each one out again. */
	static ArrayList<Player> cooldown = new ArrayList<Player>();

	public Enderperle(Plugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& e.getMaterial() == Material.ENDER_PEARL) {
			// Cancelled, the server throws no pearl of its own and the item is not used up.
			e.setCancelled(true);
			if (cooldown.contains(p)) {
				File file = new File("plugins//zLobby//config.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				String prefix = (String) cfg.get("Config.Prefix");
				String enderpearl = (String) cfg.get("Config.Messages.Enderpearl");
				p.sendMessage("Â§aÂ§l" + prefix + " Â§8Â» " + ChatColor.translateAlternateColorCodes('&', enderpearl));
				return;
			}
			p.launchProjectile(EnderPearl.class);
			cooldown.add(p);
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				public void run() {
					cooldown.remove(p);
				}
			}, 20 * 2);
		}
	}

}
