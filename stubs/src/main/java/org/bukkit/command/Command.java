/* Stand-in for the Bukkit API (org.bukkit.command.Command): a command by name. */
package org.bukkit.command;

public abstract class Command {

	final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
