/* Stand-in for the Bukkit API (org.bukkit.command.PluginCommand): hands a command declared in plugin.yml to its executor. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	CommandExecutor executor;
	TabCompleter completer;

	public PluginCommand(String name, Plugin owner) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No executor gives false; Bukkit would call the plug-in and send its usage text on false.
		return executor != null && executor.onCommand(sender, this, label, args);
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return completer == null ? new ArrayList<>() : completer.onTabComplete(sender, this, alias, args);
	}
}
