/*
 * Support decision that accepts every request unless the inherited negative flag is set or the
 * asked player is the attacked one; it keeps no state between turns.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

public class AlwaysAcceptToSupportStrategy extends
		DecisionSupportStrategy {

	public AlwaysAcceptToSupportStrategy() {
		super();
		name = "AlwaysAcceptToSupportStrategy";
		memoryParam = false;
		abr = "9";
	}

	public boolean supportAttack(Player player, Player attackingPlayer,
			Player attackedPlayer, ArrayList playerList) {

		if (negative)
			return false;
		else if (player.equals(attackedPlayer))
			return false;
		else
			return true;
	}

	/**
	 * Both update hooks are empty, so past attacks never change the answer.
	 */
	public void updateAttacksInfos(Player player, ArrayList attacksList) {
	}

	public void updateLastTurn(Turn turn, Player player,
			ArrayList remainingPlayers) {
	}

	public String getDescription() {
		return "Support decision strategy : \nI always accept to support an attack\n";
	}

}
