/* Stand-in for a Minecraft server's console: loads the plug-in like a server, then reads "<player> <input>" lines from standard input. */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public final Server server = new Server();
	public final JavaPlugin plugin;

	public Console(File pluginsFolder) throws Exception {
		plugin = server.loadPlugin(pluginsFolder);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("target/plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank()) continue;
			try {
				console.input(line);
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		// A server that stops disables its plug-ins.
		console.plugin.onDisable();
	}

	/* One line "<player> <input>"; a name seen first joins in chunk 0 0. Returns that player. */
	public ConsolePlayer input(String line) {
		String[] parts = line.stripLeading().split(" ", 2);
		ConsolePlayer p = (ConsolePlayer) server.getPlayer(parts[0]);
		if (p == null) {
			p = new ConsolePlayer(parts[0], server.getWorld("world"));
			server.join(p);
		}
		String input = parts.length > 1 ? parts[1] : "";
		String[] words = input.split(" ", -1);
		switch (words[0]) {
		case "tab" -> {
			String[] command = input.substring(input.indexOf('/') + 1).split(" ", -1);
			PluginCommand pluginCommand = server.getPluginCommand(command[0]);
			p.print("tab: " + (pluginCommand == null ? "unknown command" : String.join(", ", pluginCommand.tabComplete(p, command[0], Arrays.copyOfRange(command, 1, command.length)))));
		}
		case "click" -> {
			if (p.view == null) p.print("has no inventory open");
			else server.getPluginManager().callEvent(new InventoryClickEvent(p, p.view, Integer.parseInt(words[1])));
		}
		case "goto" -> {
			Location to = new Location(p.getWorld(), Integer.parseInt(words[1]) * 16 + 8, 64, Integer.parseInt(words[2]) * 16 + 8);
			if (!fire(p, "goto", new PlayerMoveEvent(p, p.location, to))) p.location = to;
		}
		default -> {
			if (input.startsWith("/")) server.dispatchCommand(p, input.substring(1));
			else p.print("unknown input: " + input);
		}
		}
		return p;
	}

	/* Calls the event and prints whether it was cancelled. */
	boolean fire(ConsolePlayer p, String input, Event event) {
		server.getPluginManager().callEvent(event);
		p.print(input + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
		return event.isCancelled();
	}
}
