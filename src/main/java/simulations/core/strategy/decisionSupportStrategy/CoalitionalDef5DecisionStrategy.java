/*
 * Decides whether a player joins an attack using the groups found in the previous turn. Two
 * players only pair if they attacked the same target and each accepted to support the other's
 * attack. updateLastTurn seeds a candidate around each remaining player with the pairwise
 * sameCoalition test, drops one-member groups, and stores each group passing the all-pairs
 * isCoalition check once in lastTurnCoalition. supportAttack only reads that list, so its answer
 * reflects the latest updateLastTurn call.
 */
package simulations.core.strategy.decisionSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;

public class CoalitionalDef5DecisionStrategy extends
		DecisionSupportStrategy {

	/**
	 * Groups (ArrayLists of Player clones) that include the deciding player, cleared and refilled
	 * on each updateLastTurn.
	 */
	private ArrayList lastTurnCoalition;

	public CoalitionalDef5DecisionStrategy() {
		super();
		name = "CoalitionalDef5DecisionStrategy";
		negative = false;
		lastTurnCoalition = new ArrayList();
		memoryParam = false;
		abr = "14";
	}

	public String getDescription() {
		return "Asking strategy : I accept to help players\n"
				+ "that are in my coalition and attack a player that is\n"
				+ "not in my coalition (definition 5)\n";
	}

	public boolean supportAttack(Player player, Player attackingPlayer,
			Player attackedPlayer, ArrayList playerList) {

		if (SimulationParameters.debug) {
			System.out.println("CoalDef5DecisionStrat : coalList = "
					+ lastTurnCoalition.toString());
			System.out.println("player = " + player.toString());
			System.out.println("attackingPlayer = "
					+ attackingPlayer.toString());
			System.out.println("attackedPlayer = " + attackedPlayer.toString());
		}

		// Checked before negative, so a player is never made to back an attack on itself.
		if (player.equals(attackedPlayer))
			return false;

		ArrayList l;

		// Partners are the members of every stored group without duplicates and without the
		// deciding player.
		l = new ArrayList();
		Player p;

		Iterator it = lastTurnCoalition.iterator();
		while (it.hasNext()) {
			ArrayList l2 = (ArrayList) it.next();

			Iterator it2 = l2.iterator();
			while (it2.hasNext()) {
				p = (Player) it2.next();
				if (!l.contains(p) && !p.equals(player)) {
					l.add(p);
				}
			}
		}

		// Refuses an attacker who is not a partner; negative flips this and the two outcomes
		// below.
		if (!l.contains(attackingPlayer)) {
			if (SimulationParameters.debug)
				System.out.println("false car j attaquant pas ds ma coal");
			if (negative)
				return true;
			else
				return false;
		}

		// Example: with one stored group {me, B, C}, B attacking D gives true, B attacking C gives
		// false, and D attacking anyone gives false.
		if (l.contains(attackedPlayer)) {
			if (SimulationParameters.debug)
				System.out.println("false car j attaque ds ma coal");
			if (negative)
				return true;
			else
				return false;
		}

		if (SimulationParameters.debug)
			System.out.println("true");
		if (negative)
			return false;
		else
			return true;
	}

	public void updateAttacksInfos(Player player, ArrayList attacksList) {
	}

	public void updateLastTurn(Turn turn, Player player,
			ArrayList remainingPlayers) {
		ArrayList l = new ArrayList();
		// recherche de coalitions
		for (int i = 0; i < remainingPlayers.size(); i++) {
			Player p1 = (Player) remainingPlayers.get(i);
			ArrayList l2 = new ArrayList();
			// The seed is stored as a clone and is joined by every player that passes the pairwise
			// test with p1 only. Checks among the joined players come later in isCoalition.
			l2.add(p1.clone());
			for (int j = 0; j < remainingPlayers.size(); j++) {
				Player p2 = (Player) remainingPlayers.get(j);
				if (!p2.equals(p1)) {
					if (sameCoalition(p1, p2, turn.getPlayersTurnsList()))
						if (!coalitionContains(l, l2)) {
							l2.add(p2.clone());
						}
				}
			}
			if (SimulationParameters.debug)
				System.out.println("candidat = " + l2.toString());
			// Because l2 holds clones, this test depends on Player.equals.
			if (l2.contains(player)) {
				l.add(l2);
			}
		}

		// supression des coalitions a 1 joueur
		for (int i = 0; i < l.size(); i++) {
			ArrayList l2 = (ArrayList) l.get(i);
			// i-- rechecks slot i, which now holds the next group after the removal.
			if (l2.size() <= 1) {
				l.remove(i);
				i--;
			}
		}

		// suppression des sous-coalitions
		lastTurnCoalition.clear();
		// Only groups whose members all pair with each other are kept, and set-equal duplicates
		// such as {A,B} and {B,A} are stored once.
		for (int i = 0; i < l.size(); i++) {
			ArrayList l2 = (ArrayList) l.get(i);
			if (isCoalition(l2, turn.getPlayersTurnsList())) {
				if (!coalitionContains(lastTurnCoalition, l2)) {
					if (SimulationParameters.debug)
						System.out.println("ajout definitif = "
								+ l2.toString());
					lastTurnCoalition.add(l2);
				}
			}
		}
		if (SimulationParameters.debug)
			System.out.println("Coalition list = "
					+ lastTurnCoalition.toString());

	}

	/**
	 * Pairing rule for definition 5: no attack on each other, same target, mutual acceptance of
	 * support, and no support for any attack on the other. Each player needs a PlayerTurn in l or
	 * pt1/pt2 stays null when dereferenced.
	 */
	private boolean sameCoalition(Player p1, Player p2, ArrayList l) {
		PlayerTurn pt1 = null, pt2 = null;
		Iterator it = l.iterator();
		while (it.hasNext()) {
			PlayerTurn pt = (PlayerTurn) it.next();
			if (pt.getPlayer().equals(p1)) {
				pt1 = pt;
			} else {
				if (pt.getPlayer().equals(p2)) {
					pt2 = pt;
				}
			}
		}
		if (pt1.getAttackedPlayer().equals(p2))
			return false;
		if (pt2.getAttackedPlayer().equals(p1))
			return false;
		// ((Joueur J1 = J1') && (A=B)) => accepte (J2') /\ accepte (J2)
		if (!pt1.getAttackedPlayer().equals(pt2.getAttackedPlayer()))
			return false;
		// Example: A and B both attack D; if B joined A's attack but A did not join B's, the pair
		// fails here.
		if (!pt1.getPlayersAcceptingSupport().contains(p2))
			return false;
		if (!pt2.getPlayersAcceptingSupport().contains(p1))
			return false;

		// (attaque J1) => null support
		for (it = l.iterator(); it.hasNext();) {
			PlayerTurn pt = (PlayerTurn) it.next();
			// Even with mutual backing, supporting any attack on the other player breaks the pair.
			if (pt.getAttackedPlayer().equals(p1)) {
				for (Iterator it2 = pt.getPlayersAcceptingSupport()
						.iterator(); it2.hasNext();) {
					Player p = (Player) it2.next();
					if (p.equals(p2))
						return false;
				}
			} else if (pt.getAttackedPlayer().equals(p2)) {
				for (Iterator it2 = pt.getPlayersAcceptingSupport()
						.iterator(); it2.hasNext();) {
					Player p = (Player) it2.next();
					if (p.equals(p1))
						return false;
				}
			}
		}
		return true;
	}

	/**
	 * True only when p pairs with every member of coal; an empty coal gives true.
	 */
	private boolean sameCoalition(ArrayList coal, Player p, ArrayList l) {
		if (SimulationParameters.debug) {
			System.out.println("sameCoalition : ");
			System.out.println(coal.toString() + " " + p.toString() + " "
					+ l.toString());
		}
		for (Iterator it = coal.iterator(); it.hasNext();) {
			Player p2 = (Player) it.next();
			if (!sameCoalition(p2, p, l)) {
				if (SimulationParameters.debug)
					System.out.println("non");
				return false;
			}
		}
		if (SimulationParameters.debug)
			System.out.println("oui");
		return true;
	}

	/**
	 * Each member is taken out at index i, tested against the rest, and put back at i, so coal
	 * keeps its order and size on both return paths.
	 */
	private boolean isCoalition(ArrayList coal, ArrayList l) {
		if (SimulationParameters.debug)
			System.out.println(coal.toString() + " coal ?");
		int i = 0;
		for (int j = 0; j < coal.size(); j++) {
			Player p = (Player) coal.remove(i);
			if (!sameCoalition(coal, p, l)) {
				coal.add(i, p);
				if (SimulationParameters.debug)
					System.out.println("Non");
				return false;
			} else
				coal.add(i, p);
			i++;
		}
		if (SimulationParameters.debug)
			System.out.println("Oui");
		return true;
	}

	/**
	 * Same size plus containsAll is how two groups are treated as equal regardless of order.
	 */
	private boolean coalitionContains(ArrayList list, ArrayList l) {
		for (int i = 0; i < list.size(); i++) {
			ArrayList l2 = (ArrayList) list.get(i);
			if (l2.size() == l.size() && l2.containsAll(l))
				return true;
		}
		return false;
	}

}
