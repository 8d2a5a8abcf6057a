package simulations.core.history;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;

/**
 * This class defines stats of a player
 */
public class PlayersStats {
	/*
	 * player owner of this datas
	 */
	private Player player;

	/*
	 * list of player attacked by the player and the number of attacks
	 */
	private ArrayList attackedStatsList;

	/*
	 * list of players supported by this player
	 */
	private ArrayList supportsStatsList;

	/*
	 * list of players asked by this player for support
	 */
	private ArrayList askingStatsList;

	/**
	 * Constructor
	 */
	public PlayersStats(Player player) {
		// Each list holds one PlayerStatElement per distinct player, judged by Player.equals, with
		// a running count.
		this.player = player;
		this.attackedStatsList = new ArrayList();
		this.askingStatsList = new ArrayList();
		this.supportsStatsList = new ArrayList();
	}

	/**
	 * getter askingStatsList
	 * 
	 * @return the askingStatsList
	 */
	public ArrayList getAskingStatsList() {
		return askingStatsList;
	}

	/**
	 * setter askingStatsList
	 * 
	 * @param askingStatsList
	 *            the askingStatsList to set
	 */
	public void setAskingStatsList(ArrayList askingStatsList) {
		this.askingStatsList = askingStatsList;
	}

	/**
	 * getter attackedStatsList
	 * 
	 * @return the attackedStatsList
	 */
	public ArrayList getAttackedStatsList() {
		return attackedStatsList;
	}

	/**
	 * setter attackedStatsList
	 * 
	 * @param attackedStatsList
	 *            the attackedStatsList to set
	 */
	public void setAttackedStatsList(ArrayList attackedStatsList) {
		this.attackedStatsList = attackedStatsList;
	}

	/**
	 * getter player
	 * 
	 * @return the player
	 */
	public Player getPlayer() {
		return player;
	}

	/**
	 * setter player
	 * 
	 * @param player
	 *            the player to set
	 */
	public void setPlayer(Player player) {
		this.player = player;
	}

	/**
	 * getter supportsStatsList
	 * 
	 * @return the supportsStatsList
	 */
	public ArrayList getSupportsStatsList() {
		return supportsStatsList;
	}

	/**
	 * setter supportsStatsList
	 * 
	 * @param supportsStatsList
	 *            the supportsStatsList to set
	 */
	public void setSupportsStatsList(ArrayList supportsStatsList) {
		this.supportsStatsList = supportsStatsList;
	}

	/**
	 * update stats with a playerTurn data
	 * 
	 * @param pt
	 *            playerTurn used for update
	 */
	public void update(PlayerTurn pt) {
		// Accepting players count as both asked and supporting, while refusing players count only
		// as asked. For example, 2 accepted and 1 refused add 3 to asking and 2 to supports.
		this.addAttack(pt.getAttackedPlayer());
		Iterator it = pt.getPlayersAcceptingSupport().iterator();
		while (it.hasNext()) {
			Player p = (Player) it.next();
			this.addAsking(p);
			this.addSupport(p);
		}
		it = pt.getPlayersRefusingSupport().iterator();
		while (it.hasNext()) {
			this.addAsking((Player) it.next());
		}
	}

	/**
	 * add a player attacked
	 * 
	 * @param attackedPlayer
	 *            the player attacked
	 */
	public void addAttack(Player attackedPlayer) {
		// The first attack on a player adds an element with count 1, and later attacks increment
		// it.
		PlayerStatElement elt = this.getAttackedPlayerElement(attackedPlayer);
		if (elt == null) {
			this.attackedStatsList.add(new PlayerStatElement(attackedPlayer, 1));
		} else {
			elt.setNb(elt.getNb() + 1);
		}

	}

	/**
	 * add a player asked for support
	 * 
	 * @param askedPlayer
	 *            the player asked for support
	 */
	public void addAsking(Player askedPlayer) {
		PlayerStatElement elt = this.getAskingPlayerElement(askedPlayer);
		if (elt == null) {
			this.askingStatsList.add(new PlayerStatElement(askedPlayer, 1));
		} else {
			elt.setNb(elt.getNb() + 1);
		}
	}

	/**
	 * add a player supported
	 * 
	 * @param attackedPlayer
	 *            the player supported
	 */
	public void addSupport(Player attackedPlayer) {
		// update() passes the players who accepted the support request here.
		PlayerStatElement elt = this.getSupportedPlayerElement(attackedPlayer);
		if (elt == null) {
			this.supportsStatsList.add(new PlayerStatElement(attackedPlayer, 1));
		} else {
			elt.setNb(elt.getNb() + 1);
		}
	}

	/**
	 * get the element in the attacked list referred by the player
	 * 
	 * @param attackedPlayer
	 *            the player to which belongs the wanted element
	 * @return found element or null if the player is not in the list
	 */
	public PlayerStatElement getAttackedPlayerElement(Player attackedPlayer) {
		// Linear search returning the first match, so each add costs time proportional to the
		// number of distinct players.
		Iterator it = attackedStatsList.iterator();
		while (it.hasNext()) {
			PlayerStatElement elt = (PlayerStatElement) it.next();
			if (elt.getPlayer().equals(attackedPlayer))
				return elt;
		}
		return null;
	}

	/**
	 * get the element in the asking list referred by the player
	 * 
	 * @param askingPlayer
	 *            the player to which belongs the wanted element
	 * @return found element or null if the player is not in the list
	 */
	public PlayerStatElement getAskingPlayerElement(Player askingPlayer) {
		Iterator it = askingStatsList.iterator();
		while (it.hasNext()) {
			PlayerStatElement elt = (PlayerStatElement) it.next();
			if (elt.getPlayer().equals(askingPlayer))
				return elt;
		}
		return null;
	}

	/**
	 * get the element in the supported list referred by the player
	 * 
	 * @param attackedPlayer
	 *            the player to which belongs the wanted element
	 * @return found element or null if the player is not in the list
	 */
	public PlayerStatElement getSupportedPlayerElement(Player attackedPlayer) {
		Iterator it = supportsStatsList.iterator();
		while (it.hasNext()) {
			PlayerStatElement elt = (PlayerStatElement) it.next();
			if (elt.getPlayer().equals(attackedPlayer))
				return elt;
		}
		return null;
	}
}
