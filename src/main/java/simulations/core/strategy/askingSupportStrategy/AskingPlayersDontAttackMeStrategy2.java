/*
 * Remembers, for a set number of updates, every player that attacked the asker and every player
 * that accepted to support such an attack. It asks support from everyone not remembered, or only
 * from the remembered ones when negative is set. updateLastTurn ages all countdowns first, then
 * restarts or adds entries from the turn, then drops entries at zero or whose player is no longer
 * among the remaining players; getPlayersToAskSupport filters against that memory.
 */
package simulations.core.strategy.askingSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;
import simulations.core.strategy.PlayerIntElement;

public class AskingPlayersDontAttackMeStrategy2 extends AskingStrategy{

    /**
     * PlayerIntElement pairs of a remembered player and its remaining count; containsPlayer is
     * checked before each add, so a player has one entry.
     */
    private ArrayList notAskingList;
    private boolean first;

    public AskingPlayersDontAttackMeStrategy2() {
        name = "AskingPlayersDontAttackMeStrategy2";
        notAskingList = new ArrayList();
        first = true;
		memoryParam = true;
		abr = "4";
    }
	
	
    public String getDescription() {
		if (negative){
		return new StringBuffer().append("Asking support strategy :\n")
            .append("I ask to all players that have never\n")
			.append("attacked me directly and indirecly\n")
			.append("memory=")
            .append(memory).append(" COMPLEMENTARY\n").toString();
			}
        return new StringBuffer().append("Asking support strategy :\n")
            .append("I ask to all players that have never\n")
			.append("attacked me directly and indirecly\n")
			.append("memory=")
            .append(memory).append("\n").toString();
    }

    private boolean containsPlayer(Player p){
        for (int i=0;i<notAskingList.size();i++){
            if (((PlayerIntElement) notAskingList.get(i)).getPlayer().equals(p))
                return true;
        }
        return false;
    }

    private void updatePlayerMemory(Player p){
        for (int i=0;i<notAskingList.size();i++){
            PlayerIntElement elt = (PlayerIntElement) notAskingList.get(i);
            if (elt.getPlayer().equals(p)){
                elt.setNb(memory);
                break;
                }
            }
    }
	
    public ArrayList getPlayersToAskSupport(Player player, Player attackedPlayer, ArrayList playerList) {
		
		if (SimulationParameters.debug)
            System.out.println(new StringBuffer().append("notAskingList = ").append(notAskingList).toString());
        
        // The asker is not removed here; the result is just the given list filtered by the memory,
        // in the caller's order.
        ArrayList l = new ArrayList();
        if (negative){
        for (Iterator it = playerList.iterator();it.hasNext();) {
			Player p = (Player) it.next();
            if (containsPlayer(p))
                l.add(p);
            }
        } else {
		for (Iterator it = playerList.iterator();it.hasNext();) {
			Player p = (Player) it.next();
            if (!containsPlayer(p))
                l.add(p);
            }
        }
		
		if (SimulationParameters.debug)
                System.out.println(new StringBuffer().append("l = ").append(l).toString());
                
		return l;
	}	
	
	public void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers) {
		
        // Decrementing before recording means entries set in this call start the next ask at the
        // full memory value.
        for (int i=0;i<notAskingList.size();i++){
            PlayerIntElement elt = (PlayerIntElement) notAskingList.get(i);
            elt.setNb(elt.getNb() - 1);
            }

        for (Iterator it = turn.getPlayersTurnsList().iterator();it.hasNext();){
			PlayerTurn pt = (PlayerTurn) it.next();
            if ( pt.getAttackedPlayer().equals(player)){ // <player> has been attacked
                   if (containsPlayer(pt.getPlayer())){
                        updatePlayerMemory(pt.getPlayer());

                    } else {
                        notAskingList.add(new PlayerIntElement(pt.getPlayer(),memory));
                    }
                    // Example: if B attacks the asker and C accepted to support B, both B and C
                    // get memory as their count, or have it restored if already present.
                    for (Iterator it2=pt.getPlayersAcceptingSupport().iterator();it2.hasNext();){
                        Player p = (Player) it2.next();
                        if (containsPlayer(p)){
                            updatePlayerMemory(p);
                        } else {
                            notAskingList.add(new PlayerIntElement(p,memory));
                        }
                    }
                }
        } 
        // With memory=1 an entry survives the update that sets it and is removed at the next one;
        // with memory=0 it is removed in the same call.
        for (int i=0;i<notAskingList.size();i++){
            PlayerIntElement elt=null;
            try {
            elt = (PlayerIntElement) notAskingList.get(i);
            }catch(IndexOutOfBoundsException e) {
                continue;
            }
            if (elt.getNb()==0) {
                notAskingList.remove(i);
                // Decrementing i re-checks the element that moved into the freed slot after the
                // removal.
                i--;
            } else if (!remainingPlayers.contains(elt.getPlayer())) {
                notAskingList.remove(i);
                i--;
                }
            }
	}
}
