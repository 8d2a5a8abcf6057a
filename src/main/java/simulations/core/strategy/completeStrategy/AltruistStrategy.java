package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingWeakestThanMeStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrongestStrategy;
import simulations.core.strategy.attackStrategy.AttackStrongestThanMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptAttackedPlayersStrongestThanMeStrategy;

/*In this strategy the player chooses to attack the stronger
 * players and asks the weaker players to help
 */
public class AltruistStrategy extends GenericComposedStrategy {

	public AltruistStrategy() {
		name = "AltruistStrategy";
		// Order matters: the strongest and random strategies only narrow what the stronger-than-me
		// filter leaves.
		attackStrategyVector.addElement(new AttackStrongestThanMeStrategy());
		attackStrategyVector.addElement(new AttackStrongestStrategy());
		attackStrategyVector.addElement(new AttackRandomlyStrategy());
		askingStrategyVector.addElement(new AskingWeakestThanMeStrategy());
		decisionStrategyVector.addElement(new AcceptAttackedPlayersStrongestThanMeStrategy());
	}
	/**
	 * The decision strategy therefore gets no attack lists through this method.
	 */
	@Override
	public void updateAttacksInfos(Player player, ArrayList attacksList) {
		// Nothing to do for this strategy
		
	}	
}
