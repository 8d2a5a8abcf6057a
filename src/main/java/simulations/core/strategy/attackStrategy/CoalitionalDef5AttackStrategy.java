package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;

/**
 * Attack strategy built on coalitions worked out from the last turn only (memoryParam is false).
 * When negative, it targets its own coalition partners instead of outsiders.
 */
public class CoalitionalDef5AttackStrategy extends AttackStrategy {
	
	/**
	 * List of coalitions that include me, each an ArrayList of Player clones. updateLastTurn
	 * rebuilds it from scratch.
	 */
	private ArrayList coalition;
	
	public CoalitionalDef5AttackStrategy() {
		name = "CoalitionalDef5AttackStrategy";
		negative = false;
		coalition = new ArrayList();
		memoryParam = false;
		abr = "14";
	}
	
	public String getDescription() {
		
		return "Attack strategy : I attack players\nthat are not in my coalition (definition 5)\n";
	}
	
	/**
  	*Returns the list of Players to attack :
	*- all the others players not in the coalitions, if the strategy is not negative
	*- all the players in the coalitions except me, if the strategy is negative
  	*/
	
	public ArrayList getPlayerToAttack(Player me_, ArrayList playersList_) {
		if (SimulationParameters.debug) System.out.println("CoalDef5AttackStrat : coalList = " + coalition.toString());
		ArrayList playersInCoalList = new ArrayList();
		Iterator coalListIter = coalition.iterator();//assemble tous les joueurs des coalitions dans une liste
		while (coalListIter.hasNext()) {
			ArrayList coal = (ArrayList) coalListIter.next();
			Iterator coalIt = coal.iterator();
			while (coalIt.hasNext()) {
				Player curPlayer = (Player) coalIt.next();
				// A player found in several coalitions is listed once, and me is never listed, so
				// the negative result never targets itself.
				if ( !(playersInCoalList.contains(curPlayer)) && !(curPlayer.equals(me_)) ) {
					playersInCoalList.add(curPlayer);
				}
			}
		}
		
		if (negative) {//return the players in the coalitions
			return playersInCoalList;
		}
		else {
			ArrayList res = new ArrayList();//assemble tous les joueurs qui ne sont dans aucune coalition
			for (int i=0; i<playersList_.size(); i++) {
				Player curPlayer = (Player) playersList_.get(i);
				// me_ is skipped here too, so with no coalitions the result is every other player.
				if ( !(playersInCoalList.contains(curPlayer)) && !(curPlayer.equals(me_)) ) {
					res.add(curPlayer);
				}
			}
			return res;
		}
	}
	
	public void updateLastTurn(Turn t_, Player me_, ArrayList playersList_) {
		/**
		On calcule toutes les coalitions candidates qui me contiennent
		Si la coalition est de taille max 1, alors on oublie cette coalition
		*/
		ArrayList coaList = new ArrayList();

		for (int i=0; i<playersList_.size(); i++) {
			Player p1 = (Player) playersList_.get(i);
			ArrayList candidat = new ArrayList();
			// Candidates hold clones, so contains(me_) below and the later comparisons rely on
			// Player.equals matching a clone with its original.
			candidat.add(p1.clone());
			for (int j=0; j<playersList_.size(); j++) {
				Player p2 = (Player) playersList_.get(j);
				if ( !(p2.equals(p1)) ) { //je ne compte pas p1 car deja inclus
					boolean same = sameCoalition(p1, p2, t_.getPlayersTurnsList());
					// The candidate stops growing once it has the same size and members as a
					// candidate already kept for an earlier p1.
					if ( same && !coalitionContains(coaList, candidat) ) {
						candidat.add(p2.clone());
					}
				}
			}
			if (SimulationParameters.debug) System.out.println("candidat = " + candidat.toString());
			// Only groups that include me are kept; coalitions among other players are ignored.
			if ( candidat.contains(me_) )
				coaList.add(candidat);
		}
		for (int i=0; i<coaList.size(); i++) {
			ArrayList coa = (ArrayList) coaList.get(i);
			// p1 is always in its own candidate, so size 1 means nobody paired with it. i-- keeps
			// the entry shifted into slot i from being skipped.
			if (coa.size() <= 1) {
				coaList.remove(i);
				i--;
			}
		}
		
		coalition.clear();//init des coalitions
		
		for(int i=0;i<coaList.size();i++) {
			ArrayList coal=(ArrayList)coaList.get(i);
			// Members were only checked against p1, so the whole group is checked pairwise here. A
			// group equal to one already accepted is added once.
			if( isCoalition(coal,t_.getPlayersTurnsList()) && !coalitionContains(coalition,coal)){
				if(SimulationParameters.debug)System.out.println("ajout definitif = "+coal.toString());
				coalition.add(coal);
			}
		}
		if(SimulationParameters.debug)System.out.println("Coalition list = "+coalition.toString());
	}
	
	/**
  	* Checks if 2 Players are in the same coalition (considering last turn t_) :
	* Are in the same coalition if :
	* - they don't attack each other
	* - they have the same target and mutually accept each other's support
	* - neither of them supports an attack on the other
  	*/
	private boolean sameCoalition(Player p1, Player p2, ArrayList t_) {
		// Both players must have a turn in t_ with a non-null attacked player, or pt1 or pt2 is
		// dereferenced while null. p1 and p2 must differ, since the else branch never fills pt2
		// when they are equal.
		PlayerTurn pt1=null;
		PlayerTurn pt2=null;
		Iterator i=t_.iterator();
		
		while(i.hasNext()) {
			PlayerTurn pt=(PlayerTurn)i.next();

			if( pt.getPlayer().equals(p1) ){
				pt1=pt;
			}
			else if( pt.getPlayer().equals(p2) ) {
				pt2=pt;
			}
		}

		if ( pt1.getAttackedPlayer().equals(p2) ) {
			return false;
		}
		if ( pt2.getAttackedPlayer().equals(p1) ) {
			return false;
		}
		if ( !(pt1.getAttackedPlayer().equals(pt2.getAttackedPlayer())) ) {
			return false;
		}
		
		// si ils n'acceptent pas le support l'un de l'autre, ce n'est pas une 
		// coalition
		if ( !pt1.getPlayersAcceptingSupport().contains(p2)) {
			return false;
		}
		
		if ( !pt2.getPlayersAcceptingSupport().contains(p1)) {
			return false;
		}

		// aucun des deux ne doit soutenir une attaque contre l'autre
		for(i=t_.iterator();i.hasNext();) {
			PlayerTurn pt=(PlayerTurn)i.next(); 
			if( pt.getAttackedPlayer().equals(p1) ){
				Iterator j=pt.getPlayersAcceptingSupport().iterator();
				while(j.hasNext()){
					Player p=(Player)j.next();
					if(p.equals(p2))
						return false;
				}
			}
			else if( pt.getAttackedPlayer().equals(p2) ) {
				Iterator j=pt.getPlayersAcceptingSupport().iterator();
				while(j.hasNext()){
					Player p=(Player)j.next();
					if(p.equals(p1))
						return false;
				}
			}
		}
		
		return true;
	}
	
	private boolean sameCoalition(ArrayList pops, Player p, ArrayList t_) {
		/* Returns true if p has the same state as all the other players in
		* pops, i.e. the last turn t_ and p make all the players be in the same
		* coalition*/
		if (SimulationParameters.debug) System.out.println("sameCoalition : ");
		if (SimulationParameters.debug) System.out.println(pops.toString() + " " 
		+ p.toString() + " " +  t_.toString());
		// With an empty pops this returns true.
		for (Iterator i=pops.iterator(); i.hasNext();) {
			Player p2 = (Player) i.next(); // i avance!!!
			if (!sameCoalition(p2, p, t_)) {
				if (SimulationParameters.debug) System.out.println("non");
				return false;
			}
		}
		if (SimulationParameters.debug) System.out.println("oui");
		return true;
	}
	
	private boolean isCoalition(ArrayList pops, ArrayList t_) {
		if (SimulationParameters.debug) System.out.println(pops.toString() + " coal ?");
		// Each member is taken out, checked against all the others, then put back at the same
		// index, so pops is unchanged on either return. Example [a,b,c]: a vs {b,c}, then b vs
		// {a,c}, then c vs {a,b}.
		int index = 0;
		for (int i=0; i<pops.size(); i++) {
			Player p = (Player) pops.remove(index);
			if (!sameCoalition(pops, p, t_)) {
				pops.add(index, p); // on rajoute p
				if (SimulationParameters.debug) System.out.println("Non");
				return false;
			}
			else {
				pops.add(index, p);
				index++;
			}
		}
		if (SimulationParameters.debug) System.out.println("Oui");
		return true;
	}
	
	private boolean coalitionContains(ArrayList lists, ArrayList list) {
		/* La liste contient elle un clone de la liste ?*/
		for (int i=0; i<lists.size(); i++) {
			ArrayList l = (ArrayList) lists.get(i);
			// Equal size plus containsAll treats the lists as the same group in any order, e.g.
			// [a,b] matches [b,a].
			if (l.size() == list.size()) { // si l'un est clone de l'autre, ils
				//ont forcement la meme taille
				if ( l.containsAll(list) ) {
					return true;
				}
			}
		}
		return false;
	}
}
