/*
 * Fills the component vectors of GenericComposedStrategy with the Def5 coalitional pieces. The
 * Def5 attack component comes first, then spiteful and weakest components with memory 5, then a
 * random one. A Def5 asking component and a Def5 decision component are also added, and the
 * inherited methods do the combining.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef5AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef5AttackStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy2;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef5DecisionStrategy;

public class AdvancedCoalitionalDef5Strategy extends GenericComposedStrategy {

    public AdvancedCoalitionalDef5Strategy() {
        name = "AdvancedCoalitionalDef5Strategy";
        attackStrategyVector.addElement(new CoalitionalDef5AttackStrategy());
        AttackStrategy attStrat = new SpitefulAttackStrategy2();
        // Only this component and the weakest one get memory 5; the Def5 and random attack
        // components use their own defaults.
        attStrat.setMemory(5);
        attackStrategyVector.addElement(attStrat);
        AttackStrategy attStrat2 = new AttackWeakestStrategy();
        attStrat2.setMemory(5);
        attackStrategyVector.addElement(attStrat2);
        // Placed last, so it is reached only when the earlier components have not settled on a
        // single target.
        attackStrategyVector.addElement(new AttackRandomlyStrategy());
        askingStrategyVector.addElement(new CoalitionalDef5AskingStrategy());
        decisionStrategyVector.addElement(new CoalitionalDef5DecisionStrategy());
    }


    /**
     * The empty body keeps attack information away from the Def5 decision component; the inherited
     * updateLastTurn still passes turn data to every component.
     */
    @Override
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

}
