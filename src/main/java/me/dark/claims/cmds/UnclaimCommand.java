/*
 * Delegates to the main handler's unclaimChunk for the executing player; the console gets an error
 * message instead.
 */
package me.dark.claims.cmds;

import me.dark.claims.ClaimChunk;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnclaimCommand implements CommandExecutor {

	ClaimChunk claimChunk;
	
	public UnclaimCommand(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}
	
	@Override
	public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
		if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
		// Both boolean flags are passed as false, and no command arguments are read.
		claimChunk.getMainHandler().unclaimChunk(false, false, (Player) executor);
		
		return true;
	}

}
