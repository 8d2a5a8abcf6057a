/*
 * Assembles a strategy from one random attack, one random asking and one random support-decision
 * part, and answers each game query by forwarding to element 0 of the matching vector. It extends
 * CompleteStrategy directly rather than GenericComposedStrategy, so its own overrides below decide
 * how the vectors are used.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.askingSupportStrategy.RandomAskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;
import simulations.core.strategy.decisionSupportStrategy.RandomSupportStrategy;

public class RandomStrategy extends CompleteStrategy 
{	
	/**
	 * Each vector gets exactly one element here, which is what the get(0) calls below rely on.
	 */
	public RandomStrategy(){
		name = "RandomStrategy";
		attackStrategyVector.addElement(new AttackRandomlyStrategy());
		askingStrategyVector.addElement(new RandomAskingStrategy());
		decisionStrategyVector.addElement(new RandomSupportStrategy());
	}
	
	public Player getPlayerToAttack(Player myPlayer, ArrayList remainingPlayers) { 
		// The attack part returns a list, and only its first entry is used as the target, so that
		// list must hold at least one Player.
		return (Player)((AttackStrategy)attackStrategyVector.get(0)).getPlayerToAttack(myPlayer,remainingPlayers).get(0);
	}

	public ArrayList getPlayersToAskSupport(Player myPlayer, Player playerToAttack, ArrayList remainingPlayers) { 
		// Forwards unchanged, so the returned list is whatever the asking part builds.
		return ((AskingStrategy)askingStrategyVector.get(0)).getPlayersToAskSupport(myPlayer,playerToAttack,remainingPlayers);
	}

	public boolean supportAttack(Player myPlayer, Player attackingPlayer, Player attackedPlayer, ArrayList remainingPlayers) { 
		// The accept-or-refuse result comes straight from the single decision part, with no extra
		// check here.
		return ((DecisionSupportStrategy)decisionStrategyVector.get(0)).supportAttack(myPlayer,attackingPlayer,attackedPlayer,remainingPlayers);
	}

	/**
	 * Empty, so past turns never change this strategy's behaviour.
	 */
	public void updateLastTurn(Turn lastTurn, Player myPlayer, ArrayList remainingPlayers){}
	
	public String getDescription(){
		// Fixed text, not built from the vectors, so it must be edited by hand if the
		// sub-strategies change.
		String description = "Attack strategy : \nI attack randomly a player in the remaining player list. \n" +
		"Asking support strategy : \nI choose a number n randomly such that 0<n<number of remaining players \n" +
		"and I choose randomly n players in the list to ask support\n" +
		"Support decision strategy : \nI accept to support an attack with a probability of 0.5 but I always \n" +
		"refuse to support an attack on myself.\n";
		return description;
	}
	
	/**
	 * Empty, so attack lists are ignored.
	 */
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){}
}
