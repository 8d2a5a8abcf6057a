/*
 * Fills the component vectors of GenericComposedStrategy, which holds all the selection logic. It
 * adds four attack components, consulted in order when a target is chosen, plus one asking
 * component and one decision component from the Def1 coalitional family.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef1AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef1AttackStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy2;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef1DecisionStrategy;

public class AdvancedCoalitionalDef1Strategy extends GenericComposedStrategy {

    public AdvancedCoalitionalDef1Strategy() {
        name = "AdvancedCoalitionalDef1Strategy";
        attackStrategyVector.addElement(new CoalitionalDef1AttackStrategy());
        AttackStrategy attStrat = new SpitefulAttackStrategy2();
        // Memory 5 is set on the spiteful and weakest components only; the coalitional and random
        // components keep whatever default their own classes give.
        attStrat.setMemory(5);
        attackStrategyVector.addElement(attStrat);
        AttackStrategy attStrat2 = new AttackWeakestStrategy();
        attStrat2.setMemory(5);
        attackStrategyVector.addElement(attStrat2);
        // Added last, so it is reached only when every earlier component leaves zero or several
        // candidates.
        attackStrategyVector.addElement(new AttackRandomlyStrategy());
        askingStrategyVector.addElement(new CoalitionalDef1AskingStrategy());
        decisionStrategyVector.addElement(new CoalitionalDef1DecisionStrategy());
    }


    /**
     * The empty override means the decision component receives no attack information through this
     * call, while the inherited updateLastTurn still reaches every component.
     */
    @Override
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

}
