/*
 * Finds, after each turn, the coalitions the player shares under a stricter pairwise test, and
 * asks their members for support. updateLastTurn builds a group around each remaining player from
 * sameCoalition results against that player. It drops groups without the player or with one
 * member, and keeps those where isCoalition confirms every pair. Two players pass the test only
 * when neither attacks the other, neither accepted support on an attack against the other, and
 * each lists the other among players accepting its support. getPlayersToAskSupport flattens the
 * kept groups into one list.
 */
package simulations.core.strategy.askingSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;

/** 
 * Classe qui determine les personnes qu'un joueur doit demander pour les supports. 
 * C'est celles qui sont dans dans la meme coalition.
 * La coalition est definie comme :
 * Un ensemble de joueurs qui ne s'attaquent pas entre eux,
 * qui ne soutiennent aucune attaque contre l'un d'eux
 * et qui acceptent mutuellement leur support.
 */
public class CoalitionalDef3AskingStrategy extends AskingStrategy{

    /**
     * Lists of cloned Player objects, one per coalition; filled by updateLastTurn, read by
     * getPlayersToAskSupport.
     */
    private ArrayList coalition;

    public CoalitionalDef3AskingStrategy(){
        name = "CoalitionalDef3AskingStrategy";
        
        negative = false;
        
        coalition = new ArrayList();
        
        memoryParam = false;
        
        abr = "10";
    }
    
    public String getDescription(){
        return "Asking strategy : I ask players\n" +
            "that are in my coalition (definition 3)\n";
    }
    
    /** Methode qui determine les joueurs a qui un joueur doit demander le support, 
     * celles dans sa coalition */
    public ArrayList getPlayersToAskSupport(Player player,
        Player attackedPlayer, ArrayList playerList){
        
        if(SimulationParameters.debug){
            System.out.println("CoalDef3AskingStrat : coalList = "+
                    coalition.toString());
        }
        
        // Every member of every stored coalition once, except the asking player; a player in
        // several coalitions is not repeated.
        ArrayList l = new ArrayList();
        
        Iterator it = coalition.iterator();
        
        while(it.hasNext()){
            ArrayList l2 = (ArrayList)it.next();
            
            Iterator it2 = l2.iterator();
            
            while(it2.hasNext()){
                Player p = (Player)it2.next();
                
                if(!l.contains(p) && !p.equals(player)){
                    l.add(p);
                }
            }
        }
        
        // In negative mode the players of playerList outside this union, minus the asking player,
        // are returned instead.
        if(negative ){
            ArrayList l2 = new ArrayList();
            
            for(int i=0;i<playerList.size();i++){
                Player p = (Player)playerList.get(i);
                
                if(!l.contains(p) && !p.equals(player)){
                    l2.add(p);
                }
            }
            return l2;
        }
        return l;
    }
    
    /** Methode qui met a jour les coalitions du joueur dans le tour precedent. */
    public void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers){        
        ArrayList l = new ArrayList();
        
        for(int i=0;i<remainingPlayers.size();i++){
            Player p1 = (Player)remainingPlayers.get(i);
            
            ArrayList l2 = new ArrayList();
            l2.add(p1.clone());
            
            for(int j=0;j<remainingPlayers.size();j++){
                Player p2 = (Player)remainingPlayers.get(j);
                
                // The test runs only between p1 and p2, so two players both admitted next to p1
                // may still fail against each other; the whole group is rechecked with isCoalition
                // below. Growth stops once the group matches one already kept.
                if(!p2.equals(p1) && sameCoalition(p1, p2, turn.getPlayersTurnsList()) && !coalitionContains(l,l2)){
                    l2.add(p2.clone());
                }
            }
            
            if(SimulationParameters.debug){System.out.println("candidat = "+l2.toString());}
            // Only groups including the player are kept.
            if(l2.contains(player)){
                l.add(l2);
            }
        }
        
        for(int i=0;i<l.size();i++){
            ArrayList l2 = (ArrayList)l.get(i);
            
            // Lone players are not coalitions; i-- makes the loop read the group shifted into slot
            // i by remove.
            if(l2.size() <=1){
                l.remove(i);
                i--;
            }
        }
        
        // The previous turn's coalitions are thrown away.
        coalition.clear();
        
        //ajout definitif
        for(int i=0;i<l.size();i++){
            ArrayList l2 = (ArrayList)l.get(i);
            
            // A group is stored if all its pairs pass and no group with the same members is stored
            // yet.
            if(isCoalition(l2,turn.getPlayersTurnsList()) && !coalitionContains(coalition,l2)){
                if(SimulationParameters.debug){System.out.println("ajout definitif = "+l2.toString());}
                coalition.add(l2);
            }
        }
        
        if(SimulationParameters.debug){
            System.out.println("Coalition list = "+coalition.toString());
        }
    }
    
    /** Methode qui regarde si deux joueurs sont dans la meme coalition */
    private boolean sameCoalition(Player p1, Player p2, ArrayList l){
        
        // If p1 or p2 has no entry in l, its variable stays null and the calls below throw
        // NullPointerException.
        PlayerTurn pt1 = null;
        PlayerTurn pt2 = null;
        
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
        
        // Support must be accepted both ways: p2 must be in p1's accepting-support list and p1 in
        // p2's. If p1 accepts p2 but not the reverse, the pair fails here.
        if(!pt1.getPlayersAcceptingSupport().contains(p2)){ return false; }
        
        if(!pt2.getPlayersAcceptingSupport().contains(p1)){ return false; }
        
        // A pair also fails if either one appears in the accepting-support list of a turn whose
        // attack targets the other.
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
    
    /** Methode qui regarde si les joueurs de l'ensemble coal
     * sont tous dans la meme coalition que p */
    private boolean sameCoalition(ArrayList coal, Player p, ArrayList l){
        
        if(SimulationParameters.debug){
            System.out.println("sameCoalition : ");
            System.out.println(coal.toString()+" "+p.toString()+" "+l.toString());
        }
        
        // All members of coal must pass with p; an empty coal passes.
        Iterator it = coal.iterator();
        while(it.hasNext()){
            Player p2 = (Player)it.next();
            
            if(!sameCoalition(p2, p, l)){
                if(SimulationParameters.debug){System.out.println("non");}
                return false;
            }
        }
        
        if(SimulationParameters.debug){System.out.println("oui");}
        return true;
    }
    
    /** Methode qui regarde si coal est une coalition */
    private boolean isCoalition(ArrayList coal, ArrayList l){
        if(SimulationParameters.debug){System.out.println(coal.toString()+" coal ?");}
        
        int i = 0;
        
        for(int j=0;j<coal.size();j++){
            // Removing the member at i lets sameCoalition test it against the rest; it goes back
            // at i afterwards. With [A,B] this tests A against [B], then B against [A].
            Player p = (Player)coal.remove(i);
            
            if(!sameCoalition(coal, p, l)){
                // Restored before the early return so coal is left as given.
                coal.add(i,p);
                if(SimulationParameters.debug){System.out.println("Non");}
                return false;
            }
            coal.add(i,p);
            i++;
        }
        
        if(SimulationParameters.debug){System.out.println("Oui");}
        return true;
    }
    
    /** Methode qui regarde si une liste de joueurs,
     * modelisant une coalition faite de joueurs, est deja presente dans une liste de coalitions */
    private boolean coalitionContains(ArrayList list, ArrayList l){
        for(int i=0;i<list.size();i++){
            ArrayList l2 = (ArrayList)list.get(i);
            
            // Matching ignores order: size and containsAll must both hold, so [A,C] equals [C,A].
            if(l2.size() == l.size() && l2.containsAll(l)){
                return true;
            }
        }
        
        return false;
    }
}
