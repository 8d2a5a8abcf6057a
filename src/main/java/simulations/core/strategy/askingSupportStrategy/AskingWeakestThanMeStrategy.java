/*
 * Picks as support targets the players whose hit points are strictly below the asker's, or, when
 * negative is set, every other player not picked that way; no memory is kept across turns.
 */
package simulations.core.strategy.askingSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.history.Turn;

	public class AskingWeakestThanMeStrategy extends AskingStrategy{	    	
public AskingWeakestThanMeStrategy() {				
		name = "AskingWeakestThanMeStrategy";	
		memoryParam = false;
		abr = "7";
}

	
	public String getDescription() {
		if (negative)
		return 	"support : I ask to all players\nthat hava less points than me\nCOMPLEMENTARY";
		else
return			"support : I ask to all players\nthat hava less points than me\n";
	}	
	
public ArrayList getPlayersToAskSupport(Player player, Player attackedPlayer, ArrayList playerList) {	
	
	ArrayList l = new ArrayList();

	Iterator it = playerList.iterator();
	while(it.hasNext()){
		Player p = (Player) it.next();
		if (p.getHitPoints()<player.getHitPoints()){
			l.add(p);
		}
	}
	// Example: asker at 10 and others at 12, 10 and 8: the normal list is the 8, and the negative
	// list is the 12 and the other 10.
	if (negative){
	ArrayList l2 = new ArrayList();
	it = playerList.iterator();
	while(it.hasNext()){
		Player p = (Player) it.next();
		if (!l.contains(p) && !p.equals(player))
			l2.add(p);
	}
	return l2;
	}
	return l;	
}	

public void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers) {	
}	

}
