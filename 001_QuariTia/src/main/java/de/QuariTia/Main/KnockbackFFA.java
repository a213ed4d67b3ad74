/*
 * Runs a knockback free-for-all game as a Bukkit plugin. On enable it stores itself in a static
 * field, registers five command executors and seven event listeners, then writes the default
 * configuration. The two static player lists hold the game state that is shared across classes,
 * and the join and leave subcommands add players to both and remove them from both. The command
 * classes load config.yml from disk themselves, so the defaults written here are what they read.
 */
package de.QuariTia.Main;

import de.QuariTia.commands.CommandCoins;
import de.QuariTia.commands.CommandKnockbackFFA;
import de.QuariTia.commands.CommandLeave;
import de.QuariTia.commands.CommandShop;
import de.QuariTia.commands.CommandStats;
import de.QuariTia.listeners.CancelListener;
import de.QuariTia.listeners.DeathListener;
import de.QuariTia.listeners.InstantRespawn;
import de.QuariTia.listeners.Jumppads;
import de.QuariTia.listeners.Messages;
import de.QuariTia.listeners.Signs;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class KnockbackFFA extends JavaPlugin {

	/**
	 * Players currently in a match. Join checks contains before adding, so a player appears at
	 * most once, and join and leave messages go to each entry.
	 */
	public static ArrayList<Player> ingame = new ArrayList<Player>();
	/**
	 * Kept in step with ingame: the join and leave subcommands add to and remove from both lists
	 * together.
	 */
	public static ArrayList<Player> commandsallow = new ArrayList<Player>();
	/**
	 * Set only in onEnable, so it is null until the plugin has been enabled.
	 */
	public static KnockbackFFA instance;

	public void onEnable() {
		 instance = this;
		 // The command executors load config.yml on every call, so registering them before the
		 // defaults are saved does them no harm.
		 registerAll();
		 loadConfig();
		 Bukkit.getConsoleSender().sendMessage("§9§lKnockbackFFA §8| §fLoading stats ...");
		 Bukkit.getConsoleSender().sendMessage("§9§lKnockbackFFA §8| §fPlugin is activated and ready to use. ");
	}
	


	/**
	 * reloadConfig runs first so the defaults sit under whatever is already on disk. With
	 * copyDefaults(true), saving writes only the missing keys: an existing Config.Minheight of 40
	 * stays 40, while a fresh file gets 60.
	 */
	public void loadConfig() {
		reloadConfig();
		getConfig().addDefault("Config.Prefix", "&7[&9KnockbackFFA&7] &7");
		getConfig().addDefault("Config.NoPerm", "&7[&9KnockbackFFA&7] &cDu hast keine Rechte fuer dieses Kit oder diesen Befehl.");
		getConfig().addDefault("Config.Minheight", 60);
		getConfig().addDefault("Config.Scoreboard", true);
		
		getConfig().addDefault("Config.World", "world");

		getConfig().addDefault("Config.Effects.Speed", false);
		getConfig().addDefault("Config.Effects.Jump", false);
		getConfig().addDefault("Config.Effects.Instantheal", false);
		getConfig().addDefault("Config.Effects.Absorption", false);
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public void registerAll() {
		getCommand("knockbackffa").setExecutor(new CommandKnockbackFFA());
		getCommand("stats").setExecutor(new CommandStats());
		getCommand("shop").setExecutor(new CommandShop());
		getCommand("coins").setExecutor(new CommandCoins());
		getCommand("leave").setExecutor(new CommandLeave());

		Bukkit.getPluginManager().registerEvents(new CancelListener(), this);
		Bukkit.getPluginManager().registerEvents(new DeathListener(), this);
		Bukkit.getPluginManager().registerEvents(new InstantRespawn(), this);
		Bukkit.getPluginManager().registerEvents(new Jumppads(), this);
		Bukkit.getPluginManager().registerEvents(new Messages(), this);
		Bukkit.getPluginManager().registerEvents(new Signs(), this);
		// CommandShop serves both as the /shop executor and as a listener, as two separate
		// instances that share no instance fields.
		Bukkit.getPluginManager().registerEvents(new CommandShop(), this);
	}

	
	public static KnockbackFFA getInstance() {
		return instance;
	}

}
