package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;
import simulations.core.strategy.PlayerIntElement;

	/**
	 * Like SpitefulAttackStrategy, but it also blacklists every player accepting support on an
	 * attack against me.
	 */
	public class SpitefulAttackStrategy2 extends AttackStrategy {

	/**
	 * One PlayerIntElement per player: the player and the turns left before it is dropped.
	 */
	private ArrayList attackList = new ArrayList();

	public SpitefulAttackStrategy2() {
		name = "SpitefulAttackStrategy2";
		memoryParam = true;
		abr = "16";
	}
	
	public String getDescription() {
		if (negative)
			return "Attack strategy \nI attack the players that have attacked me \nor have support an attack on me\nmemory="+memory+" COMPLEMENTARY"+"\n";
		else
			return "Attack strategy \nI attack the players that have attacked me \nor have support an attack on me\nmemory="+memory+"\n";
	}

	public ArrayList getPlayerToAttack(Player me_, ArrayList playersList_) {
		ArrayList res=new ArrayList();
		if(SimulationParameters.debug)System.out.println("attackList = "+attackList);
		for(Iterator i=attackList.iterator();i.hasNext();)
			res.add(((PlayerIntElement)i.next()).getPlayer());
		if(negative){
			ArrayList res2=new ArrayList();
			for(Iterator i=playersList_.iterator();i.hasNext();){
				Player p=(Player)i.next();
				// me_ is excluded, so with an empty attackList the negative result is every other
				// player.
				if(!p.equals(me_) && !res.contains(p))
					res2.add(p);
			}
			return res2;
		}
		else 
			return res;
		
	}

	private boolean containsPlayer(Player p){
		for(int i=0;i<attackList.size();i++){
			if( ((PlayerIntElement)attackList.get(i)).getPlayer().equals(p))
				return true;
		}
		return false;
	}

	private void updatePlayerMemory(Player p){
		for(int i=0;i<attackList.size();i++){
			PlayerIntElement e=(PlayerIntElement)attackList.get(i);
			if(e.getPlayer().equals(p)){
				e.setNb(memory);
				break;
			}
		}
	}

	public void updateLastTurn(Turn lastTurn, Player me, ArrayList remainingPlayers) {
		//si l'index est egal a 0, alors on enleve le joueur
		/* ceux qui m'attaquaient ou soutenaient une attaque contre moi sont mis en liste noire pour memory tours */
		if(SimulationParameters.debug) {
			System.out.println("UPDATE LAST TURN : ");
			lastTurn.print();
			System.out.println("memory -1 sur elt");
		}
		//je baisse d'un tour les memory des joueurs
		for(int i=0;i<attackList.size();i++){
			PlayerIntElement e=(PlayerIntElement)attackList.get(i);
			e.setNb(e.getNb()-1);
		}

		//je recherche ceux qui m'attaquent et leurs supporters

		for(Iterator i=lastTurn.getPlayersTurnsList().iterator();i.hasNext();) {
			PlayerTurn pt=(PlayerTurn)i.next(); 
			// Counts were lowered before this refresh, so anyone added or seen again keeps the
			// full memory this turn.
			if(pt.getAttackedPlayer().equals(me)){ //pt represente mon attaquant

				if(containsPlayer(pt.getPlayer()))//mais il est deja dans liste
					{if(SimulationParameters.debug)System.out.println("Update de "+pt.getPlayer());
					updatePlayerMemory(pt.getPlayer());}
				else									// sinon on le rajoute, sinon il n'est pas garde en memoire!
					{if(SimulationParameters.debug)System.out.println("Ajout de "+pt.getPlayer()+" il m'a attaque");
					attackList.add(new PlayerIntElement(pt.getPlayer(),memory));}

				//maintenant les supporters :
				for(Iterator j=pt.getPlayersAcceptingSupport().iterator();j.hasNext();){
					// A supporter who also attacks, or supports several attacks on me, still keeps
					// a single entry; each sighting resets it to memory.
					Player p=(Player)j.next();
					if(containsPlayer(p))						//mais il est deja dans liste
						{if(SimulationParameters.debug)System.out.println("Update de "+p);
						updatePlayerMemory(p);}
					else
						{if(SimulationParameters.debug)System.out.println("Ajout de "+p+" il a soutenu une attaque vs moi");
						attackList.add(new PlayerIntElement(p,memory));}
				}
			}
		}

		//on retire les joueurs dont la memoire est ecoulee ou qui sont morts
		for(int i=0;i<attackList.size();i++){
			PlayerIntElement e=null;
			try{
				e=(PlayerIntElement)attackList.get(i);
			}
			catch(IndexOutOfBoundsException e2){
				continue;
			}

			// With memory 0 a new entry is removed in the same update. i-- keeps the entry shifted
			// into slot i from being skipped.
			if(e.getNb()==0){
				if(SimulationParameters.debug)System.out.println("remove "+e.getPlayer()+" pardon");
				attackList.remove(i);
				i--;
				
			}
			/* et en plus on regarde si le joueur est encore en vie ou pas!*/
			else{
				// Players missing from remainingPlayers are dropped even with turns left.
				if(!remainingPlayers.contains(e.getPlayer())){
					if(SimulationParameters.debug)System.out.println("remove "+e.getPlayer().toString()+" mort");
					attackList.remove(i);
					i--;
				}
			}
		}
	}
}
