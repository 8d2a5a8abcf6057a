/*
 * Shows the player ranking of one game as a table of rank, player name, strategy name and last
 * turn. A label above it places the game within its serie, exp and test. The constructor walks up
 * from the game through querys to fetch those names, then builds one row per ranking entry by
 * looking up the player and then that player's strategy. A button opens the game's description in
 * a non-modal ViewGameDescriptionDialog with the same owner frame and Querys.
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

import simulations.database.core.Exp;
import simulations.database.core.Game;
import simulations.database.core.Player;
import simulations.database.core.PlayersRanking;
import simulations.database.core.Querys;
import simulations.database.core.Serie;
import simulations.database.core.Strategy;
import simulations.database.core.Test;

public class ViewPlayersRankingDialog extends JDialog {

    private Querys querys;
    private Game game;
    private JTable table;
    
    /**
     * The table is built after initComponents has already packed the dialog. validate lays out the
     * new table, and setSize fixes the window at 650 by 500 instead of the packed size.
     */
    public ViewPlayersRankingDialog(Frame parent, boolean modal, Querys querys, Game game) {
        super(parent, modal);
        initComponents();
        this.querys = querys;
        this.game = game;
        this.parent = parent;
        
        Serie serie = querys.getSerie(game.getIdSerie());
        Exp exp = querys.getExp(serie.getIdExp());
        Test test = querys.getTest(exp.getIdTest());
        // For game "G1" in serie "S" of exp "E" in test "T", the label reads: game "G1" from serie
        // "S" from exp "E" from test "T".
        label.setText("game \"" + game.getName() + "\" from serie \"" + serie.getName() + "\" " +
                "from exp \"" + exp.getName() + "\" from test \"" + test.getName() + "\"");
        
        ArrayList l = querys.getAllPlayersRanking(game.getIdGame());
        Vector titles = new Vector();
        titles.add("Rank");
        titles.add("Player");
        titles.add("Strategy");
        titles.add("Last turn");
        Vector data = new Vector();
        // Rows follow the order getAllPlayersRanking returns. Each entry costs two more lookups,
        // player then strategy, so n entries issue 2n queries on top of the ranking query.
        for(int i = 0; i < l.size(); i++){
            PlayersRanking plr = (PlayersRanking)l.get(i);
            Player p = querys.getPlayer(plr.getIdPlayer());
            Strategy strat = querys.getStrategy(p.getIdStrategy());
            Vector line = new Vector();
            // Rank and last turn become strings by concatenation, so rank 1 and last turn 12 show
            // as "1" and "12".
            line.add("" + plr.getRank() );
            line.add(p.getName() );
            line.add(strat.getName() );
            line.add("" + plr.getLastTurn() );
            data.add(line);
        }
        // This JTable constructor treats data as the rows and titles as the column names, so each
        // inner Vector holds four values in title order.
        table = new JTable(data, titles);
        scrollPane.setViewportView(table);
        validate();
        setSize(650, 500);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        descriptionButton = new JButton();
        closeButton = new JButton();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        scrollPane = new JScrollPane();
        label = new JLabel();
        

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Players ranking");
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        descriptionButton.setText("Game Description");
        descriptionButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                descriptionButtonActionPerformed(evt);
            }
        });

        jPanel1.add(descriptionButton);

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        jPanel2.setLayout(new BorderLayout());

        jPanel4.setLayout(new BorderLayout());

        jPanel4.add(scrollPane, BorderLayout.CENTER);

        jPanel2.add(jPanel4, BorderLayout.CENTER);
        jPanel2.add(label, BorderLayout.NORTH);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        pack();
    }

    /**
     * Reads the game and parent fields, which the constructor sets after initComponents but before
     * any click can reach this handler.
     */
    private void descriptionButtonActionPerformed(ActionEvent evt) {
        ViewGameDescriptionDialog dialog = new ViewGameDescriptionDialog(parent, false, game, querys );
        dialog.setVisible(true);
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * Shared by the window-closing listener and the Close button; it hides the dialog, then
     * disposes it.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private JButton closeButton;
    private JButton descriptionButton;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JLabel label;
    private JScrollPane scrollPane;
    private Frame parent;
}
