/*
 * Overrides the coalition test inherited from CoalitionalDef4DecisionStrategy with a stricter one:
 * two players are allied only when neither attacked the other, each one's turn lists the other as
 * accepting support, and neither accepted support in an attack on the other.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.history.PlayerTurn;

/**
 * CoalitionalDef4DecisionStrategy with the coalitions of definition 3.
 */
public class CoalitionalDef3DecisionStrategy extends
		CoalitionalDef4DecisionStrategy {

	public CoalitionalDef3DecisionStrategy() {
		super();
		name = "CoalitionalDef3DecisionStrategy";
		abr = "12";
	}

	public String getDescription() {
		return "Asking strategy : I accept to help players\n"
				+ "that are in my coalition and attack a player that is\n"
				+ "not in my coalition (definition 3)\n";
	}

	protected boolean sameCoalition(Player p1, Player p2, ArrayList l){
        
        PlayerTurn pt1 = null;
        PlayerTurn pt2 = null;
        
        // The first pass finds the PlayerTurn of each player in l; both must be found, because the
        // checks below dereference them.
        Iterator it = l.iterator();
        
        while(it.hasNext()){
            PlayerTurn pt = (PlayerTurn)it.next();
            
            if(pt.getPlayer().equals(p1)){
                pt1 = pt;
            }
            else if(pt.getPlayer().equals(p2)){
                pt2 = pt;
            }
        }
        
        if(pt1.getAttackedPlayer().equals(p2)){ return false; }
        
        if(pt2.getAttackedPlayer().equals(p1)){ return false; }
        
        // Mutual support: each player's own turn must list the other among its players accepting
        // support.
        if(!pt1.getPlayersAcceptingSupport().contains(p2)){ return false; }
        
        if(!pt2.getPlayersAcceptingSupport().contains(p1)){ return false; }
        
        // The second pass rejects indirect hostility: a turn attacking p1 that lists p2 as
        // accepting support, or a turn attacking p2 that lists p1. Example: A and B never attack
        // each other and each lists the other, but C attacks A with B listed, so the result is
        // false.
        it = l.iterator();
        
        while(it.hasNext()){
            PlayerTurn pt = (PlayerTurn)it.next();
            
            if(pt.getAttackedPlayer().equals(p1)){
                
                Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                
                while(it2.hasNext()){
                    Player p = (Player)it2.next();
                    
                    if(p.equals(p2)){
                        return false;
                    }
                }
            }
            else if(pt.getAttackedPlayer().equals(p2)){
                
                Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                
                while(it2.hasNext()){
                    Player p = (Player)it2.next();
                    
                    if(p.equals(p1)){
                        return false;
                    }
                }
            }
        }
        
        return true;
    }
}
