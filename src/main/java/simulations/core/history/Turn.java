package simulations.core.history;

import java.util.ArrayList;

import simulations.SimulationParameters;

/**
 * This class defines a turn. A turn is defined by an ordered list of playerTurn instance. A playerTurn define what a player decides to do at a
 * specific moment of a game.
 */
public class Turn implements Cloneable {
	/**
	 * Ordered list of playerTurn
	 */
	private ArrayList playersTurnsList;

	/**
	 * Constructor
	 * 
	 * @param playersTurnsList
	 *            playerTurnList
	 */
	public Turn(ArrayList playersTurnsList) {
		// Keeps the given list itself, not a copy.
		this.playersTurnsList = playersTurnsList;
	}

	/**
	 * Default Constructor, define an empty turn history
	 */
	public Turn() {
		this.playersTurnsList = new ArrayList();
	}

	/**
	 * add a playerTurn instance at the end of the list
	 * 
	 * @param playerTurn
	 *            playerTurn to add
	 */
	public void add(PlayerTurn playerTurn) {
		playersTurnsList.add(playerTurn);
	}

	/**
	 * getter playersTurnsList
	 * 
	 * @return the playersTurnsList
	 */
	public ArrayList getPlayersTurnsList() {
		return playersTurnsList;
	}

	/**
	 * setter playersTurnsList
	 * 
	 * @param playersTurnsList
	 *            the playersTurnsList to set
	 */
	public void setPlayersTurnsList(ArrayList playersTurnsList) {
		this.playersTurnsList = playersTurnsList;
	}

	/**
	 * Print the turn
	 */
	public void print() {
		System.out.println(playersTurnsList.size() + " entrees");
		for (int i = 0; i < playersTurnsList.size(); i++) {
			PlayerTurn pt = (PlayerTurn) playersTurnsList.get(i);
			// Each entry needs player and attackedPlayer set, or this throws NullPointerException.
			System.out.println("pt " + i + " : " + pt.getPlayer().toString() + " vs " + pt.getAttackedPlayer().toString());
			System.out.println("Accept : " + pt.getPlayersAcceptingSupport().toString());
			System.out.println("Refus : " + pt.getPlayersRefusingSupport().toString());
		}
	}

	/**
	 * Vérifie si un objet turn est égal à un autre objet
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		if (SimulationParameters.debug)
			System.out.println("equals turn");
		if (o instanceof Turn) {
			Turn t = (Turn) o;
			// Turns are equal only if they have the same length and are pairwise equal in order.
			// Position matters here, unlike the support lists inside a PlayerTurn.
			if (playersTurnsList.size() != t.getPlayersTurnsList().size())
				return false;
			for (int i = 0; i < playersTurnsList.size(); i++) {
				PlayerTurn pt = (PlayerTurn) playersTurnsList.get(i);
				PlayerTurn pt2 = (PlayerTurn) t.getPlayersTurnsList().get(i);
				if (!pt.equals(pt2))
					return false;
			}
			if (SimulationParameters.debug)
				System.out.println("equals turn true");
			return true;
		}
		return false;
	}

	/**
	 * get a clone object of a turn
	 * 
	 * @return a clone Turn
	 */
	public Turn getClone() {
		try {
			Turn t = (Turn) this.clone();
			// Copies the list but shares the PlayerTurn objects, so changing an entry shows in
			// both turns.
			t.setPlayersTurnsList((ArrayList) playersTurnsList.clone());
			return t;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
}
