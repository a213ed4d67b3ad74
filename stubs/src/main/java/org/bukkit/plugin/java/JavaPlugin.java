// Stand-in for Bukkit's JavaPlugin: a plug-in's name, commands from plugin.yml, and config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private String name;
	private YamlConfiguration config;
	// Host side: filled from plugin.yml when the server loads the plug-in.
	public final Map<String, Command> commands = new LinkedHashMap<String, Command>();
	public boolean enabled;

	/** Host side: called by the server right after it has constructed the main class. */
	public void init(String name, Map<String, ?> commandNames) {
		this.name = name;
		if (commandNames != null) {
			for (String command : commandNames.keySet()) {
				commands.put(command.toLowerCase(), new Command(command));
			}
		}
	}

	@Override
	public String getName() {
		return name;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** null for a command that plugin.yml does not declare. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	private File configFile() {
		return new File(new File("plugins", name), "config.yml");
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile());
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
