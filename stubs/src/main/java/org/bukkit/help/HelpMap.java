// Stand-in for Bukkit's HelpMap: "/label" has a topic when a plug-in command of that name is enabled.
package org.bukkit.help;

import org.bukkit.Bukkit;

public class HelpMap {

	public HelpTopic getHelpTopic(String topicName) {
		boolean known = topicName.startsWith("/") && Bukkit.getServer().getCommand(topicName.substring(1)) != null;
		return known ? new HelpTopic() : null;
	}
}
