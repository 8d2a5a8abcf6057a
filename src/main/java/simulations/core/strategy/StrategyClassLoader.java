package simulations.core.strategy;

/**
 * This class is made to load classes that are strategies dynamically
 */

public class StrategyClassLoader extends ClassLoader {

   
}
