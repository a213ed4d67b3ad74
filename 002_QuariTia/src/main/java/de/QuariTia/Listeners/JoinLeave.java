/*
 * Puts players into lobby state. On join it loads messages from the lobby config, rebuilds the
 * hotbar with fixed menu items, resets food and health, turns PvP off everywhere and greets the
 * player. When a hub file exists it then teleports them to the stored hub location. On move, a
 * survival player found flying is launched forward and upward and loses flight, which a task
 * scheduled through the static plugin field gives back later. Join and quit broadcasts are
 * suppressed.
 */
package de.QuariTia.Listeners;

import de.QuariTia.Main.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class JoinLeave implements Listener {
    // ======================================= [Deklaration] ===========================================
    public static Plugin plugin;
    // =================================================================================================
    
    // ======================================= [Konstruktor] ===========================================
    public JoinLeave(Plugin plugin){
        // Stored statically so the task scheduled in onMove can reach the plugin; each new
        // instance overwrites it.
        JoinLeave.plugin = plugin;
    }
    // =================================================================================================

// ======================================= [Items] =================================================
    ArrayList<String> lore = new ArrayList<String>();
// =================================================================================================

// ======================================= [onMove] ============================================
    @EventHandler
    public void onMove(PlayerMoveEvent e){
    	final Player p = e.getPlayer();
    	// Only survival players are handled; being flagged as flying here means allowed flight was
    	// used, and the launch takes its place.
    	if(p.getGameMode() == GameMode.SURVIVAL){
    		if(p.isFlying()){
    			// Flight is withdrawn before the push, so the player cannot start flying again
    			// until the delayed task restores it.
    			p.setAllowFlight(false);
    			// The direction is doubled, then Y is forced to 1: facing straight along +X gives
    			// (2, 0, 0), then (2, 1, 0), so the upward part is 1 whatever the pitch.
    			Vector v = p.getLocation().getDirection().multiply(2D).setY(1);
    			p.setVelocity(v);
    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.5F, 1.9F);
    			// The delay is 40 ticks, about two seconds at 20 ticks per second.
    			// The static plugin field must be non-null by then.
    			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
    				public void run() {
    					p.setAllowFlight(true);
    				}
    			}, 40);
    		}
    	}
    }
// =================================================================================================

// ======================================= [onJoin] ================================================
    @EventHandler()
    public void onJoin(PlayerJoinEvent e) throws IOException{
        Player p = e.getPlayer();
    	File configFile = new File("plugins//zLobby//config.yml");
		// The config is reread on each join; JoinMsg1 and JoinMsg2 must exist, since replace on a
		// missing (null) value throws.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		String playervisible = (String) config.get("Config.Messages.Playervisible");
		String nohub = (String) config.get("Config.Messages.NoHub");
		String jmsg1 = (String) config.get("Config.Messages.JoinMsg1");
		String jmsg2 = (String) config.get("Config.Messages.JoinMsg2");
		// [player] takes the account name, not the display name: "Hi [player]" for Steve becomes
		// "Hi Steve".
		jmsg1 = jmsg1.replace("[player]", p.getName());
		jmsg2 = jmsg2.replace("[player]", p.getName());
        // The inventory is emptied first so every join starts from the same item layout.
        p.getInventory().clear();
        Utils.clearInventory(p);
        ItemStack navigator = new ItemStack(Material.COMPASS);
        ItemMeta navigatorM = navigator.getItemMeta();
        navigatorM.setDisplayName("Â§8Â» Â§6Navigator");
        navigator.setItemMeta(navigatorM);
        ItemStack playervisibility = new ItemStack(Material.BLAZE_ROD);
        ItemMeta playervisibilityM = playervisibility.getItemMeta();
        playervisibilityM.setDisplayName("Â§7Â» " + ChatColor.translateAlternateColorCodes('&', playervisible));
        playervisibility.setItemMeta(playervisibilityM);
        ItemStack enderpearl = new ItemStack(Material.ENDER_PEARL);
        ItemMeta enderpearlM = enderpearl.getItemMeta();
        enderpearlM.setDisplayName("Â§8Â» Â§5Enderpearl");
        enderpearl.setItemMeta(enderpearlM);
        ItemStack vote1 = new ItemStack(Material.PAPER);
        ItemMeta vote1M = vote1.getItemMeta();
        vote1M.setDisplayName("Â§8Â» Â§dVote");
        vote1.setItemMeta(vote1M);
        ItemStack settings = new ItemStack(Material.REDSTONE_COMPARATOR);
        ItemMeta settingsM = settings.getItemMeta();
        settingsM.setDisplayName("Â§8Â» Â§cSettings");
        settings.setItemMeta(settingsM);
        ItemStack nickname = new ItemStack(Material.NAME_TAG);
        ItemMeta nicknameM = nickname.getItemMeta();
        nicknameM.setDisplayName("Â§8Â» Â§dNick");
        lore.clear();
        lore.add("Â§aLeftclick Â§7Remove Nickname");
        lore.add("Â§aRightclick Â§7Set Nickname");
        nicknameM.setLore(lore);
        nickname.setItemMeta(nicknameM);
        ItemStack settings2 = new ItemStack(Material.EYE_OF_ENDER);
        ItemMeta settings2M = settings2.getItemMeta();
        settings2M.setDisplayName("Â§8Â» Â§5Schild");
        settings2.setItemMeta(settings2M);
        // Slots 0 to 8 form the hotbar: everyone gets slots 0, 1, 4, 7 and 8, while slots 3 and 5
        // are filled only for holders of zLobby.joinitems or operators.
        p.getInventory().setItem(0, navigator);
        p.getInventory().setItem(1, playervisibility);
        p.getInventory().setItem(4, enderpearl);
        p.getInventory().setItem(7, vote1);
        p.getInventory().setItem(8, settings);
        if(p.hasPermission("zLobby.joinitems") || p.isOp()){
            p.getInventory().setItem(3, nickname);
        	p.getInventory().setItem(5, settings2);
        }
        // Null suppresses the broadcast join message.
        e.setJoinMessage(null);
        // Food 30 is above the usual cap of 20; health is set to 20 and the displayed bar scaled
        // to 2 points, one heart.
        p.setFoodLevel(30);
        p.setHealth(20);
        p.setHealthScale(2D);
        // PvP is switched off in every loaded world on each join, not only in the joining player's
        // world.
        for(World world : Bukkit.getWorlds()) world.setPVP(false);
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("Â§8> " + ChatColor.translateAlternateColorCodes('&',jmsg1));
        p.sendMessage("Â§8> " + ChatColor.translateAlternateColorCodes('&',jmsg2));
        p.sendMessage("");
        p.sendMessage("");
        File hub = new File("plugins//zLobby//hub.yml");
        // Without a hub file the player gets the NoHub message and stays where they joined, since
        // the rest needs that file.
        if(!hub.exists()){
        	p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&',nohub));
        	return;
        }
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(hub);
		// The current location serves as the base object, and every field is overwritten below.
		// Missing coordinate keys read as 0.0.
		Location spawn1 = p.getLocation();
		double Xkoordinate = cfg.getDouble("SetHub.X");
		double Ykoordinate = cfg.getDouble("SetHub.Y");
		double Zkoordinate = cfg.getDouble("SetHub.Z");
		double Yaw = cfg.getDouble("SetHub.Yaw");
		double Pitch = cfg.getDouble("SetHub.Pitch");
		String Worldname = cfg.getString("SetHub.Worldname");
		World welt = Bukkit.getWorld(Worldname);
		spawn1.setX(Xkoordinate);
		spawn1.setY(Ykoordinate);
		spawn1.setZ(Zkoordinate);
		// Yaw and pitch are stored as doubles and narrowed to the floats that Location uses.
		spawn1.setYaw((float) Yaw);
		spawn1.setPitch((float) Pitch);
		spawn1.setWorld(welt);
		p.teleport(spawn1);
        
    }
// =================================================================================================

// ======================================= [onQuit] ================================================
	@EventHandler()
	public void onQuit(PlayerQuitEvent e){
		// Suppresses the broadcast quit message, as the join handler does for joins.
		e.setQuitMessage(null);
	}
// =================================================================================================
}
