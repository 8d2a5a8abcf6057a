package simulations.core;

import java.util.ArrayList;

/**
 * An attack of a turn: the attacking player, the attacked player and the
 * players the attacking player asks for support.
 */
public class Attack {

	private Player attackingPlayer;

	private Player attackedPlayer;

	private ArrayList askingList;

	public Attack(Player attackingPlayer, Player attackedPlayer, ArrayList askingList) {
		this.attackingPlayer = attackingPlayer;
		this.attackedPlayer = attackedPlayer;
		this.askingList = askingList;
	}

	public Player getAttackingPlayer() {
		return attackingPlayer;
	}

	public Player getAttackedPlayer() {
		return attackedPlayer;
	}

	public ArrayList getAskingList() {
		return askingList;
	}
}
