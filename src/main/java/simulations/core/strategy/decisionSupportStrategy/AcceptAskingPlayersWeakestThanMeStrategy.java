/*
 * Decides whether to support an attack by comparing this player's hit points with the attacker's.
 * Help is given only when the attacker has strictly fewer points; the inherited negative flag
 * inverts the answer. A request where this player is the target is always refused.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

public class AcceptAskingPlayersWeakestThanMeStrategy extends DecisionSupportStrategy {

	public AcceptAskingPlayersWeakestThanMeStrategy() {
		name = "AcceptAskingPlayersWeakestThanMeStrategy";
		memoryParam = false;
		abr = "2";
	}


	public String getDescription() {
		return "Decision support : I accept to help\nplayers that have less points than me\n";
	}
	
	public boolean supportAttack(Player player, Player attackingPlayer, Player attackedPlayer, ArrayList playerList) {
		// This runs before the negative flag is consulted, so inversion never makes the player
		// help against itself.
		if (player.equals(attackedPlayer))		// si c'est moi qui suis attaqué
			return false;
		// Example: with 20 points against an attacker's 12, 20 > 12 gives true. An equal score
		// falls to the else branch and is refused unless negative is set.
		if (player.getHitPoints() > attackingPlayer.getHitPoints())
			if (negative) return false;
			else return true;
		else
			if (negative) return true;
		else return false;
	}

    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

	/**
	 * Nothing is remembered between turns; each decision uses only current hit points.
	 */
	public void updateLastTurn (Turn turn, Player player, ArrayList remainingPlayers) {
	}
		
	
}
