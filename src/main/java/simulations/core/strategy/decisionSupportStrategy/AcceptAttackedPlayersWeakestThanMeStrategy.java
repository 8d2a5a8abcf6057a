/*
 * Decides whether to support an attack by comparing this player's hit points with those of the
 * attacked player. Help is given only when the target has strictly fewer points; negative inverts
 * the result. A request where this player is the target is refused first.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

public class AcceptAttackedPlayersWeakestThanMeStrategy extends DecisionSupportStrategy {

	public AcceptAttackedPlayersWeakestThanMeStrategy() {
		name = "AcceptAttackedPlayersWeakestThanMeStrategy";
		memoryParam = false;
		abr = "4";
	}


	public String getDescription() {
		return "Decision support : I accept to help\nplayers that attack players that have \nless points than me\n";
	}
	
	public boolean supportAttack(Player player, Player attackingPlayer, Player attackedPlayer, ArrayList playerList) {
		// This runs before negative, so the inverted variant also never helps attack its own
		// player.
		if (player.equals(attackedPlayer))		// si c'est moi qui suis attaqué
			return false;
		// Example: with 14 points against a target holding 8, 14 > 8 gives true. Equal points go
		// to the else branch and are refused unless negative is set.
		if (player.getHitPoints() > attackedPlayer.getHitPoints())
			if (negative) return false;
			else return true;
		else
			if (negative) return true;
		else return false;
	}

    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

	/**
	 * No state is kept between turns; only current hit points are used.
	 */
	public void updateLastTurn (Turn turn, Player player, ArrayList remainingPlayers) {
	}
		
	
}
