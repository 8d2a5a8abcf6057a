package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;
import simulations.core.strategy.PlayerIntElement;

/**
 * The same than AttackAttackedPlayersStrategy but take co-operation into account.
 */
public class AttackAttackedPlayersStrategy2 extends AttackStrategy {
    /**
     * list of PlayerIntElement : an attacked player and the number
     * of turns he stays in memory.
     */
    private ArrayList attackList; 
    
    /**
     * Build an attacked list strategy.
     */
    public AttackAttackedPlayersStrategy2(){
        this.attackList = new ArrayList();
        this.name = "AttackAttackedPlayersStrategy2";
        this.memoryParam = true;
        this.abr = "2";
    }
    
    /**
     * Provide a textual description of the strategy
     * @return a textual description of the strategy
     */
    public String getDescription(){
        if(negative)
            return "Attack strategy " +
            "\nI attack the player that I have already attacked" +
            "\ndirectly or indirectly memory="+memory+
            "\n" +
            "COMPLEMENTARY";
        return "Attack strategy " +
            "\nI attack the player that I have already attacked" +
            "\ndirectly or indirectly memory="+memory+
            "\n";            
    }
    
    /**
     * Update the last turn : when I attack a player or support an
     * attack, the attacked player is added to the list or his memory
     * is refreshed.
     * @param turn last turn that occured.
     * @param player played with this strategy.
     * @param remainingPlayers list of remaining players.
     */
    public void updateLastTurn(Turn turn,
                               Player player,
                               ArrayList remainingPlayers){
        //decrement the memory of each entry
        Iterator it2;
        PlayerIntElement elt;
        Player p;
        
        // Ageing happens before this turn is recorded, so any entry added or refreshed now keeps
        // the full memory value until the next update.
        for(int i=0;i<attackList.size();i++){
            elt = (PlayerIntElement)attackList.get(i);
            elt.setNb(elt.getNb()-1);
        }
        
        //on regarde les dernieres attaques des joueurs
        Iterator it = turn.getPlayersTurnsList().iterator();
        while(it.hasNext()){
            PlayerTurn pt = (PlayerTurn)it.next();
            if(pt.getPlayer().equals(player)){
                //my own attack
                if(containsPlayer(pt.getAttackedPlayer())){
                    updatePlayerMemory(pt.getAttackedPlayer());
                }
                else{                
                    attackList.add(
                        new PlayerIntElement(pt.getAttackedPlayer(),memory));
                }
            }
            else{
                // Entries are matched by target only. Supporting an attack on a player who is
                // already remembered just resets his count to memory.
                it2 = pt.getPlayersAcceptingSupport().iterator();
                while(it2.hasNext()){
                    p = (Player)it2.next();
                    if(p.equals(player)){
                        //I supported this attack
                        if(containsPlayer(pt.getAttackedPlayer())){
                            updatePlayerMemory(pt.getAttackedPlayer());
                        }
                        else{
                            attackList.add(new PlayerIntElement(
                                pt.getAttackedPlayer(),memory));
                        }
                    }
                }
            }
        }
        //remove expired entries and players no longer in the game
        for(int i=0;i<attackList.size();i++){
            // With memory 2, a target recorded now stays for this update and the next one, and is
            // removed on the second following update. Players no longer in remainingPlayers are
            // removed at once. i is decremented after each removal so the shifted entry is still
            // checked.
            elt = null;
            try{
                elt = (PlayerIntElement)attackList.get(i);
            }
            catch(IndexOutOfBoundsException e){
                continue;
            }
            
            if(elt.getNb() == 0){
                attackList.remove(i);
                i--;
            }
            else if(!remainingPlayers.contains(elt.getPlayer())){
                if(SimulationParameters.debug){
                    System.out.println("remove "+elt.getPlayer().toString());
                }
                attackList.remove(i);
                i--;
            }
        }
        //the iterator is already exhausted here, so this loop never runs
        while(it.hasNext()){
            PlayerTurn pt = (PlayerTurn)it.next();
            if(pt.getPlayer().equals(player)&&
               !attackList.contains(pt.getAttackedPlayer())){
                attackList.add(pt.getAttackedPlayer());
            }
            it2 = pt.getPlayersAcceptingSupport().iterator();
            while(it2.hasNext()){
                p = (Player)it2.next();
                if(p.equals(player)){
                    if(!attackList.contains(pt.getPlayer())){
                        attackList.add(pt.getPlayer());
                    }            
                }
            }
        }

    }
    
    /**
      * Provide the player to attack.
      * @param player played with this strategy.
      * @param playerList remaining players.
      * @return an arrayList with the player to attack.
      */
    public ArrayList getPlayerToAttack(Player player,
                                        ArrayList playerList){
        // Every remembered target is returned, whether it was attacked directly or through
        // support. In negative mode the result is every player in playerList other than myself who
        // is not remembered.
        ArrayList l = new ArrayList();
        Iterator it = attackList.iterator();
        while(it.hasNext()){
            l.add(((PlayerIntElement)it.next()).getPlayer());
        }
        if(negative){
            ArrayList l2 = new ArrayList();
            Player p;
            it = playerList.iterator();
            while(it.hasNext()){
                p = (Player)it.next();
                if(!(p.equals(player)||l.contains(p))){
                    l2.add(p);
                }
            }
            return l2;
        }
        return l;
    }
    
    /**
     * Provide if the list contains a given player.
     * @param p a player
     * @return a boolean if the list contains the given player.
     */
    private boolean containsPlayer(Player p){
        for(int i=0;i<attackList.size();i++){
            if(((PlayerIntElement)attackList.get(i)).getPlayer().equals(p)){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Update the memory of an already attacked player in
     * the list.
     * @param p a player.
     */
    private void updatePlayerMemory(Player p){
        PlayerIntElement elt;
        for(int i=0;i<attackList.size();i++){
            elt = (PlayerIntElement)attackList.get(i);
            if(elt.getPlayer().equals(p)){
                elt.setNb(memory);
                break;
            }
        }
    }    

}
