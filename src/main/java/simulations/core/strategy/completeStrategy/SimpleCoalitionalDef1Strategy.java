/*
 * Assembles a complete player strategy from the CoalitionalDef1 attack, asking and decision parts,
 * with a random attacker added after the coalitional attack. No part gets a memory setting.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef1AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef1AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef1DecisionStrategy;

public class SimpleCoalitionalDef1Strategy extends GenericComposedStrategy {
	
	public SimpleCoalitionalDef1Strategy(){ 
		super();
		name = "SimpleCoalitionalDef1Strategy";
		// Appended first, so it is index 0 of attackStrategyVector and the random attacker is
		// index 1.
		attackStrategyVector.addElement(new CoalitionalDef1AttackStrategy());
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		askingStrategyVector.addElement(new CoalitionalDef1AskingStrategy());
		decisionStrategyVector.addElement(new CoalitionalDef1DecisionStrategy());
		
	}
	
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}

}
