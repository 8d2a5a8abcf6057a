/*
 * Builds a round-robin tournament between a fixed set of strategies and writes it to disk as XML
 * game files plus shell scripts that run them. The constructor lays out the form and creates two
 * empty lists; the folder buttons only fill the read-only path fields through a directory chooser.
 * Pressing Save rebuilds strategyList, pairs each strategy with every later one into
 * playersListList, then for six experiment folders spreads those player lists over the requested
 * number of series, writing one XML file per list and one script per series. Both lists are
 * instance state rebuilt on every save, so repeated saves don't pile up entries.
 */
package simulations.gui.management;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.strategy.completeStrategy.AdvancedCoalitionalDef1Strategy;
import simulations.core.strategy.completeStrategy.AdvancedCoalitionalDef2Strategy;
import simulations.core.strategy.completeStrategy.AdvancedCoalitionalDef3Strategy;
import simulations.core.strategy.completeStrategy.AdvancedCoalitionalDef4Strategy;
import simulations.core.strategy.completeStrategy.AdvancedCoalitionalDef5Strategy;
import simulations.core.strategy.completeStrategy.AltruistStrategy;
import simulations.core.strategy.completeStrategy.BadStrategy;
import simulations.core.strategy.completeStrategy.CompleteStrategy;
import simulations.core.strategy.completeStrategy.PersistentStrategy2Memory0;
import simulations.core.strategy.completeStrategy.PersistentStrategy2Memory10;
import simulations.core.strategy.completeStrategy.PersistentStrategy2Memory5;
import simulations.core.strategy.completeStrategy.PersistentStrategyMemory0;
import simulations.core.strategy.completeStrategy.PersistentStrategyMemory10;
import simulations.core.strategy.completeStrategy.PersistentStrategyMemory5;
import simulations.core.strategy.completeStrategy.PowerStrategy;
import simulations.core.strategy.completeStrategy.RandomStrategy;
import simulations.core.strategy.completeStrategy.SimpleCoalitionalDef1Strategy;
import simulations.core.strategy.completeStrategy.SimpleCoalitionalDef2Strategy;
import simulations.core.strategy.completeStrategy.SimpleCoalitionalDef3Strategy;
import simulations.core.strategy.completeStrategy.SimpleCoalitionalDef4Strategy;
import simulations.core.strategy.completeStrategy.SimpleCoalitionalDef5Strategy;
import simulations.core.strategy.completeStrategy.SpitefulStrategy2Memory0;
import simulations.core.strategy.completeStrategy.SpitefulStrategy2Memory10;
import simulations.core.strategy.completeStrategy.SpitefulStrategy2Memory5;
import simulations.core.strategy.completeStrategy.SpitefulStrategy3Memory0;
import simulations.core.strategy.completeStrategy.SpitefulStrategy3Memory10;
import simulations.core.strategy.completeStrategy.SpitefulStrategy3Memory5;
import simulations.core.strategy.completeStrategy.SpitefulStrategyMemory0;
import simulations.core.strategy.completeStrategy.SpitefulStrategyMemory10;
import simulations.core.strategy.completeStrategy.SpitefulStrategyMemory5;
import simulations.core.strategy.completeStrategy.StupidStrategy;
import simulations.gui.MsgBox;
import simulations.xml.XMLGameWriter;

public class CreateBigTest3Dialog extends javax.swing.JDialog {
    
    /** Crée un nouvel objet CreateBigTest3Dialog */
    public CreateBigTest3Dialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // The two lists are only touched by the save handler, so creating them after the widgets
        // are built is enough.
        initComponents();

        strategyList = new ArrayList();
        playersListList = new ArrayList();
    }
 
    /**
     * Widgets sit in GridBag rows 0, 2 and 9; rows holding no component take no space, so the form
     * shows root folder, target folder, then the script count, in that order.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        rootFolderTextField = new javax.swing.JTextField();
        rootFolderButton = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        nbScriptsTextField = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        targetFolderTextField = new javax.swing.JTextField();
        targetFolderButton = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        saveButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // Closing through the window frame goes through the same hide-and-dispose path as the
        // Close button.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText("Root folder : ");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        jPanel2.add(jLabel2, gridBagConstraints1);

        rootFolderTextField.setColumns(25);
        // Not editable, so the path can only come from the chooser; an empty field means no folder
        // was picked.
        rootFolderTextField.setEditable(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        jPanel2.add(rootFolderTextField, gridBagConstraints1);

        // The icon is loaded from the classpath at this resource path.
        rootFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        rootFolderButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rootFolderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rootFolderButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        jPanel2.add(rootFolderButton, gridBagConstraints1);

        jLabel7.setText("Nb scripts : ");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 9;
        jPanel2.add(jLabel7, gridBagConstraints1);

        nbScriptsTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // The default of 10 series gives 435 / 10 + 1 = 44 game slots per series once the 435
        // pairings are built.
        nbScriptsTextField.setText("10");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(nbScriptsTextField, gridBagConstraints1);

        jLabel3.setText("Target folder : ");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        jPanel2.add(jLabel3, gridBagConstraints1);

        targetFolderTextField.setColumns(25);
        // Read-only like the root field; the save handler refuses to run while its text is empty.
        targetFolderTextField.setEditable(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        jPanel2.add(targetFolderTextField, gridBagConstraints1);

        targetFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        targetFolderButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        targetFolderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                targetFolderButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        jPanel2.add(targetFolderButton, gridBagConstraints1);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 18));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Create Second Big test (more that 6000 tests)");
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/save.png")));
        saveButton.setText("Save");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        jPanel1.add(saveButton);

        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    /**
     * Appends 30 strategies in a fixed order; that order fixes the pairing order and thus the game
     * numbers, e.g. games 0 to 28 put AdvancedCoalitionalDef1Strategy against each of the other
     * 29.
     */
    private void initStrat() {
        strategyList.add(new AdvancedCoalitionalDef1Strategy());
        strategyList.add(new AdvancedCoalitionalDef2Strategy());
        strategyList.add(new AdvancedCoalitionalDef3Strategy());
        strategyList.add(new AdvancedCoalitionalDef4Strategy());
        strategyList.add(new AdvancedCoalitionalDef5Strategy());
        strategyList.add(new SimpleCoalitionalDef1Strategy());
        strategyList.add(new SimpleCoalitionalDef2Strategy());
        strategyList.add(new SimpleCoalitionalDef3Strategy());
        strategyList.add(new SimpleCoalitionalDef4Strategy());
        strategyList.add(new SimpleCoalitionalDef5Strategy());
		strategyList.add(new AltruistStrategy());
		strategyList.add(new BadStrategy());
		strategyList.add(new PersistentStrategyMemory0());
		strategyList.add(new PersistentStrategyMemory5());
		strategyList.add(new PersistentStrategyMemory10());
		strategyList.add(new PersistentStrategy2Memory0());
		strategyList.add(new PersistentStrategy2Memory5());
		strategyList.add(new PersistentStrategy2Memory10());
		strategyList.add(new PowerStrategy());
		strategyList.add(new SpitefulStrategyMemory0());
		strategyList.add(new SpitefulStrategyMemory5());
		strategyList.add(new SpitefulStrategyMemory10());
		strategyList.add(new SpitefulStrategy2Memory0());
		strategyList.add(new SpitefulStrategy2Memory5());
		strategyList.add(new SpitefulStrategy2Memory10());
		strategyList.add(new SpitefulStrategy3Memory0());
		strategyList.add(new SpitefulStrategy3Memory5());
		strategyList.add(new SpitefulStrategy3Memory10());
		strategyList.add(new StupidStrategy());
		strategyList.add(new RandomStrategy());
     }

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_saveButtonActionPerformed
    {//GEN-HEADEREND:event_saveButtonActionPerformed
        // Checked first, before any lists are built or folders created.
        if (targetFolderTextField.getText().length() == 0) {
            new MsgBox(null, true, "Please, select the target folder", "", false).setVisible(true);
            return;
        }

        // Clearing both lists before refilling keeps a second press of Save from doubling the
        // strategies and pairings.
        strategyList.clear();
        playersListList.clear();
        initStrat();
        int i,j,k;

        // Each pass pairs the head with every strategy after it, then drops the head, so no
        // strategy meets itself and each pair appears once: 29 + 28 + ... + 1 = 435 player lists
        // for 30 strategies. One strategy is left in the list afterwards.
        while (strategyList.size()>1) {
            CompleteStrategy strat1 = (CompleteStrategy)strategyList.get(0);
            for (i = 1; i < strategyList.size(); i++) {
                CompleteStrategy strat2 = (CompleteStrategy) strategyList.get(i);
                ArrayList playersList = new ArrayList();
                // Players 0 to 14 all receive the same strat1 instance and players 15 to 29 the
                // same strat2 instance, each starting at 50.0f.
                for (j = 0; j < 15; j++) {
                    playersList.add(new Player("Player #" + j, 50.0f, strat1));
                }

                for (j = 15; j < 30; j++) {
                    playersList.add(new Player("Player #" + j, 50.0f, strat2));
                }

                // The position of this list in playersListList becomes its game number in the file
                // names below.
                playersListList.add(playersList);
            }
            strategyList.remove(0);
        }

        System.out.println("playersListList.size() = "+playersListList.size());

        int cptGame;
        File xmlFolder,historyFolder,graphFolder,scriptFolder,expFolder,serieFolder;
        FileWriter writer = null;
        XMLGameWriter xmlWriter;
        File targetFolder = new File(targetFolderTextField.getText());
        int nbScripts = 0;
        // A non-numeric entry throws NumberFormatException and leaves 0, so it falls into the
        // check below together with zero and negative values; the pairings have already been built
        // by this point.
        try {
            nbScripts = (new Integer(nbScriptsTextField.getText())).intValue();
        } catch (NumberFormatException e) {}
        if (nbScripts < 1) {
            new MsgBox(null, true, "Please, enter a number of scripts", "", false).setVisible(true);
            return;
        }
        // Integer division plus one rounds up so every pairing finds a slot: 435 / 10 = 43, plus 1
        // gives 44, and 10 series hold 440 slots, leaving the last series with games 396 to 434,
        // i.e. 39 games.
        int nbGamesBySerie = playersListList.size()/nbScripts + 1;
        System.out.println("nbScripts = "+nbScripts);
        System.out.println("nbGamesBySerie = "+nbGamesBySerie);
        // Six experiment folders each replay all 435 pairings; cptGame restarts at 0 per
        // experiment, and create receives i - 1, so 0 to 5.
        for (i=1; i<=6; i++) {
            expFolder = new File(targetFolder.getPath() + "/experimentations" + i);
            expFolder.mkdir();
            cptGame = 0;

            for (j=1; j<=nbScripts; j++) {
                // creation des sous repertoires
                serieFolder = new File(expFolder.getPath() + "/serie" + (j));
                serieFolder.mkdir();
                xmlFolder = new File(serieFolder.getPath() + "/xmlGameFiles");
                xmlFolder.mkdir();
                historyFolder = new File(serieFolder.getPath() + "/history");
                historyFolder.mkdir();
                graphFolder = new File(serieFolder.getPath() + "/graph");
                graphFolder.mkdir();
                scriptFolder = new File(serieFolder.getPath() + "/scripts");
                scriptFolder.mkdir();


                try {
                    // FileWriter truncates any existing script.sh; this writer belongs to the
                    // current series and is closed after its game loop.
                    writer = new FileWriter(new File(scriptFolder.getPath()+"/script.sh"));
                    writer.write("#!/bin/sh\n");
                } catch (IOException e) {
                    System.out.println(e.toString());
                    new MsgBox(null, true, "Unable to write the script", e.getMessage(), false).setVisible(true);
                    return;
                }

                // cptGame keeps counting across the series of one experiment, so series J starts
                // at game (J - 1) * nbGamesBySerie.
                for (k=0; k<nbGamesBySerie; k++) {
                    xmlWriter = new XMLGameWriter();
                    File xmlFile = new File(xmlFolder+"/game"+cptGame+".xml");
                    try {
                        // The list lookup runs before create, so once cptGame reaches the number
                        // of pairings the exception fires before any file is written and ends this
                        // series; any later series then gets folders and a script holding only the
                        // shebang line. History and graph paths are relative, one level above the
                        // folder a game is launched from.
                        xmlWriter.create(xmlFile,i-1,1,1.0f,0.0f,0,1,false,new File("../history/history"+cptGame+".txt"),new File("../graph/graph"+cptGame+".png"),(ArrayList)playersListList.get(cptGame));
                    } catch(IndexOutOfBoundsException e) {
                        System.out.println("fini");
                        break;
                    }
                    System.out.println("create "+xmlFile.getPath());
                    // Incremented after the file is made, so the script lines below refer to the
                    // game just written as cptGame - 1.
                    cptGame++;

                    try {
                        // k is the position within this series, counted from 0, while
                        // nbGamesBySerie is the slot count of the series.
                        writer.write("echo \"Launching game " + k + " on "+nbGamesBySerie+"\"\n");
                        // Both paths are relative to the working directory: run from the scripts
                        // folder, ../xmlGameFiles is this series' XML folder and
                        // ../../simulations.jar is looked up in the experimentations folder.
                        writer.write("java -jar ../../simulations.jar ../xmlGameFiles/game" + (cptGame - 1) + ".xml -noHistory\n\n");
                    } catch (IOException e) {
                        System.out.println(e.toString());
                        new MsgBox(null, true, "Unable to write the script", e.getMessage(), false).setVisible(true);
                        return;
                    }
                }

                try {
                    // Reached after the full loop or after the break above, so each series script
                    // is closed before the next one is opened.
                    writer.close();
                } catch (IOException e) {
                    System.out.println(e.toString());
                    new MsgBox(null, true, "Unable to write the script", e.getMessage(), false).setVisible(true);
                    return;
                }

            }
        }
    }

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_closeButtonActionPerformed
    {//GEN-HEADEREND:event_closeButtonActionPerformed
        // The event argument is not read by closeDialog, so null is enough here.
        closeDialog(null);
    }

    private void targetFolderButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_targetFolderButtonActionPerformed
    {//GEN-HEADEREND:event_targetFolderButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        // Only directories can be picked; cancelling or closing the chooser leaves the field
        // unchanged.
        chooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            // The debug line prints only the last name of the chosen path, while the field gets
            // the full path.
            if (SimulationParameters.debug) System.out.println("You chose to save this file: " +
                    chooser.getSelectedFile().getName());
            targetFolderTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_targetFolderButtonActionPerformed

    private void rootFolderButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_rootFolderButtonActionPerformed
    {//GEN-HEADEREND:event_rootFolderButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        // Same directory-only chooser flow as the target folder, filling the root folder field on
        // approval.
        chooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug) System.out.println("You chose to save this file: " +
                    chooser.getSelectedFile().getName());
            rootFolderTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_rootFolderButtonActionPerformed

    /** Ferme la fenêtre-dialog */
    private void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
    {//GEN-HEADEREND:event_closeDialog
        // Hiding first, then dispose releases the dialog's native window resources.
        setVisible(false);
        dispose();
    }
    private JTextField rootFolderTextField;
    private JLabel jLabel7;
    private JButton closeButton;
    private JLabel jLabel1;
    private JTextField nbScriptsTextField;
    private JLabel jLabel2;
    private JTextField targetFolderTextField;
    private JLabel jLabel3;
    private JButton targetFolderButton;
    private JPanel jPanel2;
    private JButton saveButton;
    private JPanel jPanel1;
    private JButton rootFolderButton;

    /**
     * Holds CompleteStrategy instances; the pairing loop consumes it from the front, leaving a
     * single strategy after each save.
     */
    private ArrayList strategyList;
    /**
     * Each element is an ArrayList of 30 Player objects for one pairing, indexed by game number.
     */
    private ArrayList playersListList;
    // End of variables declaration//GEN-END:variables
    
}
