/*
 * Assembles a complete player strategy from fixed parts: two attack choosers set to memory 5 plus
 * a random attacker, an ask-everyone support request, and a support decision set to memory 5. It
 * differs from PersistentStrategyMemory5 only in using the "2" variants of the attacked-players
 * attack and the accept-support decision.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingEveryoneStrategy;
import simulations.core.strategy.attackStrategy.AttackAttackedPlayersStrategy2;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.AttackTheMostAttackedPlayerStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptPlayersDontAttackMeStrategy2;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

public class PersistentStrategy2Memory5 extends GenericComposedStrategy {
	
	public PersistentStrategy2Memory5(){ 
		super();
		name = "PersistentStrategy2Memory5";
		// Attack choosers are appended in order, so this one sits at index 0 of
		// attackStrategyVector, the most-attacked chooser at 1 and the random attacker at 2.
		AttackStrategy attStrat = new AttackAttackedPlayersStrategy2();		
		attStrat.setMemory(5);
		attackStrategyVector.addElement(attStrat);
		AttackStrategy attStrat2 = new AttackTheMostAttackedPlayerStrategy();
		attStrat2.setMemory(5);
		attackStrategyVector.addElement(attStrat2);
		// The random attacker and the asking part get no setMemory call; memory 5 is set only on
		// the other three parts.
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		askingStrategyVector.addElement(new AskingEveryoneStrategy());
		DecisionSupportStrategy decStrat = new AcceptPlayersDontAttackMeStrategy2();
		decStrat.setMemory(5);
		decisionStrategyVector.addElement(decStrat);
		
	}	
	
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}
	
}
