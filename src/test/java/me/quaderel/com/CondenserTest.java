/*
 * Drives the plugin end to end through the stub Server. Each expect call builds a fresh server
 * with the current permission list, loads the plugin into the temporary folder, plays scripted
 * player lines and matches the captured console output against a regex. Within one test the folder
 * is reused, so a second expect call sees whatever the first one saved there.
 */
package me.quaderel.com;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CondenserTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * The string is split on spaces at each call, and JUnit makes a new instance per test, so
	 * reassigning it affects only that test.
	 */
	String permissions = "condenser.use condenser.set";

	void expect(String regex, String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		Server s = new Server(Arrays.asList(permissions.split(" ")));
		s.load(getClass().getClassLoader(), dir.getRoot());
		for (String l : lines) {
			s.play(l);
		}
		System.setOut(out);
		// The pattern must reach the end of the output: (?s) lets .* span lines, and \s* absorbs
		// the trailing newline. So "is 5." passes only if it is the last thing printed.
		assertTrue(b.toString().matches("(?s).*" + regex + "\\s*"));
	}

	@Test
	public void emc() throws Exception {
		expect("AIR is 0.*DIAMOND is 8192.", "/emc", "hold DIAMOND", "/emc");
	}

	@Test
	public void emcset() throws Exception {
		expect("Please.*Still.*is 8192.*is 5.", "hold DIAMOND", "/emcset", "/emcset 264", "/emcset 264 x", "/emc", "/emcset 264 5", "/emc");
		expect("is 5.", "hold DIAMOND", "/emc");
	}

	@Test
	public void condense() throws Exception {
		expect("is 389.*made 3 COAL.*Chest: 3 COAL", "hold COAL", "put COAL 3", "put CHEST 1", "put STONE 5", "powered EAST", "open");
	}

	@Test
	public void leavesChest() throws Exception {
		expect("Enabled\\s*Chest: 9 STONE", "hold STONE", "put STONE 9", "open");
		expect("is 9\\s*Chest: 9 STONE", "hold DIAMOND", "put STONE 9", "powered EAST", "open");
	}

	@Test
	public void condensesOnce() throws Exception {
		expect("made 9 STONE.\\s*Chest: 9 STONE", "hold STONE", "put STONE 9", "powered UP", "open");
	}

	@Test
	public void needsPermissions() throws Exception {
		permissions = "condenser.use";
		expect("Enabled[^\u00a7]*", "/emcset 264 5");
		// "".split(" ") yields a single empty string, so the player matches no real permission.
		permissions = "";
		expect("Enabled[^\u00a7]*Chest: 9 STONE", "hold DIAMOND", "/emc", "put STONE 9", "powered EAST", "open");
	}
}
