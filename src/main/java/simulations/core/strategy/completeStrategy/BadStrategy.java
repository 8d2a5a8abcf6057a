/*
 * Fills the component vectors of GenericComposedStrategy with three attack components, tried in
 * order until one returns a single player, plus one asking component and one decision component.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingStrongestThanMeStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestThanMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptAttackedPlayersWeakestThanMeStrategy;

public class BadStrategy extends GenericComposedStrategy {

	public BadStrategy() {
		name="BadStrategy";
		attackStrategyVector.addElement(new AttackWeakestThanMeStrategy());
		attackStrategyVector.addElement(new AttackWeakestStrategy());
		attackStrategyVector.addElement(new AttackRandomlyStrategy());
		askingStrategyVector.addElement(new AskingStrongestThanMeStrategy());
		decisionStrategyVector.addElement(new AcceptAttackedPlayersWeakestThanMeStrategy());
	}
	/**
	 * Empty override: the decision component receives no attack information through this call,
	 * while the inherited updateLastTurn still updates every component.
	 */
	@Override
	public void updateAttacksInfos(Player player, ArrayList attacksList) {
	}	
}
