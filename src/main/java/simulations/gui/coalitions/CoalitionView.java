/*
 * Dialog with tabs that shows one game turn at a time: a coalition canvas, a text list of the
 * coalitions, an attack matrix, and a text description of the turn. The constructor builds the two
 * canvases and a CoalitionTable for the player list. Each call to display() passes the turn's
 * coalitions to the first canvas, fills the CoalitionTable from the turn, hands its matrix to the
 * second canvas, and rebuilds the label list. run() only makes the dialog visible, so an instance
 * can be handed to code that takes a Runnable.
 */
package simulations.gui.coalitions;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;

import simulations.core.history.Turn;
import simulations.gui.curves.ColorsDialog;

public class CoalitionView extends javax.swing.JDialog implements Runnable {

  
    /**
     * First tab: built from the player list and size, then given each turn's coalition list.
     */
    private CoalitionCanvas coalitionCanvas;
    /**
     * "Players attacks" tab: draws the boolean matrix taken from coalitionTable.
     */
    private CoalitionCanvas2 coalitionCanvas2;
    /**
     * Converts a Turn into the attack matrix that coalitionCanvas2 draws.
     */
    private CoalitionTable coalitionTable;

 /** Creates new form CoalitionView */
    public CoalitionView(java.awt.Frame parent, boolean modal, ArrayList playerList, int size) {
        super(parent, modal);
        initComponents();

        coalitionCanvas = new CoalitionCanvas(playerList, size);
        scrollPane1.setViewportView(coalitionCanvas);

        // Sized by the number of players, matching the square matrix CoalitionTable builds for the
        // same list.
        coalitionCanvas2= new CoalitionCanvas2(playerList.size());
        coalitionTable = new CoalitionTable(playerList);
        scrollPane2.setViewportView(coalitionCanvas2);

        this.setSize(800,600);
    }


    /**
     * Refreshes every tab for one turn. coalitionList holds ArrayLists whose toString() becomes
     * the label text.
     */
    public void display(ArrayList coalitionList, Turn turn, String turnDescription) {
        coalitionCanvas.setCoalitionList(coalitionList);
        coalitionCanvas.repaint();

        coalitionTable.setTable(turn);
        // Passes the array itself, which the next setTable(turn) call overwrites.
        coalitionCanvas2.setTable(coalitionTable.getTable());
        coalitionCanvas2.repaint();

        textAreaDescription.setText(turnDescription);

        // Clears labels from the previous turn before adding rows for this one.
        coalitionsPanel.removeAll();
        // Replaces the GridLayout set in initComponents, since rows are placed by gridx/gridy
        // below.
        coalitionsPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx=0;
        gbc.gridy=0;
        gbc.anchor=GridBagConstraints.WEST;
        gbc.fill=GridBagConstraints.HORIZONTAL;

        Iterator it = coalitionList.iterator();
        int cpt=1;
        while (it.hasNext()) {
            ArrayList l= (ArrayList)it.next();
            gbc.gridx=0;
            // Coalition number cpt goes in row cpt-1, so "Coalition #1" sits in row 0.
            gbc.gridy=cpt-1;
            JLabel label1 = new JLabel("Coalition #"+cpt);
            coalitionsPanel.add(label1,gbc);
            JLabel label2 = new JLabel(l.toString());
            gbc.gridx=1;
            coalitionsPanel.add(label2,gbc);
            cpt++;
        }
        coalitionsPanel.repaint();
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        closeButton = new JButton();
        colorsButton = new JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        scrollPane1 = new javax.swing.JScrollPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        coalitionsPanel = new javax.swing.JPanel();
        scrollPane2 = new javax.swing.JScrollPane();
        scrollPane3 = new javax.swing.JScrollPane();
        textAreaDescription = new javax.swing.JTextArea();

        setTitle("Coalitions");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        closeButton.setBackground(new java.awt.Color(255, 255, 255));
        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        colorsButton.setBackground(new java.awt.Color(255, 255, 255));
        colorsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/colors.png")));
        colorsButton.setText("Colors");
        colorsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                colorsButtonActionPerformed(evt);
            }
        });

        jPanel1.add(colorsButton);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        jTabbedPane1.setBackground(new java.awt.Color(255, 255, 255));
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        scrollPane1.setBackground(new java.awt.Color(255, 255, 255));
        jTabbedPane1.addTab("Coalitions", scrollPane1);

        // Only a placeholder until the first display() call installs a GridBagLayout.
        coalitionsPanel.setLayout(new java.awt.GridLayout());

        jScrollPane1.setViewportView(coalitionsPanel);

        // This tab and the canvas tab both carry the title "Coalitions".
        jTabbedPane1.addTab("Coalitions", jScrollPane1);

        scrollPane2.setBackground(new java.awt.Color(255, 255, 255));
        jTabbedPane1.addTab("Players attacks", scrollPane2);

        scrollPane3.setBackground(new java.awt.Color(255, 255, 255));
        scrollPane3.setViewportView(textAreaDescription);

        jTabbedPane1.addTab("Turn description", scrollPane3);

        getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        pack();
    }

    private void colorsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens a non-modal colors dialog with no owner on the canvas's own color vector.
        new ColorsDialog(null, false, coalitionCanvas.getColorsPlayerVector()).setVisible(true);
    }

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        closeDialog(null);
    }

    /** Closes the dialog */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * Only shows the dialog; all content comes from display().
     */
    public void run() {
        setVisible(true);
    }

    private javax.swing.JButton closeButton;
    private javax.swing.JPanel coalitionsPanel;
    private javax.swing.JButton colorsButton;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JScrollPane scrollPane1;
    private javax.swing.JScrollPane scrollPane2;
    private javax.swing.JScrollPane scrollPane3;
    private javax.swing.JTextArea textAreaDescription;

}
