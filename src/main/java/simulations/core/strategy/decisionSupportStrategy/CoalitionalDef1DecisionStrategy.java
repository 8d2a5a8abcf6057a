/*
 * Overrides the coalition test inherited from CoalitionalDef4DecisionStrategy: two players count
 * as one coalition unless either one's turn, in the list given, attacks the other.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.history.PlayerTurn;

/**
 * CoalitionalDef4DecisionStrategy with the coalitions of definition 1.
 */
public class CoalitionalDef1DecisionStrategy extends
		CoalitionalDef4DecisionStrategy {

	public CoalitionalDef1DecisionStrategy() {
		super();
		name = "CoalitionalDef1DecisionStrategy";
		abr = "10";
	}

	public String getDescription() {
		return "Asking strategy : I accept to help players\n"
				+ "that are in my coalition and attack a player that is\n"
				+ "not in my coalition (definition 1)\n";
	}

	/**
	 * l is scanned for the PlayerTurn of each player, and both must be present because the checks
	 * below dereference them. Example: if A attacked B, sameCoalition(A, B) is false; if A and B
	 * both attacked C, it is true.
	 */
	protected boolean sameCoalition(Player p1, Player p2, ArrayList l){
        PlayerTurn pt1=null;
        PlayerTurn pt2=null;

        for (Iterator it=l.iterator();it.hasNext();){
            PlayerTurn pt = (PlayerTurn) it.next();
            if (pt.getPlayer().equals(p1))
                pt1 = pt;
            else if (pt.getPlayer().equals(p2))
                pt2 = pt;
                }
        if (pt1.getAttackedPlayer().equals(p2))
            return false;
        if (pt2.getAttackedPlayer().equals(p1))
            return false;

            return true;
    }
}
