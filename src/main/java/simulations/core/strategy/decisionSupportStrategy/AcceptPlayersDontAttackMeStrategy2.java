/*
 * Refuses to help any player who recently attacked this player or supported an attack on it. A
 * list of (player, countdown) pairs is kept up to date by updateLastTurn. Each turn, every
 * countdown is decremented. Attackers of this player and the players who accepted to support those
 * attacks are then added or refreshed with the memory value. Entries at zero or for players who
 * left the game are dropped. supportAttack refuses anyone in the list, and the negative flag
 * inverts the answer.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;
import simulations.core.strategy.PlayerIntElement;

public class AcceptPlayersDontAttackMeStrategy2  extends DecisionSupportStrategy {

	/**
	 * At most one entry per player, because every addition first checks containsPlayer.
	 */
	private ArrayList notAcceptList;
	private boolean first;
	
	public AcceptPlayersDontAttackMeStrategy2() {
		name = "AcceptPlayersDontAttackMeStrategy2";
		notAcceptList = new ArrayList();
		memoryParam = true;
		abr="7";
	}



	public String getDescription() {
		return new StringBuffer().append("Decision support strategy :\n")
		.append("I accept if asking player have never\n")
		.append("attacked me directly and indirectly\n")
		.append("memory=").append(memory).append("\n").toString();
	}
	
	/**
	 * Linear search comparing players with equals.
	 */
	private boolean containsPlayer(Player p) {
		for (int i=0; i<notAcceptList.size(); i++) {
			PlayerIntElement elt = (PlayerIntElement)notAcceptList.get(i);
			if (elt.getPlayer().equals(p))
				return true;
		}
		return false;
	}
	
	/**
	 * Restores a found entry's countdown to memory. The break stops after the single match.
	 */
	private void updatePlayerMemory(Player p) {
		for (int i=0; i<notAcceptList.size(); i++) {
			PlayerIntElement elt = (PlayerIntElement)notAcceptList.get(i);
			if (elt.getPlayer().equals(p)) {
			    elt.setNb(memory);
			    break;
			}
		}
	}
	
	/**
	 * The list is filtered in updateLastTurn, so any entry present still has a positive countdown.
	 */
	public boolean supportAttack(Player player, Player attackingPlayer, Player attackedPlayer, ArrayList playerList) {
		if (SimulationParameters.debug)
			System.out.println(new StringBuffer().append("notAcceptList = ").append(notAcceptList.toString()).toString());
		
		// si c'est moi qui suis attaqué
		if (attackedPlayer.equals(player))
			return false;
		
		// Only the asking attacker is checked; the target and the player list do not affect the
		// answer.
		if (containsPlayer(attackingPlayer))
			if (negative) return true;
			else return false;
		else
			if (negative) return false;
			else return true;
	}

    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

	// le nombre d'attaques est sensé etre diminué de 1 ou supprimé dès que le joueur n'est plus dans un tour
	public void updateLastTurn (Turn turn, Player player, ArrayList remainingPlayers) {
	    // decrementer de 1 tout
		for (int i=0; i<notAcceptList.size(); i++) {
			// Counts drop before new entries are recorded, so this turn's offenders keep the full
			// memory value.
			PlayerIntElement elt = (PlayerIntElement)notAcceptList.get(i);
			elt.setNb(elt.getNb() - 1);
		}
		// ajout
		Iterator it = turn.getPlayersTurnsList().iterator();
		while (it.hasNext()) {
		    PlayerTurn pt = (PlayerTurn)it.next();
		    // The direct attacker is recorded first, then everyone who helped in that same attack.
		    if (pt.getAttackedPlayer().equals(player)) {
		        if (containsPlayer(pt.getPlayer()))
		            updatePlayerMemory(pt.getPlayer());
		        else
		            notAcceptList.add(new PlayerIntElement(pt.getPlayer(), memory));
		        // les joueurs qui ont aidé à m'attaquer
		        Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
		        while (it2.hasNext()) {
		            Player p = (Player)it2.next();
		            if (containsPlayer(p))
		                updatePlayerMemory(p);
		            else
		                notAcceptList.add(new PlayerIntElement(p, memory));
		        }
		    }
		}
		// suppression des elts inutiles
		for (int i=0; i<notAcceptList.size(); i++) {
		    PlayerIntElement elt = null;
		    try {
		        // Example with memory 5: an entry added at 5 falls to 0 on the fifth later update
		        // and is removed there. Memory 0 removes it within the same update.
		        elt = (PlayerIntElement)notAcceptList.get(i);
		    }
		    catch(IndexOutOfBoundsException e) {
		        continue;
		    }
			if (elt.getNb() == 0) {
			    // After a removal, i is decremented so the element that moved into slot i is
			    // checked on the next pass.
			    notAcceptList.remove(i); i--;
			}
			// et ceux qui ne sont plus dans la partie
			else if (!remainingPlayers.contains(elt.getPlayer())) {
			    notAcceptList.remove(i); i--;
			}
		}
	}
	
}
