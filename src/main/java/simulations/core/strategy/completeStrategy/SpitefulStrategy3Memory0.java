/*
 * Assembles a complete player strategy from the plain spiteful attack, the
 * ask-players-who-never-refuse-to-help-me request and the accept-players-who-never-refuse-help
 * decision, each set to memory 0, with a random attacker added after the spiteful one. It shares
 * these parts with SpitefulStrategy3Memory10 and differs only in memory.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingPlayersNeverRefuseToHelpMeStrategy;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptPlayersNeverRefuseHelpMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

public class SpitefulStrategy3Memory0 extends GenericComposedStrategy {
	public SpitefulStrategy3Memory0(){ 
		super();
		name = "SpitefulStrategy3Memory0";
		// The plain spiteful attack, not the "2" variant used by the SpitefulStrategy2 classes.
		AttackStrategy attStrat = new SpitefulAttackStrategy();		
		// Memory 0 is given to all three memory-aware parts, and the random attacker gets none.
		attStrat.setMemory(0);
		attackStrategyVector.addElement(attStrat);
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		AskingStrategy askStrat = new AskingPlayersNeverRefuseToHelpMeStrategy();
		askStrat.setMemory(0);
		askingStrategyVector.addElement(askStrat);
		DecisionSupportStrategy decStrat = new AcceptPlayersNeverRefuseHelpMeStrategy();
		decStrat.setMemory(0);
		decisionStrategyVector.addElement(decStrat);
	}
	
	/**
	 * Empty, so this class itself keeps nothing from the attack list.
	 */
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}	

}
