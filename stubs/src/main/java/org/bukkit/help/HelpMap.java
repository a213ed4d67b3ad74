// Stand-in for Bukkit's HelpMap: "/label" has a topic when a plug-in command of that name is enabled or the server's own.
package org.bukkit.help;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class HelpMap {

	public HelpTopic getHelpTopic(String topicName) {
		Server server = Bukkit.getServer();
		boolean known = topicName.startsWith("/")
				&& (server.getCommand(topicName.substring(1)) != null || server.isServerCommand(topicName.substring(1)));
		return known ? new HelpTopic() : null;
	}
}
