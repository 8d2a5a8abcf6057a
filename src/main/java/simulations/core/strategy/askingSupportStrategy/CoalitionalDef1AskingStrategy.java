/*
 * Rebuilds, after each turn, groups of remaining players that contain the asker and in which no
 * two members attacked each other that turn. It then asks support from all members of those groups
 * or, when negative is set, from every other player outside them. updateLastTurn builds one
 * candidate per remaining player, drops groups of one, and keeps those passing isCoalition;
 * getPlayersToAskSupport only reads the stored groups.
 */
package simulations.core.strategy.askingSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;

public class CoalitionalDef1AskingStrategy extends AskingStrategy{
	
	/**
	 * Groups of players, each an ArrayList; cleared and refilled by each updateLastTurn, with no
	 * two groups holding the same members.
	 */
	private ArrayList coalition;
	
	
    public CoalitionalDef1AskingStrategy() {	
        name = "CoalitionalDef1AskingStrategy";
                negative = false;
                coalition = new ArrayList();
		memoryParam = false;
		abr = "8";
    }

	
    public String getDescription() {
        return "Asking strategy : I ask players\nthat are in my coalition (definition 1)\n";
    }

    public ArrayList getPlayersToAskSupport(Player player, Player attackedPlayer, ArrayList playerList) {	
                                        
                if (SimulationParameters.debug)
                    System.out.println(new StringBuffer().append("CoalDef1AskingStrat : coalList = ").append(coalition.toString()).toString());
                                
                ArrayList l = new ArrayList();
                // Players found in several groups are added once, and the asker is left out.
                for(Iterator it=coalition.iterator();it.hasNext();){
                    ArrayList l2 = (ArrayList) it.next();
                    for (Iterator it2=l2.iterator();it2.hasNext();){
                        Player p = (Player) it2.next();
                        if (!l.contains(p) && !p.equals(player))
                            l.add(p);
                        }
                    }
                
                if (negative){
                    ArrayList l2 = new ArrayList();

                    for (int i=0;i<playerList.size();i++){
                        Player p = (Player) playerList.get(i);
                        if (!l.contains(p) && !p.equals(player))
                            l2.add(p);
                        }
                    return l2;
                    }
		return l;
    }

public void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers) {
                // Worked case: remaining A, B, C, D with asker A, where this turn A attacked D, B
                // attacked C, C attacked D and D attacked B. Candidates holding A are [A,B,C],
                // [B,A] and [C,A]. isCoalition rejects the first because of B and C, so the stored
                // groups are [B,A] and [C,A] and the ask list is B, C.
                ArrayList l = new ArrayList();
                for (int i=0;i<remainingPlayers.size();i++){
                    Player p1 = (Player) remainingPlayers.get(i);
                    ArrayList l2 = new ArrayList();
                    l2.add(p1.clone()); // add the player p1 to the future coalition candidat
                    for (int j=0;j<remainingPlayers.size();j++){
                        Player p2 = (Player) remainingPlayers.get(j);

                        // A player joins when it and p1 did not attack each other this turn;
                        // adding also stops once the candidate so far has the same members as a
                        // group already in l.
                        if (!p2.equals(p1) && sameCoalition(p1,p2,turn.getPlayersTurnsList()) && !coalitionContains(l,l2))
                            l2.add(p2.clone());
                    }
                    if (SimulationParameters.debug)
                        System.out.println(new StringBuffer().append("candidat = ").append(l2.toString()).toString());
                    // l2 holds clones, so this membership test depends on Player.equals.
                    if (l2.contains(player))
                        l.add(l2);

                }
                for (int i=0;i<l.size();i++){
                    ArrayList l2 = (ArrayList) l.get(i);
                    // A group of one holds only its starting player, leaving nobody to ask.
                    if (l2.size()<=1){
                        l.remove(i);
                        i--;
                        }
                    }


                coalition.clear();


                for (int i=0;i<l.size();i++){
                    ArrayList l2 = (ArrayList) l.get(i);
                    if (isCoalition(l2,turn.getPlayersTurnsList()) && !coalitionContains(coalition,l2)){
                        if (SimulationParameters.debug)
                            System.out.println(new StringBuffer().append("ajout definitif = ").append(l2.toString()).toString());
                        coalition.add(l2);
                        }
                    }
                if (SimulationParameters.debug){
                    System.out.println(new StringBuffer().append("Coalition list = ").append(coalition.toString()).toString());
                    }

}

/**
 * Each player must have a PlayerTurn in l, otherwise pt1 or pt2 stays null and the check throws a
 * NullPointerException; if a player has several, the last one counts.
 */
private boolean sameCoalition(Player p1, Player p2, ArrayList l){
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

    /**
     * True when p shares a group with every member of coal; an empty coal gives true.
     */
    private boolean sameCoalition(ArrayList coal, Player p,ArrayList l){
                if (SimulationParameters.debug){
                    System.out.println("sameCoalition : ");
                    System.out.println(new StringBuffer().append(coal.toString()).append(" ").append(p.toString()).append(" ").append(l.toString()).toString());
                    }
        for (Iterator it=coal.iterator();it.hasNext();){
            Player p2 = (Player) it.next();
            if (!sameCoalition(p2,p,l)){
                if (SimulationParameters.debug)
                    System.out.println("non");
                return false;
            }
        }
        if (SimulationParameters.debug)
            System.out.println("oui");
        return true;
    }

    private boolean isCoalition(ArrayList coal, ArrayList l){
                if (SimulationParameters.debug)
                    System.out.println(new StringBuffer().append(coal.toString()).append(" coal ?").toString());
        // Each member is removed at index i, tested against the rest, and reinserted at i on
        // either outcome, so size and order stay the same; for [A,B,C] it tests A against [B,C],
        // then B against [A,C], then C against [A,B].
        int i=0;
        for (int j=0;j<coal.size();j++){
            Player p = (Player) coal.remove(i);
            if (!sameCoalition(coal,p,l)){
                coal.add(i,p);
                if (SimulationParameters.debug)
                    System.out.println("Non");
                return false;
                }
            coal.add(i,p);
            i++;
        }
        if (SimulationParameters.debug)
        System.out.println("Oui");
        return true;
    }

    /**
     * Groups match when they have the same size and one contains all of the other, so [A,B]
     * matches [B,A].
     */
    private boolean coalitionContains(ArrayList list, ArrayList l){

        for (int i=0;i<list.size();i++){
            ArrayList l2 = (ArrayList) list.get(i);
            if (l2.size() == l.size() && l2.containsAll(l))
                return true;
        }
        return false;
    }
                
              
   
}
