package simulations.gui.management;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simulations.Main;
import simulations.core.Player;
import simulations.core.ScriptLauncherTest;
import simulations.core.strategy.completeStrategy.AltruistStrategy;
import simulations.core.strategy.completeStrategy.BadStrategy;
import simulations.core.strategy.completeStrategy.CompleteStrategy;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;
import simulations.core.strategy.completeStrategy.PowerStrategy;
import simulations.core.strategy.completeStrategy.StupidStrategy;
import simulations.gui.MsgBox;
import simulations.xml.DocumentTracer;
import simulations.xml.XMLGameWriter;

/**
 * Each management dialog's job on a small folder: the create dialogs' folders, game files and
 * scripts; the read dialogs on folders of games played through simulations.Main.
 */
public class ManagementDialogsTest {

	/**
	 * A fresh folder for each test; every root, jar, game and html file goes in it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * Sets a text field as typing would, in place of the folder or file choosers.
	 */
	private static void text(Object o, String name, String value) throws Exception {
		((JTextField) field(o, name)).setText(value);
	}

	/**
	 * Runs the handler on the calling thread. A handler that shows a modal MsgBox blocks here, so
	 * messageShownBy is used for those.
	 */
	private static void call(Object o, String handler) throws Exception {
		Method m = o.getClass().getDeclaredMethod(handler, new Class[] { java.awt.event.ActionEvent.class });
		m.setAccessible(true);
		m.invoke(o, new Object[] { null });
	}

	/**
	 * Sets the jar directly in place of choosing it.
	 */
	private static void setJar(Object dialog, File jar) throws Exception {
		Field f = dialog.getClass().getDeclaredField("jarFile");
		f.setAccessible(true);
		f.set(dialog, jar);
	}

	/** Plays a game file as `java -jar simulations.jar game.xml -noHistory` does, in this JVM. */
	private static void play(File game) throws Exception {
		// play is private and static, so it is invoked on a null target.
		Method m = Main.class.getDeclaredMethod("play", new Class[] { String[].class });
		m.setAccessible(true);
		m.invoke(null, new Object[] { new String[] { game.getPath(), "-noHistory" } });
	}

	/** Writes and plays serie/xmlGameFiles/gameN.xml, its history in serie/history. */
	private static void playGame(File serie, int n, ArrayList players) throws Exception {
		// Both folders must exist first. The game is written to xmlGameFiles and records its
		// history as history/historyN.txt. The compute and results dialogs later read
		// historyN_summary.txt.
		new File(serie, "xmlGameFiles").mkdirs();
		new File(serie, "history").mkdirs();
		File game = new File(serie, "xmlGameFiles/game" + n + ".xml");
		new XMLGameWriter().create(game, n, 1, 1.0f, 0.0f, 0, 0, false, new File(serie, "history/history" + n + ".txt"), null, players);
		play(game);
	}

	/**
	 * Names count every player so far, so they stay distinct across strategies: two strategies of
	 * 15 give Player #0 to Player #29, all at 50 hp. Each group shares one strategy object.
	 */
	private static ArrayList players(CompleteStrategy[] strategies, int each) {
		ArrayList players = new ArrayList();
		for (int i = 0; i < strategies.length; i++)
			for (int j = 0; j < each; j++)
				players.add(new Player("Player #" + players.size(), 50, strategies[i]));
		return players;
	}

	/**
	 * One attack, one asking and one decision strategy each; the name is used only as a label.
	 */
	private static GenericComposedStrategy named(String name) {
		GenericComposedStrategy s = new GenericComposedStrategy(name);
		s.getAttackStrategyVector().add(new simulations.core.strategy.attackStrategy.AttackRandomlyStrategy());
		s.getAskingStrategyVector().add(new simulations.core.strategy.askingSupportStrategy.AskingNoBodyStrategy());
		s.getDecisionStrategyVector().add(new simulations.core.strategy.decisionSupportStrategy.AlwaysAcceptToSupportStrategy());
		return s;
	}

	/**
	 * Checks that every `java -jar JAR GAME` line of the scripts under root finds its jar (when
	 * the dialog copies it) and its game file from the scripts folder; returns the lines' count.
	 */
	private static int checkScripts(File root, String scriptName, boolean jarCopied) throws Exception {
		// A child with no scripts folder gets null from listFiles and is skipped. Every file found
		// must match scriptName. Only lines starting with java are read, as java -jar JAR GAME:
		// word 2 is the jar and word 3 the game. Both are resolved against the scripts folder,
		// where the script runs.
		int lines = 0;
		File[] series = root.listFiles();
		for (int i = 0; i < series.length; i++) {
			File scripts = new File(series[i], "scripts");
			File[] files = scripts.listFiles();
			if (files == null)
				continue;
			for (int j = 0; j < files.length; j++) {
				assertTrue(files[j].getName(), files[j].getName().matches(scriptName));
				Iterator it = Files.readAllLines(files[j].toPath()).iterator();
				while (it.hasNext()) {
					String[] words = ((String) it.next()).split(" ");
					if (!words[0].equals("java"))
						continue;
					if (jarCopied)
						assertTrue(words[2], new File(scripts, words[2]).isFile());
					assertTrue(words[3], new File(scripts, words[3]).isFile());
					lines++;
				}
			}
		}
		return lines;
	}

	/**
	 * Children without an xmlGameFiles folder add nothing.
	 */
	private static int countGames(File root) {
		int n = 0;
		File[] series = root.listFiles();
		for (int i = 0; i < series.length; i++) {
			String[] games = new File(series[i], "xmlGameFiles").list();
			if (games != null)
				n += games.length;
		}
		return n;
	}

	/**
	 * Puts the test jar under the name simulations.jar in folder and returns it.
	 */
	private File jarAt(File folder) throws Exception {
		return ScriptLauncherTest.testJar(new File(folder, "simulations.jar"));
	}

	/** Waits for the jar the dialogs copy with a `cp` they don't wait for. */
	private static void waitFor(File f) throws Exception {
		// Polls for up to 50 × 100 ms = 5 s before failing.
		for (int i = 0; i < 50 && !f.exists(); i++)
			Thread.sleep(100);
		assertTrue(f.getPath(), f.exists());
	}

	@Test
	public void bigTest1WritesSeriesOfGamesAndScripts() throws Exception {
		// 7 scripts don't divide the 1460 games, 730 do: every game in a serie whose script calls it;
		// the second Save, in the same dialog, starts anew
		String[] nbScripts = {"7", "730"};
		// One dialog for both rounds, so the second Save has to begin without anything left from
		// the first.
		CreateBigTest1Dialog dialog = new CreateBigTest1Dialog(null, false);
		for (int n = 0; n < nbScripts.length; n++) {
			File root = tmp.newFolder("big1-" + nbScripts[n]);
			text(dialog, "rootFolderTextField", root.getPath());
			text(dialog, "nbScriptsTextField", nbScripts[n]);
			// A new build folder for each round gives each Save its own jar to copy.
			setJar(dialog, jarAt(tmp.newFolder("build" + n)));
			call(dialog, "saveButtonActionPerformed");
			// The jar is copied in the background, so the test waits for it before reading the
			// tree.
			waitFor(new File(root, "simulations.jar"));
			assertTrue(new File(root, "description.txt").exists());
			assertTrue(new File(root, "serie" + nbScripts[n] + "/scripts/script" + nbScripts[n] + ".sh").exists());
			// The series run from serie1 to serieN, one per script, with nothing past N.
			assertFalse(new File(root, "serie" + (Integer.parseInt(nbScripts[n]) + 1)).exists());
			assertEquals(1460, countGames(root));
			// As many java lines as games: each game is called by a script.
			assertEquals(1460, checkScripts(root, "script[0-9]+\\.sh", true));
		}
		dialog.dispose();
	}

	@Test
	public void bigTest3WritesSixExperimentationsOfTheThirtyStrategies() throws Exception {
		File target = tmp.newFolder("big3");
		CreateBigTest3Dialog dialog = new CreateBigTest3Dialog(null, false);
		text(dialog, "targetFolderTextField", target.getPath());
		call(dialog, "saveButtonActionPerformed");
		// a second Save in the same dialog writes the same games again
		call(dialog, "saveButtonActionPerformed");
		for (int i = 1; i <= 6; i++) {
			File exp = new File(target, "experimentations" + i);
			// Each experimentation holds 10 entries. The second Save must not add any.
			assertEquals(10, exp.list().length);
			// 30 strategies, each against each
			assertEquals(435, countGames(exp));
			// This dialog copies no jar, so only the game paths are checked.
			assertEquals(435, checkScripts(exp, "script\\.sh", false));
		}
		// The last of games 0 to 434 sits in serie10 of experimentations6.
		assertEquals(30, new DocumentTracer(new File(target, "experimentations6/serie10/xmlGameFiles/game434.xml").getPath()).getPlayerList().size());
		dialog.dispose();
	}

	/** Small test 210: 100 series of one game of the 210 strategies, run by the root's master script. */
	@Test
	public void smallTest210WritesHundredSeriesAndTheMasterScript() throws Exception {
		File root = tmp.newFolder("small");
		CreateSmallTest1 dialog = new CreateSmallTest1(null, false);
		text(dialog, "rootFolderTextField", root.getPath());
		setJar(dialog, jarAt(tmp.newFolder("build")));
		call(dialog, "saveButtonActionPerformed");
		// a second Save in the same dialog writes the same games again
		call(dialog, "saveButtonActionPerformed");
		waitFor(new File(root, "simulations.jar"));
		// One java line in each serie's script1.sh, 100 in all.
		assertEquals(100, checkScripts(root, "script1\\.sh", true));
		List master = Files.readAllLines(new File(root, "script.sh").toPath());
		// The third line from the end of the master script enters the last serie's scripts folder.
		// Series are numbered from 0 to 99, and the path is quoted.
		assertEquals("cd \"" + root.getPath() + "/serie99/scripts\"", master.get(master.size() - 3));
		assertEquals(210, new DocumentTracer(new File(root, "serie0/xmlGameFiles/game1.xml").getPath()).getPlayerList().size());
		dialog.dispose();
	}

	@Test
	public void unels210WritesOneSerieOfTheStrategiesAlone() throws Exception {
		File root = tmp.newFolder("unels");
		MakeDuelsTruels210Dialog dialog = new MakeDuelsTruels210Dialog(null, false);
		text(dialog, "rootFolderUnelsTextField", root.getPath());
		((AbstractButton) field(dialog, "checkUnels")).setSelected(true);
		setJar(dialog, jarAt(tmp.newFolder("build")));
		call(dialog, "saveButtonActionPerformed");
		// a second Save in the same dialog writes the same games again
		call(dialog, "saveButtonActionPerformed");
		waitFor(new File(root, "simulations.jar"));
		// 210 games, each called by one java line of script.sh.
		assertEquals(210, countGames(root));
		assertEquals(210, checkScripts(root, "script\\.sh", true));
		assertEquals(20, new DocumentTracer(new File(root, "serie1/xmlGameFiles/game0.xml").getPath()).getPlayerList().size());
		dialog.dispose();
	}

	/**
	 * Runs a dialog's handler on another thread, as a click does; closes the message (a modal
	 * MsgBox) it shows and returns its first line, or null when it ends without one.
	 */
	public static String messageShownBy(final Object dialog, final String handler) throws Exception {
		// An array lets the thread hand out the exception thrown by its handler.
		final Exception[] thrown = new Exception[1];
		// A modal MsgBox blocks its caller until it closes, so the handler runs on its own thread
		// and this thread closes the box.
		Thread t = new Thread() {
			public void run() {
				try {
					call(dialog, handler);
				} catch (Exception e) {
					thrown[0] = e;
				}
			}
		};
		t.start();
		// Looks every 100 ms, for at most 30 s, while the handler still runs.
		for (int i = 0; i < 300 && t.isAlive(); i++) {
			Window[] windows = Window.getWindows();
			for (int j = 0; j < windows.length; j++) {
				JPanel lines = null;
				// under the tree lock the message shown by the handler's thread is seen whole
				synchronized (windows[j].getTreeLock()) {
					if (windows[j] instanceof MsgBox && windows[j].isShowing())
						lines = (JPanel) ((MsgBox) windows[j]).getContentPane().getComponent(0);
				}
				if (lines != null) {
					// a dispose before the modal message waits is not seen by it: dispose until the handler ends
					for (int k = 0; k < 100 && t.isAlive(); k++) {
						windows[j].dispose();
						t.join(100);
					}
					// Closing the message must let the handler end.
					assertFalse(t.isAlive());
					// The content pane's first component holds one label per line, and its first
					// label is the first line.
					return ((JLabel) lines.getComponent(0)).getText();
				}
			}
			Thread.sleep(100);
		}
		// No message was seen. The handler's failure, wrapped by reflection, is rethrown.
		t.join(10000);
		if (thrown[0] != null)
			throw thrown[0];
		return null;
	}

	/** Save before the folder or the jar is chosen: each create dialog asks for it and writes nothing. */
	@Test
	public void createDialogsAskForTheFolderAndTheJarFirst() throws Exception {
		// The same jar serves every dialog in the second check.
		File jar = jarAt(tmp.newFolder("build"));
		Window[] dialogs = { new CreateBigTest1Dialog(null, false), new CreateBigTest2Dialog(null, false),
				new CreateSmallTest1(null, false), new MakeDuelsTruels210Dialog(null, false) };
		String[] rootFields = { "rootFolderTextField", "rootFolderTextField", "rootFolderTextField", "rootFolderUnelsTextField" };
		((AbstractButton) field(dialogs[3], "checkUnels")).setSelected(true);
		for (int i = 0; i < dialogs.length; i++) {
			File root = tmp.newFolder("root" + i);
			text(dialogs[i], rootFields[i], root.getPath());
			// The root is set but no jar: the jar is asked for first, and the root folder stays
			// empty.
			assertEquals("Please, select the jar file", messageShownBy(dialogs[i], "saveButtonActionPerformed"));
			assertEquals(0, root.list().length);
			// Blank root with the jar set, so each check is met alone.
			text(dialogs[i], rootFields[i], "");
			setJar(dialogs[i], jar);
			assertEquals("Please, select the root folder", messageShownBy(dialogs[i], "saveButtonActionPerformed"));
			dialogs[i].dispose();
		}
		// Big test 3 takes no jar and asks only for its target folder.
		CreateBigTest3Dialog big3 = new CreateBigTest3Dialog(null, false);
		assertEquals("Please, select the target folder", messageShownBy(big3, "saveButtonActionPerformed"));
		big3.dispose();
	}

	/** Big test 2's coalition definitions: choosing one leaves the others unselected. */
	@Test
	public void bigTest2CoalitionDefinitionIsTheOneChosen() throws Exception {
		CreateBigTest2Dialog dialog = new CreateBigTest2Dialog(null, false);
		((AbstractButton) field(dialog, "coalDef3RadioButton")).doClick();
		assertFalse(((AbstractButton) field(dialog, "coalDef1RadioButton")).isSelected());
		dialog.dispose();
	}

	/**
	 * A played Big test 3 of two games in one serie: Build finals writes a finals game of the
	 * best players whose script plays with the jar; Generate results writes the table.
	 */
	@Test
	public void finalsAndResultsOfAPlayedBigTest3() throws Exception {
		File source = tmp.newFolder("big3");
		for (int exp = 1; exp <= 6; exp++)
			for (int n = 0; n < 2; n++)
				playGame(new File(source, "experimentations" + exp + "/serie1"), n, players(new CompleteStrategy[] {
						new PowerStrategy(), new StupidStrategy(), new AltruistStrategy(), new BadStrategy() }, 1));
		File finals = tmp.newFolder("finals");
		BuildFinalsDialog build = new BuildFinalsDialog(null, false);
		text(build, "sourceTextField", source.getPath());
		text(build, "destinationTextField", finals.getPath());
		// With the default player count, Build finals writes one game of 3 players.
		call(build, "generateButtonActionPerformed");
		assertEquals(1, checkScripts(finals, "script1\\.sh", false));
		assertEquals(3, new DocumentTracer(new File(finals, "serie1/xmlGameFiles/game0.xml").getPath()).getPlayerList().size());
		// The jar is placed in the finals root after building and before the script runs.
		jarAt(finals);
		File scripts = new File(finals, "serie1/scripts");
		// Needs sh on the path. Exit 0 and a written summary show that the script found both its
		// jar and its game.
		assertEquals(0, new ProcessBuilder(new String[] { "sh", "script1.sh" }).directory(scripts).inheritIO().start().waitFor());
		assertTrue(new File(finals, "serie1/history/history0_summary.txt").exists());
		build.dispose();

		GenerateResultsDialog results = new GenerateResultsDialog(null, false);
		File html = new File(tmp.getRoot(), "results.html");
		text(results, "sourceTextField", source.getPath());
		text(results, "targetTextField", html.getPath());
		call(results, "generateButtonActionPerformed");
		// Read in the platform's default charset.
		String page = new String(Files.readAllBytes(html.toPath()));
		assertTrue(page.contains("<tr><td>game0</td></tr>") && page.contains("<tr><td>game1</td></tr>"));
		// 2 games of 4 ranks, a player of each of the 6 experimentations on each rank
		assertEquals(2 * 4 * 6, page.split("<td>Player #").length - 1);
		// The page ends with </html> and its newline, so the report is closed.
		assertTrue(page.endsWith("</html>\n"));
		results.dispose();
	}

	/** A played Big test 3: in each of the 6 experimentations, two games of four players in serie1. */
	private File playedBigTest3(String name) throws Exception {
		File source = tmp.newFolder(name);
		for (int exp = 1; exp <= 6; exp++)
			for (int n = 0; n < 2; n++)
				playGame(new File(source, "experimentations" + exp + "/serie1"), n, players(new CompleteStrategy[] {
						new PowerStrategy(), new StupidStrategy(), new AltruistStrategy(), new BadStrategy() }, 1));
		return source;
	}

	/**
	 * Build finals: six best players fill two games of three, and no third game; a destination
	 * that can't be written, or a summary missing in an experimentation, is told in a message,
	 * Generate results' too, and the report written so far is closed.
	 */
	@Test
	public void finalsAndResultsFillTheirGamesAndTellWhatTheyLack() throws Exception {
		// Six best players at 3 a game give exactly 2 games, so no game2.
		File source = playedBigTest3("big3");
		File finals = tmp.newFolder("finals");
		BuildFinalsDialog build = new BuildFinalsDialog(null, false);
		text(build, "sourceTextField", source.getPath());
		text(build, "destinationTextField", finals.getPath());
		((JSpinner) field(build, "nbPlayerSpinner")).setValue(new Integer(3));
		call(build, "generateButtonActionPerformed");
		assertEquals(2, checkScripts(finals, "script1\\.sh", false));
		assertFalse(new File(finals, "serie1/xmlGameFiles/game2.xml").exists());
		// A plain file used as the destination folder cannot be written into.
		text(build, "destinationTextField", tmp.newFile("finals.txt").getPath());
		assertEquals("Unable to write file", messageShownBy(build, "generateButtonActionPerformed"));

		GenerateResultsDialog results = new GenerateResultsDialog(null, false);
		text(results, "sourceTextField", source.getPath());
		// With no target chosen, Generate results reports a write failure.
		assertEquals("Unable to write file", messageShownBy(results, "generateButtonActionPerformed"));

		// One missing summary in experimentations6 makes both dialogs fail.
		assertTrue(new File(source, "experimentations6/serie1/history/history1_summary.txt").delete());
		File finals2 = tmp.newFolder("finals2");
		text(build, "destinationTextField", finals2.getPath());
		assertEquals("Unable to read the summary", messageShownBy(build, "generateButtonActionPerformed"));
		// Build finals checks every summary before it writes anything.
		assertFalse(new File(finals2, "serie1").exists());
		File html = new File(tmp.getRoot(), "results.html");
		text(results, "targetTextField", html.getPath());
		assertEquals("Unable to read the summary", messageShownBy(results, "generateButtonActionPerformed"));
		// The page already begun keeps its header and is closed.
		assertTrue(new String(Files.readAllBytes(html.toPath())).startsWith("<html>\n<body>\n"));
		build.dispose();
		results.dispose();
	}

	/**
	 * Sets the root and htmlFile directly in place of the choosers, runs Compute and returns the
	 * page it wrote.
	 */
	private static String compute(Object dialog, File root, File html) throws Exception {
		text(dialog, "rootTextField", root.getPath());
		Field f = dialog.getClass().getDeclaredField("htmlFile");
		f.setAccessible(true);
		f.set(dialog, html);
		call(dialog, "computeButtonActionPerformed");
		return new String(Files.readAllBytes(html.toPath()));
	}

	/** Compute test29, 210, duels and unels on series of played games, the root also holding files. */
	@Test
	public void computeDialogsRankTheStrategiesOfPlayedSeries() throws Exception {
		File root29 = tmp.newFolder("test29");
		jarAt(root29);
		playGame(new File(root29, "serie1"), 0, players(new CompleteStrategy[] { new PowerStrategy(), new StupidStrategy() }, 15));
		playGame(new File(root29, "serie2"), 1, players(new CompleteStrategy[] { new PowerStrategy(), new AltruistStrategy() }, 15));
		ComputeAVGTest29 dialog29 = new ComputeAVGTest29(null, false);
		String page = compute(dialog29, root29, new File(tmp.getRoot(), "29.html"));
		assertTrue(page.contains("PowerStrategy") && page.contains("StupidStrategy") && page.contains("AltruistStrategy"));
		// a second Compute in the same dialog starts anew
		assertEquals(page, compute(dialog29, root29, new File(tmp.getRoot(), "29b.html")));

		File root210 = tmp.newFolder("test210");
		jarAt(root210);
		// A plain file in the root next to the series, as the method's note describes.
		tmp.newFile("test210/description.txt");
		CompleteStrategy[] strategies = new CompleteStrategy[] { named("1-1-1"), named("1-2-1"), named("2-1-2"), named("2-2-1"), named("3-1-1") };
		// Each serie holds one game with one player of each of the five strategies.
		playGame(new File(root210, "serie0"), 1, players(strategies, 1));
		playGame(new File(root210, "serie1"), 1, players(strategies, 1));
		ComputeAvgTest210 dialog210 = new ComputeAvgTest210(null, false);
		page = compute(dialog210, root210, new File(tmp.getRoot(), "210.html"));
		// a row per strategy, the attack, asking and decision parts in the first rows, empty cells once a part runs out
		String[] rows = page.split("<tr>");
		// One header row plus one row per strategy.
		assertEquals(1 + 5, rows.length - 1);
		for (int i = 1; i < rows.length; i++)
			assertEquals(rows[i], 8, rows[i].split("<td>").length - 1);
		assertTrue(rows[6].endsWith("<td></td><td></td><td></td><td></td><td></td><td></td></tr>\n</table>\n</body>\n</html>\n"));
		assertTrue(page.contains("<td>3-1-1</td>") && page.contains("<td>3</td>") && page.endsWith("</html>\n"));
		assertEquals(page, compute(dialog210, root210, new File(tmp.getRoot(), "210b.html")));

		File duels = tmp.newFolder("duels");
		jarAt(duels);
		// 20 players, ten of each strategy.
		playGame(new File(duels, "serie1"), 0, players(new CompleteStrategy[] { named("1-2-3"), named("4-5-6") }, 10));
		page = compute(new ComputeAvgTestDuels(null, false), duels, new File(tmp.getRoot(), "duels.html"));
		assertTrue(page.contains("1-2-3") && page.contains("4-5-6"));

		File unels = tmp.newFolder("unels");
		jarAt(unels);
		playGame(new File(unels, "serie1"), 0, players(new CompleteStrategy[] { named("1-2-3") }, 20));
		// Two games in one serie. Each strategy is labelled with the summary it came from.
		playGame(new File(unels, "serie1"), 1, players(new CompleteStrategy[] { named("4-5-6") }, 20));
		page = compute(new ComputeAvgTestUnels(null, false), unels, new File(tmp.getRoot(), "unels.html"));
		assertTrue(page.contains("1-2-3 (history0_summary.txt)") && page.contains("4-5-6 (history1_summary.txt)"));
	}

	private static void target(Object dialog, File html) throws Exception {
		Field f = dialog.getClass().getDeclaredField("htmlFile");
		f.setAccessible(true);
		f.set(dialog, html);
	}

	/**
	 * Compute test29, 210 and duels pass over a folder without history, ask for the root
	 * folder and the target file when they are not chosen, and tell a target they can't write;
	 * Compute duels then starts anew.
	 */
	@Test
	public void computeDialogsSkipFoldersWithoutHistoryAndAskForTheirFolderAndTarget() throws Exception {
		File root29 = tmp.newFolder("test29");
		playGame(new File(root29, "serie1"), 0, players(new CompleteStrategy[] { new PowerStrategy(), new StupidStrategy() }, 15));
		// A results folder with no history must be skipped.
		tmp.newFolder("test29", "results");
		ComputeAVGTest29 dialog29 = new ComputeAVGTest29(null, false);
		text(dialog29, "rootTextField", root29.getPath());
		assertEquals("Please, select the target file", messageShownBy(dialog29, "computeButtonActionPerformed"));
		// The root folder used as the target file cannot be written.
		target(dialog29, root29);
		assertEquals("Unable to write file", messageShownBy(dialog29, "computeButtonActionPerformed"));
		String page = compute(dialog29, root29, new File(tmp.getRoot(), "29.html"));
		assertTrue(page.contains("PowerStrategy") && page.contains("StupidStrategy"));

		File root210 = tmp.newFolder("test210");
		ComputeAvgTest210 dialog210 = new ComputeAvgTest210(null, false);
		// Nothing chosen: the root folder is asked for before the target.
		assertEquals("Please, select the root folder", messageShownBy(dialog210, "computeButtonActionPerformed"));
		text(dialog210, "rootTextField", root210.getPath());
		assertEquals("Please, select the target file", messageShownBy(dialog210, "computeButtonActionPerformed"));
		target(dialog210, root210);
		assertEquals("Unable to write file", messageShownBy(dialog210, "computeButtonActionPerformed"));

		File duels = tmp.newFolder("duels");
		playGame(new File(duels, "serie1"), 0, players(new CompleteStrategy[] { named("1-2-3"), named("4-5-6") }, 10));
		tmp.newFolder("duels", "results");
		ComputeAvgTestDuels dialogDuels = new ComputeAvgTestDuels(null, false);
		text(dialogDuels, "rootTextField", duels.getPath());
		target(dialogDuels, duels);
		assertEquals("Unable to write file", messageShownBy(dialogDuels, "computeButtonActionPerformed"));
		page = compute(dialogDuels, duels, new File(tmp.getRoot(), "duels.html"));
		assertTrue(page.contains("1-2-3") && page.contains("4-5-6"));
		// A new dialog on the same root writes the same page.
		assertEquals(page, compute(new ComputeAvgTestDuels(null, false), duels, new File(tmp.getRoot(), "duels2.html")));
	}
}
