/*
 * Dialog showing, for one stored game, each player with its strategy name and the number of
 * coalitions it belonged to. The constructor builds the widgets and appends the game name to the
 * title label. It then asks Querys for the players and, for each player, for the strategy and the
 * coalition count, giving one table row per player.
 */
package simulations.database.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import simulations.database.core.Game;
import simulations.database.core.Player;
import simulations.database.core.Querys;

/**
 * Each player of a game, its strategy and the number of coalitions it was in.
 */
public class ViewCoalitionStats extends JDialog {

    private JTable table;

    public ViewCoalitionStats(Frame parent, boolean modal, Querys querys, Game game) {
        super(parent, modal);
        initComponents();
        // This runs after initComponents, which sets the base text; the name is appended to it,
        // giving for example "Coalition stats of game g1".
        jLabel1.setText(jLabel1.getText() + " " + game.getName());

        ArrayList l = querys.getAllPlayers(game.getIdGame());
        Vector titles = new Vector();
        titles.add("Player");
        titles.add("Strategy");
        titles.add("Nb coalitions");
        Vector data = new Vector();
        // Each row costs two more Querys calls, a strategy lookup by id and a coalition count, and
        // the count is turned into a String. With no players, the table shows only its headers.
        for(int i = 0; i < l.size(); i++){
            Player p = (Player)l.get(i);
            Vector line = new Vector();
            line.add(p.getName() );
            line.add(querys.getStrategy(p.getIdStrategy()).getName() );
            line.add("" + querys.getNbTimesInCoalitions(p.getIdPlayer()) );
            data.add(line);
        }
        table = new JTable(data, titles);
        scrollPane.setViewportView(table);
        validate();
        // A fixed 500 by 400 size replaces the size that pack chose.
        setSize(500, 400);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        closeButton = new JButton();
        scrollPane = new JScrollPane();

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Coalition stats of game");
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        getContentPane().add(scrollPane, BorderLayout.CENTER);

        pack();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * The title-bar close and the Close button both end here; hiding and then disposing releases
     * the dialog.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private JButton closeButton;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane scrollPane;
}
