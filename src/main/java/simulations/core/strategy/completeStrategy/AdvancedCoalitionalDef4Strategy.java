/*
 * Fills the component vectors of GenericComposedStrategy with the Def4 coalitional pieces. The
 * Def4 attack component is followed by spiteful and weakest components with memory 5, then a
 * random one. A Def4 asking component and a Def4 decision component are also added; the inherited
 * methods run them in that order.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef4AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef4AttackStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy2;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef4DecisionStrategy;

public class AdvancedCoalitionalDef4Strategy extends GenericComposedStrategy {

    public AdvancedCoalitionalDef4Strategy() {
        name = "AdvancedCoalitionalDef4Strategy";
        attackStrategyVector.addElement(new CoalitionalDef4AttackStrategy());
        AttackStrategy attStrat = new SpitefulAttackStrategy2();
        // Memory 5 is given to this component and to the weakest one; the Def4 and random attack
        // components keep their class defaults.
        attStrat.setMemory(5);
        attackStrategyVector.addElement(attStrat);
        AttackStrategy attStrat2 = new AttackWeakestStrategy();
        attStrat2.setMemory(5);
        attackStrategyVector.addElement(attStrat2);
        // It sits at the end of the chain, so it runs only if no earlier attack component returned
        // exactly one player.
        attackStrategyVector.addElement(new AttackRandomlyStrategy());
        askingStrategyVector.addElement(new CoalitionalDef4AskingStrategy());
        decisionStrategyVector.addElement(new CoalitionalDef4DecisionStrategy());
    }


    /**
     * With this empty override the Def4 decision component gets no attack list from this call,
     * though the inherited updateLastTurn still updates it each turn.
     */
    @Override
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

}
