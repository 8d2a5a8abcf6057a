/*
 * Keeps, for one turn, a square matrix of who attacked whom among a fixed list of players. A
 * player's index in playerList gives both its row and its column.
 */
package simulations.gui.coalitions;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;

public class CoalitionTable {
    /**
     * table[i][j] is true when player i attacked player j during the last turn passed to
     * setTable(Turn).
     */
    private boolean[][] table;
    private ArrayList playerList;

    
    public CoalitionTable(ArrayList playerList) {
        table = new boolean[playerList.size()][playerList.size()];
        this.playerList = playerList;
    }

    /**
     * Scans the player's column and returns every player whose row has an attack on it, in
     * playerList order.
     */
    public ArrayList getAttackingPlayers(Player player) {
        int index = playerList.indexOf(player);
        ArrayList l= new ArrayList();
        for (int i=0;i<playerList.size();i++) {
            if (table[i][index]) l.add(playerList.get(i));
        }
        return l;
    }


    /**
     * Clears every cell first, so attacks from an earlier turn do not carry over. Every attacker
     * and attacked player must be in playerList, since their indexOf values index the array.
     */
    public void setTable(Turn turn) {
        for (int i=0;i<playerList.size();i++) {
            for (int j=0;j<playerList.size();j++) table[i][j]=false;
        }
        Iterator it = turn.getPlayersTurnsList().iterator();
        while(it.hasNext()) {
            PlayerTurn pt = (PlayerTurn)it.next();
            int indexAttackingPlayer = playerList.indexOf(pt.getPlayer());
            int indexAttackedPlayer = playerList.indexOf(pt.getAttackedPlayer());
            table[indexAttackingPlayer][indexAttackedPlayer]=true;
        }
    }

    public ArrayList getPlayerList() {
        return playerList;
    }

    /**
     * The matrix keeps the size it got in the constructor.
     */
    public void setPlayerList(ArrayList playerList) {
        this.playerList = playerList;
    }

    /**
     * Returns the live array, which the next setTable(Turn) overwrites in place.
     */
    public boolean[][] getTable() {
        return table;
    }

    public void setTable(boolean[][] table) {
        this.table = table;
    }

}
