/*
 * Lists every chunk the executing player has claimed, with coordinates and world, then reports how
 * many claims are active and how many more are allowed. The claim limit is read from a
 * PrereqClaimData built for the player's current chunk.
 */
package me.dark.claims.cmds;

import java.util.UUID;

import me.dark.claims.ClaimChunk;
import me.dark.claims.chunk.ChunkHandler;
import me.dark.claims.chunk.ChunkPos;
import me.dark.claims.player.PlayerHandler;
import me.dark.claims.service.prereq.claim.PrereqClaimData;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListCommand implements CommandExecutor {

	ClaimChunk claimChunk;
	
	public ListCommand(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}
	
	@Override
	public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
		if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
		Player player = (Player) executor;
		
		PlayerHandler playerHandler = claimChunk.getPlayerHandler();
		ChunkHandler chunkHandler = claimChunk.getChunkHandler();
		
		UUID ply = player.getUniqueId();
		String ownerName = playerHandler.getUsername(player.getUniqueId());
		if (ownerName == null) {
			ownerName = "Unknown";
		}
		
		ChunkPos[] chunks = chunkHandler.getClaimedChunks(ply);

		String chunksMsg = "";
		// Each claimed chunk adds one line, so with no claims the list part of the message is
		// empty.
		for (int i = 0; i < chunks.length; i++) {
			chunksMsg += "\n §7- §bX: §9" + chunks[i].getX() + " §b| Z: §9" + chunks[i].getZ() + " §6(World: §e" + chunks[i].getWorld() + "§6)";
		}
		
		// The remaining count is maxClaims minus the number of claims: a limit of 10 with 3 claims
		// shows 7. The claim array is fetched again for each count rather than reusing chunks.
		player.sendMessage("§eYour claims are located at:" + chunksMsg 
				+ "\n§aYou have §6" + chunkHandler.getClaimedChunks(ply).length + " §aactive claims!"
				+ "\n§aYou can claim §6" + (new PrereqClaimData(claimChunk, player.getLocation().getChunk(), ply, player).maxClaims - chunkHandler.getClaimedChunks(ply).length) + " §amore chunks!");
		return true;
	}

}
