/*
 * Runs the stub server once over a scripted console session, keeps everything it printed, and has
 * each test search that text for the plugin's expected output.
 */
package me.weldeZo;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {

	static String out;

	@BeforeClass
	public static void run() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Each line is a name, an action and an optional rest; a rest containing op makes a player
		// not yet online an operator, and any action other than join or move runs as that sender's
		// command.
		System.setIn(new ByteArrayInputStream(("op join op\nbob join\nop freeze\nbob move\nop move\nop lockdown\nbob join\n"
				+ "di join op\nop lockdown\nbob join\nop maintenance\nbob join\nconsole lockdown\nop lockdown\nop sl").getBytes()));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		Bukkit.main(null);
		out = bytes.toString("UTF-8");
	}

	@Test
	public void enable() {
		assertTrue(out.contains("Statistics: plugin=weldeZo&version=1.0"));
	}

	@Test
	public void freeze() {
		assertTrue(out.contains("bob was teleported") && !out.contains("op was teleported"));
	}

	@Test
	public void lockdown() {
		// di gets in during the lockdown because its script line marks it as an operator.
		assertTrue(out.contains("kicked: §4Locked down\nbob was refused: §4Locked down\ndi joined") && Bukkit.whitelist);
	}

	@Test
	public void maintenance() {
		assertTrue(out.contains("kicked: §4Maintenance\nbob was refused: §4Maintenance"));
	}

	@Test
	public void serverReload() {
		assertTrue(out.matches("(?s).*Saved the game\n.*Place!\n.*Crash!.*"));
	}
}
