package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

/**
 * The attack strategy choose randomly a player and attack him.
 *
 */
public class AttackRandomlyStrategy extends AttackStrategy {
    /**
     * Build an attack strategy which attacks randomly a player.
     */
    public AttackRandomlyStrategy(){
        this.name = "AttackRandomlyStrategy";
        this.memoryParam = false;
        this.abr = "3";
    }

    /**
     * Provide a textual description of the strategy.
     * @return a textual description of the strategy
     */
    public String getDescription(){
        return "Attack strategy : " +
               "\nI attack randomly a player in the list" +
               "\n";
    }

    /**
     * Update the history with the last turn.
     * @param turn last turn that occured.
     * @param player played with this strategy.
     * @param remainingPlayers list of remaining players.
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
        // The attacking player is removed from the caller's list, and the caller sees this change.
        // Exactly one target is picked, uniformly from the players left. At least one other player
        // must remain, because nextInt(0) throws IllegalArgumentException. The negative flag is
        // not read here.
        playerList.remove(player);
        int size = playerList.size();
        int index = randomGenerator.nextInt(size);
        ArrayList l = new ArrayList();
        l.add(playerList.get(index));
        return l;
    }

}
