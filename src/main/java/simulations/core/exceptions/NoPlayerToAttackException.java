package simulations.core.exceptions;

/**
 * Exception for strategies returning no player to attack
 */
public class NoPlayerToAttackException extends Exception {

		/**
		 * Checked exception, so the caller validating the returned target must catch or declare
		 * it.
		 */
		public NoPlayerToAttackException() {
		super("The strategy returns no player to attack");
	}
}
