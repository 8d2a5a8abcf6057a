/*
 * Assembles a complete player strategy from the CoalitionalDef4 attack, asking and decision parts,
 * with a random attacker added after the coalitional attack. No part gets a memory setting.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef4AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef4AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef4DecisionStrategy;

public class SimpleCoalitionalDef4Strategy extends GenericComposedStrategy {
	
	public SimpleCoalitionalDef4Strategy(){ 
		super();
		name = "SimpleCoalitionalDef4Strategy";
		// Appended first, so it is index 0 of attackStrategyVector and the random attacker is
		// index 1.
		attackStrategyVector.addElement(new CoalitionalDef4AttackStrategy());
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		askingStrategyVector.addElement(new CoalitionalDef4AskingStrategy());
		decisionStrategyVector.addElement(new CoalitionalDef4DecisionStrategy());
	}
	
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}

}
