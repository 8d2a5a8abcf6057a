package simulations.core.exceptions;

/**
 * Exception for strategies returning themselves as the player to attack
 */
public class AttackMySelfException extends Exception {

	/**
	 * Checked exception, so code that checks a strategy's choice must catch or declare it.
	 */
	public AttackMySelfException() {
		super("The strategy returns to attack himself");
	}
}
