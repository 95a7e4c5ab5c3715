package me.dark.claims;

import me.dark.claims.chunk.ChunkHandler;
import me.dark.claims.cmds.ClaimAdminCommand;
import me.dark.claims.cmds.ClaimCommand;
import me.dark.claims.cmds.IgnoreAllCommand;
import me.dark.claims.cmds.IgnoreCommand;
import me.dark.claims.cmds.InfoCommand;
import me.dark.claims.cmds.ListCommand;
import me.dark.claims.cmds.TrustAllCommand;
import me.dark.claims.cmds.TrustCommand;
import me.dark.claims.cmds.UnclaimAllCommand;
import me.dark.claims.cmds.UnclaimCommand;
import me.dark.claims.cmds.UnignoreAllCommand;
import me.dark.claims.cmds.UnignoreCommand;
import me.dark.claims.cmds.UntrustAllCommand;
import me.dark.claims.cmds.UntrustCommand;
import me.dark.claims.player.PlayerHandler;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. onLoad makes fresh handlers, onEnable hands the commands their
 * executors and registers the listeners.
 */
public class ClaimChunk extends JavaPlugin {

	ChunkHandler chunkHandler;
	PlayerHandler playerHandler;
	MainHandler mainHandler;
	AdminOverrideHandler adminOverrideHandler;

	@Override
	public void onLoad() {
		chunkHandler = new ChunkHandler(this);
		playerHandler = new PlayerHandler();
		mainHandler = new MainHandler(this);
		adminOverrideHandler = new AdminOverrideHandler();
	}

	@Override
	public void onEnable() {
		// One instance is both the claim executor and the listener for its menus.
		ClaimCommand claimCommand = new ClaimCommand(this);
		getCommand("claim").setExecutor(claimCommand);
		getCommand("unclaim").setExecutor(new UnclaimCommand(this));
		getCommand("unclaimall").setExecutor(new UnclaimAllCommand(this));
		getCommand("trust").setExecutor(new TrustCommand(this));
		getCommand("trustall").setExecutor(new TrustAllCommand(this));
		getCommand("untrust").setExecutor(new UntrustCommand(this));
		getCommand("untrustall").setExecutor(new UntrustAllCommand(this));
		getCommand("claimignore").setExecutor(new IgnoreCommand(this));
		getCommand("claimignoreall").setExecutor(new IgnoreAllCommand(this));
		getCommand("claimunignore").setExecutor(new UnignoreCommand(this));
		getCommand("claimunignoreall").setExecutor(new UnignoreAllCommand(this));
		getCommand("claiminfo").setExecutor(new InfoCommand(this));
		getCommand("claimlist").setExecutor(new ListCommand(this));
		ClaimAdminCommand claimAdminCommand = new ClaimAdminCommand(this);
		getCommand("claimadmin").setExecutor(claimAdminCommand);
		getCommand("claimadmin").setTabCompleter(claimAdminCommand);

		getServer().getPluginManager().registerEvents(claimCommand, this);
		getServer().getPluginManager().registerEvents(new ClaimListener(this), this);
	}

	public ChunkHandler getChunkHandler() {
		return chunkHandler;
	}

	public PlayerHandler getPlayerHandler() {
		return playerHandler;
	}

	public MainHandler getMainHandler() {
		return mainHandler;
	}

	public AdminOverrideHandler getAdminOverrideHandler() {
		return adminOverrideHandler;
	}
}
