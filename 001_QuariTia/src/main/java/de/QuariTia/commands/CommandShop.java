/*
 * Runs an in-game coin shop. The /shop command opens a 27-slot chest menu, and a click listener
 * turns clicks on named items into submenus or purchases. Every branch recognises items only by
 * their display-name strings, so the names built into the menus must match the names compared in
 * onClick exactly, apart from case. Balances live in plugins/KnockbackFFA/stats.yml under each
 * player's lower-cased name; they are read from disk again on every command and click and written
 * back after each purchase. Right-clicking a diamond with the shop display name runs the same
 * command through onInteract.
 */
package de.QuariTia.commands;

import de.QuariTia.Main.KnockbackFFA;
import de.QuariTia.listeners.ScoreboardListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * One object serves as both the executor of the shop command and the listener for clicks and
 * interactions, so it must be registered in both roles for the menu to open and to react.
 */
public class CommandShop implements CommandExecutor, Listener {
	
	/**
	 * Opens the main shop menu only when no arguments are given and the sender is a player who is
	 * in the game. It returns true on every path, so the server never prints the command's usage
	 * text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console or command-block senders get a plain line on standard output instead of a chat
		// message.
		if (!(sender instanceof Player)) {
			System.out.println("Dieser Befehl ist nur fuer Spieler!");
			return true;
		}
		Player p = (Player) sender;
		// The config is read from disk on each call, so edits to the prefix take effect without a
		// reload. Codes written with '&' in the prefix are turned into colour codes before each
		// message.
		File file = new File("plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = cfg.getString("Config.Prefix");
		// With one or more arguments the command does nothing and still returns true.
		if (args.length == 0) {
			// Only players held in KnockbackFFA.ingame may open the shop.
			if (!KnockbackFFA.ingame.contains(p)) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu musst dem Spiel begetreten sein um diesen Befehl zu nutzen.");
				return true;
			}
			File file1 = new File("plugins//KnockbackFFA//stats.yml");
			YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file1);
			// A first-time player gets a stats section with Kills, Deaths, Killstreak and Money
			// all at 0. It is saved at once, so the click handler later finds the key and reads a
			// balance of 0. A failed save is only printed as a stack trace.
			if (cfg2.isConfigurationSection(p.getName().toLowerCase()) == false) {
				cfg2.set(p.getName().toLowerCase() + ".Kills", 0);
				cfg2.set(p.getName().toLowerCase() + ".Deaths", 0);
				cfg2.set(p.getName().toLowerCase() + ".Killstreak", 0);
				cfg2.set(p.getName().toLowerCase() + ".Money", 0);
				try {
					cfg2.save(file1);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				Bukkit.getConsoleSender().sendMessage("§9§lKnockbackFFA §8| §4The player §c" + p.getName() + " §4was added to 'stats.yml'.");
			}
			// The filler pane uses a display name of two spaces. onClick matches that exact name
			// to cancel clicks on it, so changing it here also requires changing it there.
			ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("  ");
			item.setItemMeta(meta);
			ItemStack item2 = new ItemStack(Material.GLASS_BOTTLE);
			ItemMeta meta2 = item2.getItemMeta();
			meta2.setDisplayName("§6Effekte §7<klick>");
			item2.setItemMeta(meta2);
			ItemStack item3 = new ItemStack(Material.CHEST);
			ItemMeta meta3 = item3.getItemMeta();
			meta3.setDisplayName("§6Items §7<klick>");
			item3.setItemMeta(meta3);
			ItemStack item4 = new ItemStack(Material.PAPER);
			ItemMeta meta4 = item4.getItemMeta();
			meta4.setDisplayName("§6Stats reset §7<klick>");
			item4.setItemMeta(meta4);
			// The menu has 3 rows of 9, which gives slots 0 to 26. Slots 11, 13 and 15 hold the
			// Effekte, Stats reset and Items buttons, and every other slot gets the filler pane.
			Inventory inv = Bukkit.createInventory(null, 3 * 9, "§6Shop");
			inv.setItem(0, item);
			inv.setItem(1, item);
			inv.setItem(2, item);
			inv.setItem(3, item);
			inv.setItem(4, item);
			inv.setItem(5, item);
			inv.setItem(6, item);
			inv.setItem(7, item);
			inv.setItem(8, item);
			inv.setItem(9, item);
			inv.setItem(10, item);
			inv.setItem(11, item2);
			inv.setItem(12, item);
			inv.setItem(13, item4);
			inv.setItem(14, item);
			inv.setItem(15, item3);
			inv.setItem(16, item);
			inv.setItem(17, item);
			inv.setItem(18, item);
			inv.setItem(19, item);
			inv.setItem(20, item);
			inv.setItem(21, item);
			inv.setItem(22, item);
			inv.setItem(23, item);
			inv.setItem(24, item);
			inv.setItem(25, item);
			inv.setItem(26, item);
			p.openInventory(inv);
		}
		return true;
	}

	/**
	 * Handles clicks in any inventory, since it never checks the inventory title. Each branch
	 * compares the clicked item's display name with one fixed string. The branches are separate
	 * ifs rather than else-ifs, but at most one name can match a given item. Each matching branch
	 * cancels the click, so the item cannot be taken out.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The clicker is cast to Player without a check. That cast runs before the try block, so
		// it is not covered by the catch at the end.
		Player p = (Player) e.getWhoClicked();
		File file = new File("plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = cfg.getString("Config.Prefix");
		File file1 = new File("plugins//KnockbackFFA//stats.yml");
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file1);
		// The balance is read once, before any branch runs. A player with no stats entry reads as
		// 0, so every paid item is refused.
		int money = cfg2.getInt(p.getName().toLowerCase() + ".Money");
		// If the clicked slot has no item, meta or display name, the name comparison can throw.
		// The catch below then ends the handler silently, and the click is left uncancelled.
		try {
			
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("  ")) {
				e.setCancelled(true);
			}
			
			// Resetting stats costs 1000 coins. For example, 1200 coins become 200, and Kills and
			// Deaths drop to 0 while Killstreak keeps its value. Success gives only a sound and no
			// chat message.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Stats reset §7<klick>")) {
				e.setCancelled(true);
				// Each purchase follows the same pattern: below the price, the menu closes, a
				// refusal is sent and the handler returns. At or above the price, the second
				// condition holds. For example, 12 coins against a price of 15 is refused, while
				// exactly 15 succeeds and leaves 0.
				if (money < 1000) {
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					return;
				}
				if (money > 1000 || money == 1000) {
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 1000);
					cfg2.set(p.getName().toLowerCase() + ".Deaths", 0);
					cfg2.set(p.getName().toLowerCase() + ".Kills", 0);
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					// The scoreboard is refreshed only when Config.Scoreboard is true, and only
					// after the new balance has been saved.
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
			
			// Replaces the open view with a 9-slot effects menu. The potion items carry fixed
			// damage values as their data, and these control only how they look. What a purchase
			// actually does is decided by the name-matched branches below.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Effekte §7<klick>")) {
				e.setCancelled(true);
				ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("  ");
				item.setItemMeta(meta);
				ItemStack item2 = new ItemStack(Material.POTION, 1, (short) 8226);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.setDisplayName("§6Speed Effekt §8(§a15 Coins§8)");
				item2.setItemMeta(meta2);
				ItemStack item3 = new ItemStack(Material.POTION, 1, (short) 8203);
				ItemMeta meta3 = item3.getItemMeta();
				meta3.setDisplayName("§6Sprungkraft Effekt §8(§a15 Coins§8)");
				item3.setItemMeta(meta3);
				ItemStack item4 = new ItemStack(Material.MILK_BUCKET);
				ItemMeta meta4 = item4.getItemMeta();
				meta4.setDisplayName("§cEffekte entfernen §8(§a0 Coins§8)");
				item4.setItemMeta(meta4);
				ItemStack item5 = new ItemStack(Material.POTION, 1, (short) 8238);
				ItemMeta meta5 = item5.getItemMeta();
				meta5.setDisplayName("§6Unsichtbarkeit Effekt §8(§a20 Coins§8)");
				item5.setItemMeta(meta5);
				ItemStack item6 = new ItemStack(Material.POTION, 1, (short) 8261);
				ItemMeta meta6 = item6.getItemMeta();
				meta6.setDisplayName("§6Direktheilung Effekt §8(§a10 Coins§8)");
				item6.setItemMeta(meta6);
				Inventory inv = Bukkit.createInventory(null, 9, "§6Effekte");
				inv.setItem(0, item);
				inv.setItem(1, item);
				inv.setItem(2, item2);
				inv.setItem(3, item3);
				inv.setItem(4, item4);
				inv.setItem(5, item5);
				inv.setItem(6, item6);
				inv.setItem(7, item);
				inv.setItem(8, item);
				p.openInventory(inv);
			}
			
			// Speed, jump boost and invisibility are applied as effects rather than handed out as
			// items. A duration of 20*60 = 1200 ticks is 60 seconds at 20 ticks per second, and
			// amplifier 0 is level I.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Speed Effekt §8(§a15 Coins§8)")) {
				e.setCancelled(true);
				if (money < 15) {
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					return;
				}
				if (money > 15 || money == 15) {
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20*60, 0));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast das Item erfolgreich gekauft.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					// The stored balance is overwritten with money minus the price. Since money
					// was read at the start of this event, only this click's purchase is deducted.
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 15);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
			
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Sprungkraft Effekt §8(§a15 Coins§8)")) {
				e.setCancelled(true);
				if (money < 15) {
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					return;
				}
				if (money > 15 || money == 15) {
					p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 20*60, 0));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast das Item erfolgreich gekauft.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 15);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
			
			// Removing effects is free and touches no stats. It removes every active effect by
			// type, including effects bought here, and nothing is saved.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cEffekte entfernen §8(§a0 Coins§8)")) {
				e.setCancelled(true);
				for (PotionEffect effect : p.getActivePotionEffects()) {
					p.removePotionEffect(effect.getType());
				}
			}
			
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Unsichtbarkeit Effekt §8(§a20 Coins§8)")) {
				e.setCancelled(true);
				if (money < 20) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					p.closeInventory();
					return;
				}
				if (money > 20 || money == 20) {
					p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20*60, 0));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast das Item erfolgreich gekauft.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 20);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
			
			// Direct healing sets health straight to 20.0 rather than applying a potion effect,
			// and it costs 10 coins.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Direktheilung Effekt §8(§a10 Coins§8)")) {
				e.setCancelled(true);
				if (money < 10) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					p.closeInventory();
					return;
				}
				if (money > 10 || money == 10) {
					p.setHealth(20.0D);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast das Item erfolgreich gekauft.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 10);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
			
			// Opens a 9-slot items menu in the same layout as the effects menu: fillers at slots
			// 0, 1, 7 and 8, and the five offers at slots 2 to 6.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Items §7<klick>")) {
				e.setCancelled(true);
				ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("  ");
				item.setItemMeta(meta);
				ItemStack item2 = new ItemStack(Material.BOW);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.setDisplayName("§6Bogen §8(§a20 Coins§8)");
				item2.setItemMeta(meta2);
				ItemStack item3 = new ItemStack(Material.FISHING_ROD);
				ItemMeta meta3 = item3.getItemMeta();
				meta3.setDisplayName("§6Rod §8(§a15 Coins§8)");
				item3.setItemMeta(meta3);
				ItemStack item4 = new ItemStack(Material.ENDER_PEARL);
				ItemMeta meta4 = item4.getItemMeta();
				meta4.setDisplayName("§6Enderperle §8(§a50 Coins§8)");
				item4.setItemMeta(meta4);
				ItemStack item5 = new ItemStack(Material.SNOW_BALL);
				ItemMeta meta5 = item5.getItemMeta();
				meta5.setDisplayName("§6Schneeball §8(§a10 Coins§8)");
				item5.setItemMeta(meta5);
				ItemStack item6 = new ItemStack(Material.ARROW);
				ItemMeta meta6 = item6.getItemMeta();
				meta6.setDisplayName("§6Pfeile §8(§a10 Coins§8)");
				item6.setItemMeta(meta6);
				Inventory inv = Bukkit.createInventory(null, 9, "§6Items");
				inv.setItem(0, item);
				inv.setItem(1, item);
				inv.setItem(2, item2);
				inv.setItem(3, item3);
				inv.setItem(4, item4);
				inv.setItem(5, item5);
				inv.setItem(6, item6);
				inv.setItem(7, item);
				inv.setItem(8, item);
				p.openInventory(inv);
			}
			
			// Item purchases add stacks to the player's own inventory. Whatever addItem could not
			// place is not checked before the coins are deducted.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Bogen §8(§a20 Coins§8)")) {
				e.setCancelled(true);
				if (money < 20) {
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					return;
				}
				if (money > 20 || money == 20) {
					p.getInventory().addItem(new ItemStack(Material.BOW, 1));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast das Item erfolgreich gekauft.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 20);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
			
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Rod §8(§a15 Coins§8)")) {
				e.setCancelled(true);
				if (money < 15) {
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					return;
				}
				if (money > 15 || money == 15) {
					p.getInventory().addItem(new ItemStack(Material.FISHING_ROD, 1));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast das Item erfolgreich gekauft.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 15);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
			
			// The ender pearl is the most expensive item, at 50 coins for a single pearl.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Enderperle §8(§a50 Coins§8)")) {
				e.setCancelled(true);
				if (money < 50) {
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					return;
				}
				if (money > 50 || money == 50) {
					p.getInventory().addItem(new ItemStack(Material.ENDER_PEARL, 1));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast das Item erfolgreich gekauft.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 50);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
			
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Schneeball §8(§a10 Coins§8)")) {
				e.setCancelled(true);
				if (money < 10) {
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					return;
				}
				if (money > 10 || money == 10) {
					// Snowballs come as a stack of 8 for 10 coins.
					p.getInventory().addItem(new ItemStack(Material.SNOW_BALL, 8));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast das Item erfolgreich gekauft.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 10);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
			
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Pfeile §8(§a10 Coins§8)")) {
				e.setCancelled(true);
				if (money < 10) {
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast nicht genug Coins um dieses Item zu kaufen.");
					return;
				}
				if (money > 10 || money == 10) {
					// Arrows come as a stack of 4 for 10 coins.
					p.getInventory().addItem(new ItemStack(Material.ARROW, 4));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast das Item erfolgreich gekauft.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					cfg2.set(p.getName().toLowerCase() + ".Money", money - 10);
					try {
						cfg2.save(file1);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (cfg.getBoolean("Config.Scoreboard")) {
						ScoreboardListener.setBoard(p);
					}
				}
			}
		} catch (Exception ex) {
			// Any exception thrown inside the branches ends the handler without logging. Work
			// already done in that branch, such as a granted effect or item, stays in place.
			return;
		}
	}
	
	/**
	 * Lets a named diamond act as a shop opener.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// The try block covers the case where the player holds nothing or the item has no meta or
		// display name; the resulting exception is swallowed.
		try {
			Player p = e.getPlayer();
			// Only right-clicks count, whether on air or on a block. Left-clicks and physical
			// actions are ignored.
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// The item must have the display name of the shop menu title and be of type
				// DIAMOND. Both checks must pass.
				if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Shop")) {
					if (e.getItem().getType().equals(Material.DIAMOND)) {
						// The command runs as the player, so it goes through onCommand and keeps
						// its in-game requirement. Any command permission must also be held by the
						// player.
						p.performCommand("shop");
					}
				}
			}
		} catch (Exception ex) {}
	}
}
