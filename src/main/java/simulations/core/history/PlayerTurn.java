package simulations.core.history;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;

/**
 * This class defines a turn for a player
 */
public class PlayerTurn implements Cloneable {
	/**
	 * The player that plays
	 */
	private Player player;

	/**
	 * The player decided to attack
	 */
	private Player attackedPlayer;

	/**
	 * List of players that support
	 */
	private ArrayList playersAcceptingSupport;

	/**
	 * List of players that don't support
	 */
	private ArrayList playersRefusingSupport;

	/**
	 * True if the attack success
	 */
	private boolean success;

	/**
	 * Constructor
	 * 
	 * @param player
	 *            the player that plays
	 * @param attackedPlayer
	 *            the attacked player
	 * @param playersAcceptingSupport
	 *            the players supporting
	 * @param playersRefusingSupport
	 *            the players not supporting
	 * @param success
	 *            if an attack is success or not
	 */
	public PlayerTurn(Player player, Player attackedPlayer, ArrayList playersAcceptingSupport,
			ArrayList playersRefusingSupport, boolean success) {
		this.player = player;
		this.attackedPlayer = attackedPlayer;
		// Both lists are kept as given, not copied, so later changes to them alter this turn.
		this.playersAcceptingSupport = playersAcceptingSupport;
		this.playersRefusingSupport = playersRefusingSupport;
		this.success = success;
	}

	/*
	 * Vérifie si un objet playerTurn est égal à un autre objet
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		// The acting player is compared only by hit points and the attacked player with equals.
		// Both must be non-null here.
		if (SimulationParameters.debug)
			System.out.println("equals playerTurn");
		if (o instanceof PlayerTurn) {
			PlayerTurn pt = (PlayerTurn) o;
			// vérif attributs
			if (player.getHitPoints() != pt.getPlayer().getHitPoints()) {
				if (SimulationParameters.debug)
					System.out.println("false car points differents");
				return false;
			}
			if (!attackedPlayer.equals(pt.getAttackedPlayer())) {
				if (SimulationParameters.debug)
					System.out.println("false car player attaque differents");
				return false;
			}
			if (success != pt.isSuccess()) {
				if (SimulationParameters.debug)
					System.out.println("False car succes differents");
				return false;
			}
			// creation liste pout vérif
			ArrayList l1 = new ArrayList();
			for (int i = 0; i < playersAcceptingSupport.size(); i++) {
				Player p = (Player) playersAcceptingSupport.get(i);
				l1.add(p.clone());
			}
			for (int i = 0; i < playersRefusingSupport.size(); i++) {
				Player p = (Player) playersRefusingSupport.get(i);
				l1.add(p.clone());
			}
			ArrayList l2 = new ArrayList();
			for (int i = 0; i < pt.getPlayersAcceptingSupport().size(); i++) {
				Player p = (Player) pt.getPlayersAcceptingSupport().get(i);
				l2.add(p.clone());
			}
			for (int i = 0; i < pt.getPlayersRefusingSupport().size(); i++) {
				Player p = (Player) pt.getPlayersRefusingSupport().get(i);
				l2.add(p.clone());
			}
			// vérif listes
			if (l1.size() != l2.size()) {
				if (SimulationParameters.debug)
					System.out.println("false car taille liste soutien diff?rents");
				return false;
			}
			if (!l1.containsAll(l2)) {
				if (SimulationParameters.debug)
					System.out.println("false car liste soutien diff?rents");
				return false;
			}
			if (SimulationParameters.debug)
				System.out.println("equals playerTurn true");
			return true;

		} else
			return false;

	}

	/**
	 * Gets a string representation of a playerTurn
	 * 
	 * @return string
	 */
	public String toString() {
		// Shows only the acting player, not the target or the support lists.
		return player.toString();
	}

	/**
	 * default constructor, set empty lists
	 */
	public PlayerTurn() {
		// player and attackedPlayer stay null here, so print() and equals() need them set first.
		playersAcceptingSupport = new ArrayList();
		playersRefusingSupport = new ArrayList();
	}

	/**
	 * print a playerTurn
	 */
	public void print() {
		String s = player.toString() + " decided to attack " + attackedPlayer.toString() + "\n";
		s = s.concat("He ask support to : \n");
		Iterator it = playersAcceptingSupport.iterator();
		while (it.hasNext()) {
			Player p = (Player) it.next();
			s = s.concat(p.toString() + " (Accepted)\n");
		}
		it = playersRefusingSupport.iterator();
		while (it.hasNext()) {
			Player p = (Player) it.next();
			s = s.concat(p.toString() + " (Refused)\n");
		}
		System.out.println(s);
	}

	/**
	 * get attacked player
	 * 
	 * @return the attackedPlayer
	 */
	public Player getAttackedPlayer() {
		return attackedPlayer;
	}

	/**
	 * set attacked player
	 * 
	 * @param attackedPlayer
	 *            the attackedPlayer to set
	 */
	public void setAttackedPlayer(Player attackedPlayer) {
		this.attackedPlayer = attackedPlayer;
	}

	/**
	 * get player
	 * 
	 * @return the player
	 */
	public Player getPlayer() {
		return player;
	}

	/**
	 * set player
	 * 
	 * @param player
	 *            the player to set
	 */
	public void setPlayer(Player player) {
		this.player = player;
	}

	/**
	 * get players accepting support
	 * 
	 * @return the playersAcceptingSupport
	 */
	public ArrayList getPlayersAcceptingSupport() {
		return playersAcceptingSupport;
	}

	/**
	 * set players accepting support
	 * 
	 * @param playersAcceptingSupport
	 *            the playersAcceptingSupport to set
	 */
	public void setPlayersAcceptingSupport(ArrayList playersAcceptingSupport) {
		this.playersAcceptingSupport = playersAcceptingSupport;
	}

	/**
	 * get players refusing support
	 * 
	 * @return the playersRefusingSupport
	 */
	public ArrayList getPlayersRefusingSupport() {
		return playersRefusingSupport;
	}

	/**
	 * set players refusing support
	 * 
	 * @param playersRefusingSupport
	 *            the playersRefusingSupport to set
	 */
	public void setPlayersRefusingSupport(ArrayList playersRefusingSupport) {
		this.playersRefusingSupport = playersRefusingSupport;
	}

	/**
	 * get a clone object of a playerTurn
	 * 
	 * @return a clone PlayerTurn
	 */
	public PlayerTurn getClone() {
		try {
			// Shallow clone, then copies of both lists. Adding or removing entries in the clone
			// leaves this turn unchanged, but the Player objects are shared.
			PlayerTurn pt = (PlayerTurn) this.clone();
			pt.setPlayersAcceptingSupport((ArrayList) playersAcceptingSupport.clone());
			pt.setPlayersRefusingSupport((ArrayList) playersRefusingSupport.clone());
			return pt;
		} catch (CloneNotSupportedException e) {
			// Not reached in practice, because the class implements Cloneable.
			return null;
		}
	}

	/**
	 * is success
	 * 
	 * @return the success
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * set success
	 * 
	 * @param success
	 *            the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
}
