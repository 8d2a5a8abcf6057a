/*
 * Dialog that turns a ranking list into a four-column table: rank, player name, strategy name and
 * last turn. The rank is not stored in the list but taken from each element's position, so the
 * table shows the caller's order.
 */
package simulations.gui;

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

import simulations.core.strategy.PlayerIntElement;

/**
 * Ranking of a played game, winner first.
 */
public class ClassementDialog extends JDialog {

    private JTable table;

    /**
     * @param ranking list of PlayerIntElement (player, last turn), winner first
     */
    public ClassementDialog(Frame parent, boolean modal, ArrayList ranking) {
        super(parent, modal);
        initComponents();

        Vector titles = new Vector();
        titles.add("Rank");
        titles.add("Player");
        titles.add("Strategy");
        titles.add("Last turn");
        Vector data = new Vector();
        // The rank is the index plus one, so the first element shows as rank 1. Every element must
        // be a PlayerIntElement or the cast fails, and an empty list leaves only the headers.
        for (int i = 0; i < ranking.size(); i++) {
            PlayerIntElement elt = (PlayerIntElement) ranking.get(i);
            Vector line = new Vector();
            line.add("" + (i + 1));
            line.add(elt.getPlayer().getName());
            // The strategy name is read through the player's current strategy; the element does
            // not store it.
            line.add(elt.getPlayer().getStrategy().getName());
            line.add("" + elt.getNb());
            data.add(line);
        }
        table = new JTable(data, titles);
        scrollPane.setViewportView(table);
        // The fixed 500 by 300 size replaces the one pack chose, and centring on the parent comes
        // after it so that it uses this final size.
        setSize(500, 300);
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        closeButton = new JButton();
        scrollPane = new JScrollPane();

        setTitle("Ranking");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Players ranking");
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
     * Reached from the window listener and from the Close button, which passes null; hiding and
     * then disposing frees the dialog.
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
