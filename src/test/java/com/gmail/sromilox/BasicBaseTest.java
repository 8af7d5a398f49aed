/*
 * Exercises the plug-in end to end: each test builds a Server over a temporary plugins folder,
 * types command lines and checks captured standard output, where a player's reply carries its name
 * and is followed by the player's state; a second Server on the same folder acts as a restart.
 */
package com.gmail.sromilox;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.EnumSet;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BasicBaseTest {

	@TempDir
	File plugins;

	/**
	 * Captures System.out around one command; section signs become $ so colour codes read as $a.
	 */
	private static String type(Server server, String line) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.type(line);
		System.setOut(stdout);
		return out.toString("UTF-8").replace('\u00A7', '$');
	}

	@Test
	void startWritesMessagesAndReadsThemAgainAfterAnEdit() throws Exception {
		// The first start copies the default file; the edit shows up only through a second Server,
		// so messages are read from disk.
		new Server(plugins);
		Path messages = plugins.toPath().resolve("BasicBase/messages.yml");
		Files.writeString(messages, Files.readString(messages).replace("You are fed", "Yum"));
		assertTrue(type(new Server(plugins, "bb.feed"), "Steve /feed").startsWith("[Steve] $aYum.\n"));
	}

	@Test
	void feedAndHealRestoreThePlayer() throws Exception {
		Server server = new Server(plugins, "bb.feed", "bb.heal");
		Player steve = server.join("Steve");
		steve.setHealth(3);
		steve.effects.addAll(EnumSet.allOf(PotionEffectType.class));
		// Feed clears HUNGER only and leaves health at 3.
		assertTrue(type(server, "Steve /feed").startsWith("[Steve] $aYou are fed.\nSteve: health 3.0, food 35, flight false, effects [POISON, WITHER, HARM]"));
		steve.setFoodLevel(2);
		// Heal restores health 20 and clears the other effects.
		assertTrue(type(server, "Steve /heal").startsWith("[Steve] $aYou are healed.\nSteve: health 20.0, food 35, flight false, effects []"));
	}

	@Test
	void flyTogglesSetsAndRejectsOtherArguments() throws Exception {
		Server server = new Server(plugins, "bb.fly");
		// Argument and expected reply in pairs; an empty argument toggles, so after on the last
		// two steps give off, then on.
		String[] steps = {" off", "$coff", " on", "$aon", " on", "$aon", "", "$coff", "", "$aon"};
		for(int i = 0; i < steps.length; i += 2) {
			assertTrue(type(server, "Steve /fly" + steps[i]).startsWith("[Steve] $7Flight " + steps[i + 1] + "\n"));
		}
		// An unknown argument prints the usage line and leaves flight on.
		assertTrue(type(server, "Steve /fly maybe").startsWith("[Steve] usage: /fly [on:off]\nSteve: health 20.0, food 20, flight true"));
	}

	@Test
	void spawnBringsThePlayerBackAlsoAfterRestart() throws Exception {
		Server server = new Server(plugins, "bb.spawn", "bb.setspawn");
		assertTrue(type(server, "Steve /spawn").startsWith("[Steve] $cNo spawn is set.\n"));
		Player steve = server.join("Steve");
		World world = server.getWorld("world");
		steve.teleport(new Location(world, 1.5, 70, -3, 90, 10));
		assertTrue(type(server, "Steve /setspawn").startsWith("[Steve] $aSpawn set.\n"));
		steve.teleport(new Location(world, 0, 64, 0, 0, 0));
		String back = "[Steve] $aWelcome to spawn.\nSteve: health 20.0, food 20, flight false, effects [], at world 1.5 70.0 -3.0 90.0 10.0\n";
		assertEquals(back, type(server, "Steve /spawn"));
		// A fresh Server still finds the spawn, so /setspawn wrote it to disk.
		assertEquals(back, type(new Server(plugins, "bb.spawn"), "Steve /spawn"));
	}

	@Test
	void refusesTheConsoleAndPlayersWithoutPermission() throws Exception {
		Server server = new Server(plugins);
		for(String command : new String[] {"feed", "heal", "fly", "spawn", "setspawn"}) {
			// The console gets no name prefix and, after the refusal, the usage line.
			assertTrue(type(server, "console /" + command).startsWith("$cOnly players can do that.\n/" + command));
			assertEquals("[Steve] $cYou may not do that.\nSteve: health 20.0, food 20, flight false, effects [], at world 0.0 64.0 0.0 0.0 0.0\n", type(server, "Steve /" + command));
		}
		assertFalse(new File(plugins, "BasicBase/config.yml").exists());
	}
}
