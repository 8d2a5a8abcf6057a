/*
 * Plays games through GameView and Judge, then opens the dialogs that show a played game and reads
 * their private widgets by reflection. It also runs the two html writer dialogs on files made in a
 * temporary folder. field, call, players, game and assertRankedOnce are package-visible so that
 * MainFrameTest can reuse them. Each game gets its own history file, and the dialogs read that
 * file or the judge's lists after the game has been played.
 */
package simulations.gui;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simulations.core.Game;
import simulations.core.Judge;
import simulations.core.Player;
import simulations.core.history.HistoryReader;
import simulations.core.strategy.PlayerIntElement;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy;
import simulations.core.strategy.completeStrategy.AltruistStrategy;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;
import simulations.core.strategy.completeStrategy.RandomStrategy;
import simulations.core.strategy.completeStrategy.SimpleCoalitionalDef1Strategy;
import simulations.core.strategy.decisionSupportStrategy.NeverAcceptToSupportStrategy;
import simulations.gui.coalitions.CoalitionHistoryDialog;
import simulations.gui.coalitions.CoalitionsRankingDialog;
import simulations.gui.curves.CurvesDialog;
import simulations.gui.curves.GenericCurvesDialog;
import simulations.xml.XMLGameWriterV2;

/**
 * The main window's game view, the dialogs showing a played game and the two html writers.
 */
public class MainWindowTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Looks only in the object's own class, so the field must be declared there.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * Finds the handler by its ActionEvent parameter and passes null as the event.
	 */
	static void call(Object o, String name) throws Exception {
		Method m = o.getClass().getDeclaredMethod(name, new Class[] { java.awt.event.ActionEvent.class });
		m.setAccessible(true);
		m.invoke(o, new Object[] { null });
	}

	/** Four players of 20 hit points (n = 4) or two, one composed with a negative strategy. */
	static ArrayList players(int n) {
		// Bob's strategy: a negative spiteful attack, then a random attack, and a decision
		// strategy. It has no asking strategy, which the strategies html shows as an empty cell.
		GenericComposedStrategy composed = new GenericComposedStrategy("Composed");
		SpitefulAttackStrategy spiteful = new SpitefulAttackStrategy();
		spiteful.setNegative(true);
		composed.getAttackStrategyVector().add(spiteful);
		composed.getAttackStrategyVector().add(new AttackRandomlyStrategy());
		composed.getDecisionStrategyVector().add(new NeverAcceptToSupportStrategy());
		ArrayList l = new ArrayList();
		l.add(new Player("Ann", 20, new RandomStrategy()));
		l.add(new Player("Bob", 20, composed));
		// Any n other than 4 gives the two players Ann and Bob.
		if (n == 4) {
			l.add(new Player("Cid", 20, new AltruistStrategy()));
			l.add(new Player("Dan", 20, new SimpleCoalitionalDef1Strategy()));
		}
		return l;
	}

	static Game game(ArrayList players, File history) {
		// Every test game uses these settings; only the players and the history file differ.
		return new Game(players, 1, 10, 0.5F, 0.5F, false, 2, history, null, 0, false, true);
	}

	/** Each player once in the ranking. */
	static void assertRankedOnce(ArrayList ranking, int n) {
		// A duplicated name would shrink the set below n even with n entries.
		HashSet names = new HashSet();
		for (int i = 0; i < ranking.size(); i++)
			names.add(((PlayerIntElement) ranking.get(i)).getPlayer().getName());
		assertEquals(n, ranking.size());
		assertEquals(n, names.size());
	}

	@Test
	public void gameViewPlaysAGameShownByTheResultDialogs() throws Exception {
		GameView view = new GameView();
		File history = tmp.newFile("history.txt");
		view.getJudge().setGame(game(players(4), history));
		view.initJList();
		JList list = (JList) field(view, "playerJList");
		// Before playing, Bob's entry shows his starting 20 hit points and his strategy's name.
		assertEquals("Bob : 20.0 hp - Composed", list.getModel().getElementAt(1));
		assertFalse(view.playGame());
		view.initJList();
		// Refreshing after the game must change Bob's entry from its starting text.
		assertFalse(list.getModel().getElementAt(1).equals("Bob : 20.0 hp - Composed"));

		Judge judge = view.getJudge();
		ArrayList ranking = judge.getClassement();
		assertRankedOnce(ranking, 4);
		JTable table = (JTable) field(new ClassementDialog(null, true, ranking), "table");
		assertEquals(4, table.getRowCount());
		assertEquals(((PlayerIntElement) ranking.get(0)).getPlayer().getName(), table.getValueAt(0, 1));
		// Column 3 holds the number as a string, hence "" + getNb().
		assertEquals("" + ((PlayerIntElement) ranking.get(3)).getNb(), table.getValueAt(3, 3));

		// the history, 100 lines a page
		HistoryDialog historyDialog = new HistoryDialog(null, false, new HistoryReader(history));
		JTextArea text = (JTextArea) field(historyDialog, "textArea");
		// The first page holds exactly 100 lines.
		assertEquals(100, text.getText().split("\n").length);
		assertTrue(text.getText().indexOf("Begin of the game with 4 players") > 0);
		assertFalse(((JButton) field(historyDialog, "previousButton")).isEnabled());
		call(historyDialog, "nextButtonActionPerformed");
		assertTrue(((JButton) field(historyDialog, "previousButton")).isEnabled());
		String second = text.getText();
		// After Next, the shown page must be found in the file past its start, so it is a later
		// part of the file.
		assertTrue(Files.readString(history.toPath()).indexOf(second) > 0);

		CoalitionsRankingDialog coalitions = new CoalitionsRankingDialog(null, true,
				judge.getCoalitionsRanking(), judge.getGame().getStringCoalitionDefinition());
		table = (JTable) field(coalitions, "table");
		assertTrue(table.getRowCount() > 0);
		assertEquals(judge.getCoalitionsRanking().size(), table.getRowCount());
		// Column 2 is parsed as an int and must not increase down the rows: the coalitions are
		// ranked best first.
		for (int i = 1; i < table.getRowCount(); i++)
			assertTrue(Integer.parseInt((String) table.getValueAt(i - 1, 2)) >= Integer.parseInt((String) table.getValueAt(i, 2)));

		// the other windows of a played game open on it
		new StatisticsDialog(null, false, judge.getStatisticsList()).dispose();
		new CoalitionHistoryDialog(null, true, judge.getCoalitionListList(), judge.getGame().getStringCoalitionDefinition()).dispose();
		// clone gives the dialog a list of its own; ArrayList.clone copies the list, not the
		// players in it.
		new CurvesDialog(null, false, ranking, (ArrayList) judge.getPlayerListList().clone()).dispose();
		new GenericCurvesDialog(null, true, judge.coalitionListToData(judge.getCoalitionListList()), "Coalition curve").dispose();
		historyDialog.dispose();
	}

	/** The coalition history's Next button leads to no turn past the last, whether from the first or by Go. */
	@Test
	public void coalitionHistoryNextStopsAtTheLastTurn() throws Exception {
		ArrayList turns = new ArrayList();
		for (int i = 0; i < 3; i++) {
			ArrayList coalitions = new ArrayList();
			coalitions.add(players(2));
			turns.add(coalitions);
		}
		// With a single turn, Next is disabled from the start.
		CoalitionHistoryDialog single = new CoalitionHistoryDialog(null, false, new ArrayList(turns.subList(0, 1)), "def");
		assertFalse(((JButton) field(single, "nextButton")).isEnabled());
		single.dispose();

		CoalitionHistoryDialog dialog = new CoalitionHistoryDialog(null, false, turns, "def");
		assertTrue(((JButton) field(dialog, "nextButton")).isEnabled());
		((JSpinner) field(dialog, "turnSpinner")).setValue(Integer.valueOf(2));
		call(dialog, "goButtonActionPerformed");
		assertFalse(((JButton) field(dialog, "nextButton")).isEnabled());
		assertTrue(((JButton) field(dialog, "previousButton")).isEnabled());
		dialog.dispose();
	}

	@Test
	public void twoPlayersGameHasAnEmptyCoalitionRanking() throws Exception {
		GameView view = new GameView();
		view.getJudge().setGame(game(players(2), tmp.newFile("history.txt")));
		view.playGame();
		assertRankedOnce(view.getJudge().getClassement(), 2);
		CoalitionsRankingDialog coalitions = new CoalitionsRankingDialog(null, true,
				view.getJudge().getCoalitionsRanking(), view.getJudge().getGame().getStringCoalitionDefinition());
		// A two-player game must give an empty coalitions ranking, so the table has no rows.
		assertEquals(0, ((JTable) field(coalitions, "table")).getRowCount());
	}

	@Test
	public void writesTheStrategiesOfAGameFile() throws Exception {
		File xml = tmp.newFile("game.xml");
		File html = new File(tmp.getRoot(), "strategies.html");
		// Writes the four players of players(4) to the game file that the dialog reads.
		new XMLGameWriterV2().create(xml, 1, 10, 0.5f, 0.5f, 0, 0, false, new File("history.txt"), null, players(4));
		EditHTMLPlayersStrategyDialog dialog = new EditHTMLPlayersStrategyDialog(null, true);
		((JTextField) field(dialog, "sourceTextField")).setText(xml.getPath());
		((JTextField) field(dialog, "targetTextField")).setText(html.getPath());
		call(dialog, "generateButtonActionPerformed");
		String s = Files.readString(html.toPath());
		// Passing s as the message prints the whole html when the row is missing.
		assertTrue(s, s.indexOf("<tr><td>Bob</td><td>Composed</td><td>#1 : SpitefulAttackStrategy NEGATIVE memory = 0<br>#2 : AttackRandomlyStrategy NON-NEGATIVE memory = 0<br></td>"
				+ "<td></td><td>#1 : NeverAcceptToSupportStrategy NON-NEGATIVE memory = 0<br></td></tr>") > 0);
		assertTrue(s.indexOf("<tr><td>Dan</td><td>" + new SimpleCoalitionalDef1Strategy().getName() + "</td>") > 0);
	}

	@Test
	public void writesTheSummaryOfAPlayedGameAsItsPlayersRanking() throws Exception {
		File history = tmp.newFile("history.txt");
		// Playing the game writes history_summary.txt and history_players_ranking.html next to
		// history.txt; the test reads both.
		new Judge(game(players(4), history)).playGame();
		File html = new File(tmp.getRoot(), "ranking.html");
		EditPlayersRankingHTMLDialog dialog = new EditPlayersRankingHTMLDialog(null, true);
		((JTextField) field(dialog, "sourceTextField")).setText(new File(tmp.getRoot(), "history_summary.txt").getPath());
		((JTextField) field(dialog, "targetTextField")).setText(html.getPath());
		call(dialog, "generateButtonActionPerformed");
		// The dialog's html, made from the summary, must equal the ranking html that the game
		// wrote.
		assertEquals(Files.readString(new File(tmp.getRoot(), "history_players_ranking.html").toPath()),
				Files.readString(html.toPath()));
	}
}
