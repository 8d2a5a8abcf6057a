/*
 * Builds a complete player strategy in which every component gets a memory value of 5. The
 * constructor fills the three strategy vectors inherited from GenericComposedStrategy: an attack
 * vector holding a SpitefulAttackStrategy followed by an AttackRandomlyStrategy, an asking vector,
 * and a decision vector. The asking and deciding parts are the never-refuse-to-help-me variants.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingPlayersNeverRefuseToHelpMeStrategy;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptPlayersNeverRefuseHelpMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

public class SpitefulStrategy3Memory5 extends GenericComposedStrategy {

	
	public SpitefulStrategy3Memory5() {
		super();
		name="SpitefulStrategy3Memory5";
		
		// créer les strategies...
		// attack strategy
		AttackStrategy attStrat = new SpitefulAttackStrategy();
		// Memory is set before the object is stored, so the vector only ever holds a configured
		// strategy; the spiteful strategy takes index 0.
		attStrat.setMemory(5);
		attackStrategyVector.addElement(attStrat);
		// The random attack strategy is added second, so it sits after the spiteful one in the
		// vector order.
		attackStrategyVector.addElement(new AttackRandomlyStrategy());
		
			
		// asking strategy
		AskingStrategy askStrat = new AskingPlayersNeverRefuseToHelpMeStrategy();
		askStrat.setMemory(5);
		askingStrategyVector.addElement(askStrat);
		
		// decision strategy
		DecisionSupportStrategy decStrat = new AcceptPlayersNeverRefuseHelpMeStrategy();
		// With AcceptPlayersNeverRefuseHelpMeStrategy, memory 5 keeps a player who refused help on
		// its refusal list through the turn update that records the refusal and the next four
		// updates.
		decStrat.setMemory(5);
		decisionStrategyVector.addElement(decStrat);
	}
	
    /**
     * Does nothing with the player or the attack list; this class keeps no attack information of
     * its own.
     */
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }
}
