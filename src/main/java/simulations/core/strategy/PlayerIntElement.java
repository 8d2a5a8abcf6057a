package simulations.core.strategy;

import simulations.core.Player;

/**
 * A player with a number (a count or a turn).
 */
public class PlayerIntElement {

	private Player player;

	private int nb;

	public PlayerIntElement(Player player, int nb) {
		this.player = player;
		this.nb = nb;
	}

	public Player getPlayer() {
		return player;
	}

	public int getNb() {
		return nb;
	}

	public void setNb(int nb) {
		this.nb = nb;
	}
}
