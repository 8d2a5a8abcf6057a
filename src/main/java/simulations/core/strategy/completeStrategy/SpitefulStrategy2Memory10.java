/*
 * Assembles a complete player strategy from the "2" spiteful attack, the "2"
 * ask-players-who-don't-attack-me request and the "2" accept-support decision, each set to memory
 * 10, with a random attacker added after the spiteful one. Apart from the name, the memory value
 * is its only difference from the Memory0 and Memory5 siblings.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingPlayersDontAttackMeStrategy2;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy2;
import simulations.core.strategy.decisionSupportStrategy.AcceptPlayersDontAttackMeStrategy2;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

public class SpitefulStrategy2Memory10 extends GenericComposedStrategy {
	
	public SpitefulStrategy2Memory10(){ 
		super();
		name = "SpitefulStrategy2Memory10";
		AttackStrategy attStrat = new SpitefulAttackStrategy2();		
		// Memory 10 is given to all three memory-aware parts, and the random attacker gets none.
		attStrat.setMemory(10);
		attackStrategyVector.addElement(attStrat);
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		AskingStrategy askStrat = new AskingPlayersDontAttackMeStrategy2();
		askStrat.setMemory(10);
		askingStrategyVector.addElement(askStrat);
		DecisionSupportStrategy decStrat = new AcceptPlayersDontAttackMeStrategy2();
		decStrat.setMemory(10);
		decisionStrategyVector.addElement(decStrat);				
	}
	
	/**
	 * Empty, so this class itself keeps nothing from the attack list.
	 */
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}	
}
