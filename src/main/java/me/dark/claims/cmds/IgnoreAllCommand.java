/*
 * Handles a player command that adds one named player to the ignored list of every chunk the
 * sender owns. The name is resolved first against online players, then through the player
 * handler's stored name lookup. An unknown name, or a name that resolves to the sender's own UUID,
 * stops the command with a message. Every path returns true, so the server never prints the
 * command's usage line itself.
 */
package me.dark.claims.cmds;

import java.util.UUID;

import me.dark.claims.ClaimChunk;
import me.dark.claims.chunk.ChunkPos;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class IgnoreAllCommand implements CommandExecutor {

	ClaimChunk claimChunk;
	
    public IgnoreAllCommand(ClaimChunk claimChunk) {
    	this.claimChunk = claimChunk;
	}
    
    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
    	// Only a Player sender works; any other sender is told so.
    	if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
    	Player p = (Player)executor;
    	if(args.length >= 1) {
    		// Checking if player to ignore exists or has played before
    		Player other = claimChunk.getServer().getPlayer(args[0]);
    		UUID otherId = null;
    		if(other == null) {
    			otherId = claimChunk.getPlayerHandler().getUUID(args[0]);
    			if(otherId == null) {
    				p.sendMessage("§cCould not ignore §6" + args[0] + "§c: This player does not exist or never joined the server yet");
    				return true;
    			}
    		}else {
    			otherId = other.getUniqueId();
    		}
    		// Stop this madness
    		if(p.getUniqueId().equals(otherId)) {
    			p.sendMessage("§cYou cannot ignore yourself!");
    			return true;
    		}
			// Ignoring player from all claims
    		for(ChunkPos cp : claimChunk.getChunkHandler().getClaimedChunks(p.getUniqueId())) {
	    		claimChunk.getChunkHandler().addIgnoredPlayer(otherId, cp.getChunk());
    		}
    		// If the sender owns no claims, the loop adds nothing, yet this success message is
    		// still sent.
    		p.sendMessage("§aThe player has been successfully ignored on all claims!");
    	}else {
    		p.sendMessage("§r/claimignore <player name>");
    	}
    	return true;
    }
 
}
