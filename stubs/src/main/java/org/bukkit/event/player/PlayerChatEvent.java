// Stand-in for Bukkit's PlayerChatEvent: a player chats; %1$s in the format is the display name, %2$s the message.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {

	private String format = "<%1$s> %2$s";

	public PlayerChatEvent(Player player) {
		super(player);
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
