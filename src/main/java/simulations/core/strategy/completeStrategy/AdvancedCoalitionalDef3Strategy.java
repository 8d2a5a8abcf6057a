/*
 * Fills the component vectors of GenericComposedStrategy with the Def3 coalitional pieces. The
 * Def3 attack component comes first, followed by spiteful and weakest components with memory 5 and
 * a final random component. One Def3 asking component and one Def3 decision component are also
 * added; selection itself is done by the inherited methods.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef3AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef3AttackStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy2;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef3DecisionStrategy;

public class AdvancedCoalitionalDef3Strategy extends GenericComposedStrategy {

    public AdvancedCoalitionalDef3Strategy() {
        name = "AdvancedCoalitionalDef3Strategy";
        attackStrategyVector.addElement(new CoalitionalDef3AttackStrategy());
        AttackStrategy attStrat = new SpitefulAttackStrategy2();
        // Memory 5 is set here and on the weakest component only; the Def3 and random components
        // are left at their defaults.
        attStrat.setMemory(5);
        attackStrategyVector.addElement(attStrat);
        AttackStrategy attStrat2 = new AttackWeakestStrategy();
        attStrat2.setMemory(5);
        attackStrategyVector.addElement(attStrat2);
        // Consulted only when all earlier attack components leave zero or several candidates,
        // since a single-player result stops the chain.
        attackStrategyVector.addElement(new AttackRandomlyStrategy());
        askingStrategyVector.addElement(new CoalitionalDef3AskingStrategy());
        decisionStrategyVector.addElement(new CoalitionalDef3DecisionStrategy());
    }


    /**
     * This empty override stops attack information from reaching the Def3 decision component; the
     * inherited updateLastTurn still forwards turn data to all components.
     */
    @Override
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

}
