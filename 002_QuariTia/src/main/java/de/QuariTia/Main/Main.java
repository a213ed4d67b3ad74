/*
 * Entry point of a lobby server plugin. On enable it loads the config and fills in default
 * messages, registers event listeners and command executors, starts a repeating particle task, and
 * refills the nickname pool. Static collections on the class hold state that other classes can
 * read and write: the nickname pool, spawned pet entities keyed by string, and per-player particle
 * choices. The static plugin field is set first so later code can reach this instance. On disable,
 * every entity stored in Pets is removed from the world.
 */
package de.QuariTia.Main;

import de.QuariTia.Commands.CommandCoins;
import de.QuariTia.Commands.CommandHilfe;
import de.QuariTia.Commands.CommandHub;
import de.QuariTia.Commands.CommandList;
import de.QuariTia.Commands.CommandPing;
import de.QuariTia.Commands.CommandSethub;
import de.QuariTia.Commands.CommandSetwarp;
import de.QuariTia.Commands.CommandzLobby;
import de.QuariTia.Items.Enderperle;
import de.QuariTia.Items.Info;
import de.QuariTia.Items.Navigator;
import de.QuariTia.Items.Nick;
import de.QuariTia.Items.Pets;
import de.QuariTia.Items.PlayerHide;
import de.QuariTia.Items.Schutzschild;
import de.QuariTia.Items.Settings;
import de.QuariTia.Listeners.BootsListener;
import de.QuariTia.Listeners.BuildBlock;
import de.QuariTia.Listeners.ChangeEvent;
import de.QuariTia.Listeners.ChatListener;
import de.QuariTia.Listeners.JoinLeave;
import de.QuariTia.Listeners.Jumppads;
import de.QuariTia.Scoreboard.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	 /**
	  * Static pool of nicknames, emptied and refilled with exactly 80 entries each time onEnable
	  * runs.
	  */
	 public static ArrayList<String> Names = new ArrayList<>();
		/**
		 * Spawned entities keyed by a string; onDisable removes each value from the world.
		 */
		public static HashMap<String, Entity> Pets = new HashMap<>();
		public static HashMap<Player, String> lavaparticle = new HashMap<>();
		public static HashMap<Player, String> braustand = new HashMap<>();
		/**
		 * Players the repeating task plays a particle for; a player listed here with no entry in
		 * particle is skipped on every pass.
		 */
		public static ArrayList<Player> haveParticle = new ArrayList<>();
		/**
		 * Effect to play per player; an entry only shows if the same player is also in
		 * haveParticle.
		 */
		public static HashMap<Player, Effect> particle = new HashMap<>();
		
		/**
		 * Null until onEnable runs, then this plugin instance.
		 */
		public static Plugin plugin;
		@Override
		public void onDisable(){
			for(String p : Pets.keySet()){
				Pets.get(p).remove();
			}
		}
    
    
		@Override
		public void onEnable() {
            // Assigned before loadConfig and loadClasses so anything created in those calls can
            // already reach this instance through the static field.
            plugin = this;
        // Runs before loadClasses so the default keys exist before any listener or executor is
        // constructed.
        loadConfig();
            loadClasses();
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("\u00c2\u00a7a\u00c2\u00a7lzLobby \u00c2\u00a78>> \u00c2\u00a7aDas Plugin wurde geladen und aktiviert.");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("");
        
        // Plays each player's chosen particle effect every 5 ticks
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			// Scheduled synchronously, so it runs on the main server thread every 5 ticks after a
			// first delay of 5 ticks, which is 250 ms at the normal 20 ticks per second; event
			// handlers changing haveParticle therefore cannot run in the middle of this loop.
			public void run() {
				for(Player p : haveParticle){
					if(particle.containsKey(p)){
						// Player.playEffect shows the effect to this one player at their own
						// position; 21 is passed unchanged as the effect's data value.
						p.playEffect(p.getLocation(), particle.get(p), 21);
					}
				}
			}
           }, 5L, 5L);
        
        // Static fields can keep their contents if onEnable runs again in the same class loader,
        // so clearing first keeps the pool at 80 names instead of 160 after a second enable.
        Names.clear();
        Names.add("Nickname01");
        Names.add("Nickname02");
        Names.add("Nickname03");
        Names.add("Nickname04");
        Names.add("Nickname05");
        Names.add("Nickname06");
        Names.add("Nickname07");
        Names.add("Nickname08");
        Names.add("Nickname09");
        Names.add("Nickname10");
        Names.add("Nickname11");
        Names.add("Nickname12");
        Names.add("Nickname13");
        Names.add("Nickname14");
        Names.add("Nickname15");
        Names.add("Nickname16");
        Names.add("Nickname17");
        Names.add("Nickname18");
        Names.add("Nickname19");
        Names.add("Nickname20");
        Names.add("Nickname21");
        Names.add("Nickname22");
        Names.add("Nickname23");
        Names.add("Nickname24");
        Names.add("Nickname25");
        Names.add("Nickname26");
        Names.add("Nickname27");
        Names.add("Nickname28");
        Names.add("Nickname29");
        Names.add("Nickname30");
        Names.add("Nickname31");
        Names.add("Nickname32");
        Names.add("Nickname33");
        Names.add("Nickname34");
        Names.add("Nickname35");
        Names.add("Nickname36");
        Names.add("Nickname37");
        Names.add("Nickname38");
        Names.add("Nickname39");
        Names.add("Nickname40");
        Names.add("Nickname41");
        Names.add("Nickname42");
        Names.add("Nickname43");
        Names.add("Nickname44");
        Names.add("Nickname45");
        Names.add("Nickname46");
        Names.add("Nickname47");
        Names.add("Nickname48");
        Names.add("Nickname49");
        Names.add("Nickname50");
        Names.add("Nickname51");
        Names.add("Nickname52");
        Names.add("Nickname53");
        Names.add("Nickname54");
        Names.add("Nickname55");
        Names.add("Nickname56");
        Names.add("Nickname57");
        Names.add("Nickname58");
        Names.add("Nickname59");
        Names.add("Nickname60");
        Names.add("Nickname61");
        Names.add("Nickname62");
        Names.add("Nickname63");
        Names.add("Nickname64");
        Names.add("Nickname65");
        Names.add("Nickname66");
        Names.add("Nickname67");
        Names.add("Nickname68");
        Names.add("Nickname69");
        Names.add("Nickname70");
        Names.add("Nickname71");
        Names.add("Nickname72");
        Names.add("Nickname73");
        Names.add("Nickname74");
        Names.add("Nickname75");
        Names.add("Nickname76");
        Names.add("Nickname77");
        Names.add("Nickname78");
        Names.add("Nickname79");
        Names.add("Nickname80");

		}

		/**
		 * Registers each listener with this plugin as its owner, passing this instance to the ones
		 * whose constructors take it. getCommand returns null for a name not declared in the
		 * plugin description, so each name used here must be declared there or setExecutor throws
		 * and enabling fails.
		 */
		public void loadClasses() {
			Bukkit.getPluginManager().registerEvents(new Enderperle(this), this);
			Bukkit.getPluginManager().registerEvents(new Info(), this);
			Bukkit.getPluginManager().registerEvents(new Navigator(), this);
			Bukkit.getPluginManager().registerEvents(new PlayerHide(this), this);
			Bukkit.getPluginManager().registerEvents(new Settings(), this);
			Bukkit.getPluginManager().registerEvents(new BuildBlock(), this);
			Bukkit.getPluginManager().registerEvents(new ChangeEvent(), this);
			Bukkit.getPluginManager().registerEvents(new ChatListener(this), this);
			Bukkit.getPluginManager().registerEvents(new JoinLeave(this), this);
			Bukkit.getPluginManager().registerEvents(new Jumppads(), this);
			Bukkit.getPluginManager().registerEvents(new CommandHelp(), this);
			Bukkit.getPluginManager().registerEvents(new scoreboard(this), this);
			Bukkit.getPluginManager().registerEvents(new BootsListener(), this);
			Bukkit.getPluginManager().registerEvents(new Schutzschild(this), this);
			Bukkit.getPluginManager().registerEvents(new Nick(), this);
			Bukkit.getPluginManager().registerEvents(new Pets(), this);
			getCommand("ping").setExecutor(new CommandPing());
			getCommand("coins").setExecutor(new CommandCoins());
			// hub, lobby, l and spawn all run the same CommandHub logic, each through its own new
			// instance.
			getCommand("hub").setExecutor(new CommandHub());
			getCommand("lobby").setExecutor(new CommandHub());
			getCommand("l").setExecutor(new CommandHub());
			getCommand("spawn").setExecutor(new CommandHub());
			getCommand("list").setExecutor(new CommandList());
			getCommand("sethub").setExecutor(new CommandSethub());
			getCommand("setwarp").setExecutor(new CommandSetwarp());
			getCommand("hilfe").setExecutor(new CommandHilfe());
			getCommand("zLobby").setExecutor(new CommandzLobby());
			// finish is handled by the same class as zLobby, through a separate instance.
			getCommand("finish").setExecutor(new CommandzLobby());
		}

		/**
		 * reloadConfig first reads config.yml from disk. addDefault only registers fallback
		 * values, copyDefaults(true) copies them into the live config for keys the file lacks, and
		 * saveConfig writes the merged result back. Values already in the file win: if the file
		 * sets only Config.Prefix to Hub, Prefix stays Hub and every other key is added with its
		 * default.
		 */
		public void loadConfig() {
        this.reloadConfig();
        getConfig().addDefault("Config.ServerName", "YOURSERVER.DE");
        getConfig().addDefault("Config.Prefix", "Lobby");
        getConfig().addDefault("Config.Teamspeak", "ts.yourname.de");
        getConfig().addDefault("Config.Votelink", "http://www.vote4.me/");
        getConfig().addDefault("Config.NoPermissions", "&cDu hast keine Rechte fuer diesen Befehl.");
        // The coin count is fixed text inside the default message and is not computed here.
        getConfig().addDefault("Config.Messages.Coins", "&aDu hast &70 &aCoins.");
        getConfig().addDefault("Config.Messages.Help.Coins", "&7Zeigt deine Coins an.");
        getConfig().addDefault("Config.Messages.Help.List", "&7Zeigt an wieviele Spieler online sind.");
        getConfig().addDefault("Config.Messages.Help.Ping", "&7Zeit deine Verbindung zum Server an.");
        getConfig().addDefault("Config.Messages.Help.Hub", "&7So gelangst du zum Spawn.");
        getConfig().addDefault("Config.Messages.NoHub", "&cDu konntest nicht zum Hub teleportiert werden, da kein Hub existiert.");
        getConfig().addDefault("Config.Messages.List", "&7Spieler sind derzeit Online.");
        getConfig().addDefault("Config.Messages.Ping", "&aDein Ping: ");
        getConfig().addDefault("Config.Messages.SetHub", "&aDu hast den &7Hub &agesetzt!");
        getConfig().addDefault("Config.Messages.Finish", "&7Nun beende das Setup mit &a/finish&7.");
        getConfig().addDefault("Config.Messages.Warps.Warp1", "&aWarp 1 wurde gesetzt.");
        getConfig().addDefault("Config.Messages.Warps.Warp2", "&aWarp 2 wurde gesetzt.");
        getConfig().addDefault("Config.Messages.Warps.Warp3", "&aWarp 3 wurde gesetzt.");
        getConfig().addDefault("Config.Messages.Warps.Warp4", "&aWarp 4 wurde gesetzt.");
        getConfig().addDefault("Config.Messages.Warps.Warp5", "&aWarp 5 wurde gesetzt.");
        getConfig().addDefault("Config.Messages.Warps.Warp6", "&aWarp 6 wurde gesetzt.");
        getConfig().addDefault("Config.Messages.Warps.freebuild", "\u00c2\u00a72Freebuild");
        getConfig().addDefault("Config.Messages.Warps.einsvseins", "\u00c2\u00a761vs1");
        getConfig().addDefault("Config.Messages.Warps.skywars", "\u00c2\u00a7eSkyWars");
        getConfig().addDefault("Config.Messages.Warps.bedwars", "\u00c2\u00a7cBedWars");
        getConfig().addDefault("Config.Messages.Warps.ffa", "\u00c2\u00a73FFA");
        getConfig().addDefault("Config.Messages.Warps.jumpleague", "\u00c2\u00a7dJumpLeague");
        getConfig().addDefault("Config.Messages.Enderpearl", "&cWarte einwenig ...");
        // The bracketed placeholder is stored literally; this method performs no substitution, and
        // the same holds for [player] and [command] below.
        getConfig().addDefault("Config.Messages.Voteitem", "&7Vote jetzt fuer &6[servername] &7!");
        getConfig().addDefault("Config.Messages.Playervisible", "&7Spieler &7| &aSichtbar");
        getConfig().addDefault("Config.Messages.Playerhide", "&7Spieler &7| &cVersteckt");
        getConfig().addDefault("Config.Messages.Protectionon", "&aDein Schild wurde aktiviert.");
        getConfig().addDefault("Config.Messages.Protectionoff", "&cDein Schild wurde deaktiviert.");
        getConfig().addDefault("Config.Messages.UnknownCommand", "&7Den Befehl &a[command] &7gibt es nicht.");
        getConfig().addDefault("Config.Rank.Member", "&9&lSpieler");
        getConfig().addDefault("Config.Rank.Owner", "&4&lOwner");
        getConfig().addDefault("Config.Messages.JoinMsg1", "&aWillkommen, &7[player]&a!");
        getConfig().addDefault("Config.Messages.JoinMsg2", "&7Du benoetigst Hilfe? &a/hilfe&7");
        getConfig().addDefault("Config.Messages.Nickset", "&7Dein Name lautet nun:");
        getConfig().addDefault("Config.Messages.Nickremove", "&4Dein Nickname wurde entfernt.");
        getConfig().addDefault("Config.Messages.NoNick", "&cDu hast derzeit keinen Nicknamen.");
        // Without this flag the defaults would only act as in-memory fallbacks, and saveConfig
        // would not write them to the file.
        getConfig().options().copyDefaults(true);
        this.saveConfig();
		}
    
   
    
    


	}
