/*
 * Pairs a fixed player with a point; setPoint replaces the point while the player stays the same.
 */
package simulations.gui.curves;

import java.awt.Point;

import simulations.core.Player;

/**
 * The last point drawn for a player.
 */
public class PointElement {

	private Player player;

	private Point point;

	public PointElement(Player player, Point point) {
		this.player = player;
		this.point = point;
	}

	public Player getPlayer() {
		return player;
	}

	public Point getPoint() {
		return point;
	}

	public void setPoint(Point point) {
		this.point = point;
	}
}
