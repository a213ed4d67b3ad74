// Stand-in for Bukkit's Plugin: what the scheduler and the plug-in manager keep tasks and listeners under.
package org.bukkit.plugin;

public interface Plugin {

	String getName();
}
