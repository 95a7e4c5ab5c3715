/* Stand-in for a Minecraft server (org.bukkit.Server): one world, the online players, and one plug-in loaded from its plugin.yml. */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * getOnlinePlayers, getPlayer and createInventory behave differently from Bukkit in this stub, as
 * noted on each.
 */
public class Server {

	final World world = new World("world");
	final List<Player> players = new ArrayList<>();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();

	public Server() {
		Bukkit.setServer(this);
	}

	/* Host side: reads plugin.yml, makes its main class and its commands, then calls onLoad and onEnable. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) yml.get("name")));
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name, plugin));
		}
		plugin.onLoad();
		plugin.onEnable();
		return plugin;
	}

	/* Host side: a player comes online. */
	public void join(Player player) {
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player, player.getName() + " joined the game"));
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * The live list itself is returned, so callers can change it, unlike Bukkit's read-only view
	 * of online players.
	 */
	public Collection<? extends Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Only whole names match, ignoring case; Bukkit's getPlayer also falls back to a name that
	 * starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * No size check happens here, while Bukkit rejects sizes that are not a multiple of 9 up to
	 * 54.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}
}
