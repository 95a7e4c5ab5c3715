/*
 * Handles a player command that ignores one named player in the chunk the sender is standing in.
 * The target is resolved the same way as in the all-claims variant: online player first, then the
 * stored UUID lookup. The chunk must then be claimed, owned by the sender, and not already ignore
 * the target before addIgnoredPlayer is called. Each failed check sends its own message and
 * returns true.
 */
package me.dark.claims.cmds;

import java.util.UUID;

import me.dark.claims.ClaimChunk;
import me.dark.claims.chunk.ChunkPos;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class IgnoreCommand implements CommandExecutor {

	ClaimChunk claimChunk;
	
    public IgnoreCommand(ClaimChunk claimChunk) {
    	this.claimChunk = claimChunk;
	}
    
    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
    	// Only a Player sender works; any other sender is told so.
    	if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
    	Player p = (Player) executor;
    	if(args.length >= 1) {
    		Player other = claimChunk.getServer().getPlayer(args[0]);
    		UUID otherId = null;
        	// Bukkit's getPlayer returns null when no online player matches the name, so the
        	// lookup falls back to the player handler for players who have joined before.
        	if(other == null) {
        		otherId = claimChunk.getPlayerHandler().getUUID(args[0]);
        		if(otherId == null) {
        			p.sendMessage("§cCould not ignore §6" + args[0] + "§c, This player does not exist or never joined the server yet");
        			return true;
        		}
        	}else {
        		otherId = other.getUniqueId();
        	}
        	if(p.getUniqueId().equals(otherId)) {
        		p.sendMessage("§cYou cannot ignore yourself!");
        		return true;
        	}
        	// The owner lookup takes a ChunkPos, while the ignore checks below take the Chunk
        	// itself; both come from the sender's current location.
        	ChunkPos chunk = new ChunkPos(p.getLocation().getChunk());
        	UUID currentChunkOwner = claimChunk.getChunkHandler().getOwner(chunk);
        	if(currentChunkOwner != null) {
        		if(currentChunkOwner.equals(p.getUniqueId())) {
        			if(claimChunk.getChunkHandler().hasIgnoredPlayer(otherId, p.getLocation().getChunk())) {
        				p.sendMessage("§6The player is already ignored!");
        				return true;
        			}
            		claimChunk.getChunkHandler().addIgnoredPlayer(otherId, p.getLocation().getChunk());
            		p.sendMessage("§aThe player has been successfully ignored!");
        		}else {
        			p.sendMessage("§cThis isn't your claim!");
        		}
        	}else {
        		p.sendMessage("§cThis chunk is not claimed!");
        	}
    	}else {
    		p.sendMessage("§r/claimignore <player name>");
    	}
    	return true;
    }
 
}
