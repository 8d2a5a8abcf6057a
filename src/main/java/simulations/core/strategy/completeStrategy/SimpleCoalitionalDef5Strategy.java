/*
 * Assembles a complete player strategy from the CoalitionalDef5 attack, asking and decision parts,
 * with a random attacker added after the coalitional attack. No part gets a memory setting.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef5AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef5AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef5DecisionStrategy;

public class SimpleCoalitionalDef5Strategy extends GenericComposedStrategy {
	
	public SimpleCoalitionalDef5Strategy(){ 
		super();
		name = "SimpleCoalitionalDef5Strategy";
		// Appended first, so it is index 0 of attackStrategyVector and the random attacker is
		// index 1.
		attackStrategyVector.addElement(new CoalitionalDef5AttackStrategy());
		attackStrategyVector.addElement(new AttackRandomlyStrategy());	
		askingStrategyVector.addElement(new CoalitionalDef5AskingStrategy());
		decisionStrategyVector.addElement(new CoalitionalDef5DecisionStrategy());
	}
	
	public void updateAttacksInfos(Player myPlayer,ArrayList attacksList){
	}

}
