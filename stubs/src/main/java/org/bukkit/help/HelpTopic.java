// Stand-in for Bukkit's HelpTopic: the help entry that a known command has.
package org.bukkit.help;

public class HelpTopic {
}
