/*
 * Reacts to a right click, in the air or on a block, made with any paper item. config.yml is read
 * again on every click, so edits take effect without a restart.
 */
package de.QuariTia.Items;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The vote paper sends Config.Messages.Voteitem, with [servername] filled in, and Config.Votelink.
 */
public class Info implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& e.getMaterial() == Material.PAPER) {
			File file = new File("plugins//zLobby//config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			String prefix = (String) cfg.get("Config.Prefix");
			String sname = (String) cfg.get("Config.ServerName");
			String vote = (String) cfg.get("Config.Messages.Voteitem");
			String link = (String) cfg.get("Config.Votelink");

			// [servername] is replaced before the & codes are translated, so colour codes inside
			// the server name are translated too.
			p.sendMessage("Â§aÂ§l" + prefix + " Â§8Â» " + ChatColor.translateAlternateColorCodes('&', vote.replace("[servername]", sname)));
			// The link goes out as a separate message, with no & translation.
			p.sendMessage("Â§aÂ§l" + prefix + " Â§8Â» Â§6" + link);
		}
	}

}
