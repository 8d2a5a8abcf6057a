/*
 * Fills the component vectors of GenericComposedStrategy with the Def2 coalitional pieces. The
 * Def2 attack component comes first, then spiteful and weakest components with memory 5, then a
 * random component. One Def2 asking component and one Def2 decision component complete the set;
 * all combining logic is inherited.
 */
package simulations.core.strategy.completeStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef2AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestStrategy;
import simulations.core.strategy.attackStrategy.CoalitionalDef2AttackStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy2;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef2DecisionStrategy;

public class AdvancedCoalitionalDef2Strategy extends GenericComposedStrategy {

    public AdvancedCoalitionalDef2Strategy() {
        name = "AdvancedCoalitionalDef2Strategy";
        attackStrategyVector.addElement(new CoalitionalDef2AttackStrategy());
        AttackStrategy attStrat = new SpitefulAttackStrategy2();
        // The memory of 5 applies only to this component and the weakest one below; the other
        // components keep their own defaults.
        attStrat.setMemory(5);
        attackStrategyVector.addElement(attStrat);
        AttackStrategy attStrat2 = new AttackWeakestStrategy();
        attStrat2.setMemory(5);
        attackStrategyVector.addElement(attStrat2);
        // As the last attack component it is consulted only if the three before it never narrow
        // the candidates to a single player.
        attackStrategyVector.addElement(new AttackRandomlyStrategy());
        askingStrategyVector.addElement(new CoalitionalDef2AskingStrategy());
        decisionStrategyVector.addElement(new CoalitionalDef2DecisionStrategy());
    }


    /**
     * Because this body is empty, the Def2 decision component is never handed the attack list
     * here; turn updates still arrive through the inherited updateLastTurn.
     */
    @Override
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

}
