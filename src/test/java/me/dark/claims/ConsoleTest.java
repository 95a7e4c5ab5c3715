package me.dark.claims;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import stubs.Console;
import stubs.ConsolePlayer;

/**
 * Starts the plug-in in the stand-in's console host, as the README's start does, and types lines
 * into it.
 */
abstract class ConsoleTest {

	@TempDir
	File plugins;
	Console console;

	@BeforeEach
	void start() throws Exception {
		console = new Console(plugins);
	}

	/* Types "<player> <input>" and returns what the console printed for that player since their last line. */
	String say(String line) {
		ConsolePlayer player = console.input(line);
		String printed = String.join("\n", player.printed);
		player.printed.clear();
		return printed;
	}

	void has(String printed, String... parts) {
		for (String part : parts) assertTrue(printed.contains(part), () -> part + " not in:\n" + printed);
	}
}
