// Stand-in for the TitleAPI plug-in: keeps the tab list header and footer on the player, where show prints them.
package com.connorlinfoot.titleapi;

import org.bukkit.entity.Player;

public class TitleAPI {

	public static void sendTabTitle(Player player, String header, String footer) {
		player.tabHeader = header;
		player.tabFooter = footer;
	}
}
