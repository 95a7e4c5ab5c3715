/*
 * Removes one named player from the ignore list of the chunk the executing player stands in, but
 * only when that chunk is the executor's own claim. The target UUID comes from an online player
 * or, failing that, from stored usernames. An unknown name stops the command with an error.
 */
package me.dark.claims.cmds;

import java.util.UUID;

import me.dark.claims.ClaimChunk;
import me.dark.claims.chunk.ChunkPos;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnignoreCommand implements CommandExecutor {

	ClaimChunk claimChunk;
	
	public UnignoreCommand(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}
	
	@Override
	public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
		if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
		Player p = (Player) executor;

		if (args.length >= 1) {
			Player other = claimChunk.getServer().getPlayer(args[0]);				
			UUID otherId = null;
			
			if (other == null) {
				//Let's get by username
				otherId = claimChunk.getPlayerHandler().getUUID(args[0]);
				if (otherId == null) {
					p.sendMessage("§cCould not unignore §6" + args[0] + "§c, This player does not exist or never joined the server yet");
					return true;
				}
			} else {
				otherId = other.getUniqueId();
			}
			
			// Ownership is looked up by ChunkPos, while the ignore checks below use the Bukkit
			// chunk.
			ChunkPos chunk = new ChunkPos(p.getLocation().getChunk());
			UUID currentChunkOwner = claimChunk.getChunkHandler().getOwner(chunk);
			
			// The null test comes first, so an unclaimed chunk reaches its own message instead of
			// equals being called on null.
			if (currentChunkOwner != null && currentChunkOwner.equals(p.getUniqueId())) {
				// Checking first lets the player be told when nothing would change, rather than
				// getting a success message for a removal that did nothing.
				if (!claimChunk.getChunkHandler().hasIgnoredPlayer(otherId, p.getLocation().getChunk())) {
					p.sendMessage("§6The player is already not ignored!");
				} else {
					claimChunk.getChunkHandler().removeIgnoredPlayer(otherId, p.getLocation().getChunk());
					p.sendMessage("§aThe player has been successfully unignored!");
				}
			} else if (currentChunkOwner == null) {
				p.sendMessage("§cThis chunk is not claimed!");
			} else {
				p.sendMessage("§cThis isn't your claim!");
			}
		} else {
			p.sendMessage("§r/claimunignore <player name>");
		}

		return true;
	}

}
