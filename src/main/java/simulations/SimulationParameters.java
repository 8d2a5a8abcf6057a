package simulations;

/**
 * Global parameters of the simulations.
 */
public class SimulationParameters {

	/**
	 * Prints the debug traces when true.
	 */
	public static boolean debug = false;
}
