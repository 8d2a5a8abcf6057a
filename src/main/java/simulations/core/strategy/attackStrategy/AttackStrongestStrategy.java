package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.history.Turn;

/**
 *
 *This attack strategy always attack the strongiest of the list.
 *
 */
public class AttackStrongestStrategy extends AttackStrategy {

    /**
     * Build an strategy that always attack the strongest of the list.
     */
    public AttackStrongestStrategy(){
        this.name = "AttackStrongestStrategy";
        this.memoryParam = false;
        this.abr = "4";
    }

    /**
     * Provide a textual description of the strategy.
     * @return a textual description of the strategy
     */
    public String getDescription(){
        if(negative)
            return "Attack strategy :" +
            "\nI always attack the strongest of the list" +
            "\nCOMPLEMENTARY";
        return "Attack strategy :" +
            "\nI always attack the strongest of the list" +
            "\n";
    }

    /**
     * Update the history of the last turn.
     * @param turn last turn that occured.
     * @param player played with this strategy.
     * @param remainingPlayers list of the remaining players.
     * Do nothing in this case.
     */
    public void updateLastTurn(Turn turn,
                               Player player,
                               ArrayList remainingPlayers){}

    /**
      * Provide the player to attack.
      * @param player played with this strategy.
      * @param playerList remaining players.
      * @return an arrayList with the player to attack.
      */
    public ArrayList getPlayerToAttack(Player player,
                                        ArrayList playerList){
        //the player to attack is the strongest of the list.
        Player p;
        // The attacking player is removed from the caller's list here.
        playerList.remove(player);
        // Because max starts at 0, players with 0 hit points tie with it, and players below 0 are
        // never picked. All players tied for the highest value are returned: hit points 5, 8 and 8
        // give both players with 8.
        float max = 0;
        ArrayList l = new ArrayList();

        for(int i=0;i<playerList.size();i++){
            p = (Player)playerList.get(i);
            if(!p.equals(player)){
                if(p.getHitPoints()>max){
                    l.clear();
                    l.add(p);
                    max = p.getHitPoints();
                }
                else if(p.getHitPoints()==max){
                    l.add(p);
                }
            }
        }

        // The complement is every other listed player who is not among the strongest.
        if(negative){
            ArrayList l2 = new ArrayList();
            Iterator it = playerList.iterator();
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
}
