/*
 * Formats each chat line from ranks read out of the lobby config file. Operators holding the owner
 * permission get the owner prefix, and everyone else gets the member prefix. The sent text fills
 * the %2$s placeholder.
 */
package de.QuariTia.Listeners;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class ChatListener implements Listener {
    // ======================================= [Deklaration] ===========================================
    public static Plugin plugin;
    // =================================================================================================
    
    // ======================================= [Konstruktor] ===========================================
    public ChatListener(Plugin plugin){
    }
    // =================================================================================================
    
    // ======================================= [Listener] ==============================================
    @EventHandler
    public void onChat(PlayerChatEvent e){
        // Reread on every chat event. Missing keys come back as null and print as the text null.
        File datei = new File("plugins//zLobby//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(datei);
        String sname = (String)cfg.get("Config.ServerName");
        String ranks = (String) cfg.get("Config.Rank.Member");
        String ranko = (String)cfg.get("Config.Rank.Owner");
        Player p = e.getPlayer();
        String Msg="%2$s";
        // Percent signs are doubled because the format is later filled by format substitution,
        // where a single % would start a placeholder.
        String name=p.getDisplayName().replace("%", "%%");
        // Both checks must hold: with server name Lobby the node is Lobby.rank.owner, and an
        // operator without it gets the member format.
        if(p.hasPermission(sname+".rank.owner") && p.isOp()){
            e.setFormat(ChatColor.translateAlternateColorCodes('&', ranko+" Â§8â—\ufffd Â§4"+name+" Â§8Â» Â§7")+Msg);
            
        }else{
            e.setFormat(ChatColor.translateAlternateColorCodes('&', ranks+" Â§8â—\ufffd Â§7"+name+" Â§8Â» Â§7")+Msg);
        }
    }
    // =================================================================================================
}
