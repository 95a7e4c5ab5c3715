/*
 * Delegates unclaiming to the main handler's unclaimAllChunks for the executing player, and sends
 * the console an error message instead.
 */
package me.dark.claims.cmds;

import me.dark.claims.ClaimChunk;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnclaimAllCommand implements CommandExecutor {
	
	ClaimChunk claimChunk;
	
	public UnclaimAllCommand(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}

	@Override
	public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
		if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
		Player p = (Player) executor;

		// The world name passed is that of the world the player currently stands in, and no
		// command arguments are read.
		claimChunk.getMainHandler().unclaimAllChunks(p, p.getWorld().getName());
		
		return true;
	}

}
