/*
 * Alternates its answer on each support request that does not target its own player. The toggle
 * starts at false, so the first eligible request is accepted, the second refused, and so on. The
 * negative flag inverts each answer.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

public class AcceptOneByTwoStrategy extends DecisionSupportStrategy {

	/**
	 * Alternation state shared by all requests, whoever asks. It flips only on calls that pass the
	 * self-attack check.
	 */
	private boolean accept;

	public AcceptOneByTwoStrategy() {
		super();
		name = "AcceptOneByTwoStrategy";
		accept=false;
		memoryParam = false;
		abr="5";
	}

	public boolean supportAttack(Player player, Player attackingPlayer, Player attackedPlayer, ArrayList playerList) {
		// si c'est moi qui suis attaqué
		if (attackedPlayer.equals(player))		
			return false;
		
		// Example: the toggle goes false→true on the first eligible call, giving true, then
		// true→false on the second, giving false.
		accept = !accept;
		if (negative)
			return !accept;
		return accept;
	}

	/**
	 * The alternation is not reset between turns; it carries over from one turn to the next.
	 */
	public void updateLastTurn (Turn turn, Player player, ArrayList remainingPlayers) {
	}
	
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }
	
	public String getDescription() {
		return "Decision support strategy : \nI accept one time by two\n";
	}

}
