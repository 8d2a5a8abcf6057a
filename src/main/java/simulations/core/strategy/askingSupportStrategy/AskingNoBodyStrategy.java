/*
 * Chooses nobody as a support target or, when negative is set, every other player; no memory is
 * kept, so updateLastTurn does nothing.
 */
package simulations.core.strategy.askingSupportStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

public class AskingNoBodyStrategy extends AskingStrategy{
	
	
    public AskingNoBodyStrategy() {	
        name = "AskingNoBodyStrategy";	
		memoryParam = false;
		abr = "2";
    }

	
	public ArrayList getPlayersToAskSupport(Player player, Player attackedPlayer, ArrayList playerList) {	
		if (negative){
                    // The asker is removed from the caller's own list, and that same list object
                    // is returned rather than a new one.
                    playerList.remove(player);
                    return playerList;

                }
		return new ArrayList();
    }	

        public void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers) {
        }

        public String getDescription() {
            if (negative)
            return "Asking support strategy :\nI ask support to nobody\nCOMPLEMENTARY";
            else 
                return "Asking support strategy :\nI ask support to nobody\n";
        }
}
