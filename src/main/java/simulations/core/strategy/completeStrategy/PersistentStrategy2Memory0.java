/*
 * Fills the component vectors of GenericComposedStrategy with three attack components, one asking
 * component and one decision component. Memory 0 is set on the first two attack components and on
 * the decision component. The random attack component and the asking component keep their own
 * defaults. Everything else, including the order in which the components are consulted, comes from
 * the inherited methods.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingEveryoneStrategy;
import simulations.core.strategy.attackStrategy.AttackAttackedPlayersStrategy2;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.AttackTheMostAttackedPlayerStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptPlayersDontAttackMeStrategy2;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

/**
 * Retal Memory0  = AttackAttackedPlayersStrategy2 +  AttackTheMostAttackedPlayerStrategy + AttackRandomlyStrategy
 * ask everybody
 * Accept to help everybody except those who attacks the player
 * Attack strategy Attac The most attacked player as a second strategy
 *
 */
public class PersistentStrategy2Memory0 extends GenericComposedStrategy {

    public PersistentStrategy2Memory0() {
        name = "PersistentStrategy2Memory0";
        AttackStrategy attStrat = new AttackAttackedPlayersStrategy2();
        attStrat.setMemory(0);
        attackStrategyVector.addElement(attStrat);
        AttackStrategy attStrat2 = new AttackTheMostAttackedPlayerStrategy();
        attStrat2.setMemory(0);
        attackStrategyVector.addElement(attStrat2);
        // Consulted last, so it is reached only when both memory-limited components leave zero or
        // several candidates.
        attackStrategyVector.addElement(new AttackRandomlyStrategy());
        askingStrategyVector.addElement(new AskingEveryoneStrategy());
        DecisionSupportStrategy decStrat = new AcceptPlayersDontAttackMeStrategy2();
        decStrat.setMemory(0);
        decisionStrategyVector.addElement(decStrat);
    }

    /**
     * Empty override: the memory-0 decision component gets no attack list through this call, only
     * turn updates via the inherited updateLastTurn.
     */
    @Override
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

}
