// Stand-in for the Minecraft server (CraftBukkit): loads the plug-ins, keeps worlds and players, runs commands and events.
package org.bukkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintStream out;
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final List<Player> players = new ArrayList<Player>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final HelpMap helpMap = new HelpMap();
	// The server's own commands and their aliases; its help map knows them too.
	private static final List<String> SERVER_COMMANDS = Arrays.asList("plugins", "pl", "help", "?", "reload", "rl", "version",
			"ver", "setworldspawn");
	// As a server saves its worlds: each world made by the console and its spawn point, back at the next start here.
	private final File worldsFile = new File("worlds.yml");
	// Kept by name, as a server keeps its ops and a permissions plug-in its grants: "name" and "name node", lower case.
	public final Set<String> ops = new HashSet<String>(), permissions = new HashSet<String>();

	public final CommandSender console = new CommandSender() {

		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean isOp() {
			return true;
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Everything players and the console see is printed to out. The main world "world" is there from the start. */
	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
		createWorld("world");
		loadWorlds();
	}

	/** Each saved world again, name: [x, y, z, yaw, pitch] of its spawn point; the main world comes first. */
	private void loadWorlds() {
		try (InputStream in = new FileInputStream(worldsFile)) {
			Map<String, List<Number>> saved = new Yaml().load(in);
			for (Map.Entry<String, List<Number>> entry : saved.entrySet()) {
				World world = createWorld(entry.getKey());
				List<Number> at = entry.getValue();
				world.spawn = new Location(world, at.get(0).doubleValue(), at.get(1).doubleValue(), at.get(2).doubleValue(),
						at.get(3).floatValue(), at.get(4).floatValue());
			}
		} catch (FileNotFoundException e) {
			// a new server folder
		} catch (IOException | RuntimeException e) {
			report("Could not load the worlds from " + worldsFile, e);
		}
	}

	public void saveWorlds() {
		Map<String, List<Double>> saved = new LinkedHashMap<String, List<Double>>();
		for (World world : worlds.values()) {
			Location at = world.spawn;
			saved.put(world.getName(), Arrays.asList(at.getX(), at.getY(), at.getZ(), (double) at.getYaw(), (double) at.getPitch()));
		}
		try (Writer writer = Files.newBufferedWriter(worldsFile.toPath())) {
			new Yaml().dump(saved, writer);
		} catch (IOException e) {
			report("Could not save the worlds to " + worldsFile, e);
		}
	}

	public void print(String line) {
		out.println(line);
	}

	public void report(String what, Throwable cause) {
		print("[console] " + what);
		cause.printStackTrace(out);
	}

	public World createWorld(String name) {
		World world = new World(name);
		worlds.put(name.toLowerCase(), world);
		return world;
	}

	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return worlds.get(name.toLowerCase());
	}

	public List<World> getWorlds() {
		return new ArrayList<World>(worlds.values());
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players);
	}

	/** The player whose name is this one, ignoring case, else the first whose name starts with it. */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				found = player;
			}
		}
		return found;
	}

	public int getMaxPlayers() {
		return 20;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public HelpMap getHelpMap() {
		return helpMap;
	}

	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(title, size);
	}

	public <T extends Event> T callEvent(T event) {
		return pluginManager.callEvent(event);
	}

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/** A player connects at the main world's spawn. */
	public Player join(String name, int ping) {
		Player player = new CraftPlayer(name, getWorlds().get(0).spawn, ping);
		players.add(player);
		PlayerJoinEvent event = callEvent(new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game"));
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = callEvent(new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game"));
		players.remove(player);
		player.closeInventory();
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/** A line a player types: a command (fires PlayerCommandPreprocessEvent first) or chat. */
	public void chat(Player player, String text) {
		if (text.startsWith("/")) {
			if (!callEvent(new PlayerCommandPreprocessEvent(player, text)).isCancelled()) {
				dispatchCommand(player, text.substring(1));
			}
			return;
		}
		PlayerChatEvent event = callEvent(new PlayerChatEvent(player));
		if (!event.isCancelled()) {
			broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), text));
		}
	}

	/** The enabled plug-in command of this name, ignoring case, or null. */
	public Command getCommand(String label) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.enabled && plugin.getCommand(label) != null) {
				return plugin.getCommand(label);
			}
		}
		return null;
	}

	/** true for the server's own commands and their aliases, ignoring case. */
	public boolean isServerCommand(String label) {
		return SERVER_COMMANDS.contains(label.toLowerCase());
	}

	/** Runs a command line without the leading slash: a plug-in's command, else one of the server's own. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		Command command = getCommand(parts[0]);
		if (command == null && isServerCommand(parts[0])) {
			serverCommand(sender, parts[0].toLowerCase());
			return true;
		}
		if (command == null || command.executor == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.executor.onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (RuntimeException e) {
			sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
			report("Unhandled exception executing command '" + parts[0] + "'", e);
		}
		return true;
	}

	/** The server's own commands, for ops; /setworldspawn moves the spawn point of a player's world to the player. */
	private void serverCommand(CommandSender sender, String label) {
		if (!sender.isOp()) {
			sender.sendMessage("\u00a7cYou do not have permission to use this command.");
			return;
		}
		switch (label) {
		case "plugins":
		case "pl":
			List<String> names = new ArrayList<String>();
			for (JavaPlugin plugin : plugins) {
				if (plugin.enabled) {
					names.add(plugin.getName());
				}
			}
			sender.sendMessage("Plugins (" + names.size() + "): " + String.join(", ", names));
			break;
		case "help":
		case "?":
			sender.sendMessage("The server's commands: /" + String.join(", /", SERVER_COMMANDS) + "; /plugins lists the plug-ins.");
			break;
		case "reload":
		case "rl":
			reload();
			break;
		case "version":
		case "ver":
			sender.sendMessage("This server is running a stand-in server (Implementing API version 1.8.8-R0.1-SNAPSHOT)");
			break;
		default:
			if (!(sender instanceof Player)) {
				sender.sendMessage("Only a player can set the world spawn point.");
				return;
			}
			Location loc = ((Player) sender).getLocation();
			loc.getWorld().spawn = loc;
			saveWorlds();
			sender.sendMessage("Set the world spawn point to (" + loc.getBlock() + ")");
		}
	}

	/** Loads and enables every plug-in: each jar in plugins/, and each plugin.yml that is a file on the class path. */
	public void loadPlugins() {
		List<URL> roots = new ArrayList<URL>();
		try {
			File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
			for (File jar : jars == null ? new File[0] : jars) {
				roots.add(jar.toURI().toURL());
			}
			Enumeration<URL> found = getClass().getClassLoader().getResources("plugin.yml");
			while (found.hasMoreElements()) {
				String url = found.nextElement().toString();
				if (url.startsWith("file:")) {
					roots.add(new URL(url.substring(0, url.length() - "plugin.yml".length())));
				}
			}
		} catch (IOException e) {
			report("Could not look for plug-ins", e);
		}
		for (URL root : roots) {
			load(root);
		}
		for (JavaPlugin plugin : plugins) {
			print("[console] [" + plugin.getName() + "] Enabling " + plugin.getName());
			try {
				plugin.enabled = true;
				plugin.onEnable();
			} catch (RuntimeException | LinkageError e) {
				plugin.enabled = false;
				report("Error occurred while enabling " + plugin.getName(), e);
			}
		}
	}

	/** Each plug-in gets a class loader of its own that looks in the plug-in first, so a reload starts it afresh. */
	private void load(URL root) {
		URLClassLoader loader = new URLClassLoader(new URL[] { root }, getClass().getClassLoader()) {

			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			Map<String, Object> description = new Yaml().load(in);
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
					.newInstance();
			plugin.init((String) description.get("name"), (Map<String, ?>) description.get("commands"));
			plugins.add(plugin);
			print("[console] [" + plugin.getName() + "] Loading " + plugin.getName() + " v" + description.get("version"));
		} catch (IOException | ReflectiveOperationException | RuntimeException e) {
			report("Could not load plug-in from " + root, e);
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			if (plugin.enabled) {
				print("[console] [" + plugin.getName() + "] Disabling " + plugin.getName());
				try {
					plugin.onDisable();
				} catch (RuntimeException e) {
					report("Error occurred while disabling " + plugin.getName(), e);
				}
				plugin.enabled = false;
			}
			scheduler.cancelTasks(plugin);
			pluginManager.unregister(plugin);
		}
		plugins.clear();
	}

	/** Disables the plug-ins, then loads and enables them again; the players stay online. */
	public void reload() {
		disablePlugins();
		loadPlugins();
		print("[console] Reload complete.");
	}

	public void stop() {
		print("[console] Stopping the server");
		disablePlugins();
	}
}
