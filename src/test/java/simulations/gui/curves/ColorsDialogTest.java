/*
 * Builds CurvesData from a two-player ranking and a single turn, then picks cyan for the second
 * curve through ColorsDialog's private list and colour chooser. It runs the private apply handler
 * by reflection and checks that only that player's colour changed.
 */
package simulations.gui.curves;

import static org.junit.Assert.*;

import java.awt.Color;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.JColorChooser;
import javax.swing.JList;

import org.junit.Test;

import simulations.core.Player;
import simulations.core.strategy.PlayerIntElement;
import simulations.core.strategy.completeStrategy.PowerStrategy;

public class ColorsDialogTest {

	/** The colour picked for the selected curve is given to that curve only. */
	@Test
	public void applyChangesSelectedCurveColor() throws Exception {
		Player a = new Player("a", 10, new PowerStrategy());
		Player b = new Player("b", 10, new PowerStrategy());
		ArrayList ranking = new ArrayList();
		ranking.add(new PlayerIntElement(a, 1));
		ranking.add(new PlayerIntElement(b, 1));
		ArrayList turn = new ArrayList();
		turn.add(a);
		turn.add(b);
		ArrayList turns = new ArrayList();
		turns.add(turn);
		CurvesData data = new CurvesData(ranking, turns);

		// A null owner and a non-modal dialog let the constructor return, so the widgets can be
		// set directly.
		ColorsDialog dialog = new ColorsDialog(null, false, data);
		((JList) field("curvesJList").get(dialog)).setSelectedIndex(1);
		((JColorChooser) field("colorChooser").get(dialog)).setColor(Color.CYAN);
		// The handler is private and takes an ActionEvent; null is passed as the event.
		Method apply = ColorsDialog.class.getDeclaredMethod("applyButtonActionPerformed", java.awt.event.ActionEvent.class);
		apply.setAccessible(true);
		apply.invoke(dialog, new Object[] {null});
		dialog.dispose();

		assertEquals(Color.CYAN, data.getCurvesPlayerData(b).getColor());
		// Player a, who was not selected, keeps black, which the test takes as the starting
		// colour.
		assertEquals(Color.BLACK, data.getCurvesPlayerData(a).getColor());
	}

	/**
	 * Looks the field up on ColorsDialog.class rather than on an instance; the caller reads it
	 * with get(dialog).
	 */
	private static Field field(String name) throws Exception {
		Field f = ColorsDialog.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
