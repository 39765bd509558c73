package nl.dalvovo.minecraftskin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

/**
 * Each test starts the stand-in server, which loads the plug-in from plugin.yml, and types lines to it.
 */
public class MainTest {

	/**
	 * The "Steve join op" prefix gives each test an operator named Steve. Server.main returns only
	 * after reading the whole script and calling onDisable. System.out is restored in the finally
	 * block, so a throwing server still leaves JUnit's output working.
	 */
	private static String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("Steve join op\n" + lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return bytes.toString("UTF-8");
	}

	/**
	 * Each missing part is used as the failure message, so a failed test names the text it lacked.
	 */
	private static void assertHas(String out, String... parts) {
		for (String part : parts) {
			assertTrue(part, out.contains(part));
		}
	}

	@Test
	public void enableAndDisableLog() throws Exception {
		// An empty script still holds the join line, so the output runs from the onEnable log to
		// the onDisable log.
		String out = run("");
		assertTrue(out.startsWith("[INFO] MinecraftAvatars by Plugindev has been enabled!\n[INFO] Check out our website!"));
		assertTrue(out.endsWith("[INFO] MinecraftAvatars by Plugindev has been disabled! Thanks for using!\n"));
	}

	@Test
	public void greetsOperatorsOnly() throws Exception {
		// Alex joins without "op", so setOp(false) applies and no greeting may be addressed to
		// him.
		String out = run("Alex join\n");
		assertHas(out, "Steve < \u00a7aSteve\u00a7b, thank you", "Steve < \u00a7bThis plugin is created by",
				"open_url\",\"value\":\"http://dev.bukkit.org/profiles/plugindev\"},\"hoverEvent", "Click to go to the dev page!");
		assertFalse(out.contains("Alex <"));
	}

	@Test
	public void helpSuggestsEachCommand() throws Exception {
		assertHas(run("Steve /minecraftavatars\n"), " All commands of ", "suggest_command\",\"value\":\"/minecraftavatars {name} {size} {format}\"",
				"suggest_command\",\"value\":\"/minecraftavatars menu\"", "suggest_command\",\"value\":\"/minecraftavatars about\"",
				"\u00a77\u00a7o- Creates an avatar", "\u00a77\u00a7o- Opens the", "\u00a77\u00a7o- Shows information");
	}

	@Test
	public void about() throws Exception {
		assertHas(run("Steve /minecraftavatars about\n"), " This plugin is made by Plugindev\n", " Check out our website!\n", " www.skinviewer.example\n");
	}

	@Test
	public void avatarLinkForEachFormat() throws Exception {
		assertHas(run("Steve /minecraftavatars Notch 64 combo\nSteve /minecraftavatars Notch 64 head\nSteve /minecraftavatars Notch 64 skin\n"),
				" Your avatar has been generated!", "p\\u003dcombo/64/Notch\"", "p\\u003dhelm/64/Notch\"", "p\\u003dplayer/64/Notch\"");
	}

	@Test
	public void menuShowsThreeWools() throws Exception {
		assertHas(run("Steve /minecraftavatars menu\n"), "Steve opens \u00a7bMinecraftAvatars > Menu (9 slots)\n",
				"slot 0: 1 CYAN WOOL, name \u00a7bCombo, lore [Choose the \u00a7bcombo\u00a75\u00a7o format]\n",
				"slot 1: 1 LIME WOOL, name \u00a7aHead, lore [Choose the \u00a7ahead\u00a75\u00a7o format]\n",
				"slot 2: 1 ORANGE WOOL, name \u00a76Skin, lore [Choose the \u00a76skin\u00a75\u00a7o format]\n");
	}

	@Test
	public void menuClickLinksOwnAvatar() throws Exception {
		// Slot 2 holds the orange Skin wool, so the link uses the clicker's own name and a fixed
		// size of 150.
		String out = run("Steve /minecraftavatars menu\nSteve click 2\n");
		assertHas(out, "Steve closes ", " Your avatar has been generated!", "p\\u003dplayer/150/Steve\"");
		// Server.click prints "takes" only for a click left uncancelled, so this checks that the
		// plug-in cancels menu clicks.
		assertFalse(out.contains("takes"));
	}

	@Test
	public void avatarSignRunsTheCommand() throws Exception {
		// The header is matched case-insensitively, so the first sign runs the command. The second
		// sign has another header and must produce nothing, which the player/ check below
		// confirms.
		String out = run("Steve sign [MinecraftAvatars]|Notch|100|head\nSteve sign [avatars]|Notch|100|skin\n");
		assertHas(out, " Your avatar has been generated!", "p\\u003dhelm/100/Notch\"");
		assertFalse(out.contains("player/"));
	}

	@Test
	public void mistakesAreAnswered() throws Exception {
		// The lines are a console command, a join by a non-operator, a command by that
		// non-operator, a missing size, a missing format, an unknown format, and a click on an
		// empty menu slot.
		String out = run("/minecraftavatars about\nAlex join\nAlex /minecraftavatars Notch 64 combo\nSteve /minecraftavatars Notch\nSteve /minecraftavatars Notch 64\n"
				+ "Steve /minecraftavatars Notch 64 body\nSteve /minecraftavatars menu\nSteve click 5\n");
		assertHas(out, "Console < \u00a7aMinecraftAvatars\u00a7e\u00a7l >\u00a7r\u00a7c Only players can use this command!\n", "Alex < \u00a7aMinecraftAvatars\u00a7e\u00a7l >\u00a7r\u00a7b You don't have the permission:\nAlex < \u00a7bminecraftavatars.use\n",
				" Please specify a size!\n", " Please choose a format! {combo/head/skin}\n", " Please choose an existing format! {combo/head/skin}\n");
		// None of these mistakes may produce a link, and clicking empty slot 5 must not close the
		// menu.
		assertFalse(out.contains("generated") || out.contains("closes"));
	}
}
