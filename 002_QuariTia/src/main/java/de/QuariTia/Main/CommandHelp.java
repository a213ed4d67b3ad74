/*
 * Screens typed commands before they run. For non-operators, listed plugin, help, reload, version
 * and anti-cheat commands are cancelled with a message, while operators pass. A message matches
 * only when it equals a listed command ignoring case: "/PL" matches but "/pl list" does not.
 */
package de.QuariTia.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandHelp implements Listener{
	@EventHandler(priority=EventPriority.HIGH)
	public void onCommand(PlayerCommandPreprocessEvent e){
		
		Player p = e.getPlayer();
		String msg = e.getMessage();
		// At HIGH priority this runs after LOW and NORMAL listeners, so the operator branch's
		// explicit uncancel can undo a cancel set by one of them.
		if(msg.equalsIgnoreCase("/pl") || msg.equalsIgnoreCase("/plugin") || msg.equalsIgnoreCase("/plugins")){
			if(!p.isOp()){
				e.setCancelled(true);
				p.sendMessage("Â§cDu musst ein Administator sein um diesen Befehl zu nutzen!");
			}else{
				e.setCancelled(false);
			}
		}
		if(msg.equalsIgnoreCase("/help") || msg.equalsIgnoreCase("/bukkit:help") || msg.equalsIgnoreCase("/?") || msg.equalsIgnoreCase("/rl") || msg.equalsIgnoreCase("/reload") || msg.equalsIgnoreCase("/version") || msg.equalsIgnoreCase("/bukkit") || msg.equalsIgnoreCase("/pex")){
			if(!p.isOp()){
				e.setCancelled(true);
				p.sendMessage("Â§cDu musst ein Administator sein um diesen Befehl zu nutzen!");
			}else{
				e.setCancelled(false);
			}
		}
			// The anti-cheat groups only cancel and leave the cancel state of operator commands as
			// it was; the command lists do not overlap, so at most one group acts.
			if(msg.equalsIgnoreCase("/nocheat") || msg.equalsIgnoreCase("/nocheatplus") || msg.equalsIgnoreCase("/ncp")){
				if(!p.isOp()){
					e.setCancelled(true);
					p.sendMessage("Â§cHaben wir doch AAC oder Spartan oder DAC?");
				}
			}
				if(msg.equalsIgnoreCase("/aac") || msg.equalsIgnoreCase("/advancednocheat") || msg.equalsIgnoreCase("/advancedcheat")){
					if(!p.isOp()){
						e.setCancelled(true);
						p.sendMessage("Â§cHaben wir doch NCP oder Spartan oder DAC?");
					}
				}
					if(msg.equalsIgnoreCase("/spartan")){
						if(!p.isOp()){
							e.setCancelled(true);
							p.sendMessage("Â§cHaben wir NCP oder AAC oder doch DAC?");
						}
					}
					if(msg.equalsIgnoreCase("/dac") || msg.equalsIgnoreCase("/dacata") || msg.equalsIgnoreCase("/dacataanticheat")){
						if(!p.isOp()){
							e.setCancelled(true);
							p.sendMessage("Â§cHaben wir NCP oder Spartan oder doch AAC?");
						}
					}
	}
}
