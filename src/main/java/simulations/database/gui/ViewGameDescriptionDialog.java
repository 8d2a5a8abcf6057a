/*
 * Shows one game's players in a list beside a read-only text area. Selecting a player fills the
 * area with that player's strategy description, fetched through the shared Querys object. The
 * constructor builds the widgets, appends the game's name to the title, then loads the player list
 * once, so querys and game must both be set before initJList runs. Closing by the window or by the
 * button hides and disposes the dialog.
 */
package simulations.database.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import simulations.database.core.Game;
import simulations.database.core.Player;
import simulations.database.core.Querys;

public class ViewGameDescriptionDialog extends JDialog {

    private Querys querys;
    private Game game;
    
    /**
     * querys and game are stored before initJList because it and the selection listener read them.
     * For a game named "G1" the title becomes "Description of game G1".
     */
    public ViewGameDescriptionDialog(Frame parent, boolean modal, Game game, Querys querys) {
        super(parent, modal);
        this.querys = querys;
        this.game = game;
        initComponents();
        titleLabel.setText(titleLabel.getText() + " " + game.getName());
        initJList();
        repaint();
    }

    /**
     * The list from getAllPlayers is copied into an array, so the JList shows a snapshot of it.
     * Each entry is displayed by its toString and must be a Player, since the selection handler
     * casts it.
     */
    private void initJList() {
        ArrayList l = querys.getAllPlayers(game.getIdGame());
        playerJList.setListData(l.toArray());
    }
    
    private void initComponents() {
        titleLabel = new JLabel();
        jPanel1 = new JPanel();
        closeButton = new JButton();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        playerJList = new JList<>();
        jPanel4 = new JPanel();
        jScrollPane2 = new JScrollPane();
        descriptionTextArea = new JTextArea();

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("Description of game");
        getContentPane().add(titleLabel, BorderLayout.NORTH);

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        // Two equal columns: the player list on the left and the description on the right.
        jPanel2.setLayout(new GridLayout(1, 2));

        jPanel3.setLayout(new BorderLayout());

        playerJList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                playerJListValueChanged(evt);
            }
        });

        jScrollPane1.setViewportView(playerJList);

        jPanel3.add(jScrollPane1, BorderLayout.CENTER);

        jPanel2.add(jPanel3);

        jPanel4.setLayout(new BorderLayout());

        descriptionTextArea.setEditable(false);
        jScrollPane2.setViewportView(descriptionTextArea);

        jPanel4.add(jScrollPane2, BorderLayout.CENTER);

        jPanel2.add(jPanel4);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        pack();
    }

    /**
     * A cleared selection empties the text area, so it never shows a description for a player who
     * is no longer selected.
     */
    private void playerJListValueChanged(ListSelectionEvent evt) {
        if (playerJList.getSelectedValue() != null) {
            Player p = (Player) playerJList.getSelectedValue();
            descriptionTextArea.setText(querys.getStrategyDescription(p.getIdStrategy()));
        } else {
            descriptionTextArea.setText("");
        }
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * Shared by the window-closing listener and the Close button; dispose releases the dialog's
     * native resources after hiding it.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }
        
    private JButton closeButton;
    private JTextArea descriptionTextArea;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JList playerJList;
    private JLabel titleLabel;
    
}
