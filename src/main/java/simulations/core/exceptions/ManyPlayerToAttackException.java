package simulations.core.exceptions;

/**
 * Exception for strategies returning more than one player to attack
 */
public class ManyPlayerToAttackException extends Exception {

	/**
	 * Checked exception, so the caller validating how many targets were returned must handle it.
	 */
	public ManyPlayerToAttackException() {
		super("The strategy return more than one player to attack");
	}
}
