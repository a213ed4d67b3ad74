package de.QuariTia.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /leave is the short form of /knockbackffa leave and runs that same code.
 */
public class CommandLeave implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return new CommandKnockbackFFA().onCommand(sender, cmd, label, new String[] { "leave" });
	}

}
