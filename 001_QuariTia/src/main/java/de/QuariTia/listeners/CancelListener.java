/*
 * Keeps the arena world named by Config.World in config.yml under game rules. There, hunger,
 * weather, fall damage, item drops, item pickups and building are cancelled unless the player
 * holds the matching permission or is op. Every handler rereads config.yml from disk and compares
 * the world name with Config.World, so if that key is absent the equals check fails and the
 * handler does nothing. Joins and respawns send players to the lobby and spawn points stored in
 * spawn.yml, and ingame players get the stick-and-shop kit, which the inventory handlers keep in
 * place. Respawns also update kills, deaths, money and killstreaks in stats.yml, keyed by
 * lowercased player name.
 */
package de.QuariTia.listeners;

import de.QuariTia.Main.KnockbackFFA;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CancelListener implements Listener {
	
	
	/**
	 * Sends a player who joins inside the arena world and is not in KnockbackFFA.ingame to the
	 * lobby saved under SetLobby in spawn.yml, emptying their inventory first; players in other
	 * worlds are left alone.
	 */
	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		File file1 = new File(
				"plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);

			if (p.getLocation().getWorld().getName()
					.equals(cfg1.get("Config.World"))) {
				
		
		final File file88 = new File("plugins//KnockbackFFA//spawn.yml");
		
		final YamlConfiguration cfg88 = YamlConfiguration
				.loadConfiguration(file88);
		
		if (!KnockbackFFA.ingame.contains(p)) {
			
		p.getInventory().clear();
		// getDouble yields 0 for a missing key, so incomplete lobby data puts the player at 0 on
		// that axis.
		double x = cfg88.getDouble("SetLobby.X");
		double y = cfg88.getDouble("SetLobby.Y");
		double z = cfg88.getDouble("SetLobby.Z");
		double yaw = cfg88.getDouble("SetLobby.Yaw");
		double pitch = cfg88.getDouble("SetLobby.Pitch");
		String worldname = cfg88.getString("SetLobby.Worldname");
		
		// Without a lobby (setlobby never run) the player stays where they joined.
		World welt = worldname == null ? null : Bukkit.getWorld(worldname);
		
		// Starts from the player's own location and overwrites every field, so only the world
		// object is reused and the result is the lobby position.
		Location loc99 = p.getLocation();
		loc99.setX(x);
		loc99.setY(y);
		loc99.setZ(z);
		loc99.setYaw((float) yaw);
		loc99.setPitch((float) pitch);
		loc99.setWorld(welt);
		if (welt != null) {
		p.teleport(loc99);
		}
			}
			}
		}
	
	/**
	 * Records the death in stats.yml. With a killer, the victim gets Deaths +1 and Killstreak 0,
	 * and the killer gets +1 each on Kills, Money and Killstreak. Without one, only the victim's
	 * entry changes. Example: a killer stored with Kills 4, Money 4 and Killstreak 2 ends with 5,
	 * 5 and 3.
	 */
	@EventHandler
	public void onRespawnStats(PlayerRespawnEvent e) {
		try{
			File file99 = new File(
					"plugins//KnockbackFFA//config.yml");
			YamlConfiguration cfg99 = YamlConfiguration.loadConfiguration(file99);

		Player p = e.getPlayer();
		Player k = p.getKiller();
		File file = new File("plugins//KnockbackFFA//stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Deaths outside the arena world leave stats.yml unchanged.
		if (!p.getLocation().getWorld().getName()
				.equals(cfg99.get("Config.World"))) {
			return;
		}
		if (k != null) {

			// The kill branch reads and changes a second copy of stats.yml; cfg2 is saved after
			// cfg, so the file ends with cfg2's contents.
			File file2 = new File("plugins//KnockbackFFA//stats.yml");
			YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);

			// Keys are lowercased player names, the same keys ScoreboardListener.setBoard reads
			// back; getInt counts an absent entry as 0.
			cfg2.set(p.getName().toLowerCase() + ".Deaths",
					cfg2.getInt(p.getName().toLowerCase() + ".Deaths") + 1);
			cfg2.set(p.getName().toLowerCase() + ".Killstreak", 0);
			cfg2.set(k.getName().toLowerCase() + ".Kills",
					cfg2.getInt(k.getName().toLowerCase() + ".Kills") + 1);
			cfg2.set(k.getName().toLowerCase() + ".Money",
					cfg2.getInt(k.getName().toLowerCase() + ".Money") + 1);
			cfg2.set(
					k.getName().toLowerCase() + ".Killstreak",
					cfg2.getInt(k.getName().toLowerCase() + ".Killstreak") + 1);
			try {
				cfg.save(file);

				cfg2.save(file2);
				return;
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		} else {

			cfg.set(p.getName().toLowerCase() + ".Deaths",
					cfg.getInt(p.getName().toLowerCase() + ".Deaths") + 1);
			cfg.set(p.getName().toLowerCase() + ".Killstreak", 0);
			try {
				cfg.save(file);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			return;
		}
		
			}catch(Exception e1){
				// Any exception ends the handler silently.
				return;
			}
	}

	/**
	 * Removes the leaver from KnockbackFFA.ingame before the loop, so the leave notice reaches
	 * only the players still in the game.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		File file = new File(
				"plugins//KnockbackFFA//config.yml");

		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = cfg.getString("Config.Prefix");

		KnockbackFFA.ingame.remove(p);
		for (Player z : KnockbackFFA.ingame) {
			z.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ "§9" + p.getDisplayName() + " §7hat das Spiel verlassen.");

		}
	}

	/**
	 * Freezes hunger in the arena world; the entity is cast straight to Player.
	 */
	@EventHandler
	public void onEat(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();
		File file1 = new File(
				"plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);

			if (p.getLocation().getWorld().getName()
					.equals(cfg1.get("Config.World"))) {
				e.setCancelled(true);
			
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		File file = new File(
				"plugins//KnockbackFFA//config.yml");
		final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			if (p.getLocation().getWorld().getName()
					.equals(cfg.get("Config.World"))){
				// Only players who lack both KnockbackFFA.admin and op are stopped from dropping
				// items in the arena.
				if ((!e.getPlayer().hasPermission("KnockbackFFA.admin") && (!e.getPlayer().isOp()))) {
					e.setCancelled(true);
					e.getItemDrop().getItemStack()
							.setAmount(e.getItemDrop().getItemStack().getAmount());
				}
			
		}

	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		File file = new File(
				"plugins//KnockbackFFA//config.yml");
		final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);


			if (p.getLocation().getWorld().getName()
					.equals(cfg.get("Config.World"))) {

				// Admins and ops get the pickup explicitly allowed, which overrides a cancel set
				// by an earlier handler.
				if ((!e.getPlayer().hasPermission("KnockbackFFA.admin")) && (!e.getPlayer().isOp())) {
					e.setCancelled(true);
				} else {
					e.setCancelled(false);
				}
			
			}

	}

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		try{
		File file = new File("plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		// Checks the event's own world rather than a player's, so weather changes in the arena
		// world are cancelled whether or not anyone is there.
		if (e.getWorld().getName()
				.equals(cfg.get("Config.World"))) {
			e.setCancelled(true);
		}
		}catch(Exception e1){
			
		}
	}
	
	/**
	 * Stops players from moving the kit items handed out in onRespawn, which it finds by their
	 * display names §9Stick and §6Shop. A click on an empty slot, or on an item without meta or a
	 * name, throws inside the try and is let through.
	 */
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		try{
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Stick") || e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Shop")){
			e.setCancelled(true);
		}
		}catch(Exception e1){
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		try{
			
			
			Player p = e.getPlayer();
			// Only players in KnockbackFFA.ingame who respawn in the arena world are moved and
			// re-equipped.
			if(KnockbackFFA.ingame.contains(p)){
			File file = new File(
					"plugins//KnockbackFFA//config.yml");
			final YamlConfiguration cfg = YamlConfiguration
					.loadConfiguration(file);
			String prefix = cfg.getString("Config.Prefix");

			if (p.getLocation().getWorld().getName()
					.equals(cfg.get("Config.World"))) {

					

File file2 = new File(
						"plugins//KnockbackFFA//spawn.yml");
	
	// A missing spawn.yml is created empty and both the console and the player are told to set a
	// spawn; the steps below still run against that empty file.
	if (!file2.exists()) {
		try {
			file2.createNewFile();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		Bukkit.getConsoleSender()
				.sendMessage(
						"§9§lKnockbackFFA §8| §4No Spawn exists. Try to create a new 'spawn.yml' ..");
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				prefix)
				+ "§cEs wurde kein Spawn gesetzt. Bitte setze einen Spawn mit §e/knockbackffa setspawn");
	}
		
	final File file99 = new File(
			"plugins//KnockbackFFA//spawn.yml");
	YamlConfiguration cfg99 = YamlConfiguration.loadConfiguration(file99);
				
	double x = cfg99.getDouble("Setspawn.X");
	double y = cfg99.getDouble("Setspawn.Y");
	double z = cfg99.getDouble("Setspawn.Z");
	double yaw = cfg99.getDouble("Setspawn.Yaw");
	double pitch = cfg99.getDouble("Setspawn.Pitch");
	String worldname = cfg99.getString("Setspawn.Worldname");
	
	// Without a spawn the player respawns where the server puts them, still with the kit.
	World welt = worldname == null ? null : Bukkit.getWorld(worldname);
	
	// Built from the player's current location with every field replaced; both setRespawnLocation
	// and the teleport use it.
	Location loc99 = e.getPlayer().getLocation();
	loc99.setX(x);
	loc99.setY(y);
	loc99.setZ(z);
	loc99.setYaw((float) yaw);
	loc99.setPitch((float) pitch);
	loc99.setWorld(welt);
	if (welt != null) {
	e.setRespawnLocation(loc99);
	e.getPlayer().teleport(loc99);
	}

	// The kit is a stick with Knockback II (level 2, allowed past the normal cap) in hotbar slot 0
	// and a diamond named §6Shop in slot 8. onInvClick recognises both items by these names.
	ItemStack item = new ItemStack(Material.STICK);
	ItemMeta meta = item.getItemMeta();
	meta.setDisplayName("§9Stick");
	meta.addEnchant(Enchantment.KNOCKBACK, 2, true);
	item.setItemMeta(meta);
	ItemStack item2 = new ItemStack(Material.DIAMOND);
	ItemMeta meta2 = item2.getItemMeta();
	meta2.setDisplayName("§6Shop");
	item2.setItemMeta(meta2);
	// Clearing first ensures that only the two kit items remain.
	p.getInventory().clear();
	
	p.getInventory().setItem(0, item);
	p.getInventory().setItem(8, item2);
	
	// The experience level is the killstreak counter that Messages.onRespawn raises for each kill
	// and checks for milestones, so a respawn restarts it at 0.
	p.setLevel(0);
				
				
			
		}
			}
	
		}catch(Exception e1){
		}
	
	
	}
	
	/**
	 * Cancels every click while an inventory titled §6Kit or §6Shop is open, ignoring case. It
	 * also cancels clicks on any item named §6Kit. A null current item throws only after the title
	 * check has already taken effect.
	 */
	@EventHandler
	public void onInv(InventoryClickEvent e) {
		try {
			
			Inventory inv = e.getInventory();
			if(inv.getName().equalsIgnoreCase("§6Kit") || inv.getName().equalsIgnoreCase("§6Shop")){
			e.setCancelled(true);
			} 	
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Kit")){
				e.setCancelled(true);
			}
			
		} catch (Exception e1) {
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		try {
			// The cast throws for non-player entities, and the catch leaves their damage alone.
			// For players in the arena world, only fall damage is cancelled.
			Player p = (Player) e.getEntity();
			File file = new File(
					"plugins//KnockbackFFA//config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			if (p.getLocation().getWorld().getName()
					.equals(cfg.get("Config.World"))) {
				if ((e.getEntity() instanceof Player)) {
					if ((e.getCause().equals(EntityDamageEvent.DamageCause.FALL))) {
						e.setCancelled(true);
					}
				}
			
		}
	} catch(Exception e1) {
		}

	}
	
	/**
	 * Placing blocks in the arena world needs KnockbackFFA.build or op. Such players are
	 * explicitly allowed, and everyone else is cancelled.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		File file = new File(
				"plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		
				if (p.getLocation().getWorld().getName()
						.equals(cfg.get("Config.World"))){

					if ((p.hasPermission("KnockbackFFA.build") || (p.isOp()))) {
						e.setCancelled(false);
					} else {
						e.setCancelled(true);
					}
				}

	}
	
	/**
	 * Applies the same permission rule as onBlockPlace to breaking blocks.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		File file = new File(
				"plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

				if (p.getLocation().getWorld().getName()
						.equals(cfg.get("Config.World"))) {

					if ((p.hasPermission("KnockbackFFA.build")) || (p.isOp())) {
						e.setCancelled(false);
					} else {
						e.setCancelled(true);
					}
				}

	}
	
}
