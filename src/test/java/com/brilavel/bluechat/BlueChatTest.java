/*
 * Drives the plugin end to end through the stub Server: each test feeds script lines (join, chat,
 * /commands, menu clicks, stop) on System.in, captures everything printed to System.out, and
 * checks that text along with the files written under plugins/BlueChat. clean runs before each
 * test and deletes the plugins folder, so each test starts with no config.yml or Colors.yml. Tests
 * that call start more than once, or that write config.yml first, rely on the files that an
 * earlier run or step left behind.
 */
package com.brilavel.bluechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class BlueChatTest {
	static final Path config = Paths.get("plugins/BlueChat/config.yml");
	static final Path colors = Paths.get("plugins/BlueChat/Colors.yml");
	/**
	 * Joins Ann with every colour, opens the menu and ends on a click with no slot number, so each
	 * test appends the slot and any further lines.
	 */
	static final String pick = "join Ann chatcolor.use chatcolor.all\nAnn /chatcolor\nAnn click ";

	@Before
	public void clean() throws IOException {
		// Reverse sorted order deletes each file before the folder that holds it, because
		// File.delete does nothing to a directory that is not empty.
		if (Files.exists(Paths.get("plugins")))
			Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
	}

	static InputStream bytes(String s) {
		return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Runs Server.main until its input ends or a stop line arrives, then returns all it printed;
	 * the plugins given become the names that isPluginEnabled reports. System.out is restored even
	 * if main throws, but System.in stays set to in.
	 */
	static String start(InputStream in, String... plugins) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setIn(in);
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			Server.main(plugins);
		} finally {
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	static String start(String lines, String... plugins) throws Exception {
		return start(bytes(lines), plugins);
	}

	static String read(Path p) throws IOException {
		return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesConfigAndColors() throws Exception {
		// An empty script makes readLine return null at once, so only onEnable runs, and that
		// alone must write config.yml with priority 4 and create Colors.yml.
		assertTrue(start("").contains("Enabled"));
		assertTrue(read(config).contains("priority: 4"));
		assertTrue(Files.exists(colors));
	}

	@Test
	public void menuColorAndFormatColourChat() throws Exception {
		// Steve holds only chatcolor.a and chatcolor.l, while Alex has no permissions and chats
		// unchanged; Steve's '&4hi' keeps the raw &4 after his own codes, and stop runs onDisable
		// before Colors.yml is read.
		String out = start("join Steve chatcolor.use chatcolor.a chatcolor.l\njoin Alex\nSteve /chatcolor\nSteve click 0\n"
				+ "Steve /chatcolor\nSteve click 1\nSteve hello\nAlex hello\nSteve &4hi\nstop\n");
		// The menu holds just the two entries Steve may use, in slots 0 and 1, followed directly
		// by Reset in slot 26.
		assertTrue(out.contains("§8Choose Your Color\n0 WOOL:5 §a§lGreen\n1 CARPET:7 §l§lBold\n26 GLASS:0 §4§lReset\n"));
		assertTrue(out.contains("[Steve] §f[§9BlueChat§f] §7Enabled §a§lGreen §r§7color"));
		assertTrue(out.contains("<Steve> §a§lhello\n<Alex> hello\n<Steve> §a§l&4hi\n"));
		assertTrue(read(colors).contains("color: '&a&l'"));
	}

	@Test
	public void fullMenuAndNoPermission() throws Exception {
		// Ann, with chatcolor.all, sees the whole menu; Bob, who has no permissions, gets the
		// prefixed refusal.
		String out = start("join Ann chatcolor.use chatcolor.all\njoin Bob\nAnn /chatcolor\nBob /chatcolor\n");
		assertTrue(out.contains("15 WOOL:11 §9§lBlue\n16 CARPET:15 §k§lMagic\n"));
		assertTrue(out.contains("20 CARPET:0 §o§lItalic\n21 GOLD_BLOCK:0 §7§l§cR§6a§ei§an§9b§do§cw\n26 GLASS:0 §4§lReset\n"));
		assertTrue(out.contains("[Bob] §f[§9BlueChat§f] §cYou do not have permission."));
	}

	@Test
	public void reloadTakesNewPrefix() throws Exception {
		// The first read of this stream comes only after both join lines are used up and onEnable
		// has already written config.yml, so the rewrite changes the prefix to New before any
		// reload command is read.
		InputStream in = new SequenceInputStream(bytes("join Ann bluechat.reload\njoin Bob\n"), new InputStream() {
			InputStream rest;

			public int read() throws IOException {
				if (rest == null) {
					Files.write(config, BlueChatTest.read(config).replace("BlueChat", "New").getBytes(StandardCharsets.UTF_8));
					// Bob is refused, Ann's extra arguments get the usage line, her reload loads
					// the New prefix that Bob then sees, and the console, which holds every
					// permission, may reload too.
					rest = bytes("Bob /chatcolor reload\nBob /chatcolor\nAnn /chatcolor a b\nAnn /chatcolor reload\nBob /chatcolor\nconsole /chatcolor\nconsole /chatcolor reload\n");
				}
				return rest.read();
			}
		});
		String out = start(in);
		assertTrue(out.contains("[Bob] §f[§9BlueChat§f] §cYou do not have permission.\n[Ann] /chatcolor [reload]\n[Ann] Reloaded!\n"));
		assertTrue(out.contains("[Bob] §f[§9New§f] §cYou do not have permission."));
		assertFalse(out.contains("[Bob] Reloaded!"));
		assertTrue(out.contains("[console] /chatcolor [reload]\n[console] Reloaded!"));
	}

	@Test
	public void clicksRainbowAndReset() throws Exception {
		// Clicks on 30 and 25 print nothing, since the Rainbow confirmation follows the menu
		// directly; abcdefgh then takes §c, §6, §e, §a, §9, §d and starts again with §c at g, and
		// slot 26 resets.
		String out = start(pick + "30\nAnn click 25\nAnn click 21\nAnn abcdefgh\nAnn /chatcolor\nAnn click 26\nAnn hello\n");
		assertTrue(out.contains("26 GLASS:0 §4§lReset\n[Ann] §f[§9BlueChat§f] §7Enabled §a§lR"));
		assertTrue(out.contains("<Ann> §ca§6b§ec§ad§9e§df§cg§6h\n"));
		assertTrue(out.contains("[Ann] §f[§9BlueChat§f] §7Reset your chat color\n<Ann> hello\n"));
	}

	@Test
	public void colorKeepsFormatChosenBefore() throws Exception {
		// Slot 17 picks a format and slot 1 then a colour; the chat shows both as §b§l.
		assertTrue(start(pick + "17\nAnn /chatcolor\nAnn click 1\nAnn hi\n").contains("<Ann> §b§lhi"));
	}

	@Test
	public void chatAtEachPriority() throws Exception {
		// Runs priority 1 and then 6; the next value, 11, ends the loop.
		for (int priority = 1; priority <= 6; priority += 5) {
			// Called by hand because @Before runs once per test, not once per pass, and each pass
			// needs its own config.yml written before the server starts.
			clean();
			Files.createDirectories(config.getParent());
			Files.write(config, ("priority: " + priority + "\nmessage:\n  prefix: ''\n").getBytes(StandardCharsets.UTF_8));
			assertTrue(start(pick + "0\nAnn hello\n").contains("<Ann> §ahello\n"));
		}
	}

	@Test
	public void chatThroughDeluxeChatOrHeroChat() throws Exception {
		// Naming a plugin makes the stub Server send chat through that plugin's event instead of
		// AsyncPlayerChatEvent, and the colour must still be applied.
		for (String plugin : new String[] { "DeluxeChat", "HeroChat" })
			assertTrue(start(pick + "0\nAnn hello\n", plugin).contains("<Ann> §ahello\n"));
	}

	@Test
	public void joinKeepsColorOnlyWithPermission() throws Exception {
		// Four runs share Colors.yml: this one saves Ann's green bold and Bob's rainbow on stop,
		// and the next runs check that a saved colour returns on join only while the matching
		// permissions, or chatcolor.all, are held.
		start(pick + "0\nAnn /chatcolor\nAnn click 17\njoin Bob chatcolor.use chatcolor.rainbow\nBob /chatcolor\nBob click 0\nstop\n");
		assertTrue(read(colors).contains("Ann:\n    color: '&a&l'"));
		String out = start("join Ann chatcolor.a chatcolor.l\njoin Bob chatcolor.rainbow\nAnn hi\nBob hi\nstop\n");
		assertTrue(out.contains("<Ann> §a§lhi\n<Bob> §ch§6i\n"));
		assertTrue(start("join Ann chatcolor.all\nAnn hi\nstop\n").contains("<Ann> §a§lhi"));
		// With the Enabled and Disabled lines removed, the output must be exactly the two plain
		// chat lines, and afterwards no color entry may remain in Colors.yml.
		assertEquals("<Ann> hi\n<Bob> hi\n", start("join Ann\njoin Bob\nAnn hi\nBob hi\nstop\n").replaceAll("(Enabled|Disabled)\n", ""));
		assertFalse(read(colors).contains("color"));
	}
}
