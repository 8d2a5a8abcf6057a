package simulations.gui.curves;

import java.awt.Color;

/**
 * An object (a player or a strategy) with the colour it is drawn in.
 */
public class ColorElement {

	private Object object;

	private Color color;

	public ColorElement(Object object, Color color) {
		this.object = object;
		this.color = color;
	}

	public Object getObject() {
		return object;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
