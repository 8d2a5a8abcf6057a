package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.history.Turn;

/**
 * The attack strategy attack all players that are
 * stronger than the player himself.
 *
 */
public class AttackStrongestThanMeStrategy extends AttackStrategy {
    /**
     * Build an attack strategy which attack all the players
     * that are stronger than him.
     */
    public AttackStrongestThanMeStrategy(){
        this.name = "AttackStrongestThanMeStrategy";
        this.memoryParam = false;
        this.abr = "5";
    }

    /**
     * Provide a textual description of the strategy
     * @return a textual description of the strategy
     */
    public String getDescription(){
        if(negative)
            return "attack : I attack all players" +
            "\nthat have more points than me" +
            "\nCOMPLEMENTARY";
        return "attack : I attack all players" +
            "\nthat have more points than me" +
            "\n";
    }

    /**
     * Update the history with the last turn.
     * In this case, do nothing.
     * @param turn last turn that occured.
     * @param player played with this strategy.
     * @param remainingPlayers list of remaining players.
     */
    public void updateLastTurn(Turn turn,
                               Player player,
                               ArrayList remainingPlayers){}

    /**
      * Provide the list of the players to attack.
      * @param player played with this strategy.
      * @param playerList remaining players.
      * @return an arrayList with the players to attack.
      */
    public ArrayList getPlayerToAttack(Player player,
                                        ArrayList playerList){
        ArrayList listPlayerToAttack;
        Player p;

        listPlayerToAttack = new ArrayList();
        Iterator it = playerList.iterator();
        while(it.hasNext()){
            p = (Player)it.next();
            if(p.getHitPoints()>player.getHitPoints()){
                listPlayerToAttack.add(p);
            }
        }
        if(negative){
            ArrayList l = new ArrayList();
            it = playerList.iterator();
            while(it.hasNext()){
                p = (Player)it.next();
                if(!(p.equals(player)||listPlayerToAttack.contains(p))){
                    l.add(p);
                }
            }
            return l;
        }
        return listPlayerToAttack;
    }
}
