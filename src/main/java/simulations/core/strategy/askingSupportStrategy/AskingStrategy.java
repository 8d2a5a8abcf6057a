package simulations.core.strategy.askingSupportStrategy;

import java.io.Serializable;
import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;
import simulations.core.strategy.Strategy;

/**
 * Base for the rules choosing whom to ask for support. When negative is set, each subclass returns
 * the complement of its usual choice.
 */
public abstract class AskingStrategy extends Strategy implements Cloneable, Serializable {
	
	protected boolean negative=false;
	protected boolean memoryParam;
	
	/** 
    * Returns the list of players to ask support <playerList> is the list of all players      
    * 
	* @param player		the player who is searching for support
	* @param attackedPlayer		the player who actually is attacked by <player>
    * @param playerList	the list of all players
    * 
	*/ 
    public abstract ArrayList getPlayersToAskSupport(Player player, Player attackedPlayer, ArrayList playerList);

	
	/** 
    * Updates the operating memory of the strategy with the last turn
    * 
	* @param turn	the last turn
	* @param player		the player who is searching for support
    * @param remainingPlayers	the list of the remaining players  
    *
	*/ 
	public abstract void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers) ;
	
	/** 
    * Returns a String describing the strategy   
    * 
	*/ 
	public abstract String getDescription() ;

	/**
	 * Equality uses only the name, so negative and memory settings are ignored; two instances of
	 * one strategy compare equal.
	 */
	public boolean equals(Object o){
		if (o instanceof AskingStrategy && name.equals(((AskingStrategy)o).getName()))
			return true;
		return false;
	}
	
	public boolean isNegative() {
		return negative;
	}
        
	public void setNegative(boolean negative) {
		this.negative = negative;
	}

	public boolean isMemoryParam() {
		return memoryParam;
	}

	public void setMemoryParam(boolean memoryParam) {
		this.memoryParam = memoryParam;
	}
        
}
