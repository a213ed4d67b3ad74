/*
 * Right-clicking with a blaze rod toggles whether the clicking player sees the other online
 * players, and the rod's own display name carries that state from one click to the next. Each
 * click rereads the lobby config for the prefix and the two state texts, picks hiding or showing
 * by comparing the rod's name with the visible text, then renames the rod to the new state and
 * tells the player.
 */
package de.QuariTia.Items;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * The blaze rod hides every other online player, and a second use shows them again. Its name tells
 * the state: Playervisible while everyone is shown, as JoinLeave gives it, else Playerhide.
 */
public class PlayerHide implements Listener {

	public PlayerHide(Plugin plugin) {
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& e.getMaterial() == Material.BLAZE_ROD) {
			// The config is read again on every click, so edits to its messages show without a
			// restart.
			File file = new File("plugins//zLobby//config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			String prefix = (String) cfg.get("Config.Prefix");
			String playervisible = ChatColor.translateAlternateColorCodes('&', (String) cfg.get("Config.Messages.Playervisible"));
			String playerhide = ChatColor.translateAlternateColorCodes('&', (String) cfg.get("Config.Messages.Playerhide"));

			ItemStack item = e.getItem();
			ItemMeta meta = item.getItemMeta();
			// The whole name, marker included, must match the visible text; any other name counts
			// as hidden, so that click shows everyone.
			boolean hide = meta.getDisplayName().equals("Â§7Â» " + playervisible);
			for (Player all : Bukkit.getOnlinePlayers()) {
				if (hide) {
					p.hidePlayer(all);
				} else {
					p.showPlayer(all);
				}
			}
			// The rod takes the text of the state just entered: after hiding, a visible-named rod
			// gets the hide text.
			String now = hide ? playerhide : playervisible;
			meta.setDisplayName("Â§7Â» " + now);
			item.setItemMeta(meta);
			p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
			p.sendMessage("Â§aÂ§l" + prefix + " Â§8Â» " + now);
		}
	}

}
