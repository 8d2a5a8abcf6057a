package simulations.core.history;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class define the complete history for a game
 */
public class GameHistory {
	/**
	 * The turns of the game
	 */
	private ArrayList turnList;

	public GameHistory(ArrayList turnList) {
		// Keeps the given list itself rather than a copy, so later changes to it show in this
		// history.
		this.turnList = turnList;
	}

	public GameHistory() {
		this.turnList = new ArrayList();
	}

	/**
	 * append a new turn to the history
	 * @param turn new turn
	 */
	public void add(Turn turn) {
		this.turnList.add(turn);
	}

	/**
	 * print the history
	 */
	public void print() {
		// Parcours de tous les tours
		Iterator it = turnList.iterator();
		// Turn numbers are printed from 1, while the list index starts at 0.
		int cpt = 1;
		while (it.hasNext()) {
			System.out.println("turn #"+cpt);
			cpt++;
			Turn t = (Turn)it.next();
			t.print();
		}
	}

	/**
	 * getter turnList
	 * @return the turnList
	 */
	public ArrayList getTurnList() {
		return turnList;
	}

	/**
	 * setter turnList
	 * @param turnList the turnList to set
	 */
	public void setTurnList(ArrayList turnList) {
		this.turnList = turnList;
	}
}
