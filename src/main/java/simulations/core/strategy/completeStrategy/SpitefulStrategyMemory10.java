/*
 * Builds a complete spiteful strategy whose components all get a memory value of 10. The
 * constructor fills the inherited attack, asking and decision vectors, with a
 * SpitefulAttackStrategy ahead of a random attack strategy. The asking and deciding parts are the
 * dont-attack-me variants.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingPlayersDontAttackMeStrategy;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptPlayersDontAttackMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

public class SpitefulStrategyMemory10 extends GenericComposedStrategy {

	
	public SpitefulStrategyMemory10() {
		super();
		name="SpitefulStrategyMemory10";
		
		// créer les strategies...
		// attack strategy
		AttackStrategy attStrat = new SpitefulAttackStrategy();
		attStrat.setMemory(10);
		attackStrategyVector.addElement(attStrat);
		// The random attack strategy is stored after the spiteful one, at index 1.
		attackStrategyVector.addElement(new AttackRandomlyStrategy());
		
			
		// asking strategy
		AskingStrategy askStrat = new AskingPlayersDontAttackMeStrategy();
		askStrat.setMemory(10);
		askingStrategyVector.addElement(askStrat);
		
		// decision strategy
		DecisionSupportStrategy decStrat = new AcceptPlayersDontAttackMeStrategy();
		// With memory 10, AcceptPlayersDontAttackMeStrategy keeps an attacker refused through the
		// update that records the attack and the next nine. Any new attack resets the count to 10.
		decStrat.setMemory(10);
		decisionStrategyVector.addElement(decStrat);

	}
	
    /**
     * Does nothing with the player or the attack list.
     */
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }
}
