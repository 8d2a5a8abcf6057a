/*
 * Tests NewShellLauncherDialog and ScriptLauncher. The dialog's private fields are set and its
 * private methods called through reflection, then the written script and the files its games
 * produce are checked. The first test checks that Save refuses a non-integer losing points value
 * and an empty game-files folder, writing no games and keeping the earlier script. The second
 * writes a script for two games on the first tab, runs it, then writes a random-games script on
 * the second tab.
 */
package simulations.core;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simulations.Main;
import simulations.core.strategy.completeStrategy.PowerStrategy;
import simulations.core.strategy.completeStrategy.StupidStrategy;
import simulations.gui.NewShellLauncherDialog;
import simulations.gui.management.ManagementDialogsTest;
import simulations.xml.DocumentTracer;
import simulations.xml.XMLGameWriter;

public class ScriptLauncherTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Stands for target/simulations.jar, which tests run before: an empty jar whose manifest
	 * starts simulations.Main from the compiled classes, so `java -jar` lines play as in use.
	 */
	public static File testJar(File jar) throws IOException {
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		attributes.put(Attributes.Name.MAIN_CLASS, "simulations.Main");
		// Class-Path is the URL of the location that holds Main's compiled classes. The jar itself
		// holds no entries, so the `java -jar` lines run the code under test.
		attributes.put(Attributes.Name.CLASS_PATH, Main.class.getProtectionDomain().getCodeSource().getLocation().toString());
		new JarOutputStream(new FileOutputStream(jar), manifest).close();
		return jar;
	}

	/**
	 * getDeclaredField searches only the object's own class, so inherited fields can't be read
	 * this way; set below works the same way.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	/**
	 * createScriptFile is private, so it is invoked by reflection and its Boolean result is
	 * unwrapped.
	 */
	private static boolean createScriptFile(NewShellLauncherDialog dialog) throws Exception {
		Method m = NewShellLauncherDialog.class.getDeclaredMethod("createScriptFile");
		m.setAccessible(true);
		return ((Boolean) m.invoke(dialog)).booleanValue();
	}

	/** The Randomly tab tells of a losing points that is no integer, and of no folder chosen for the game files, and keeps the earlier script. */
	@Test
	public void randomGamesNeedIntegerLosingPointsAndAGameFilesFolder() throws Exception {
		// A script is written before the dialog runs, so the end of the test can prove that
		// refused saves leave it as it was.
		NewShellLauncherDialog dialog = new NewShellLauncherDialog(null, false);
		File script = new File(tmp.getRoot(), "launch.sh");
		Files.writeString(script.toPath(), "#!/bin/sh\njava -jar simulations.jar earlier.xml\n");
		set(dialog, "saveFile", script);
		set(dialog, "jarFile", testJar(tmp.newFile("simulations.jar")));
		((JTabbedPane) field(dialog, "tabbedPane")).setSelectedIndex(1);
		((JSpinner) field(dialog, "nbGamesSpinner")).setValue(Integer.valueOf(1));
		((JTextField) field(dialog, "historyFolderTextField")).setText(tmp.newFolder("history").getPath());
		File xml = tmp.newFolder("xml");
		((JTextField) field(dialog, "xmlFilesFolderTextField")).setText(xml.getPath());
		((JTextField) field(dialog, "loosingPointsTextField")).setText("1.5");
		// A losing points value of 1.5 is refused before any game is generated, so the xml folder
		// stays empty.
		assertEquals("Please, enter an integer for the losing points", ManagementDialogsTest.messageShownBy(dialog, "saveButtonActionPerformed"));
		assertEquals(0, xml.list().length);

		((JTextField) field(dialog, "loosingPointsTextField")).setText("1");
		((JTextField) field(dialog, "xmlFilesFolderTextField")).setText("");
		// Once losing points is a valid integer, the empty folder field is the next check to fail.
		assertEquals("Please, select a folder to save xml game files", ManagementDialogsTest.messageShownBy(dialog, "saveButtonActionPerformed"));
		// The dialog is disposed first, then the script is read and must still hold its earlier
		// content.
		dialog.dispose();
		// a refused Save keeps the earlier script
		assertEquals("#!/bin/sh\njava -jar simulations.jar earlier.xml\n", Files.readString(script.toPath()));
	}

	/**
	 * The first tab's script of two games, run by ScriptLauncher, plays both games; the Randomly
	 * tab with "Max players" 3 writes its games of 3 players and one script line each.
	 */
	@Test
	public void launchesTheScriptWrittenByTheDialog() throws Exception {
		// Two game files of three players each are written, each pointing at its own history file,
		// history0.txt and history1.txt, in one folder.
		File jar = testJar(tmp.newFile("simulations.jar"));
		File hist = tmp.newFolder("history");
		ArrayList games = new ArrayList();
		for (int i = 0; i < 2; i++) {
			ArrayList players = new ArrayList();
			players.add(new Player("A", 20, new PowerStrategy()));
			players.add(new Player("B", 20, new StupidStrategy()));
			players.add(new Player("C", 20, new StupidStrategy()));
			File game = tmp.newFile("game" + i + ".xml");
			new XMLGameWriter().create(game, i, 1, 1.0f, 0.0f, 0, 0, false, new File(hist, "history" + i + ".txt"), null, players);
			games.add(game);
		}
		NewShellLauncherDialog dialog = new NewShellLauncherDialog(null, false);
		File script = new File(tmp.getRoot(), "launch.sh");
		set(dialog, "saveFile", script);
		set(dialog, "jarFile", jar);
		((List) field(dialog, "gameList")).addAll(games);
		assertTrue(createScriptFile(dialog));
		List lines = Files.readAllLines(script.toPath());
		assertEquals("#!/bin/sh", lines.get(0));
		assertEquals("java -jar " + jar.getPath() + " " + games.get(1), lines.get(2));

		// Running the script plays each game, which writes its history and a summary beside it,
		// for example history0_summary.txt.
		new ScriptLauncher(script).run();
		for (int i = 0; i < 2; i++) {
			assertTrue(new File(hist, "history" + i + ".txt").exists());
			assertTrue(new File(hist, "history" + i + "_summary.txt").exists());
		}

		File xml = tmp.newFolder("xml");
		((JTabbedPane) field(dialog, "tabbedPane")).setSelectedIndex(1);
		((JSpinner) field(dialog, "maxPlayerSpinner")).setValue(Integer.valueOf(3));
		((JSpinner) field(dialog, "nbGamesSpinner")).setValue(Integer.valueOf(2));
		((JTextField) field(dialog, "historyFolderTextField")).setText(hist.getPath());
		((JTextField) field(dialog, "xmlFilesFolderTextField")).setText(xml.getPath());
		assertTrue(createScriptFile(dialog));
		// Two random games give three lines: the shebang plus one command per game.
		assertEquals(3, Files.readAllLines(script.toPath()).size());
		for (int i = 0; i < 2; i++)
			assertEquals(3, new DocumentTracer(new File(xml, "game" + i + ".xml").getPath()).getPlayerList().size());
		dialog.dispose();
	}
}
