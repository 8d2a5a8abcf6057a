package simulations.core;

/**
 * The hit points a player loses in a turn (negative: the points it wins).
 */
public class Score {

	private Player player;

	private float score;

	public Score(Player player, float score) {
		this.player = player;
		this.score = score;
	}

	public Player getPlayer() {
		return player;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}
}
