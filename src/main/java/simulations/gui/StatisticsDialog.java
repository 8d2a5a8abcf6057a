/*
 * Shows per-player statistics in a dialog: the caller passes a list of PlayersStats, each entry's
 * player fills a combo box, and choosing a player shows that player's strategy plus three tabbed
 * lists (attacked players, players asked for support, supported attacks). The constructor has to
 * build the components, store the list and only then fill the combo box, because filling it
 * triggers the selection handler, which reads both the widgets and the stored list. Closing by
 * window button or Close button both go through closeDialog.
 */
package simulations.gui;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JDialog;

import simulations.core.Player;
import simulations.core.history.PlayersStats;

public class StatisticsDialog extends JDialog {

    /**
     * PlayersStats entries, one per player; the caller's list is stored as is, not copied, and is
     * searched again on every selection change.
     */
    private ArrayList statisticsList;

    /**
     * Order matters: the widgets must exist before the list is stored, and the list must be stored
     * before initPlayerList, since adding the first combo item selects it and fires the selection
     * handler, which needs both. The final setSize replaces the size that pack chose in
     * initComponents.
     */
    public StatisticsDialog(Frame parent, boolean modal, ArrayList playersStatsList) {
        super(parent, modal);
        initComponents();
        statisticsList = playersStatsList;
        initPlayerList();
        this.setSize(600,400);
    }

    /**
     * Adds each entry's Player, not the PlayersStats itself, so the combo's selected item can be
     * cast to Player and matched back through getPlayersStats; an empty list leaves the combo
     * empty and the tabs blank.
     */
    private void initPlayerList()
    {
        Iterator it = statisticsList.iterator();
        while (it.hasNext())
        {
            PlayersStats ps = (PlayersStats)it.next();
            playerComboBox.addItem(ps.getPlayer());
        }
    }
    /**
     * Layout: title at NORTH, Close button at SOUTH, and in the centre a selection row (player
     * combo, strategy name, wrapped description) above a tabbed pane with one list per kind of
     * statistic.
     */
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        closeButton = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        playerComboBox = new javax.swing.JComboBox();
        strategyLabel = new javax.swing.JLabel();
        jScrollPane4 = new javax.swing.JScrollPane();
        strategyTextArea = new javax.swing.JTextArea();
        tabbedPane = new javax.swing.JTabbedPane();
        panelAttacked = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        attackedPlayersJList = new javax.swing.JList();
        panelAsking = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        askedPlayersJList = new javax.swing.JList();
        panelSupported = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        supportedAttacksJList = new javax.swing.JList();

        setTitle("Statistics");
        // The window close box is routed to the same hide-and-dispose path as the Close button.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Style 1 is Font.BOLD.
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 16));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Statistics");
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        jPanel2.setLayout(new java.awt.BorderLayout());

        jLabel2.setText("Player ");
        jPanel3.add(jLabel2);

        playerComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                playerComboBoxItemStateChanged(evt);
            }
        });

        jPanel3.add(playerComboBox);

        strategyLabel.setText("jLabel3");
        jPanel3.add(strategyLabel);

        // With line wrapping on and no horizontal bar, a long strategy description wraps inside
        // the 25-column, 3-row area and scrolls vertically only.
        jScrollPane4.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        strategyTextArea.setColumns(25);
        strategyTextArea.setEditable(false);
        strategyTextArea.setLineWrap(true);
        strategyTextArea.setRows(3);
        strategyTextArea.setWrapStyleWord(true);
        jScrollPane4.setViewportView(strategyTextArea);

        jPanel3.add(jScrollPane4);

        jPanel2.add(jPanel3, java.awt.BorderLayout.NORTH);

        // Each of the three tabs follows the same pattern: an explanatory label at NORTH and its
        // scrolling JList at CENTER, which the selection handler fills.
        panelAttacked.setLayout(new java.awt.BorderLayout());

        jLabel3.setText("This list contains the players that have been attacked and many times");
        jPanel4.add(jLabel3);

        panelAttacked.add(jPanel4, java.awt.BorderLayout.NORTH);

        jScrollPane1.setViewportView(attackedPlayersJList);

        panelAttacked.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        tabbedPane.addTab("Attacked Players", panelAttacked);

        panelAsking.setLayout(new java.awt.BorderLayout());

        jLabel4.setText("This list contains the players that he ask support and many times");
        jPanel5.add(jLabel4);

        panelAsking.add(jPanel5, java.awt.BorderLayout.NORTH);

        jScrollPane2.setViewportView(askedPlayersJList);

        panelAsking.add(jScrollPane2, java.awt.BorderLayout.CENTER);

        tabbedPane.addTab("Asked players", panelAsking);

        panelSupported.setLayout(new java.awt.BorderLayout());

        jLabel5.setText("This list contains the players that have been supported attacks and many times");
        jPanel6.add(jLabel5);

        panelSupported.add(jPanel6, java.awt.BorderLayout.NORTH);

        jScrollPane3.setViewportView(supportedAttacksJList);

        panelSupported.add(jScrollPane3, java.awt.BorderLayout.CENTER);

        tabbedPane.addTab("Supported attacks", panelSupported);

        jPanel2.add(tabbedPane, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        // Packs to the preferred size; the constructor then replaces this with a fixed 600x400.
        pack();
    }

    /**
     * Linear search comparing with Player.equals; returns the first matching entry, or null when
     * no entry belongs to p.
     */
    private PlayersStats getPlayersStats(Player p)
    {
        Iterator it = statisticsList.iterator();
        while (it.hasNext())
        {
            PlayersStats ps = (PlayersStats)it.next();
            if (ps.getPlayer().equals(p))
                return ps;
        }
        return null;
    }


/**
 * These components are created in initComponents and stay null until it runs, which is why the
 * constructor calls it first.
 */
private javax.swing.JList askedPlayersJList;
private javax.swing.JList attackedPlayersJList;
private javax.swing.JButton closeButton;
private javax.swing.JLabel jLabel1;
private javax.swing.JLabel jLabel2;
private javax.swing.JLabel jLabel3;
private javax.swing.JLabel jLabel4;
private javax.swing.JLabel jLabel5;
private javax.swing.JPanel jPanel1;
private javax.swing.JPanel jPanel2;
private javax.swing.JPanel jPanel3;
private javax.swing.JPanel jPanel4;
private javax.swing.JPanel jPanel5;
private javax.swing.JPanel jPanel6;
private javax.swing.JScrollPane jScrollPane1;
private javax.swing.JScrollPane jScrollPane2;
private javax.swing.JScrollPane jScrollPane3;
private javax.swing.JScrollPane jScrollPane4;
private javax.swing.JPanel panelAsking;
private javax.swing.JPanel panelAttacked;
private javax.swing.JPanel panelSupported;
private javax.swing.JComboBox playerComboBox;
private javax.swing.JLabel strategyLabel;
private javax.swing.JTextArea strategyTextArea;
private javax.swing.JList supportedAttacksJList;
private javax.swing.JTabbedPane tabbedPane;


    /**
     * Hides and then releases the dialog's native resources; the event is not used, so the Close
     * button passes null.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }


    /**
     * Called for both the deselection of the old item and the selection of the new one, so a
     * change can rebuild the tabs twice; the null check skips the case where nothing is selected.
     */
    private void playerComboBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if (playerComboBox.getSelectedItem() != null) {
            Player p = (Player) playerComboBox.getSelectedItem();

            strategyLabel.setText(p.getStrategy().toString());
            strategyTextArea.setText(p.getStrategy().getDescription());

            // Each statistics list is copied into a fresh ArrayList and turned into an array, so
            // every JList gets its own array through setListData, which replaces its whole
            // content.
            PlayersStats ps = getPlayersStats(p);
            Iterator it = ps.getAttackedStatsList().iterator();
            ArrayList attackedList = new ArrayList();
            while (it.hasNext()) {
                attackedList.add(it.next());
            }

            it = ps.getAskingStatsList().iterator();
            ArrayList askingList = new ArrayList();
            while (it.hasNext()) {
                askingList.add(it.next());
            }

            it = ps.getSupportsStatsList().iterator();
            ArrayList supportsList = new ArrayList();
            while (it.hasNext()) {
                supportsList.add(it.next());
            }
            attackedPlayersJList.setListData(attackedList.toArray());
            askedPlayersJList.setListData(askingList.toArray());
            supportedAttacksJList.setListData(supportsList.toArray());
        }
    }

    /**
     * Shares closeDialog with the window close box so both ways of closing behave the same.
     */
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        closeDialog(null);
    }
}
