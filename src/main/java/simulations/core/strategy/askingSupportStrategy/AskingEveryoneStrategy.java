/*
 * Chooses every other player as a support target, or nobody when negative is set; it keeps no
 * memory, so updateLastTurn does nothing.
 */
package simulations.core.strategy.askingSupportStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

public class AskingEveryoneStrategy extends AskingStrategy{
	
	
    public AskingEveryoneStrategy() {	
        name = "AskingEveryoneStrategy";	
		memoryParam = false;
		abr = "1";
    }

	public ArrayList getPlayersToAskSupport(Player player, Player attackedPlayer, ArrayList playerList) {	
		if (negative)
			return new ArrayList();
			
		// Removes the asker from the caller's own list and returns that same list object, so the
		// caller sees the change.
		playerList.remove(player);	
		return playerList;	
    }	
	
	public void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers) {
	}	

	public String getDescription() {
		if (negative)
        return "Asking support strategy :\nI ask support to everybody\nCOMPLEMENTARY";
		else
		return "Asking support strategy :\nI ask support to everybody\n";
	}	
}
