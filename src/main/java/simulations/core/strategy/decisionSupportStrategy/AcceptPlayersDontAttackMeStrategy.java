/*
 * Refuses to help any player who has recently attacked this player directly. It keeps a list of
 * (player, countdown) pairs. updateLastTurn maintains the list after each turn: it decrements
 * every countdown, records or refreshes attackers with the memory value, and drops entries that
 * reach zero or whose player has left the game. supportAttack then refuses any asker found in the
 * list. The negative flag inverts both answers.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;
import simulations.core.strategy.PlayerIntElement;

public class AcceptPlayersDontAttackMeStrategy extends DecisionSupportStrategy {

	/**
	 * Holds PlayerIntElement entries, at most one per player, since additions are guarded by
	 * containsPlayer.
	 */
	private ArrayList notAcceptList;
	private boolean first;
	
	public AcceptPlayersDontAttackMeStrategy() {
		name = "AcceptPlayersDontAttackMeStrategy";
		notAcceptList = new ArrayList();
		memoryParam = true;
		abr = "6";
	}


	public String getDescription() {
		return new StringBuffer().append("Decision support strategy :\n")
		.append("I accept if asking player have never\n")
		.append("attacked me directly ")
		.append("memory=").append(memory).append("\n").toString();
	}
	
	public boolean supportAttack(Player player, Player attackingPlayer, Player attackedPlayer, ArrayList playerList) {
		if (SimulationParameters.debug)
			System.out.println(new StringBuffer().append("notAcceptList = ").append(notAcceptList.toString()).toString());
		
		if (attackedPlayer.equals(player)) { 		// si c'est moi qui suis attaqué
			if (SimulationParameters.debug) System.out.println("Je ne m'attaque pas");
			return false;
		}
		
		// Only the attacker is looked up. The count is not checked here because entries with count
		// 0 have already been removed by updateLastTurn.
		if (containsPlayer(attackingPlayer)) {
			if (SimulationParameters.debug) System.out.println("refuse");
			if (negative) return true;
			return false;
		}
		else {
			if (SimulationParameters.debug) System.out.println("accepte");
			if (negative) return false;
			return true;
		}
	}

    public void updateAttacksInfos(Player player, ArrayList attacksList) {
    }

	/**
	 * Linear search by player equality; the list holds only recent attackers.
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
	 * Resets the countdown of an existing entry to the full memory value. The break stops after
	 * the first match, which is the only one.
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
	
	// le nombre d'attaques est sensé etre diminué de 1 ou supprimé dès que le joueur n'est plus dans un tour
	public void updateLastTurn (Turn turn, Player player, ArrayList remainingPlayers) {
	    // decrementer de 1 tout
		for (int i=0; i<notAcceptList.size(); i++) {
			// Decrementing before new attacks are recorded lets an entry added or refreshed this
			// turn start at the full memory value.
			PlayerIntElement elt = (PlayerIntElement)notAcceptList.get(i);
			elt.setNb(elt.getNb() - 1);
		}
		// ajout
		Iterator it = turn.getPlayersTurnsList().iterator();
		while (it.hasNext()) {
		    PlayerTurn pt = (PlayerTurn)it.next();
		    // Only turns whose target is this player count. A player who attacks twice in one turn
		    // is simply refreshed to memory again.
		    if (pt.getAttackedPlayer().equals(player)) {
		        // le joueur qui m'a attaque, s'il n'est pas deja dedans, doit etre ajoute
		        if (containsPlayer(pt.getPlayer()))
		            updatePlayerMemory(pt.getPlayer());
		        else
		            notAcceptList.add(new PlayerIntElement(pt.getPlayer(), memory));
		    }
		}
		// suppression des elts inutiles
		for (int i=0; i<notAcceptList.size(); i++) {
		    PlayerIntElement elt = null;
		    try {
		        elt = (PlayerIntElement)notAcceptList.get(i);
		    }
		    catch(IndexOutOfBoundsException e) {
		        continue;
		    }
			if (elt.getNb() == 0) {
			    // Stepping i back after a removal makes the loop examine the element that shifted
			    // into slot i.
			    notAcceptList.remove(i); i--;
			}
			// et ceux qui ne sont plus dans la partie
			else if (!remainingPlayers.contains(elt.getPlayer())) {
			    notAcceptList.remove(i); i--;
			}
		}
	}
	
}
