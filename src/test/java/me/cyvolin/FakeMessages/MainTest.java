/*
 * Drives the plugin through the stub server's console and player commands and checks the exact
 * text printed to standard output. Each test sends lines through run, which clears the shared
 * buffer first, so an assertion sees only that call's output; enableAndDisable reads the buffer
 * without a reset, so its output includes the enable messages.
 */
package me.cyvolin.FakeMessages;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File config;
	private final Server server;

	public MainTest() throws Exception {
		// Output is redirected before the server is built so the enable messages reach the buffer.
		// JUnit 4 builds a new instance for each test, so each test gets a fresh temporary folder
		// and server.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		File plugins = Files.createTempDirectory("plugins").toFile();
		config = new File(plugins, "FakeMessages/config.yml");
		// Alice holds no permission nodes, and Bob holds only the three listed.
		server = new Server(plugins, "Alice", "Bob:fakemessages.join.self,fakemessages.leave.*,fakemessages.chat");
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		// Strips the plugin's coloured prefix so the expected strings show only the message text.
		return out.toString("UTF-8").replace("§7[§bFake§fMessages§7]§r: §c", "");
	}

	@Test
	public void enableAndDisable() throws Exception {
		server.stop();
		assertEquals("[FakeMessages] FakeMessages version 1.0 is enabled!\n[FakeMessages] Plugin made by: ExampleDev!\n[FakeMessages] FakeMessages1.0 is now disabled!\n", out.toString("UTF-8"));
	}

	@Test
	public void fakeJoinAndLeave() throws Exception {
		assertEquals("§eBob joined the game\n[to Bob] Access denied!\n/fakejoin [player]\n§eSteve left the game\n§eCONSOLE left the game\n[to Alice] Access denied!\n",
				run("Bob: /fakejoin", "Bob: /fakejoin Steve", "fakejoin a b", "Bob: /fakeleave Steve", "/fakeleave", "Alice: /fakeleave"));
	}

	@Test
	public void overviewAndReload() throws Exception {
		run("fakejoin Steve");
		// Replaces the config on disk; the expected output shows the new join format only after
		// the console's reload command.
		Files.write(config.toPath(), "join: '&a%player% is here'".getBytes());
		assertEquals("[to Alice] Access denied!\nConfiguration reloaded!\n§aSteve is here\nUnknown subcommand!\n",
				run("Alice: /fake reload", "fakemessages reload", "fakejoin Steve", "fake load"));
		assertEquals(true, run("fake").contains("§6/fakesay <username> <message>"));
	}

	@Test
	public void fakeSay() throws Exception {
		assertEquals("<Alice> hi §bthere \nYou can't execute commands through people!\nCarol is not online ATM!\n/fakesay <player> <message>\n[to Alice] Acces denied!\n",
				run("Bob: /fakesay Alice hi &bthere", "fakesay Alice /op Bob", "fakesay Carol hi", "fakesay Alice", "Alice: /fakesay Bob hi"));
	}
}
