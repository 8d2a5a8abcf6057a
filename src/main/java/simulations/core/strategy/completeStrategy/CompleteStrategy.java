/*
 * Defines the abstract contract for a player's full behaviour: choosing whom to attack, choosing
 * whom to ask for support, deciding whether to grant support, and taking updates after attacks and
 * after each turn. State is three raw Vectors of component strategies for attack, asking and
 * decision, which subclasses fill and combine. This class only stores the vectors and exposes them
 * through getters and setters. It also compares strategies by name and renders each vector as a
 * numbered text listing.
 */
package simulations.core.strategy.completeStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import simulations.core.Player;
import simulations.core.exceptions.ManyPlayerToAttackException;
import simulations.core.exceptions.NoPlayerToAttackException;
import simulations.core.history.Turn;
import simulations.core.strategy.Strategy;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

/*
 * A completeStrategy is composed of an attack strategy, a strategy to ask support
 * and a strategy to grant support
 */
public abstract  class CompleteStrategy extends Strategy  implements Serializable, Cloneable{
	/**
	 * The composition methods cast every element to AttackStrategy, so any other type stored here
	 * throws ClassCastException when the listing is built; element order is the order subclasses
	 * consult them.
	 */
	protected Vector attackStrategyVector;

	protected Vector askingStrategyVector;
	
	protected Vector decisionStrategyVector;

	public CompleteStrategy() {
		attackStrategyVector = new Vector();
		askingStrategyVector = new Vector();
		decisionStrategyVector = new Vector();
	}
	
	/**
	 * Stores the given vectors as they are, without copying, so later changes made by the caller
	 * are seen by this strategy.
	 */
	public CompleteStrategy(Vector attackStrategyVector, Vector askingStrategyVector, Vector decisionStrategyVector) {
		this.attackStrategyVector = attackStrategyVector;
		this.askingStrategyVector = askingStrategyVector;
		this.decisionStrategyVector = decisionStrategyVector;
	}
	
	/**
	 * Implementations signal with NoPlayerToAttackException or ManyPlayerToAttackException when no
	 * single target can be picked.
	 */
	public abstract Player getPlayerToAttack(Player player, ArrayList playerList)
			throws ManyPlayerToAttackException, NoPlayerToAttackException;

	public abstract ArrayList getPlayersToAskSupport(Player player,
			Player attackedPlayer, ArrayList playerList);

	public abstract boolean supportAttack(Player player,
			Player attackingPlayer, Player attackedPlayer, ArrayList playerList);

	public abstract void updateAttacksInfos(Player player, ArrayList attacksList);
	
	public abstract void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers);
	
	public abstract String getDescription();
	
	/**
	 * @return Returns the askingStrategyVector.
	 */
	public Vector getAskingStrategyVector() {
		// Returns the live vector, not a copy; adding to it changes this strategy's composition.
		return askingStrategyVector;
	}
	/**
	 * @param askingStrategyVector The askingStrategyVector to set.
	 */
	public void setAskingStrategyVector(Vector askingStrategyVector) {
		this.askingStrategyVector = askingStrategyVector;
	}
	/**
	 * @return Returns the attackStrategyVector.
	 */
	public Vector getAttackStrategyVector() {
		return attackStrategyVector;
	}
	/**
	 * @param attackStrategyVector The attackStrategyVector to set.
	 */
	public void setAttackStrategyVector(Vector attackStrategyVector) {
		this.attackStrategyVector = attackStrategyVector;
	}
    
	/**
	 * @return Returns the decisionStrategyVector.
	 */
	public Vector getDecisionStrategyVector() {
		return decisionStrategyVector;
	}
	/**
	 * @param decisionStrategyVector The decisionStrategyVector to set.
	 */
	public void setDecisionStrategyVector(Vector decisionStrategyVector) {
		this.decisionStrategyVector = decisionStrategyVector;
	}
    

    public boolean equals(Object o) {
    	// Equality depends only on the name, so two instances with different component vectors but
    	// the same name compare equal.
    	if ((o instanceof CompleteStrategy) && (this.name.equals(((CompleteStrategy)o).getName()))) {
    		return true;
    	}
    	else {
    		return false;
    	}
    }
    
    /*
     * retoune une chaine décrivant les stratégies composants le vecteur attackStrategyVector
     */
	public String getAttackComposition() {
		String composition = "";
		Iterator it = attackStrategyVector.iterator();
		int cpt = 1;
		while (it.hasNext()) {
			AttackStrategy strat =(AttackStrategy) it.next();
			// Example with two components: "#1 : X NON-NEGATIVE memory = 5\n#2 : Y NEGATIVE memory
			// = 0\n"; an empty vector yields an empty string.
			composition += "#" + cpt+ " : " + strat.getName() + " " + negativeToString(strat.isNegative()) + 
			" memory = " + strat.getMemory() + "\n";
			cpt++;
		}
		return composition;
	}

	private String negativeToString(boolean b) {
		if (b) return "NEGATIVE";
		else return "NON-NEGATIVE";
	}
	
	/*
     * retoune une chaine décrivant les stratégies composants le vecteur askingStrategyVector
     */
	public String getAskingComposition() {
		String composition = "";
		Iterator it = askingStrategyVector.iterator();
		int cpt = 1;
		while (it.hasNext()) {
			AskingStrategy strat =(AskingStrategy) it.next();
			// Same numbered format as getAttackComposition, with the counter restarting at 1 for
			// this vector.
			composition += "#" + cpt+ " : " + strat.getName() + " " + negativeToString(strat.isNegative()) +
			" memory = " + strat.getMemory() +"\n";
			cpt++;
		}
		return composition;
	}
	
	/*
     * retoune une chaine décrivant les stratégies composants le vecteur decisionStrategyVector
     */
	public String getDecisionComposition() {
		String composition = "";
		Iterator it = decisionStrategyVector.iterator();
		int cpt = 1;
		while (it.hasNext()) {
			DecisionSupportStrategy strat =(DecisionSupportStrategy) it.next();
			composition += "#" + cpt+ " : " + strat.getName() + " " + negativeToString(strat.isNegative())+
			" memory = " + strat.getMemory()+"\n";
			cpt++;
		}
		return composition;
	}
}
