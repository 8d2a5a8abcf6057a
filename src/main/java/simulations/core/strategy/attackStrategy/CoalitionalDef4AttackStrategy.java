/*
 * Tracks last-turn coalitions under definition 4 and attacks the players who are not in them.
 * updateLastTurn turns the turn's PlayerTurn records into candidate groups around each remaining
 * player using the pairwise sameCoalition test. It discards candidates without the deciding player
 * or with one member, and stores in the coalition field those that isCoalition confirms pair by
 * pair. getPlayerToAttack reads only that field, so before the first update it spares nobody but
 * the player itself. Definition 4 keeps the conflict checks of definition 2 and also requires both
 * players to have attacked the same target.
 */
package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;

/**
*
* <p>
* This strategy remembers last turn coalitions.
* <p>
* Definition 4 : <i> Let T the last turn</i><p>
* <b>pattaquerait J</b> and <b>j accepterait supp</b> in <i>T</i> and <b>j ciblerait J</b> and <b>J ciblerait j</b> in <i>T</i> implies not <b>J partToCoal_4 j</b> <p>
*
*/
public class CoalitionalDef4AttackStrategy
    extends AttackStrategy {
    /**
     * Remembered coalitions, each an ArrayList of Player clones; rebuilt from scratch by
     * updateLastTurn and read by getPlayerToAttack.
     */
    private ArrayList coalition;

    public CoalitionalDef4AttackStrategy() {
        super();
        this.name = "CoalitionalDef4AttackStrategy";
        this.negative = false;
        coalition = new ArrayList();
        this.memoryParam = false;
        this.abr="13";
    }

    public String getDescription() {
        return "Attack strategy : I attack players\nthat are not in my coalition (definition 4)\n";
    }

    /**
     * Returns the players outside the remembered coalitions, or the coalition
     * members themselves when the strategy is negative.
     * @param player Player
     * @param playerList ArrayList
     * @return ArrayList
     */
    public ArrayList getPlayerToAttack(Player player, ArrayList playerList) {
        if (SimulationParameters.debug)
            System.out.println("CoalDef4AttackStrat : coalList = " +
                               coalition.toString());
        // Every member of any remembered coalition except the player itself, added once; e.g.
        // [A,B] and [A,C] seen by A give [B,C].
        ArrayList l = new ArrayList();
        Iterator it = coalition.iterator();
        while (it.hasNext()) {
            ArrayList l2 = (ArrayList) it.next();
            Iterator it2 = l2.iterator();
            while (it2.hasNext()) {
                Player p = (Player) it2.next();
                if (!l.contains(p) && !p.equals(player))
                    l.add(p);
            }
        }
        if (this.negative) {
            return l;
        } else {
            // Otherwise keeps players from playerList outside that set and not self; e.g. list
            // [A,B,C,D] for A with set [B] gives [C,D].
            ArrayList l2 = new ArrayList();
            for (int i = 0; i < playerList.size(); i++) {
                Player p = (Player) playerList.get(i);
                if (!l.contains(p) && !p.equals(player)) {
                    l2.add(p);
                }
            }
            return l2;
        }

    }

    /**
     * Updates the last turn, reset the coalition. Some element of the last turn become coalitional.
     * ArrayList l contains the potential set of way of coalition. It is inserted in ArrayList coalition if it i a real coalition.
     * @param turn Turn
     * @param player Player
     */
    public void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers) {
        // Candidate groups: each starts with a clone of p1 and gains clones of the players
        // sameCoalition pairs with p1.
        ArrayList l = new ArrayList();
        for (int i = 0; i < remainingPlayers.size(); i++) {
            Player p1 = (Player) remainingPlayers.get(i);
            ArrayList l2 = new ArrayList();
            l2.add(p1.clone());
            for (int j = 0; j < remainingPlayers.size(); j++) {
                Player p2 = (Player) remainingPlayers.get(j);
                if (!p2.equals(p1) &&
                    this.sameCoalition(p1, p2, turn.getPlayersTurnsList()) &&
                    !coalitionContains(l, l2))
                    l2.add(p2.clone());
            }
            if (SimulationParameters.debug)
                System.out.println("candidat = " + l2.toString());
            // A candidate is kept only if it holds the deciding player, tested with Player.equals
            // against the cloned entries.
            if (l2.contains(player))
                l.add(l2);
        }

        // Removes candidates with one member; the i-- makes the element shifted into slot i be
        // examined rather than skipped.
        for (int i = 0; i < l.size(); i++) {
            ArrayList l2 = (ArrayList) l.get(i);
            if (l2.size() <= 1) {
                l.remove(i);
                i--;
            }
        }

        // Each member was only paired with p1, so isCoalition verifies every pair, and
        // coalitionContains keeps one copy of groups that differ only in order.
        coalition.clear();
        for (int i = 0; i < l.size(); i++) {
            ArrayList l2 = (ArrayList) l.get(i);
            if (this.isCoalition(l2, turn.getPlayersTurnsList())
                && !coalitionContains(coalition, l2)) {
                if (SimulationParameters.debug)
                    System.out.println("ajout definitif = " + l2.toString());
                coalition.add(l2);
            }
        }
        if (SimulationParameters.debug)
            System.out.println("Coalition list = " + coalition.toString());

    }

    /**
     * Both players must have an entry in l and must differ; otherwise pt1 or pt2 stays null and
     * the code below throws NullPointerException.
     */
    private boolean sameCoalition(Player p1, Player p2, ArrayList l) {
        PlayerTurn pt1 = null, pt2 = null;
        Iterator it = l.iterator();
        while (it.hasNext()) {
            PlayerTurn pt = (PlayerTurn) it.next();
            if (pt.getPlayer().equals(p1))
                pt1 = pt;
            else if (pt.getPlayer().equals(p2))
                pt2 = pt;
        }

        if (pt1.getAttackedPlayer().equals(p2))
            return false;
        if (pt2.getAttackedPlayer().equals(p1))
            return false;

        // Splits the pair when a turn aimed at p1 lists p2 as accepting support, or the reverse;
        // this part of the test is symmetric in p1 and p2.
        it = l.iterator();
        while (it.hasNext()) {
            PlayerTurn pt = (PlayerTurn) it.next();
            if (pt.getAttackedPlayer().equals(p1)) {
                Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                while (it2.hasNext()) {
                    Player p = (Player) it2.next();
                    if (p.equals(p2))
                        return false;
                }
            }
            else if (pt.getAttackedPlayer().equals(p2)) {
                Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                while (it2.hasNext()) {
                    Player p = (Player) it2.next();
                    if (p.equals(p1))
                        return false;
                }
            }
        }

        // Definition 4 also requires a shared target: A and B both attacking C pass, while A
        // attacking C and B attacking D fail.
        if (!pt1.getAttackedPlayer().equals(pt2.getAttackedPlayer()))
            return false;
        return true;
    }

    /**
     * True only if p pairs with every player in coal; an empty coal gives true.
     */
    private boolean sameCoalition(ArrayList coal, Player p, ArrayList l) {
        if (SimulationParameters.debug) {
            System.out.println("sameCoalition : ");
            System.out.println(coal.toString() + " " + p.toString() + " " +
                               l.toString());
        }
        Iterator it = coal.iterator();
        while (it.hasNext()) {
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
     * Removes one member at a time, checks it against the rest, and puts it back at the same
     * index, so the list's order is unchanged on every return. For [A,B,C], A is checked against
     * [B,C], B against [A,C], and C against [A,B].
     */
    private boolean isCoalition(ArrayList coal, ArrayList l) {
        if (SimulationParameters.debug)
            System.out.println(coal.toString() + " coal ?");
        Player p;
        int i = 0;
        int j = 0;
        while (j < coal.size()) {
            p = (Player) coal.remove(i);
            if (!this.sameCoalition(coal, p, l)) {
                coal.add(i, p);
                if (SimulationParameters.debug)
                    System.out.println("Non");
                return false;
            }
            coal.add(i, p);
            i++;
            j++;
        }
        if (SimulationParameters.debug)
            System.out.println("Oui");
        return true;
    }

    /**
     * Order-insensitive lookup by equal size and containsAll, so [B,A] counts as present when
     * [A,B] is in list.
     */
    private boolean coalitionContains(ArrayList list, ArrayList l) {
        for (int i = 0; i < list.size(); i++) {
            ArrayList l2 = (ArrayList) list.get(i);
            if (l2.size() == l.size() &&
                l2.containsAll(l))
                return true;
        }
        return false;
    }
}
