package simulations.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import simulations.core.strategy.Strategy;
import simulations.core.strategy.completeStrategy.CompleteStrategy;

/**
 * A game: its players and its parameters.
 */
public class Game {

	/**
	 * The coalition definitions, as the new game dialog words them.
	 */
	private static final String[] COALITION_DEFINITIONS = {
			"1. don't attack directlty each others",
			"2. don't attack directly and indirectly each others ",
			"3. don't attack directly and indirectly each others and support their attacks",
			"4. 2 + attack the same player",
			"5. 3 + attack the same player" };

	private ArrayList playerList;

	private int loosingPoints;

	private float winnerPoints;

	private float coalitionPoints;

	private boolean proportional;

	private int traceLevel;

	private File historyFile;

	private File graphFile;

	private int coalitionDefinition;

	/**
	 * Nothing is written but the summary and the players ranking.
	 */
	private boolean noSave;

	/**
	 * The coalitions are computed and their ranking saved.
	 */
	private boolean coalitionSave;

	public Game(ArrayList playerList, long seed, int loosingPoints,
			float winnerPoints, float coalitionPoints, boolean proportional,
			int traceLevel, File historyFile, File graphFile,
			int coalitionDefinition, boolean noSave, boolean coalitionSave) {
		this.playerList = playerList;
		this.loosingPoints = loosingPoints;
		this.winnerPoints = winnerPoints;
		this.coalitionPoints = coalitionPoints;
		this.proportional = proportional;
		this.traceLevel = traceLevel;
		this.historyFile = historyFile;
		this.graphFile = graphFile;
		this.coalitionDefinition = coalitionDefinition;
		this.noSave = noSave;
		this.coalitionSave = coalitionSave;

		// the game's seed drives every strategy, so that a game plays the
		// same each time
		Random randomGenerator = new Random(seed);
		Iterator it = playerList.iterator();
		while (it.hasNext()) {
			CompleteStrategy strategy = ((Player) it.next()).getStrategy();
			strategy.setRandomGenerator(randomGenerator);
			setRandomGenerator(strategy.getAttackStrategyVector(), randomGenerator);
			setRandomGenerator(strategy.getAskingStrategyVector(), randomGenerator);
			setRandomGenerator(strategy.getDecisionStrategyVector(), randomGenerator);
		}
	}

	private void setRandomGenerator(java.util.List strategies, Random randomGenerator) {
		Iterator it = strategies.iterator();
		while (it.hasNext()) {
			((Strategy) it.next()).setRandomGenerator(randomGenerator);
		}
	}

	public ArrayList getPlayerList() {
		return playerList;
	}

	/**
	 * @return the players of the game that still have hit points.
	 */
	public ArrayList getRemainingPlayer() {
		ArrayList l = new ArrayList();
		Iterator it = playerList.iterator();
		while (it.hasNext()) {
			Player p = (Player) it.next();
			if (p.getHitPoints() > 0)
				l.add(p);
		}
		return l;
	}

	public ArrayList getCloneRemainingPlayer() {
		return cloneList(getRemainingPlayer());
	}

	/**
	 * @return clones of all the players, dead ones included.
	 */
	public ArrayList getClonePlayerList() {
		return cloneList(playerList);
	}

	private ArrayList cloneList(ArrayList players) {
		ArrayList l = new ArrayList();
		Iterator it = players.iterator();
		while (it.hasNext())
			l.add(((Player) it.next()).clone());
		return l;
	}

	/**
	 * @return the player of this game equal to p, or null.
	 */
	public Player getPlayer(Player p) {
		int i = playerList.indexOf(p);
		return i < 0 ? null : (Player) playerList.get(i);
	}

	/**
	 * @return true when at most one player remains.
	 */
	public boolean isFinish() {
		return getRemainingPlayer().size() <= 1;
	}

	public int getCoalitionDefinition() {
		return coalitionDefinition;
	}

	public String getStringCoalitionDefinition() {
		return COALITION_DEFINITIONS[coalitionDefinition];
	}

	public int getLoosingPoints() {
		return loosingPoints;
	}

	public float getWinnerPoints() {
		return winnerPoints;
	}

	public float getCoalitionPoints() {
		return coalitionPoints;
	}

	public boolean isProportional() {
		return proportional;
	}

	public int getTraceLevel() {
		return traceLevel;
	}

	public File getHistoryFile() {
		return historyFile;
	}

	public File getGraphFile() {
		return graphFile;
	}

	public boolean isNoSave() {
		return noSave;
	}

	public boolean isCoalitionSave() {
		return coalitionSave;
	}
}
