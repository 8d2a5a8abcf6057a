/*
 * Refuses every support request; with negative set it instead supports every attack except one
 * aimed at the deciding player itself. Both update hooks are empty, so no turn history affects the
 * answer.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

public class NeverAcceptToSupportStrategy extends
		DecisionSupportStrategy {

	public NeverAcceptToSupportStrategy() {
		super();
		name = "NeverAcceptToSupportStrategy";
		memoryParam = false;
		abr = "15";
	}

	public boolean supportAttack(Player player, Player attackingPlayer,
			Player attackedPlayer, ArrayList playerList) {

		if (negative) {
			if (player.equals(attackedPlayer))
				return false;
			else
				return true;
		} else
			return false;
	}

	public void updateAttacksInfos(Player player, ArrayList attacksList) {
	}

	public void updateLastTurn(Turn turn, Player player,
			ArrayList remainingPlayers) {
	}

	public String getDescription() {
		return "Support decision strategy : \nI never accept to support an attack\n";
	}

}
