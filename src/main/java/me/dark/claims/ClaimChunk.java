/*
 * Runs the plug-in's life cycle around four shared handlers, which every command and listener
 * reaches through the getters. onLoad creates the handlers empty. onEnable fills the chunk and
 * player handlers from claims.json and players.json in the data folder, then binds each command to
 * its executor and registers the listeners. onDisable writes both handlers back to those files.
 * Reading goes through gson(), whose instance creators give Gson the existing handlers, so loading
 * changes their fields instead of replacing the objects; the admin override set is not saved here.
 */
package me.dark.claims;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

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

import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. onLoad makes fresh handlers, onEnable loads the saved data into them,
 * hands the commands their executors and registers the listeners; onDisable saves the data and
 * unregisters the listeners.
 */
public class ClaimChunk extends JavaPlugin {

	/**
	 * Set once in onLoad. Because reads fill these objects in place, the references handed to
	 * commands and listeners in onEnable stay the live ones.
	 */
	ChunkHandler chunkHandler;
	PlayerHandler playerHandler;
	MainHandler mainHandler;
	AdminOverrideHandler adminOverrideHandler;

	@Override
	public void onLoad() {
		// The chunk handler keeps this plug-in in a transient field, which Gson neither writes nor
		// reads, so the back-reference from here survives loading and unclaiming can still reach
		// the player handler.
		chunkHandler = new ChunkHandler(this);
		playerHandler = new PlayerHandler();
		mainHandler = new MainHandler(this);
		adminOverrideHandler = new AdminOverrideHandler();
	}

	@Override
	public void onEnable() {
		read("claims.json", ChunkHandler.class);
		read("players.json", PlayerHandler.class);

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

	@Override
	public void onDisable() {
		// Each whole handler is serialised; transient fields are left out, so claims.json holds
		// only the claims map.
		write("claims.json", chunkHandler);
		write("players.json", playerHandler);
		// Else a reload would register every listener twice.
		HandlerList.unregisterAll(this);
	}

	/* Reads JSON into the handlers that onLoad made, not into new ones. */
	Gson gson() {
		// A new Gson is built on each call. Maps keyed by ChunkPos are written as key/value pairs;
		// without that, Gson would use the key's toString, which ChunkPos does not override, and
		// the keys could not be read back.
		return new GsonBuilder().enableComplexMapKeySerialization()
				.registerTypeAdapter(ChunkHandler.class, (InstanceCreator<ChunkHandler>) type -> chunkHandler)
				.registerTypeAdapter(PlayerHandler.class, (InstanceCreator<PlayerHandler>) type -> playerHandler).create();
	}

	/* A missing file is a first start. */
	void read(String name, Class<?> type) {
		File file = new File(getDataFolder(), name);
		if (!file.exists()) return;
		try {
			// The returned object is dropped: the instance creator already gave Gson the live
			// handler, and its fields are what get filled.
			gson().fromJson(Files.readString(file.toPath()), type);
		} catch (IOException e) {
			// An I/O failure is only printed. The handler keeps the state it had, and the next
			// onDisable writes that state over the file.
			e.printStackTrace();
		}
	}

	void write(String name, Object handler) {
		try {
			// Creates the data folder on the first save; if it already exists, the false result is
			// ignored.
			getDataFolder().mkdirs();
			Files.writeString(new File(getDataFolder(), name).toPath(), gson().toJson(handler));
		} catch (IOException e) {
			e.printStackTrace();
		}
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
