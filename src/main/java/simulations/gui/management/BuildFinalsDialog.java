/*
 * Builds a finals tournament from earlier tournament results. init walks a source folder holding
 * experimentations1 to experimentations6 with matching serie folders. For each game it adds up
 * every player's finishing positions across the six summaries, and keeps the three players with
 * the lowest sums in playersList. createScript then splits that shared list into games of the
 * chosen size. It writes one XML game file per game under destination/serie1, plus a shell script
 * that launches them. The Generate button runs init first and runs createScript only if init
 * returned true.
 */
package simulations.gui.management;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.strategy.ObjectIntElement;
import simulations.core.strategy.completeStrategy.CompleteStrategy;
import simulations.gui.MsgBox;
import simulations.xml.DocumentTracer;
import simulations.xml.XMLGameWriter;

/**
 *
 * This dialog handles the generation of a finals based on some people's previous
 *  strategies.
 *
 */
public class BuildFinalsDialog extends javax.swing.JDialog {
    
    /**
     * Qualified players collected by init. createScript reads it and removes the players of each
     * full-size game from its front, so it must be rebuilt by init before another generation.
     */
    private ArrayList playersList;
    
    /**
     * Creates new form BuildFinalsDialog
     */
    public BuildFinalsDialog(java.awt.Frame parent, boolean modal) {
        // The spinner models are installed after initComponents because the spinners only exist
        // once it has run.
        super(parent, modal);
        initComponents();
        
        // Random seed ranges from 0 to 10000 and starts at 0. Players per game ranges from 3 to
        // 1000 and starts at 30.
        randomSeedSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 10000, 1));
        nbPlayerSpinner.setModel(new javax.swing.SpinnerNumberModel(30, 3, 1000, 1));
    }
    
    /**
     * Returns false, after showing a message box, when experimentations1 cannot be listed or a
     * summary file cannot be read. The list of serie folders and game numbers is taken only from
     * experimentations1. The same serie and game paths are then assumed to exist in all six
     * experimentation folders.
     */
    private boolean init() {
        playersList = new ArrayList();
        // get the source folder
        File sourceFolder = new File(sourceTextField.getText());
        File [] children = sourceFolder.listFiles();
        
        // in there, the folders "experimentations"x where x = 1, 2, 3... are the content of the tournaments
        
        
        // get the first expFile list
        File expFile = new File(sourceTextField.getText() + "/experimentations1");
        // and make a list of the first folders
        File [] serieList = expFile.listFiles();
        // File.listFiles returns null when the path does not exist or is not a directory, which is
        // how an empty or wrong source field is caught.
        if (serieList == null) {
            new MsgBox(null, true, "Please, select the source folder", "", false).setVisible(true);
            return false;
        }
        
        // for each folder serie#
        for (int j = 0 ; j < serieList.length ; j++) {
            File serieFile = serieList[j];
            
            // Entries whose names do not start with "serie" are skipped, so stray files next to
            // the serie folders are ignored.
            if (! serieFile.getName().startsWith("serie")) {
                continue;
            }
            
            // in the file, there are xmlGameFiles/game#.xml
            File [] xmlFolder = (new File(serieFile.getPath() + "/xmlGameFiles")).listFiles();
             
            
            // for each of the xml game file
            for (int k = 0 ; k < xmlFolder.length ; k++) {
                // One rankingList is built per game file, so players are only compared with others
                // from the same game number in the same serie.
                File xmlFile = xmlFolder[k];
                
                // extract the number ... (game#.xml)
                String name = xmlFile.getName();
                // split takes a regular expression, so the dot matches any character. For
                // "game12.xml" the split gives "game12", and substring(4) drops "game" to leave
                // "12".
                String [] parts = name.split(".xml");
                String num = parts[0].substring(4, parts[0].length());
                // num contains the number of the xml game file
                
                // now first make a list
                ArrayList rankingList = new ArrayList();
                // In this list, each ObjectIntElement contains a player and the sum
                // of the positions in each experimentation he collected
                
                // analyse each corresponding xml file with the # number
                // in one of the 6 folders experimentations*
                for (int expNumber = 1 ; expNumber <= 6 ; expNumber ++) {
                    
                    // get the needed xml file to compute the ranking list
                    File f = new File(sourceTextField.getText() + "/experimentations" + expNumber + "/" +serieFile.getName() + "/xmlGameFiles/game" + num + ".xml");
                    // The XML game file of this experimentation supplies the Player objects that
                    // the names read from the summary are matched against.
                    System.out.println(f.getPath());
                    DocumentTracer parser = new DocumentTracer(f.getPath());
                    
                    
                    // get the needed history file
                    File historyFile = new File(sourceTextField.getText() + "/experimentations" + expNumber + "/" +serieFile.getName() + "/history/history" + num +"_summary.txt");
                    System.out.println(historyFile.getPath());
                 
                    // parse it!
                    try {
                        // The summary is read as blocks, one per rank. For each block, one line is
                        // skipped, the next line is the player name, and the following lines are
                        // skipped up to a blank line or end of file.
                        FileReader reader = new FileReader(historyFile);
                    
                        // At most 30 ranks are read from each summary; rank numbers start at 1.
                        for (int position = 0 ; position < 30 ; position++) {
                            nextLine(reader);

                            // nextLine keeps the trailing newline, so "P1\n" is cut to "P1". At
                            // end of file nextLine returns "", and substring(0, -1) throws
                            // StringIndexOutOfBoundsException, which ends the loop when a summary
                            // has fewer than 30 ranks.
                            String playerName = nextLine(reader);
                            try{
                                playerName =  playerName.substring(0, playerName.length() - 1);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                break;
                            } catch (StringIndexOutOfBoundsException e) {
                                break;
                            }
                            System.out.println("player name = " + playerName);

                            // add it in the corresponding list
                            addToList(rankingList, getPlayer(parser.getPlayerList(), playerName), position+1);
                            
                            while (nextLine(reader).length() > 1) ;
                        }
                       
                        // and now close the reader
                        reader.close();
                    } catch (IOException e) {
                        // A missing or unreadable summary aborts the whole init, leaving
                        // playersList partly filled.
                        System.out.println(e.toString());
                        new MsgBox(null, true, "Unable to read the summary", e.getMessage(), false).setVisible(true);
                        return false;
                    }
                   
                }
                
                // at this point, the rankingList is completed, so extract 
                // the three bests and add them to the players list
                insertThreeBestStrat(rankingList);

            }
        }
       
        // and print the list
        System.out.println(playersList.toString());
        return true;
    }
    
    /**
     * Files are only generated when init has collected the players without error.
     */
    private void generateButtonActionPerformed(ActionEvent evt) {
        if (init())
            createScript();
    }
    
    /**
     * This method adds the players of the three elements (or fewer, if the list is shorter) with the lowest sum to the players list
     */
    private void insertThreeBestStrat(ArrayList list) {
        // search the minimum
        Iterator it = list.iterator();
        // 100000 works as a starting minimum because a sum is at most 6 experimentations times
        // rank 30, which is 180.
        int min = 100000;
        ObjectIntElement minElt = null;
        while(it.hasNext()) {
            ObjectIntElement elt = (ObjectIntElement) it.next();
            // Using <= means that among equal sums the element that comes last in the list wins.
            if (elt.getNb() <= min) {
                min = elt.getNb();
                minElt = elt;
            }
        }
        
        // An empty list adds nothing. A list with one or two elements stops after that many picks,
        // so a game can contribute fewer than three players.
        if (minElt == null) return;
        playersList.add(minElt.getObject());
        System.out.println("first : " + ((Player) minElt.getObject()).getName() + " : " + ((Player) minElt.getObject()).getStrategy().getName());
        // Removing the picked element is what lets the next pass find the second-lowest sum. This
        // empties part of the caller's rankingList, which is discarded afterwards.
        list.remove(minElt);
        
         // search the minimum (again!)
        min = 100000;
        // Same minimum search as the first pass, run over what remains.
        minElt = null;
        it = list.iterator();
        while(it.hasNext()) {
            ObjectIntElement elt = (ObjectIntElement) it.next();
            if (elt.getNb() <= min) {
                min = elt.getNb();
                minElt = elt;
            }
        }
        
        if (minElt == null) return;
        playersList.add(minElt.getObject());
        System.out.println("second : " + ((Player) minElt.getObject()).getName() + " : " + ((Player) minElt.getObject()).getStrategy().getName());
        list.remove(minElt);
        
         // search the minimum (again!)
        min = 100000;
        // Third and last pass, giving at most three qualifiers per game.
        minElt = null;
        it = list.iterator();
        while(it.hasNext()) {
            ObjectIntElement elt = (ObjectIntElement) it.next();
            if (elt.getNb() <= min) {
                min = elt.getNb();
                minElt = elt;
            }
        }
        
        if (minElt == null) return;
        playersList.add(minElt.getObject());
        System.out.println("third : " + ((Player) minElt.getObject()).getName() + " : " + ((Player) minElt.getObject()).getStrategy().getName());
        list.remove(minElt);
    }
    
    /**
     * Players not found in the XML player list arrive as null and are ignored. An existing entry
     * is matched with Player.equals and gets the rank added to its sum. Otherwise a new entry
     * starts with the rank, so ranks 2 and 5 give a sum of 7.
     */
    private void addToList(ArrayList list, Player p, int rank) {
        if (p == null) return;
        Iterator it = list.iterator();
        while(it.hasNext()) {
            ObjectIntElement elt = (ObjectIntElement) it.next();
            if (((Player) elt.getObject()).equals(p)) {
                elt.setNb(elt.getNb() + rank);
                return;
            }
        }
        
        // we didn't find it in the list... so add it!
        list.add(new ObjectIntElement(p, rank));
    }
    
    /**
     * Produces destination/serie1 with history, xmlGameFiles and scripts subfolders, one gameN.xml
     * per game and scripts/script1.sh.
     */
    private void createScript() {
        System.out.println(playersList.size() + " players");
        
        File destFolder = new File(destinationTextField.getText());
        
        // create the folder serie
        File serieFolder = new File(destFolder.getPath() + "/serie1");
        // mkdir creates only the last folder of the path, so the destination folder itself must
        // already exist. Existing folders are reused as they are.
        serieFolder.mkdir();
        
        // create the history folder
        File historyFolder = new File(serieFolder.getPath() + "/history");
        historyFolder.mkdir();
        
        // create the xmlGameFile folder
        File xmlFolder = new File(serieFolder.getPath() + "/xmlGameFiles");
        xmlFolder.mkdir();
        
        
        // create the scripts folder
        File scriptFolder = new File(serieFolder.getPath() + "/scripts");
        scriptFolder.mkdir();
        
        
        // how many players by game?
        int nbPByGame = ((Integer)nbPlayerSpinner.getValue()).intValue();
     
        // how many games?
        int nbGame = (playersList.size() + nbPByGame - 1) / nbPByGame; 
        
        File scriptFile = new File(scriptFolder.getPath() + "/script1.sh");
        
        FileWriter writer = null;
         try {
             writer = new FileWriter(scriptFile);
             writer.write("#!/bin/sh\n");
         } catch (IOException e) {
             System.out.println(e.toString());
             new MsgBox(null, true, "Unable to write file", scriptFile.getPath(), false).setVisible(true);
             return;
         }
        
        // Full-size groups remove their players from playersList. Only the last group can be
        // smaller than nbPByGame, and it reads the leftover players without removing them.
        for (int i = 0 ; i < nbGame ; i ++) {
            // for each game to be launched, create a ArrayList pList
            // and put nbPByGame in
            ArrayList pList = new ArrayList();
            
            if (playersList.size() >= nbPByGame) {
                for (int j = 0 ; j < nbPByGame ; j++) {
                    Player p = (Player) playersList.remove(0);
                    System.out.println("playersList.size() = " + playersList.size());
                    // search if the strategy is already in ?

                    if (! containsStrat(pList, p.getStrategy())) {
                        p.setName("Player #" + j);
                        pList.add(p);
                    }
                }
            } else {
                // Reached only when fewer than nbPByGame players remain, which is at most once, on
                // the last iteration.
                for (int j = 0 ; j < playersList.size() ; j++) {
                    Player p = (Player) playersList.get(j);
                    System.out.println("playersList.size() = " + playersList.size());
                    // search if the strategy is already in ?

                    if (! containsStrat(pList, p.getStrategy())) {
                        p.setName("Player #" + j);
                        pList.add(p);
                    }
                }
            }
            
            // create the xml with this ArrayList
            XMLGameWriter xmlWriter = new XMLGameWriter();
            
            // Each game gets the same seed from the spinner. Its history path is relative
            // ("../history/historyN.txt"), matching the history folder created above.
            xmlWriter.create(new File(xmlFolder.getPath() + "/game" +i+ ".xml"), ((Integer) randomSeedSpinner.getValue()).intValue(), 1, 1f,0f,0,1,false,new File("../history/history" + i + ".txt"), null, pList);
            
            
            // and write a line in the script file
            try {
                // The script's paths are relative. Run from the scripts folder, ../xmlGameFiles
                // points into serie1, and ../../simulations.jar points to the destination folder.
                writer.write("echo \"Launching game #" + i + " on " + nbGame + "\"\n");
                writer.write("java -jar ../../simulations.jar ../xmlGameFiles/game" + i + ".xml" + " -noHistory\n\n");
            } catch (IOException e) {
                System.out.println(e.toString());
                System.exit(0);
            }
          
            
            System.out.println("game" + i+ ".xml");
        }
        
        
        try {
            // The writer is closed only after every game line has been written, so the script is
            // complete only if the loop finishes.
            writer.close();
        } catch (IOException e) {
            System.out.println(e.toString());
            System.exit(0);
        }
    }
    
    /**
     * Strategies are compared by name only, not by object identity.
     */
    private boolean containsStrat(ArrayList list, CompleteStrategy strat) {
        Iterator it = list.iterator();
        while(it.hasNext()) {
            Player p = (Player) it.next();
            if (p.getStrategy().getName().equals(strat.getName()))
                return true;
        }
        
        return false;
    }
    
    /**
     * Returns the first player with exactly this name, or null when none matches. addToList
     * ignores a null, so that rank is simply not counted.
     */
    private Player getPlayer(ArrayList list, String name) {
        Iterator it = list.iterator();
        while(it.hasNext()) {
            Player p = (Player) it.next();
            if (p.getName().equals(name)) 
                return p;
        }
        
        System.out.println("getPlayer() null!!!");
        return null;
    }
    
    /**
     * Reads one line of the given file reader and returns it.
     * If EOF is reached, returns what has been read so far (&quot;&quot; if nothing).
     * Otherwise returns a String ending with '\n'
     */
  public String nextLine(FileReader reader) throws IOException {
        // Characters are appended one at a time until a newline, which is kept, or until end of
        // file. That is why a blank line comes back as "\n", with length 1, and end of file comes
        // back as "", with length 0.
        String rc = "";
        char ch;
        int c;

        try {
            while ((c = reader.read()) >= 0) {
                ch = (char) c;

                rc = rc.concat(String.valueOf(ch));

                if (ch == '\n') {
                    break;
                }
            }
            return rc;
        } catch (IOException e) {
            throw e;
        }
    }
    
    
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Puts the title at the top and the Generate and Close buttons at the bottom. The centre
        // grid has rows for source, destination, random seed and players per game: label in column
        // 0, field in column 1, folder button in column 2.
        java.awt.GridBagConstraints gridBagConstraints;

        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        generateButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        sourceTextField = new javax.swing.JTextField();
        sourceButton = new javax.swing.JButton();
        destinationButton = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        destinationTextField = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        randomSeedSpinner = new javax.swing.JSpinner();
        jLabel5 = new javax.swing.JLabel();
        nbPlayerSpinner = new javax.swing.JSpinner();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Generate finals");
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

        generateButton.setText("Generate");
        generateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        jPanel1.add(generateButton);

        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText("Source :");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel2.add(jLabel2, gridBagConstraints);

        sourceTextField.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel2.add(sourceTextField, gridBagConstraints);

        // The folder icon is loaded from the classpath resource /simulations/icons/folder.png.
        sourceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        sourceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sourceButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel2.add(sourceButton, gridBagConstraints);

        destinationButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        destinationButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                destinationButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jPanel2.add(destinationButton, gridBagConstraints);

        jLabel3.setText("Destination :");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel2.add(jLabel3, gridBagConstraints);

        destinationTextField.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanel2.add(destinationTextField, gridBagConstraints);

        jLabel4.setText("Random seed :");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        jPanel2.add(jLabel4, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        jPanel2.add(randomSeedSpinner, gridBagConstraints);

        jLabel5.setText("Nb players / game :");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        jPanel2.add(jLabel5, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        jPanel2.add(nbPlayerSpinner, gridBagConstraints);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents
    
    /**
     * Fills the destination field from a directory-only chooser. A cancelled choice leaves the
     * field unchanged, and the field can also be typed into directly.
     */
    private void destinationButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_destinationButtonActionPerformed
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        
        chooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        
        int returnVal = chooser.showOpenDialog(this);
        
        if(returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug) System.out.println("You chose to save this file: " +
                    chooser.getSelectedFile().getName());
            
            destinationTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_destinationButtonActionPerformed
    
    /**
     * Same as the destination chooser but fills the source field, which init reads when Generate
     * is pressed.
     */
    private void sourceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sourceButtonActionPerformed
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        
        chooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        
        int returnVal = chooser.showOpenDialog(this);
        
        if(returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug) System.out.println("You chose to save this file: " +
                    chooser.getSelectedFile().getName());
            
            sourceTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_sourceButtonActionPerformed
    
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        closeDialog(null);
    }//GEN-LAST:event_closeButtonActionPerformed
    
    /** Closes the dialog */
    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        // Hides the dialog and then releases its window resources. Both the Close button and the
        // window's close box end here.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog
    
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    private javax.swing.JButton destinationButton;
    private javax.swing.JTextField destinationTextField;
    private javax.swing.JButton generateButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JSpinner nbPlayerSpinner;
    private javax.swing.JSpinner randomSeedSpinner;
    private javax.swing.JButton sourceButton;
    private javax.swing.JTextField sourceTextField;
    // End of variables declaration//GEN-END:variables
    
}
