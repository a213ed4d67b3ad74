/*
 * Handles /knockbackffa and its four subcommands: setlobby, setspawn, join and leave. The two set
 * commands store the admin's current position under SetLobby or Setspawn in spawn.yml. Join needs
 * a stored spawn; it adds the player to both static lists in KnockbackFFA, teleports them there
 * and hands out the kit. Leave reverses this and sends the player to the lobby. config.yml and
 * spawn.yml are reloaded on every call, so file edits apply without a restart.
 */
package de.QuariTia.commands;

import de.QuariTia.Main.KnockbackFFA;
import de.QuariTia.listeners.ScoreboardListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandKnockbackFFA implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Loaded before the sender check so that prefix and noperm are available to every branch
		// below.
		File file = new File("plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		String prefix = cfg.getString("Config.Prefix");
		String noperm = cfg.getString("Config.NoPerm");

		if (!(sender instanceof Player)) {
			System.out.println("Dieser Befehl ist nur fuer Spieler!");
			return true;
		}

		Player p = (Player) sender;

		// A bare command only gets this help list, because none of the argument-count checks below
		// match zero.
		if (args.length == 0) {
			p.sendMessage("§9KnockbackFFA §8| §7Alle Befehle");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9/Knockbackffa setspawn §7- Setze den Spawn");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9/Knockbackffa setlobby §7- Setze die Lobby");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9/Knockbackffa join§7- Betrete ein Spiel");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9/Knockbackffa leave§7- Verlasse ein Spiel");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9/shop §7- Kaufe im Shop ein");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9/coins §7- Zeigt deine Coins an");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9/stats <spieler> §7- Zeigt dir die Stats eines Spielers an");
		}

		if (args.length == 1) {

			// Subcommands match regardless of case, so "JOIN" works too. An unknown single
			// argument passes every branch and gets no reply.
			if (args[0].equalsIgnoreCase("setlobby")) {
				// Either the permission node or operator status is enough.
				if (p.hasPermission("KnockbackFFA.admin") || p.isOp()) {
					// The lobby is kept in spawn.yml beside the spawn, where leave and
					// CancelListener.onJoin read it.
					File file2 = new File("plugins//KnockbackFFA//spawn.yml");
					YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);

					Location loc2 = p.getLocation();
					double x = loc2.getX();
					double y = loc2.getY();
					double z = loc2.getZ();

					float yaw = loc2.getYaw();
					float pitch = loc2.getPitch();

					String welt = loc2.getWorld().getName();

					// Each coordinate and angle is stored as its own key. Leave reads them back
					// with getDouble and casts yaw and pitch back to float.
					cfg2.set("SetLobby.X", x);
					cfg2.set("SetLobby.Y", y);
					cfg2.set("SetLobby.Z", z);

					cfg2.set("SetLobby.Yaw", yaw);
					cfg2.set("SetLobby.Pitch", pitch);

					cfg2.set("SetLobby.Worldname", welt);
					// Also runs setworldspawn as the player, so the world's own spawn moves to
					// this spot as well; its result is not checked.
					p.performCommand("setworldspawn");
					// If saving fails, the stack trace is printed and no confirmation is sent,
					// although setworldspawn has already run.
					try {
						cfg2.save(file2);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast die §9§lLobby §7gesetzt.");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
				}
			}

			if (args[0].equalsIgnoreCase("leave")) {

				// Only players in ingame can leave; everyone else gets a hint to join.
				if (!KnockbackFFA.ingame.contains(p)) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu bist in keinem Spiel. §e/Knockbackffa join");
					return true;
				}

				File file99 = new File(
						"plugins//KnockbackFFA//spawn.yml");
				YamlConfiguration cfg99 = YamlConfiguration.loadConfiguration(file99);

				double x = cfg99.getDouble("SetLobby.X");
				double y = cfg99.getDouble("SetLobby.Y");
				double z = cfg99.getDouble("SetLobby.Z");

				double yaw = cfg99.getDouble("SetLobby.Yaw");
				double pitch = cfg99.getDouble("SetLobby.Pitch");

				String worldname = cfg99.getString("SetLobby.Worldname");

				// Without a lobby (setlobby never run) there is no world, and the player leaves the
				// game where they stand.
				World welt = worldname == null ? null : Bukkit.getWorld(worldname);

				// Every field of this Location is overwritten below, so only the object is reused.
				Location loc99 = p.getLocation();

				loc99.setX(x);
				loc99.setY(y);
				loc99.setZ(z);
				loc99.setYaw((float) yaw);
				loc99.setPitch((float) pitch);
				loc99.setWorld(welt);
				// When no lobby world is found, the teleport is skipped, but the player is still
				// taken out of the game below.
				if (welt != null) {
					p.teleport(loc99);
				}

				// The message goes out before the removal, so the leaving player also receives it.
				for (Player xy : KnockbackFFA.ingame) {
					xy.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9" + p.getDisplayName()
							+ " §7hat das Spiel verlassen.");
				}

				// Join never adds a duplicate, so this single remove takes the player fully out of
				// each list.
				KnockbackFFA.ingame.remove(p);
				KnockbackFFA.commandsallow.remove(p);

				// A new empty scoreboard replaces the game board that join may have set.
				p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());

			}

			if (args[0].equalsIgnoreCase("join")) {
				File file2 = new File("plugins//KnockbackFFA//spawn.yml");
				YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);

				// This check keeps ingame free of duplicates and stops a second kit being handed
				// out.
				if (KnockbackFFA.ingame.contains(p)) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
							+ "§cDu bist bereits in einem Spiel. §e/Knockbackffa leave");
					return true;
				}

				// Without a spawn there is nowhere to send the player, so the join is refused.
				if (cfg2.getString("Setspawn.Worldname") == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
							+ "§cEs wurde kein Spawn gesetzt. Bitte setze einen Spawn mit §e/knockbackffa setspawn");
					return true;
				}

				KnockbackFFA.ingame.add(p);
				KnockbackFFA.commandsallow.add(p);

				// loadConfig defaults Config.Scoreboard to true, so the board is shown unless the
				// config turns it off.
				if (cfg.getBoolean("Config.Scoreboard") == true) {
					ScoreboardListener.setBoard(p);
				} 

				double x = cfg2.getDouble("Setspawn.X");
				double y = cfg2.getDouble("Setspawn.Y");
				double z = cfg2.getDouble("Setspawn.Z");

				double yaw = cfg2.getDouble("Setspawn.Yaw");
				double pitch = cfg2.getDouble("Setspawn.Pitch");

				String worldname = cfg2.getString("Setspawn.Worldname");

				World welt = Bukkit.getWorld(worldname);

				Location loc2 = p.getLocation();

				loc2.setX(x);
				loc2.setY(y);
				loc2.setZ(z);
				loc2.setYaw((float) yaw);
				loc2.setPitch((float) pitch);
				loc2.setWorld(welt);
				p.teleport(loc2);

				// Kit: a stick named Stick with Knockback level 2, where the true flag lets
				// addEnchant ignore the enchantment's level limit. It goes into slot 0 and a
				// diamond named Shop into slot 8, the first and last hotbar slots, after the
				// inventory is cleared.
				ItemStack item = new ItemStack(Material.STICK);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§9Stick");
				meta.addEnchant(Enchantment.KNOCKBACK, 2, true);
				item.setItemMeta(meta);

				ItemStack item2 = new ItemStack(Material.DIAMOND);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.setDisplayName("§6Shop");
				item2.setItemMeta(meta2);

				p.getInventory().clear();
				p.getInventory().setItem(0, item);
				p.getInventory().setItem(8, item2);
				// The experience level starts at zero on every join.
				p.setLevel(0);

				// The player was added to ingame above, so they also see their own join message.
				for (Player xy : KnockbackFFA.ingame) {
					xy.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9" + p.getName() + " §7ist dem Spiel begetreten.");
				}

			}

			if (args[0].equalsIgnoreCase("setspawn")) {
				if (p.hasPermission("KnockbackFFA.admin") || p.isOp()) {
					File file2 = new File("plugins//KnockbackFFA//spawn.yml");
					YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);

					Location loc2 = p.getLocation();
					double x = loc2.getX();
					double y = loc2.getY();
					double z = loc2.getZ();

					float yaw = loc2.getYaw();
					float pitch = loc2.getPitch();

					String welt = loc2.getWorld().getName();

					cfg2.set("Setspawn.X", x);
					cfg2.set("Setspawn.Y", y);
					cfg2.set("Setspawn.Z", z);

					cfg2.set("Setspawn.Yaw", yaw);
					cfg2.set("Setspawn.Pitch", pitch);

					cfg2.set("Setspawn.Worldname", welt);
					p.performCommand("setworldspawn");
					try {
						cfg2.save(file2);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast den §9§lSpawn §7gesetzt.");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
				}
			}

		}

		// With two or more arguments only this warning is sent, and no subcommand runs.
		if (args.length > 1) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cZu viel Argumente! §e/Knockbackffa");
		}

		// Always returns true, so Bukkit never prints the command's usage text.
		return true;
	}

}
