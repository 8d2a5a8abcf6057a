package simulations.core.strategy.decisionSupportStrategy;

import java.io.Serializable;
import java.util.ArrayList;

import simulations.core.Player;
import simulations.core.history.Turn;
import simulations.core.strategy.Strategy;

/**
 * Base class for strategies that decide whether a player backs another player's attack.
 */
public abstract class DecisionSupportStrategy extends Strategy implements
		Cloneable, Serializable {

	/**
	 * Subclasses apply this flag themselves in supportAttack; nothing in this class inverts an
	 * answer.
	 */
	protected boolean negative = false;

	protected boolean memoryParam;

	/**
	 * Constructor of the class
	 */
	public DecisionSupportStrategy() {

	}

	/**
	 * Return a boolean stating wether or not the player accepts to help the
	 * attacking player use this method when attacking player n is not the
	 * player considered
	 * 
	 * @param Player
	 *            player: The player who choose wether or not the support the
	 *            attack 
	 * @param Player
	 *            attackingPlayer: the player who currently attack a weaker
	 *            player during a turn 
	 * @param Player
	 *            attackedPlayer: the weaker player which is currently attacked 
	 * @param ArrayList
	 *            playerList: List of players that are involved in the current attack.
	 * @return boolean
	 */
	public abstract boolean supportAttack(Player player,
			Player attackingPlayer, Player attackedPlayer, ArrayList playerList);

	/**
	 * Update ArrayList of attack informations for the specified player
	 * 
	 * @param Player
	 *            player: player we want to update informations
	 * @param ArrayList
	 *            attacksList
	 */
	public abstract void updateAttacksInfos(Player player, ArrayList attacksList);

	/**
	 * Update the decision support strategy according to the result of the last
	 * turn
	 * 
	 * @param Turn
	 *            turn
	 * @param Player
	 *            player
	 * @param ArrayList
	 *            remainingPlayers
	 */
	public abstract void updateLastTurn(Turn turn, Player player,
			ArrayList remainingPlayers);

	/**
	 * Set this boolean to true if you want the simulation to reverse the answer
	 * of the decision strategy (if true,supportStrategy returns false while if
	 * false,it returns true)
	 * 
	 * @param boolean negative
	 */
	public void setNegative(boolean n) {
		negative = n;
	}

	/**
	 * Return a boolean stating wether or not the last result of the decision
	 * strategy should be reversed
	 * 
	 * @return boolean
	 */
	public boolean isNegative() {
		return negative;
	}

	/**
	 * Give a short description of the strategy
	 * @return String
	 */
	public abstract String getDescription();

	/**
	 * Equality rests on name alone, so negative and memoryParam are ignored. Null or any other
	 * type gives false.
	 */
	public boolean equals(Object o) {
		if (o instanceof DecisionSupportStrategy) {
			if (name.equals(((DecisionSupportStrategy) o).getName()))
				return true;
		}
		return false;
	}

	public void setMemoryParam(boolean m) {
		memoryParam = m;
	}

	public boolean isMemoryParam() {
		return memoryParam;
	}
}
