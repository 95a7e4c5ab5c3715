/*
 * Handles the untrust-all command by passing the executing player and the first argument to the
 * main handler's revokeAccess with true as its last argument; UntrustCommand passes false.
 */
package me.dark.claims.cmds;

import me.dark.claims.ClaimChunk;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UntrustAllCommand implements CommandExecutor {

	ClaimChunk claimChunk;
	
	public UntrustAllCommand(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}
	
	@Override
	public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
		if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
		Player p = (Player) executor;

		// Only the first argument is used; without one, only the usage line is sent.
		if (args.length >= 1) {
			claimChunk.getMainHandler().revokeAccess(p, args[0], true);
		} else {
			p.sendMessage("§r/untrust <player name>");
		}
		
		return true;
	}

}
