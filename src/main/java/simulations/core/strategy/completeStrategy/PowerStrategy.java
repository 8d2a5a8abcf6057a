/*
 * Assembles a complete player strategy that targets the weakest player, adds a random attacker
 * after it, asks everyone for support and always accepts support requests. No part gets a memory
 * setting.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingEveryoneStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestStrategy;
import simulations.core.strategy.decisionSupportStrategy.AlwaysAcceptToSupportStrategy;

public class PowerStrategy extends GenericComposedStrategy {
	
	public PowerStrategy(){ 
		super();
		name = "PowerStrategy";
		// Appended first, so the weakest-player chooser is index 0 of attackStrategyVector and the
		// random attacker is index 1.
		attackStrategyVector.addElement(new AttackWeakestStrategy());
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		askingStrategyVector.addElement(new AskingEveryoneStrategy());
		decisionStrategyVector.addElement(new AlwaysAcceptToSupportStrategy());
	}
	
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}

}
