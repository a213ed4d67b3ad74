/*
 * Turns the server into a protected lobby by cancelling weather changes, hunger loss, player
 * damage and block destruction from explosions, and by stopping non-op players from clicking
 * inventory items, picking items up or dropping them. On respawn it reads a stored hub position
 * from hub.yml, moves the player there and fills fixed hotbar slots with named items. Commands
 * with no help topic are cancelled and answered with a configured message. Both YAML files are
 * reloaded from disk on every respawn and command event. The only state kept between events is the
 * lore list field.
 */
package de.QuariTia.Listeners;

import java.io.File;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChangeEvent implements Listener  {
    /**
     * Only onRespawn uses this list, and it is cleared before being refilled, so the nick item's
     * two lore lines do not pile up across respawns.
     */
    ArrayList<String> lore = new ArrayList<String>();

    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e) {
        // Every weather change is cancelled, so each world keeps the weather it already has.
        e.setCancelled(true);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event){
        // Setting a null death message means no death message is broadcast.
        event.setDeathMessage(null);
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e){
        Player p = e.getPlayer();

        // The config is read again on each respawn, so edits to its messages apply without a
        // reload.
        File file2 = new File("plugins//zLobby//config.yml");
        YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
        String nohub = (String) cfg2.get("Config.Messages.NoHub");
        String playervisible = (String) cfg2.get("Config.Messages.Playervisible");

        File file = new File("plugins//zLobby//hub.yml");
            // When hub.yml is missing, the player only gets the NoHub message and keeps the
            // default respawn spot, and no hotbar items are handed out.
            if(!file.exists()) {
                p.sendMessage("\u00c2\u00a7a\u00c2\u00a7lzLobby \u00c2\u00a78\u00c2\u00bb " + ChatColor.translateAlternateColorCodes('&', nohub));
                return;
            }

        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        // The player's current Location is reused, and every field is overwritten below. Yaw and
        // pitch are stored as doubles and narrowed to float.
        Location loc = p.getLocation();
        double x = cfg.getDouble("SetHub.X");
        double y = cfg.getDouble("SetHub.Y");
        double z = cfg.getDouble("SetHub.Z");
        double yaw = cfg.getDouble("SetHub.Yaw");
        double pitch = cfg.getDouble("SetHub.Pitch");
        String worldname = cfg.getString("SetHub.Worldname");
        // The world is looked up by the name saved next to the coordinates in hub.yml.
        World welt = Bukkit.getWorld(worldname);

        loc.setX(x);
        loc.setY(y);
        loc.setZ(z);
        loc.setYaw((float) yaw);
        loc.setPitch((float) pitch);
        loc.setWorld(welt);
        p.teleport(loc);
        // The server places the respawning player at the event's respawn location after the handlers.
        e.setRespawnLocation(loc);

        ItemStack item = new ItemStack(Material.COMPASS);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00c2\u00a78\u00c2\u00bb \u00c2\u00a76Navigator");
        item.setItemMeta(meta);

        ItemStack item3 = new ItemStack(Material.BLAZE_ROD);
        ItemMeta meta3 = item3.getItemMeta();
        meta3.setDisplayName("\u00c2\u00a77\u00c2\u00bb " + ChatColor.translateAlternateColorCodes('&', playervisible));
        item3.setItemMeta(meta3);

        ItemStack item2 = new ItemStack(Material.ENDER_PEARL);
        ItemMeta meta2 = item2.getItemMeta();
        meta2.setDisplayName("\u00c2\u00a78\u00c2\u00bb \u00c2\u00a75Enderpearl");
        item2.setItemMeta(meta2);

        ItemStack item4 = new ItemStack(Material.PAPER);
        ItemMeta meta4 = item4.getItemMeta();
        meta4.setDisplayName("\u00c2\u00a78\u00c2\u00bb \u00c2\u00a7dVote");
        item4.setItemMeta(meta4);

        ItemStack item5 = new ItemStack(Material.REDSTONE_COMPARATOR);
        ItemMeta meta5 = item5.getItemMeta();
        meta5.setDisplayName("\u00c2\u00a78\u00c2\u00bb \u00c2\u00a7cSettings");
        item5.setItemMeta(meta5);

        ItemStack item6 = new ItemStack(Material.NAME_TAG);
        ItemMeta meta6 = item6.getItemMeta();
        meta6.setDisplayName("\u00c2\u00a78\u00c2\u00bb \u00c2\u00a7dNick");
        lore.clear();
        lore.add("\u00c2\u00a7aLeftclick \u00c2\u00a77Remove Nickname");
        lore.add("\u00c2\u00a7aRightclick \u00c2\u00a77Set Nickname");
        meta6.setLore(lore);
        item6.setItemMeta(meta6);

        ItemStack item7 = new ItemStack(Material.EYE_OF_ENDER);
        ItemMeta meta7 = item7.getItemMeta();
        meta7.setDisplayName("\u00c2\u00a78\u00c2\u00bb \u00c2\u00a75Schild");
        item7.setItemMeta(meta7);

        // Slots 3 and 5 are filled only for ops or holders of this permission. For other players
        // those slots keep whatever they already hold.
        if(p.hasPermission("zLobby.joinitems") || p.isOp()) {
            p.getInventory().setItem(3, item6);
            p.getInventory().setItem(5, item7);
        }

        // Everyone gets the compass in slot 0, the blaze rod in slot 1, the ender pearl in slot 4,
        // the paper in slot 7 and the comparator in slot 8.
        p.getInventory().setItem(0, item);
        p.getInventory().setItem(1, item3);
        p.getInventory().setItem(4, item2);
        p.getInventory().setItem(7, item4);
        p.getInventory().setItem(8, item5);
    }

    @EventHandler(priority= EventPriority.NORMAL)
    public void onUnknown(PlayerCommandPreprocessEvent e){
        File file = new File("plugins//zLobby//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        String prefix = (String) cfg.get("Config.Prefix");
        String unknown = (String) cfg.get("Config.Messages.UnknownCommand");

        // Handlers at lower priority run before this one, so a command they have already cancelled
        // is left alone.
        if(!e.isCancelled()) {
            Player p = e.getPlayer();
            // Only the first word is checked, slash included. For example, "/spawn here" is looked
            // up as "/spawn".
            String msg = e.getMessage().split(" ")[0];
            HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(msg);
            // A command with no help topic counts as unknown. Its first word replaces "[command]"
            // in the message, and cancelling the event keeps the command from running.
            if (topic == null) {
                unknown = unknown.replace("[command]", msg);
                e.setCancelled(true);
                p.sendMessage("\u00c2\u00a7a\u00c2\u00a7l" + prefix + " \u00c2\u00a78\u00c2\u00bb " + ChatColor.translateAlternateColorCodes('&', unknown));

            }
        }

    }

    @EventHandler
    public void onFood(FoodLevelChangeEvent e){
        // Cancelling every food change keeps hunger levels fixed.
        e.setCancelled(true);
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event) {
        // The explosion still happens, but with its block list emptied no blocks are destroyed.
        event.blockList().clear();

    }

    @EventHandler
    public void onSwitch(InventoryClickEvent e) {

        // Ops may click and everyone else is blocked. The menu-name checks below run afterwards
        // and cancel clicks in those menus even for ops.
        if (e.getWhoClicked().isOp()) {
            e.setCancelled(false);
        } else {
            e.setCancelled(true);
        }

        if (e.getInventory().getName() .equalsIgnoreCase("\u00c2\u00a7aBoots")) {
            e.setCancelled(true);
        } else if (e.getInventory().getName() .equalsIgnoreCase("\u00c2\u00a77Settings")) {
            e.setCancelled(true);
        } else if(e.getInventory().getName().equalsIgnoreCase("\u00c2\u00a7cSettings")) {
            e.setCancelled(true);
        } else if(e.getInventory().getName().equalsIgnoreCase("\u00c2\u00a7aNavigation")) {
            e.setCancelled(true);
        } else if(e.getInventory().getName().equalsIgnoreCase("\u00c2\u00a77Pets")) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onPickup(PlayerPickupItemEvent e){
        Player p = e.getPlayer();
        // Only ops can pick items up.
        if(p.isOp()){
            e.setCancelled(false);
        }else {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
         // Only players are shielded from damage, so other entities are still hurt.
         if(e.getEntity() instanceof Player) {
             e.setCancelled(true);
         }
    }
    @EventHandler
    public void onDrop(PlayerDropItemEvent e){
        // Only ops can drop items, which keeps the hotbar items in place for everyone else.
        if(e.getPlayer().isOp()){
            e.setCancelled(false);
        }else {
            e.setCancelled(true);
        }
    }
}
