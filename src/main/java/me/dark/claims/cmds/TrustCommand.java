/*
 * Handles the trust command by passing the executing player and the first argument to the main
 * handler's accessChunk with false as its last argument; TrustAllCommand passes true.
 */
package me.dark.claims.cmds;

import me.dark.claims.ClaimChunk;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TrustCommand implements CommandExecutor {
	
	ClaimChunk claimChunk;
	
	public TrustCommand(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}

	@Override
	public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
		if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
		Player p = (Player) executor;
		
		// Extra arguments are ignored; without any, only the usage line is sent.
		if (args.length >= 1) {
			claimChunk.getMainHandler().accessChunk(p, args[0], false);
		} else {
			p.sendMessage("§r/trust <player name>");
		}
		
		return true;
	}

}
