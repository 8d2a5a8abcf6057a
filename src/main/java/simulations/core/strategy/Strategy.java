package simulations.core.strategy;

import java.io.Serializable;
import java.util.Random;

/**
 * Base of every strategy; StrategyLoader creates subclasses through their public no-argument
 * constructor.
 */
public abstract class Strategy implements Serializable, Cloneable{

	protected Random randomGenerator;
	protected String name;
	
	/**
	 * The memory capacity the strategy needs.
	 */
	protected int memory;

	/**
	 * An abbreviation of the name.
	 */
	protected String abr;


	public Strategy() {
		randomGenerator = new Random();
		// An empty name keeps toString and equals usable before setName is called.
		name = "";
	}

	/**
	 * Returns a description of the strategy.
	 */
	public abstract String getDescription();
	
	/**
	 * create the Strategy Object with a new random generator.
	 * The provided seed will be the seed of the generator
	 */
	public Strategy(int seed) {
		// The same seed gives the same random sequence, so a run can be repeated.
		randomGenerator = new Random(seed);
	}
	
	public Random getRandomGenerator() {
		return randomGenerator;
	}
	
	public void setRandomGenerator(Random randomGenerator) {
		this.randomGenerator = randomGenerator;
	}
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public String toString(){
		return name;
	}

	/**
	 * Equality rests on the name alone, so strategies of different subclasses with the same name
	 * are equal.
	 */
	public boolean equals(Object o){
		if (o instanceof Strategy && name.equals(((Strategy)o).getName()))
			return true;
		return false;
	}
	
	
	public int getMemory() {
		return memory;
	}
	public void setMemory(int memory) {
		this.memory = memory;
	}

	public String getAbr() {
		return abr;
	}
	public void setAbr(String abr) {
		this.abr = abr;
	}
	
}
