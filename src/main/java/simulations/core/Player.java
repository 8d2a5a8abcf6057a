package simulations.core;

import simulations.core.strategy.completeStrategy.CompleteStrategy;

/**
 * A player of the game: a name, hit points and a complete strategy.
 */
public class Player implements Cloneable {

	private String name;

	private float hitPoints;

	private CompleteStrategy strategy;

	public Player(String name, float hitPoints, CompleteStrategy strategy) {
		this.name = name;
		this.hitPoints = hitPoints;
		this.strategy = strategy;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getHitPoints() {
		return hitPoints;
	}

	public void setHitPoints(float hitPoints) {
		this.hitPoints = hitPoints;
	}

	public CompleteStrategy getStrategy() {
		return strategy;
	}

	public void setStrategy(CompleteStrategy strategy) {
		this.strategy = strategy;
	}

	/**
	 * A shallow copy: the clone shares the strategy.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Two players are the same when they have the same name.
	 */
	public boolean equals(Object o) {
		return (o instanceof Player) && name.equals(((Player) o).getName());
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
