package simulations.core.strategy.askingSupportStrategy;

import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;

/**
 * This strategy choose randomly a number between 0 and the number of other
 * players minus one; that is the number of player he is going to ask the
 * support. Then the player chooses at random the players that he asks
 * support to.
 */
public class RandomAskingStrategy
    extends AskingStrategy{

    /**
     * Creates a RandomAskingStrategy.
     */
    public RandomAskingStrategy(){
        this.name = "RandomAskingStrategy";
        this.memoryParam = false;
        this.abr = "13";
    }

    /**
     * Provide an ArrayList of the players that a player has to ask support
     * to.
     * @param player is the player that calls the strategy.
     * @param attackedPlayer is the player attacked by the current player.
     * @param playerList is the list of the other available players.
     * @return an ArrayList containing all the players to ask support to.
     */
    public ArrayList getPlayersToAskSupport(Player player,
                                            Player attackedPlayer,
                                            ArrayList playerList){
        // This changes the caller's list. The asking player is removed here, and every chosen
        // player is removed below.
        playerList.remove(player);
        int size = playerList.size();
        int nbPlayerToAsk;
        int i;
        Player play;
        float nb;
        ArrayList listPlayerToAsk;
        if(size<=0){
            return new ArrayList();
        }
        listPlayerToAsk =  new ArrayList();
        // With one other player, nextInt(1) would always give 0, so a coin flip decides instead:
        // that player is asked with probability about one half.
        if(size==1){
            nb = randomGenerator.nextFloat();
            if(nb>0.5){
                //the probability to ask support is 1/2
                listPlayerToAsk.add(playerList.get(0));
            }
            return listPlayerToAsk;
        }
        // The count lies in 0 to size-1, so at least one other player is never asked. With 3
        // others, between 0 and 2 are asked.
        nbPlayerToAsk = randomGenerator.nextInt(size);
        // Each pick is drawn from the list that is left, so no player is chosen twice.
        for(i=0;i<nbPlayerToAsk;i++){
            play = (Player)playerList.get(
                randomGenerator.nextInt(playerList.size()));
            listPlayerToAsk.add(play);
            playerList.remove(play);
            size--;
        }
        return listPlayerToAsk;
    }

    /**
     * Update the history of the last turn.
     * Do nothing in this case.
     * @param turn last turn that occured.
     * @param player played with this strategy.
     * @param remainingPlayers list of the remaining players.
     */
    public void updateLastTurn(Turn turn,
                               Player player,
                               ArrayList remainingPlayers){}

    /**
     * Provide a textual description of the strategy.
     * @return a textual description of the strategy.
     */
    public String getDescription(){
        return "Asking support strategy :\n" +
               "I choose randomly a number x and I choose\n" +
               "randomly x players to ask support\n";
    }

}
