package simulations.core.exceptions;

/**
 * Exception for strategies returning a dead player to attack
 */
public class AttackDeadPlayerException extends Exception {

	/**
	 * Checked exception, so any caller that validates a strategy's chosen target must catch or
	 * declare it.
	 */
	public AttackDeadPlayerException() {
		super("The strategy returns a dead player to attack");
	}
}
