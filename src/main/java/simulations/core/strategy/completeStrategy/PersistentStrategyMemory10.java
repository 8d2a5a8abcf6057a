/*
 * Assembles a complete player strategy from fixed parts: an attacked-players attack and a
 * most-attacked attack, both set to memory 10, then a random attacker, an ask-everyone support
 * request, and an accept-support decision also set to memory 10. Apart from the name, the memory
 * value is its only difference from PersistentStrategyMemory0 and PersistentStrategyMemory5.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingEveryoneStrategy;
import simulations.core.strategy.attackStrategy.AttackAttackedPlayersStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.AttackTheMostAttackedPlayerStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptPlayersDontAttackMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

public class PersistentStrategyMemory10 extends GenericComposedStrategy {
	
	public PersistentStrategyMemory10(){ 
		super();
		name = "PersistentStrategyMemory10";
		// Appended first, so it is index 0 of attackStrategyVector, ahead of the most-attacked
		// chooser at 1 and the random attacker at 2.
		AttackStrategy attStrat = new AttackAttackedPlayersStrategy();		
		attStrat.setMemory(10);
		attackStrategyVector.addElement(attStrat);
		AttackStrategy attStrat2 = new AttackTheMostAttackedPlayerStrategy();
		attStrat2.setMemory(10);
		attackStrategyVector.addElement(attStrat2);
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		askingStrategyVector.addElement(new AskingEveryoneStrategy());
		DecisionSupportStrategy decStrat = new AcceptPlayersDontAttackMeStrategy();
		decStrat.setMemory(10);
		decisionStrategyVector.addElement(decStrat);
		
	}	
	
	/**
	 * Empty, so this class itself keeps nothing from the attack list.
	 */
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}

}
