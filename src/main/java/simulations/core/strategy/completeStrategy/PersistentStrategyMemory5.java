/*
 * Assembles a complete player strategy from fixed parts: an attacked-players attack and a
 * most-attacked attack, both set to memory 5, then a random attacker, an ask-everyone support
 * request, and an accept-support decision also set to memory 5. It uses the plain variants,
 * whereas PersistentStrategy2Memory5 uses the "2" variants of the attack and decision parts.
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

public class PersistentStrategyMemory5 extends GenericComposedStrategy {
	
	public PersistentStrategyMemory5(){ 
		super();
		name = "PersistentStrategyMemory5";
		// Appended first, so it is index 0 of attackStrategyVector, ahead of the most-attacked
		// chooser at 1 and the random attacker at 2.
		AttackStrategy attStrat = new AttackAttackedPlayersStrategy();		
		attStrat.setMemory(5);
		attackStrategyVector.addElement(attStrat);
		AttackStrategy attStrat2 = new AttackTheMostAttackedPlayerStrategy();
		attStrat2.setMemory(5);
		attackStrategyVector.addElement(attStrat2);
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		askingStrategyVector.addElement(new AskingEveryoneStrategy());
		DecisionSupportStrategy decStrat = new AcceptPlayersDontAttackMeStrategy();
		decStrat.setMemory(5);
		decisionStrategyVector.addElement(decStrat);
		
	}
	
	/**
	 * Empty, so this class itself keeps nothing from the attack list.
	 */
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){}
	
}
