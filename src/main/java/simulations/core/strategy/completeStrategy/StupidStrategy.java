/*
 * Composes a strategy from memoryless parts: AttackStrongestStrategy ahead of a random attack
 * strategy, AskingNoBodyStrategy for asking, and NeverAcceptToSupportStrategy for deciding. No
 * setMemory call is made on any component.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingNoBodyStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrongestStrategy;
import simulations.core.strategy.decisionSupportStrategy.NeverAcceptToSupportStrategy;

public class StupidStrategy extends GenericComposedStrategy {

	public StupidStrategy() {
		super();
		name="StupidStrategy";
		
		// créer les strategies...
		// attack strategy
		attackStrategyVector.addElement(new AttackStrongestStrategy());
		// The random attack strategy goes second, after the strongest-target strategy.
		attackStrategyVector.addElement(new AttackRandomlyStrategy());
		
			
		// asking strategy
		askingStrategyVector.addElement(new AskingNoBodyStrategy());
		
		// decision strategy
		decisionStrategyVector.addElement(new NeverAcceptToSupportStrategy());
	}
	
    /**
     * Does nothing with the player or the attack list.
     */
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }
	
}
