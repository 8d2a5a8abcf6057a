/*
 * Tests the database windows against the rows that SampleDatabase.fill loads before each test.
 * Each test builds a window, reaches its private widgets by reflection and compares what its table
 * holds. field reads a private field, and rows turns a dialog's table model into text and then
 * disposes the dialog. The Querys opened before each test is closed after it.
 */
package simulations.database.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import simulations.database.core.Game;
import simulations.database.core.Querys;
import simulations.database.core.SampleDatabase;

/** The database windows against the server of database.properties (data: SampleDatabase). */
public class DatabaseViewsTest {

	private Querys q;

	@Before
	public void fill() {
		// fill empties every table before inserting, so each test sees the same rows whatever
		// earlier tests inserted.
		q =SampleDatabase.fill();
	}

	@After
	public void close() {
		q.close();
	}

	/**
	 * getDeclaredField searches only the object's own class, so the field must be declared there
	 * and not in a superclass, or NoSuchFieldException is thrown.
	 */
	private static Object field(Object o,String name) throws Exception {
		Field f =o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * The table's model must be a DefaultTableModel; the toString of its data vector gives nested
	 * brackets such as "[[1, p1, Strat1, 50], ...]".
	 */
	private static String rows(Object dialog) throws Exception {
		JTable table =(JTable)field(dialog,"table");
		String s =((DefaultTableModel)table.getModel()).getDataVector().toString();
		((Window)dialog).dispose();
		return s;
	}

	/** DatabaseFrame's buttons open the three entry views. */
	@Test
	public void frameOpensTheViews() throws Exception {
		DatabaseFrame frame =new DatabaseFrame();
		frame.setVisible(true);
		((AbstractButton)field(frame,"viewGameButton")).doClick();
		((AbstractButton)field(frame,"viewGameByStrategyButton")).doClick();
		((AbstractButton)field(frame,"viewGameByTurnButton")).doClick();
		// The test expects the three views as the frame's owned windows, in the order their
		// buttons were clicked.
		Window[] views =frame.getOwnedWindows();
		assertEquals(3,views.length);
		assertEquals(ViewGameDialog.class,views[0].getClass());
		assertEquals(ViewGameByStrategy.class,views[1].getClass());
		assertEquals(ViewGameByTurnDialog.class,views[2].getClass());
		frame.dispose();
	}

	/** ViewGameDialog's Coalition stats opens nothing while no game is selected. */
	@Test
	public void coalitionStatsNeedsASelectedGame() throws Exception {
		// A null owner and a non-modal dialog let the constructor return, so the button can be
		// clicked at once.
		ViewGameDialog dialog =new ViewGameDialog(null,false,q);
		((AbstractButton)field(dialog,"coalitionStatsButton")).doClick();
		// getWindows also lists disposed windows, so only displayable ones count as opened.
		Window[] windows =Window.getWindows();
		for (int i=0;i<windows.length;i++)
			assertFalse(windows[i] instanceof ViewCoalitionStats && windows[i].isDisplayable());
		dialog.dispose();
	}

	/** From a game: its players ranking, coalitions ranking and coalition stats, not the other game's. */
	@Test
	public void gameViewsShowThatGamesRows() throws Exception {
		Game g1 =(Game)q.getAllGames("G1").get(0);
		assertEquals("[[1, p1, Strat1, 50], [2, p2, Strat2, 30], [3, p3, Strat2, 10]]",
			rows(new ViewPlayersRankingDialog(null,false,q,g1)));
		assertEquals("[[1, [p1, p2], 5, 2, 3], [2, [p1, p3], 1, 1, 1]]",
			rows(new ViewCoalitionRankingDialog(null,false,q,g1)));
		// The last column counts coalitions: p1 is in both G1 coalitions ({p1,p2} and {p1,p3}),
		// giving 2, while p2 and p3 are in one each; G2's {q1,q2} is absent.
		assertEquals("[[p1, Strat1, 2], [p2, Strat2, 1], [p3, Strat2, 1]]",
			rows(new ViewCoalitionStats(null,false,q,g1)));
	}
}
