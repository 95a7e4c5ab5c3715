/*
 * Removes one named player from the ignore list of every chunk the executing player owns. The
 * target is resolved from an online player first and from stored usernames otherwise.
 * removeIgnoredPlayer is then called once per claimed chunk.
 */
package me.dark.claims.cmds;

import java.util.UUID;

import me.dark.claims.ClaimChunk;
import me.dark.claims.chunk.ChunkPos;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnignoreAllCommand implements CommandExecutor {

	ClaimChunk claimChunk;
	
	public UnignoreAllCommand(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}
	
	@Override
	public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
		if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
		Player p = (Player) executor;
		
		if (args.length >= 1) {
			// getPlayer finds only online players, so offline targets fall through to the stored
			// username lookup below.
			Player other = claimChunk.getServer().getPlayer(args[0]);				
			UUID otherId = null;
			
			if (other == null) {
				//Let's get by username
				otherId = claimChunk.getPlayerHandler().getUUID(args[0]);
				if (otherId == null) {
					p.sendMessage("§cCould not ignore §6" + args[0] + "§c: This player does not exist or never joined the server yet");
					return true;
				}
			} else {
				otherId = other.getUniqueId();
			}

			// No check is made whether the target was ignored on a chunk. With no claimed chunks
			// the loop does nothing and the success message is still sent.
			for (ChunkPos cp : claimChunk.getChunkHandler().getClaimedChunks(p.getUniqueId())) {
				claimChunk.getChunkHandler().removeIgnoredPlayer(otherId, cp.getChunk());
			}
			p.sendMessage("§aThe player has been successfully unignored on all chunks!");
		} else {
			p.sendMessage("§r/claimunignore <player name>");
		}

		return true;
	}

}
