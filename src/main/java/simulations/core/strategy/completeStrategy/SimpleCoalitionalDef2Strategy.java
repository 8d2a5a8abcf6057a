/*
 * Assembles a complete player strategy from the CoalitionalDef2 attack, asking and decision parts,
 * with a random attacker added after the coalitional attack. No part gets a memory setting.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef2AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef2AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef2DecisionStrategy;

public class SimpleCoalitionalDef2Strategy extends GenericComposedStrategy {
	
	public SimpleCoalitionalDef2Strategy(){ 
		super();
		name = "SimpleCoalitionalDef2Strategy";
		// Appended first, so it is index 0 of attackStrategyVector and the random attacker is
		// index 1.
		attackStrategyVector.addElement(new CoalitionalDef2AttackStrategy());
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		askingStrategyVector.addElement(new CoalitionalDef2AskingStrategy());
		decisionStrategyVector.addElement(new CoalitionalDef2DecisionStrategy());
	}
	
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}

}
