/*
 * Answers each support request with a coin flip, refusing outright when the deciding player is the
 * target. negative is never read and both update hooks are empty, so past turns never change the
 * answer.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

public class RandomSupportStrategy extends DecisionSupportStrategy {

	public RandomSupportStrategy() {
		super();
		name = "RandomSupportStrategy";
		memoryParam = false;
		abr = "16";
	}

	public String getDescription() {
		return "Decision support strategy :\n"
				+ "I accept randomly with a probabilty of 0.5\n"
				+ "but I never accept an attack versus myself\n";
	}

	public boolean supportAttack(Player player, Player attackingPlayer,
			Player attackedPlayer, ArrayList playerList) {

		if (player.equals(attackedPlayer))
			return false;

		// nextInt(2) yields 0 or 1, and only the 0 outcome gives true.
		if (randomGenerator.nextInt(2) == 0)
			return true;
		return false;
	}

	public void updateAttacksInfos(Player player, ArrayList attacksList) {
	}

	public void updateLastTurn(Turn turn, Player player,
			ArrayList remainingPlayers) {
	}

}
