package de.QuariTia.Listeners;

import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class BootsListener implements Listener {
    /**
     * The boots that the Settings menu puts on, by name (each ends in Â§7), and the effect each
     * shows where its wearer walks.
     */
    static HashMap<String, Effect> effects = new HashMap<String, Effect>();

    static {
        effects.put("Â§4Loveboots Â§7", Effect.HEART);
        effects.put("Â§1Waterboots Â§7", Effect.WATERDRIP);
        effects.put("Â§6Colorboots Â§7", Effect.COLOURED_DUST);
        effects.put("Â§2Noteboots Â§7", Effect.NOTE);
        effects.put("Â§dSmokeboots Â§7", Effect.SMOKE);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        ItemStack boots = p.getInventory().getBoots();
        if (boots != null && boots.hasItemMeta() && effects.containsKey(boots.getItemMeta().getDisplayName())) {
            p.getWorld().playEffect(e.getTo(), effects.get(boots.getItemMeta().getDisplayName()), 0);
        }
    }
}
