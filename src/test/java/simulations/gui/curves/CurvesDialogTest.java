package simulations.gui.curves;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.swing.JSpinner;

import org.junit.Test;

import simulations.core.Player;
import simulations.core.strategy.PlayerIntElement;
import simulations.core.strategy.completeStrategy.PowerStrategy;

public class CurvesDialogTest {

	/** A player of the given hit points on each of the given turns. */
	private static ArrayList turns(Player p, int n) {
		ArrayList turns = new ArrayList();
		for (int i = 0; i < n; i++) {
			ArrayList turn = new ArrayList();
			turn.add(new Player(p.getName(), p.getHitPoints() - i, p.getStrategy()));
			turns.add(turn);
		}
		return turns;
	}

	private static ArrayList ranking(Player p) {
		ArrayList ranking = new ArrayList();
		ranking.add(new PlayerIntElement(p, 1));
		return ranking;
	}

	/** The live graph is refreshed on a first turn where the players have no points. */
	@Test
	public void repaintGraphOnOneTurnOfZeroPoints() throws Exception {
		// One turn at zero points: both the point range and the turn range are empty, and
		// repaintGraph must handle that.
		Player a = new Player("a", 0, new PowerStrategy());
		CurvesDialog dialog = new CurvesDialog(null, false, ranking(a), turns(a, 1));
		dialog.repaintGraph(ranking(a), turns(a, 1));
		dialog.dispose();

		// The spinners keep their values after dispose.
		assertEquals(new Integer(0), ((JSpinner) field(dialog, "maxPointSpinner")).getValue());
		assertEquals(new Integer(0), ((JSpinner) field(dialog, "maxTurnSpinner")).getValue());
	}

	/** While zoomed, a selection started left of the axes and ended below them keeps the visible minimums. */
	@Test
	public void zoomPastTheAxesKeepsTheVisibleMinimums() throws Exception {
		Player a = new Player("a", 200, new PowerStrategy());
		CurvesDialog dialog = new CurvesDialog(null, false, ranking(a), turns(a, 21));
		CurvesPanel panel = (CurvesPanel) field(dialog, "centerPanel");
		panel.setMinX(10);
		panel.setMinY(50);
		// The drag starts left of the axes and ends below them. Only maxX may move; the set
		// minimums 10 and 50 must stay.
		drag(panel, 30, 100, 500, 580);
		dialog.dispose();

		assertEquals(10, panel.getMinX());
		assertEquals(16, panel.getMaxX());
		assertEquals(50, panel.getMinY());
	}

	/** A click just after a zoom, released before any repaint, does not zoom again. */
	@Test
	public void quickClickAfterAZoomDoesNotZoom() throws Exception {
		// 101 points along y = x, from 0 to 100.
		double[] data = new double[101];
		for (int i = 0; i < data.length; i++)
			data[i] = i;
		GenericCurvesDialog dialog = new GenericCurvesDialog(null, false, data, "Coalition curve");
		GenericCurvesPanel panel = (GenericCurvesPanel) field(dialog, "centerPanel");
		drag(panel, 100, 100, 600, 400);
		int minX = panel.getMinX(), maxX = panel.getMaxX(), minY = panel.getMinY(), maxY = panel.getMaxY();
		// minX above 0 shows the first drag did zoom.
		assertTrue(minX > 0);

		// Press and release at one point, with no drag and no paint between, must leave all four
		// bounds unchanged.
		mouse(panel, MouseEvent.MOUSE_PRESSED, 300, 300);
		mouse(panel, MouseEvent.MOUSE_RELEASED, 300, 300);
		dialog.dispose();

		assertEquals(minX, panel.getMinX());
		assertEquals(maxX, panel.getMaxX());
		assertEquals(minY, panel.getMinY());
		assertEquals(maxY, panel.getMaxY());
	}

	/** The coalition curve of a game where no coalition forms is drawn along the bottom of the graph. */
	@Test
	public void coalitionCurveOfZerosLiesOnTheHorizontalAxis() throws Exception {
		// new double[11] holds eleven zeros.
		GenericCurvesDialog dialog = new GenericCurvesDialog(null, false, new double[11], "Coalition curve");
		BufferedImage image = new BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB);
		((GenericCurvesPanel) field(dialog, "centerPanel")).drawCurves(image.getGraphics());
		dialog.dispose();

		// getRGB on a TYPE_INT_RGB image always reports alpha as 0xFF. No opaque green may appear
		// above row 550.
		for (int y = 0; y < 549; y++)
			for (int x = 0; x < 900; x++)
				assertNotEquals("green at " + x + "," + y, 0xFF00FF00, image.getRGB(x, y));
		// The curve of zeros lies on row 550, the horizontal axis.
		assertEquals(0xFF00FF00, image.getRGB(400, 550));
	}

	/** Press, drag, one paint (which draws the selection) and release. */
	private static void drag(Component panel, int x1, int y1, int x2, int y2) {
		mouse(panel, MouseEvent.MOUSE_PRESSED, x1, y1);
		mouse(panel, MouseEvent.MOUSE_DRAGGED, x2, y2);
		// The paint comes between drag and release so the selection is drawn before the release
		// ends it.
		panel.paint(new BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB).getGraphics());
		mouse(panel, MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	private static void mouse(Component panel, int id, int x, int y) {
		// Button 1 is held, the click count is 1 and the event is no popup trigger; dispatchEvent
		// hands it to the panel's listeners.
		panel.dispatchEvent(new MouseEvent(panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
