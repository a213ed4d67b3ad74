package de.QuariTia.Items;

import java.io.File;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/**
 * The eye of ender switches a shield on and off. While it is on, any other player who comes within
 * three blocks is pushed away.
 */
public class Schutzschild implements Listener {

	/** Players whose shield is on. */
	static ArrayList<Player> shield = new ArrayList<Player>();

	public Schutzschild(Plugin plugin) {
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& e.getMaterial() == Material.EYE_OF_ENDER) {
			// Cancelled, so the eye is not thrown.
			e.setCancelled(true);
			File file = new File("plugins//zLobby//config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			String prefix = (String) cfg.get("Config.Prefix");
			String message = "Config.Messages.Protectionoff";
			if (!shield.remove(p)) {
				shield.add(p);
				message = "Config.Messages.Protectionon";
			}
			p.sendMessage("Â§aÂ§l" + prefix + " Â§8Â» " + ChatColor.translateAlternateColorCodes('&', (String) cfg.get(message)));
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Location to = e.getTo();
		for (Player owner : shield) {
			Location at = owner.getLocation();
			if (owner != p && at.getWorld() == to.getWorld() && at.distance(to) < 3) {
				// Away from the owner along the ground, and a little up.
				p.setVelocity(new Vector(to.getX() - at.getX(), 0, to.getZ() - at.getZ()).normalize().multiply(1.5).setY(0.5));
			}
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		shield.remove(e.getPlayer());
	}

}
