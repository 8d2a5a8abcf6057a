package simulations.gui;

import static org.junit.Assert.*;
import static simulations.gui.MainWindowTest.*;

import java.awt.Window;
import java.util.HashSet;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Step by step through the main window's handlers.
 */
public class MainFrameTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static boolean enabled(MainFrame f, String name) throws Exception {
		return ((AbstractButton) field(f, name)).isEnabled();
	}

	/**
	 * Runs a handler that ends a game and shows its ranking (a modal dialog) on
	 * another thread; closes the ranking and returns its players, each once.
	 */
	private static int rankingShownBy(final MainFrame f, final String handler) throws Exception {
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
		for (int i = 0; i < 100; i++) {
			Window[] windows = Window.getWindows();
			for (int j = 0; j < windows.length; j++) {
				if (windows[j] instanceof ClassementDialog && windows[j].isShowing()) {
					JTable table = (JTable) field(windows[j], "table");
					HashSet names = new HashSet();
					for (int k = 0; k < table.getRowCount(); k++)
						names.add(table.getValueAt(k, 1));
					assertEquals(table.getRowCount(), names.size());
					windows[j].dispose();
					t.join(10000);
					return names.size();
				}
			}
			Thread.sleep(100);
		}
		fail("no ranking shown");
		return 0;
	}

	@Test
	public void stepByStepThenStopRanksEachPlayerOnceAndPlaysAgain() throws Exception {
		MainFrame f = new MainFrame();
		String[] disabled = { "nextTurnButton", "stopButton", "statisticsMenuItem", "coalitionCurvesMenuItem", "coalitionRankingMenuItem" };
		for (int i = 0; i < disabled.length; i++)
			assertFalse(disabled[i], enabled(f, disabled[i]));
		GameView view = (GameView) field(f, "gameView");

		view.getJudge().setGame(game(players(4), tmp.newFile("history1.txt")));
		call(f, "playStepByStepButtonActionPerformed");
		call(f, "nextTurnButtonActionPerformed");
		call(f, "nextTurnButtonActionPerformed");
		assertEquals(2, view.getJudge().getCurrentTurn());
		assertTrue(enabled(f, "nextTurnButton"));
		assertEquals(4, rankingShownBy(f, "stopButtonActionPerformed"));
		assertRankedOnce(view.getJudge().getClassement(), 4);
		assertFalse(enabled(f, "nextTurnButton"));

		// a second game step by step in the same window, then played to its end
		view.getJudge().setGame(game(players(4), tmp.newFile("history2.txt")));
		call(f, "playStepByStepButtonActionPerformed");
		assertTrue(enabled(f, "nextTurnButton"));
		assertEquals(4, rankingShownBy(f, "playButtonActionPerformed"));
		assertFalse(enabled(f, "nextTurnButton"));
		assertFalse(enabled(f, "stopButton"));
		f.dispose();
	}
}
