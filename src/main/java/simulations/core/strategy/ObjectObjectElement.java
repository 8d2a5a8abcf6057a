/*
 * Holds two objects as a pair; the constructor sets both, and nothing afterwards can change them.
 */
package simulations.core.strategy;

/**
 * A pair of objects.
 */
public class ObjectObjectElement {

	private Object object1;

	private Object object2;

	public ObjectObjectElement(Object object1, Object object2) {
		this.object1 = object1;
		this.object2 = object2;
	}

	public Object getObject1() {
		return object1;
	}

	public Object getObject2() {
		return object2;
	}
}
