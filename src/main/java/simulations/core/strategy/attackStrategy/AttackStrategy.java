package simulations.core.strategy.attackStrategy;

import java.io.Serializable;
import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;
import simulations.core.strategy.Strategy;

/**
 * Strategy for the attack of a player.
 *
 */
public abstract class AttackStrategy
    extends Strategy implements Serializable,Cloneable{
    /**
     * Gives if we have to calculate the complementary.
     */
    protected boolean negative = false;
    /**
     * Provide if the strategy uses a parameter "memory".
     */
    protected boolean memoryParam;
    /**
     * Provide the player to attack.
     * @param player played with this strategy.
     * @param playerList remaining players.
     * @return an arrayList with the player to attack.
     */
    public abstract ArrayList getPlayerToAttack(Player player,
                                        ArrayList playerList);
    /**
     * Update the remaining player list.
     * @param turn last turn that occured.
     * @param player played with this strategy.
     * @param remainingPlayers list of remaining players.
     */
    public abstract void updateLastTurn(Turn turn,
                                        Player player,
                                        ArrayList remainingPlayers);
    /**
     * Give the textual description of this strategy.
     * @return the description of the strategy.
     */
    public abstract String getDescription();
    //-----------------------HERITAGE-FUNCTIONS------------------------------
/**
     * Equals method for AttackStrategy.
     * @param o object to compare.
     * @return true if o is a attack strategy and have
     * the same nanme that me.
     */
    public boolean equals(Object o){
        // Strategies are equal by name alone. Two instances of the same class with different
        // negative or memory settings therefore compare equal.
        if(o instanceof AttackStrategy){
            if(this.name.equals(
                ((AttackStrategy)o).getName())){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Return a boolean representing if the strategy is
     * negative.
     * @return true if the strategy is negative
     */
    public boolean isNegative(){
        return negative;
    }
    
    /**
     * Update the negative field.
     * @param b the new value, true if the strategy is 
     * a negative strategy, false else.
     */
    public void setNegative(boolean b){
        // When true, the shown subclasses that read this flag return the players in the list,
        // other than the caller, that the normal rule would not pick.
        negative = b;
    }
    
    /**
     * Return the memoryParam field.
     * @return the value of memoryParam, true if the strategy
     * has a memory parameter, false if not.
     */
    public boolean isMemoryParam(){
        return memoryParam;
    }
    
    /**
     * Update the memoryParam field.
     * @param b the value of memoryParam : true if the strategy
     * has a memory attribute, false else.
     */
    public void setMemoryParam(boolean b){
        // Subclasses set this in their constructors. Among the shown strategies, only the two
        // attacked-player strategies set it to true, and they read the memory value.
        memoryParam = b;
    }

}
