package simulations.core.history;

import simulations.core.Player;

/**
 * A player with the number of times an action concerned it.
 */
public class PlayerStatElement {

	private Player player;

	private int nb;

	public PlayerStatElement(Player player, int nb) {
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

	public String toString() {
		return player.getName() + " : " + nb;
	}
}
