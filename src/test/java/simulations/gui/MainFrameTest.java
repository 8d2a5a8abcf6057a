/*
 * Drives MainFrame through its private action handlers, using the call and field helpers and the
 * game and players builders shared from MainWindowTest. It covers stepping a game, stopping it,
 * playing it to its end, the live curves, a history file that cannot be opened and the coalition
 * colours. Handlers that end a game show the ranking as a modal dialog that blocks its caller.
 * rankingShownBy therefore runs them on a second thread and closes the dialog from the test
 * thread.
 */
package simulations.gui;

import static org.junit.Assert.*;
import static simulations.gui.MainWindowTest.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simulations.core.Player;
import simulations.gui.coalitions.CoalitionCanvas;
import simulations.gui.coalitions.CoalitionView;
import simulations.gui.curves.ColorsDialog;
import simulations.gui.curves.CurvesDialog;
import simulations.gui.management.ManagementDialogsTest;

/**
 * Step by step through the main window's handlers.
 */
public class MainFrameTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Works for any AbstractButton, menu items included.
	 */
	private static boolean enabled(MainFrame f, String name) throws Exception {
		return ((AbstractButton) field(f, name)).isEnabled();
	}

	/**
	 * Runs a handler that ends a game and shows its ranking (a modal dialog) on
	 * another thread; closes the ranking and returns its players, each once.
	 */
	private static int rankingShownBy(final MainFrame f, final String handler) throws Exception {
		// The handler blocks until the modal ranking is closed, so it must not run on the test
		// thread; an exception there is wrapped and ends only that thread.
		Thread t = new Thread() {
			public void run() {
				try {
					call(f, handler);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		t.start();
		// Polls 100 times with 100 ms between tries, about 10 s, before failing.
		for (int i = 0; i < 100; i++) {
			Window[] windows = Window.getWindows();
			for (int j = 0; j < windows.length; j++) {
				if (windows[j] instanceof ClassementDialog && windows[j].isShowing()) {
					JTable table = (JTable) field(windows[j], "table");
					HashSet names = new HashSet();
					// Column 1 holds the player names; the set collapses duplicates, so set size
					// equal to the row count means no player is listed twice.
					for (int k = 0; k < table.getRowCount(); k++)
						names.add(table.getValueAt(k, 1));
					assertEquals(table.getRowCount(), names.size());
					// Disposing the modal dialog lets the blocked handler return; join then waits
					// up to 10 s for that thread.
					windows[j].dispose();
					t.join(10000);
					return names.size();
				}
			}
			Thread.sleep(100);
		}
		fail("no ranking shown");
		// Unreachable after fail, but needed for the method to compile.
		return 0;
	}

	@Test
	public void stepByStepThenStopRanksEachPlayerOnceAndPlaysAgain() throws Exception {
		MainFrame f = new MainFrame();
		// Before any game is set, these five controls must be disabled.
		String[] disabled = { "nextTurnButton", "stopButton", "statisticsMenuItem", "coalitionCurvesMenuItem", "coalitionRankingMenuItem" };
		for (int i = 0; i < disabled.length; i++)
			assertFalse(disabled[i], enabled(f, disabled[i]));
		GameView view = (GameView) field(f, "gameView");

		view.getJudge().setGame(game(players(4), tmp.newFile("history1.txt")));
		call(f, "playStepByStepButtonActionPerformed");
		call(f, "nextTurnButtonActionPerformed");
		call(f, "nextTurnButtonActionPerformed");
		// Starting step by step plays no turn of its own here: two Next Turn calls give turn 2.
		assertEquals(2, view.getJudge().getCurrentTurn());
		assertTrue(enabled(f, "nextTurnButton"));
		assertEquals(4, rankingShownBy(f, "stopButtonActionPerformed"));
		assertRankedOnce(view.getJudge().getClassement(), 4);
		assertFalse(enabled(f, "nextTurnButton"));

		// a second game step by step in the same window, then played to its end
		view.getJudge().setGame(game(players(4), tmp.newFile("history2.txt")));
		// The same window must accept a new game after the first one was stopped.
		call(f, "playStepByStepButtonActionPerformed");
		assertTrue(enabled(f, "nextTurnButton"));
		assertEquals(4, rankingShownBy(f, "playButtonActionPerformed"));
		assertFalse(enabled(f, "nextTurnButton"));
		assertFalse(enabled(f, "stopButton"));
		f.dispose();
	}

	/** The live graph toggled on after turn 2 opens the curves on the next turn, then follows the turns. */
	@Test
	public void liveGraphToggledAfterTurnTwoOpensTheCurves() throws Exception {
		MainFrame f = new MainFrame();
		GameView view = (GameView) field(f, "gameView");
		view.getJudge().setGame(game(players(4), tmp.newFile("history.txt")));
		call(f, "playStepByStepButtonActionPerformed");
		call(f, "nextTurnButtonActionPerformed");
		call(f, "nextTurnButtonActionPerformed");
		((AbstractButton) field(f, "threadGraphButton")).setSelected(true);
		call(f, "nextTurnButtonActionPerformed");
		call(f, "nextTurnButtonActionPerformed");
		// Four Next Turn calls give turn 4, and curvesDialog must then have been created.
		assertEquals(4, view.getJudge().getCurrentTurn());
		CurvesDialog curves = (CurvesDialog) field(f, "curvesDialog");
		assertNotNull(curves);
		curves.dispose();
		f.dispose();
	}

	/** A history file that could not be opened: the game plays and History tells it cannot be read. */
	@Test
	public void historyOfAGameWhoseHistoryFileCouldNotBeOpenedIsToldInAMessage() throws Exception {
		MainFrame f = new MainFrame();
		GameView view = (GameView) field(f, "gameView");
		// The missing subdirectory is never created, so the history file cannot be opened, yet the
		// game still plays.
		view.getJudge().setGame(game(players(4), new java.io.File(tmp.getRoot(), "missing/history.txt")));
		call(f, "playStepByStepButtonActionPerformed");
		call(f, "nextTurnButtonActionPerformed");
		assertEquals("Unable to read history file", ManagementDialogsTest.messageShownBy(f, "historyButtonActionPerformed"));
		f.dispose();
	}

	/** The coalition view's Colors: the canvas draws a player's cells in the colour applied to it. */
	@Test
	public void coalitionViewColorsGiveAPlayerItsColourInTheCanvas() throws Exception {
		MainFrame f = new MainFrame();
		GameView view = (GameView) field(f, "gameView");
		view.getJudge().setGame(game(players(4), tmp.newFile("history.txt")));
		((AbstractButton) field(f, "coalitionButton")).setSelected(true);
		call(f, "playStepByStepButtonActionPerformed");
		call(f, "nextTurnButtonActionPerformed");
		CoalitionView coalitions = view.getJudge().getCoalitionView();
		call(coalitions, "colorsButtonActionPerformed");
		Window[] windows = Window.getWindows();
		ColorsDialog colors = null;
		for (int i = 0; i < windows.length; i++)
			if (windows[i] instanceof ColorsDialog && windows[i].isShowing())
				colors = (ColorsDialog) windows[i];
		JList list = (JList) field(colors, "curvesJList");
		// The colours list holds one entry per player, 4 here; the test expects entry 1 to stand
		// for Bob, the second of players(4).
		assertEquals(4, list.getModel().getSize());
		list.setSelectedIndex(1);
		((JColorChooser) field(colors, "colorChooser")).setColor(Color.CYAN);
		call(colors, "applyButtonActionPerformed");
		colors.dispose();
		// One more turn is played after applying the colour, before the canvas is read.
		call(f, "nextTurnButtonActionPerformed");

		CoalitionCanvas canvas = (CoalitionCanvas) field(coalitions, "coalitionCanvas");
		// Paints the canvas into an off-screen image so its pixel colours can be read.
		BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
		canvas.paint(image.getGraphics());
		// a row of cells a coalition, a cell a player
		int bob = 0;
		for (int y = 0; y < canvas.getCoalitionList().size(); y++) {
			ArrayList row = (ArrayList) canvas.getCoalitionList().get(y);
			for (int x = 0; x < row.size(); x++) {
				boolean isBob = ((Player) row.get(x)).getName().equals("Bob");
				// Cells are taken as 4 pixels square: pixel (1 + 4x, 1 + 4y) lies inside cell x of
				// row y, for example (13, 9) for cell 3 of row 2. Only Bob's cells may be cyan.
				assertEquals(isBob, image.getRGB(1 + 4 * x, 1 + 4 * y) == Color.CYAN.getRGB());
				bob += isBob ? 1 : 0;
			}
		}
		// At least one Bob cell must be drawn, or the checks above would prove nothing.
		assertTrue(bob > 0);
		f.dispose();
		// The coalition view is a window of its own and is disposed apart from the frame.
		coalitions.dispose();
	}
}
