/*
 * Holds any object with a mutable int count; setNb replaces the count rather than adding to it.
 */
package simulations.core.strategy;

/**
 * An object with a number.
 */
public class ObjectIntElement {

	private Object object;

	private int nb;

	public ObjectIntElement(Object object, int nb) {
		this.object = object;
		this.nb = nb;
	}

	public Object getObject() {
		return object;
	}

	public int getNb() {
		return nb;
	}

	public void setNb(int nb) {
		this.nb = nb;
	}
}
