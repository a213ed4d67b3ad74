package de.QuariTia.Items;

import de.QuariTia.Main.Main;

import java.io.File;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The name tag: a right click gives a random name from Main.Names as display name in chat and tab
 * list, a left click gives the real name back. A player has a nick while the display name differs
 * from the real name.
 */
public class Nick implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getMaterial() != Material.NAME_TAG) {
			return;
		}
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = "Â§aÂ§l" + cfg.get("Config.Prefix") + " Â§8Â» ";

		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			String nick = Main.Names.get(new Random().nextInt(Main.Names.size()));
			p.setDisplayName(nick);
			p.setPlayerListName(nick);
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', (String) cfg.get("Config.Messages.Nickset")) + " Â§6" + nick);
		} else if (p.getDisplayName().equals(p.getName())) {
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', (String) cfg.get("Config.Messages.NoNick")));
		} else {
			p.setDisplayName(p.getName());
			p.setPlayerListName(p.getName());
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', (String) cfg.get("Config.Messages.Nickremove")));
		}
	}

}
