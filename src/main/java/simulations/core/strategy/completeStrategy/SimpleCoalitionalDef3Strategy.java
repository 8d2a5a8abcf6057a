/*
 * Assembles a complete player strategy from the CoalitionalDef3 attack, asking and decision parts,
 * with a random attacker added after the coalitional attack. No part gets a memory setting.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef3AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef3AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef3DecisionStrategy;

public class SimpleCoalitionalDef3Strategy extends GenericComposedStrategy {
	
	public SimpleCoalitionalDef3Strategy(){ 
		super();
		name = "SimpleCoalitionalDef3Strategy";
		// Appended first, so it is index 0 of attackStrategyVector and the random attacker is
		// index 1.
		attackStrategyVector.addElement(new CoalitionalDef3AttackStrategy());
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		askingStrategyVector.addElement(new CoalitionalDef3AskingStrategy());
		decisionStrategyVector.addElement(new CoalitionalDef3DecisionStrategy());
	}
	
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}

}
