package simulations.gui;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import simulations.core.Judge;
import simulations.core.Player;
import simulations.gui.coalitions.CoalitionView;

/**
 * Panel in the centre of the main window: the players of the current game
 * (name, hit points, strategy) and the judge which plays it.
 */
public class GameView extends JPanel {

    private Judge judge;
    private JList playerJList;

    /** Creates the panel and the judge of the window (no game yet). */
    public GameView() {
        judge = new Judge(null);
        setLayout(new java.awt.BorderLayout());
        playerJList = new JList();
        add(new JScrollPane(playerJList), java.awt.BorderLayout.CENTER);
    }

    /** Shows the players of the current game as they are now. */
    public void initJList() {
        Vector v = new Vector();
        Iterator it = judge.getGame().getPlayerList().iterator();
        while (it.hasNext()) {
            Player p = (Player) it.next();
            v.add(p.getName() + " : " + p.getHitPoints() + " hp - " + p.getStrategy().getName());
        }
        playerJList.setListData(v);
    }

    /** @return true if the game stopped because the three last turns were equal */
    public boolean playGame() {
        return judge.playGame();
    }

    public void setCoalitionView(CoalitionView coalitionView) {
        judge.setCoalitionView(coalitionView);
    }

    public Judge getJudge() {
        return judge;
    }
}
