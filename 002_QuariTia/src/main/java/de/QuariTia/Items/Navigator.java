package de.QuariTia.Items;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The compass opens the Navigation menu. Slot n holds warp n, named by Config.Messages.Warps, and a
 * click on it teleports to the place that /setwarp n saved.
 */
public class Navigator implements Listener {

	/** The Config.Messages.Warps keys of warps 1 to 6, in that order. */
	static final String[] WARPS = { "freebuild", "einsvseins", "skywars", "bedwars", "ffa", "jumpleague" };
	static final Material[] ICONS = { Material.GRASS, Material.IRON_SWORD, Material.BOW, Material.BED, Material.STICK,
			Material.LEATHER_BOOTS };

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& e.getMaterial() == Material.COMPASS) {
			File file = new File("plugins//zLobby//config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// ChangeEvent keeps the items of a menu with this title in place.
			Inventory inv = Bukkit.createInventory(null, 9, "Â§aNavigation");
			for (int i = 0; i < WARPS.length; i++) {
				ItemStack item = new ItemStack(ICONS[i]);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', cfg.getString("Config.Messages.Warps." + WARPS[i])));
				item.setItemMeta(meta);
				inv.setItem(i + 1, item);
			}
			p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
			p.openInventory(inv);
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		int warp = e.getSlot();
		if (!e.getInventory().getName().equalsIgnoreCase("Â§aNavigation") || warp < 1 || warp > WARPS.length) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		e.setCancelled(true);
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The keys that CommandSetwarp writes, the world under "Welt".
		String path = "Config.SetSpawn." + warp + ".";
		Location loc = new Location(Bukkit.getWorld(cfg.getString(path + "Welt")), cfg.getDouble(path + "X"), cfg.getDouble(path + "Y"),
				cfg.getDouble(path + "Z"), (float) cfg.getDouble(path + "Yaw"), (float) cfg.getDouble(path + "Pitch"));
		p.closeInventory();
		p.teleport(loc);
		p.playSound(loc, Sound.ENDERMAN_TELEPORT, 3, 2);
	}

}
