/*
 * Dialog listing the coalition ranking of one stored game. The constructor builds the widgets and
 * fills a header label by walking game, serie, exp and test through Querys. It then turns each
 * CoalitionsRanking of the game into a row of five strings and puts the resulting JTable in the
 * scroll pane.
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

import simulations.database.core.CoalitionsRanking;
import simulations.database.core.Exp;
import simulations.database.core.Game;
import simulations.database.core.Querys;
import simulations.database.core.Serie;
import simulations.database.core.Test;

/**
 * Coalitions ranking of a game, in the columns of CoalitionRankingSaver.
 */
public class ViewCoalitionRankingDialog extends JDialog {

    private JTable table;

    public ViewCoalitionRankingDialog(Frame parent, boolean modal, Querys querys, Game game) {
        super(parent, modal);
        // This must run first: label and scrollPane are created there and used just below.
        initComponents();

        // Each lookup uses the id held by the previous record, so the chain has to run in this
        // order, from game to serie to exp to test.
        Serie serie = querys.getSerie(game.getIdSerie());
        Exp exp = querys.getExp(serie.getIdExp());
        Test test = querys.getTest(exp.getIdTest());
        label.setText("game \"" + game.getName() + "\" from serie \"" + serie.getName() + "\" " +
                "from exp \"" + exp.getName() + "\" from test \"" + test.getName() + "\"");

        ArrayList l = querys.getAllCoalitionsRanking(game.getIdGame());
        Vector titles = new Vector();
        titles.add("rank");
        titles.add("coalition");
        titles.add("nb occ");
        titles.add("nb seq occ");
        titles.add("lg max");
        Vector data = new Vector();
        // Every cell is a String, with numbers concatenated onto an empty string. The coalition
        // cell is the toString of the list that getAllPlayersInCoal returns for that coalition id,
        // which costs one extra call per row. An empty ranking gives a table with headers only.
        for(int i = 0; i < l.size(); i++){
            CoalitionsRanking cr = (CoalitionsRanking)l.get(i);
            Vector line = new Vector();
            line.add("" + cr.getRank() );
            line.add(querys.getAllPlayersInCoal(cr.getIdCoalition()).toString() );
            line.add("" + cr.getNbOcc() );
            line.add("" + cr.getNbSeq() );
            line.add("" + cr.getLgMax() );
            data.add(line);
        }
        table = new JTable(data, titles);
        scrollPane.setViewportView(table);
        validate();
        // setSize after pack replaces the packed size with a fixed 650 by 500.
        setSize(650, 500);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        closeButton = new JButton();
        jPanel2 = new JPanel();
        scrollPane = new JScrollPane();
        label = new JLabel();

        // Closing from the title bar also goes through closeDialog, so it hides and disposes the
        // dialog just as the button does.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Coalitions ranking");
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        jPanel2.setLayout(new BorderLayout());

        jPanel2.add(scrollPane, BorderLayout.CENTER);
        jPanel2.add(label, BorderLayout.NORTH);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        pack();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * Shared by the window listener and the Close button, which passes null; the event is never
     * read.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private JButton closeButton;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel label;
    private JScrollPane scrollPane;
}
