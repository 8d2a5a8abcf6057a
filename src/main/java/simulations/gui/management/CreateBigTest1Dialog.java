/*
 * Builds a large batch of simulation test files on disk from values the user enters in this
 * dialog. The two chooser handlers fill the root folder text and the jarFile field, and Save runs
 * init, which reads all inputs and then works in a fixed order. It writes a description file,
 * copies the jar, creates one serie folder per script, and expands each loaded attack, asking and
 * decision strategy into variants. It then crosses those variants into composed strategies, deals
 * them at random into games that are written as XML, and finally writes shell scripts that each
 * launch a run of consecutive games.
 */
package simulations.gui.management;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javax.swing.JFileChooser;
import javax.swing.SpinnerNumberModel;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.strategy.StrategyLoader;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;
import simulations.gui.MsgBox;
import simulations.gui.StrategyFileFilter;
import simulations.xml.XMLGameWriter;

/**
 * All generation runs inside init, called from the Save button's listener on the Swing event
 * thread, so the dialog does not repaint or react until the whole batch has been written.
 */
public class CreateBigTest1Dialog extends javax.swing.JDialog {

    /**
     * Working pool of composed strategies. init clears it, fills it with every combination, then
     * removes entries as they are dealt into games. After a run it still holds the strategies of
     * the last game, which are read but not removed.
     */
    private ArrayList strategyList;
    /**
     * Set only by the jar chooser handler; init stops with a message while it is still null.
     */
    private File jarFile;
    
    public CreateBigTest1Dialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // These models replace the spinners' defaults after the components exist. The seed ranges
        // from 0 to 10,000,000. The player count starts at 30 with a minimum of 3, so the spinner
        // never asks for games of fewer than three players.
        randomSeedSpinner.setModel(new SpinnerNumberModel(0,0,10000000,1));
        nbPlayersSpinner.setModel(new SpinnerNumberModel(30,3,10000000,1));
        strategyList = new ArrayList();
    }
    
    /**
     * Checks the inputs, then generates the whole test tree under the root folder. A missing
     * folder, a missing jar or fewer than one script shows a message box and returns. A
     * non-numeric script count or HP returns without any message. An IO failure prints the
     * exception and stops wherever it happened, so folders and files written before that point
     * stay on disk.
     */
    private void init() {
        // The root folder field is not editable, so it is non-empty only after a folder has been
        // picked with the chooser.
        if (rootFolderTextField.getText().length() == 0) {
            new MsgBox(null, true, "Please, select the root folder", "", false).setVisible(true);
            return;
        }
        if (jarFile == null) {
            new MsgBox(null, true, "Please, select the jar file", "", false).setVisible(true);
            return;
        }
        
        // The spinner models were built from int arguments, so getValue yields Integer and these
        // casts hold.
        int seed = ((Integer)randomSeedSpinner.getValue()).intValue();
        int nbPlayers = ((Integer)nbPlayersSpinner.getValue()).intValue();
        int hp = 0;
        
        int nbScripts = 0;
        try {
            // Both fields are parsed in one try block, so a non-integer in either one returns
            // before the script count is checked.
            nbScripts = new Integer(nbScriptsTextField.getText()).intValue();
            hp = new Integer(playersHPTextField.getText()).intValue();
        }
        catch (java.lang.NumberFormatException e) { return; }
        // The script count must be at least 1 because it is later used as a divisor when spreading
        // games over scripts.
        if (nbScripts < 1) {
            new MsgBox(null, true, "Please, enter a number of scripts", "", false).setVisible(true);
            return;
        }
        
        // Radio buttons labelled 1 to 5 map to coalDef 0 to 4. The first button starts selected
        // and the button group keeps one selected, so the initial 0 acts only as a fallback.
        int coalDef = 0;
        if (coalDef1RadioButton.isSelected()) {
            coalDef = 0;
        }
        else if (coalDef2RadioButton.isSelected()) {
            coalDef = 1;
        }
        else if (coalDef3RadioButton.isSelected()) {
            coalDef = 2;
        }
        else if (coalDef4RadioButton.isSelected()) {
            coalDef = 3;
        }
        else if (coalDef5RadioButton.isSelected()) {
            coalDef = 4;
        }
        
        // The loader's lists hold prototypes. Only their class, name and memory flag are read
        // here, and fresh instances are built from them by reflection.
        StrategyLoader loader = new StrategyLoader();
        ArrayList attackStrategies, askingStrategies, decisionStrategies;
        attackStrategies = loader.getAllAttackStrategy();
        askingStrategies = loader.getAllAskingStrategy();
        decisionStrategies = loader.getAllDecisionStrategy();
        
        // These lists receive the expanded variants that the triple loop below combines.
        ArrayList attackList = new ArrayList();
        ArrayList askingList = new ArrayList();
        ArrayList decisionList = new ArrayList();
        
        AttackStrategy attackStrat;
        AskingStrategy askingStrat;
        DecisionSupportStrategy decisionStrat;
        
        //##################################################################
        //Strategies completes
        Iterator it = attackStrategies.iterator();
        
        // The description is written before any folder is created. FileWriter replaces an existing
        // file of that name, and a write failure returns before anything else is produced.
        File readMe = new File(rootFolderTextField.getText()+"/description.txt");
        try {
            FileWriter readMeWriter = new FileWriter(readMe);
            readMeWriter.write("This folder contains tests series with all strategies of one filter\n");
            readMeWriter.write("Seed = "+seed+"\n");
            readMeWriter.close();
        }
        catch (java.io.IOException e) { System.out.println(e.toString()); return; }
        
        //Copie du Jar
        try {
            // Runs the external cp command, which must be on the system path. The returned process
            // is not waited for, so the copy can still be running while the rest of init
            // continues. The jar keeps its own file name inside the root folder.
            Runtime runTime = Runtime.getRuntime();
            runTime.exec(new String[] {"cp", jarFile.getPath(), rootFolderTextField.getText()});
        }
        catch (java.io.IOException e) { System.out.println(e.toString()); return; }
        
        // Creates serie1 up to serieN, where N is the script count, each with scripts,
        // xmlGameFiles, history and graph subfolders. Each parent is created before its children
        // because mkdir makes only one level. Return values are ignored, so folders that already
        // exist are kept.
        for (int i=1 ; i<=nbScripts ; i++) {
            File fDir = null;
            fDir = new File(rootFolderTextField.getText()+"/serie"+i);
            fDir.mkdir();
            fDir = new File(rootFolderTextField.getText()+"/serie"+i+"/scripts");
            fDir.mkdir();
            fDir = new File(rootFolderTextField.getText()+"/serie"+i+"/xmlGameFiles");
            fDir.mkdir();
            fDir = new File(rootFolderTextField.getText()+"/serie"+i+"/history");
            fDir.mkdir();
            fDir = new File(rootFolderTextField.getText()+"/serie"+i+"/graph");
            fDir.mkdir();
        }
        
        // Expands each attack prototype into variants. A memory-aware class yields six variants
        // (memories 0, 1 and 10, each negative and not). Any other class yields two variants with
        // memory 0. For example, three prototypes with one memory-aware class give 6+2+2 = 10
        // variants.
        while (it.hasNext()) {
            try {
                attackStrat = (AttackStrategy)it.next();
                // Any prototype whose name contains Coalition anywhere is skipped. The match is
                // case-sensitive, and the same filter applies to the asking and decision lists.
                if (attackStrat.getName().indexOf("Coalition") >= 0) continue;
                if (attackStrat.isMemoryParam()) {
                    for (int memory : new int[] {0, 1, 10}) {
                        // newInstance calls the class's no-argument constructor. Both objects of a
                        // pair are added only after both are built, so a failed instantiation
                        // drops that pair and the later memories but keeps any pairs already
                        // added.
                        AttackStrategy newStrat = ((AttackStrategy)attackStrat.getClass().newInstance());
                        // Only the name, memory and negative flag are set on the copy; every other
                        // setting keeps the class constructor's default.
                        newStrat.setName(attackStrat.getName());
                        newStrat.setMemory(memory);
                        newStrat.setNegative(true);
                        AttackStrategy newStrat2 = ((AttackStrategy)attackStrat.getClass().newInstance());
                        newStrat2.setName(attackStrat.getName());
                        newStrat2.setMemory(memory);
                        newStrat2.setNegative(false);
                        attackList.add(newStrat);
                        attackList.add(newStrat2);
                    }
                }
                else {
                    AttackStrategy newStrat = ((AttackStrategy)attackStrat.getClass().newInstance());
                    newStrat.setName(attackStrat.getName());
                    newStrat.setMemory(0);
                    newStrat.setNegative(true);
                    AttackStrategy newStrat2 = ((AttackStrategy)attackStrat.getClass().newInstance());
                    newStrat2.setName(attackStrat.getName());
                    newStrat2.setMemory(0);
                    newStrat2.setNegative(false);
                    attackList.add(newStrat);
                    attackList.add(newStrat2);
                }
            }
            catch (java.lang.InstantiationException e) {System.out.println(e.toString());}
            catch (java.lang.IllegalAccessException e) {System.out.println(e.toString());}
        }
        // Same expansion rule for asking prototypes: six variants if memory-aware, two otherwise,
        // with Coalition names skipped.
        it = askingStrategies.iterator();
        while (it.hasNext()) {
            try {
                askingStrat = (AskingStrategy)it.next();
                if (askingStrat.getName().indexOf("Coalition") >= 0) continue;
                if (askingStrat.isMemoryParam()) {
                    for (int memory : new int[] {0, 1, 10}) {
                        AskingStrategy newStrat = ((AskingStrategy)askingStrat.getClass().newInstance());
                        newStrat.setName(askingStrat.getName());
                        newStrat.setMemory(memory);
                        newStrat.setNegative(true);
                        AskingStrategy newStrat2 = ((AskingStrategy)askingStrat.getClass().newInstance());
                        newStrat2.setName(askingStrat.getName());
                        newStrat2.setMemory(memory);
                        newStrat2.setNegative(false);
                        askingList.add(newStrat);
                        askingList.add(newStrat2);
                    }
                }
                else {
                    AskingStrategy newStrat = ((AskingStrategy)askingStrat.getClass().newInstance());
                    newStrat.setName(askingStrat.getName());
                    newStrat.setMemory(0);
                    newStrat.setNegative(true);
                    AskingStrategy newStrat2 = ((AskingStrategy)askingStrat.getClass().newInstance());
                    newStrat2.setName(askingStrat.getName());
                    newStrat2.setMemory(0);
                    newStrat2.setNegative(false);
                    askingList.add(newStrat);
                    askingList.add(newStrat2);
                }
            }
            catch (java.lang.InstantiationException e) {System.out.println(e.toString());}
            catch (java.lang.IllegalAccessException e) {System.out.println(e.toString());}
        }
        // Same expansion rule for decision prototypes.
        it = decisionStrategies.iterator();
        while (it.hasNext()) {
            try {
                decisionStrat = (DecisionSupportStrategy)it.next();
                if (decisionStrat.getName().indexOf("Coalition") >= 0) continue;
                if (decisionStrat.isMemoryParam()) {
                    for (int memory : new int[] {0, 1, 10}) {
                        DecisionSupportStrategy newStrat = ((DecisionSupportStrategy)decisionStrat.getClass().newInstance());
                        newStrat.setName(decisionStrat.getName());
                        newStrat.setMemory(memory);
                        newStrat.setNegative(true);
                        DecisionSupportStrategy newStrat2 = ((DecisionSupportStrategy)decisionStrat.getClass().newInstance());
                        newStrat2.setName(decisionStrat.getName());
                        newStrat2.setMemory(memory);
                        newStrat2.setNegative(false);
                        decisionList.add(newStrat);
                        decisionList.add(newStrat2);
                    }
                }
                else {
                    DecisionSupportStrategy newStrat = ((DecisionSupportStrategy)decisionStrat.getClass().newInstance());
                    newStrat.setName(decisionStrat.getName());
                    newStrat.setMemory(0);
                    newStrat.setNegative(true);
                    DecisionSupportStrategy newStrat2 = ((DecisionSupportStrategy)decisionStrat.getClass().newInstance());
                    newStrat2.setName(decisionStrat.getName());
                    newStrat2.setMemory(0);
                    newStrat2.setNegative(false);
                    decisionList.add(newStrat);
                    decisionList.add(newStrat2);
                }
            }
            catch (java.lang.InstantiationException e) {System.out.println(e.toString());}
            catch (java.lang.IllegalAccessException e) {System.out.println(e.toString());}
        }
        
        // The number of composed strategies is the product of the three variant counts; for
        // example 10 × 4 × 6 = 240. Here it is only logged.
        int nbComb = attackList.size()*askingList.size()*decisionList.size();
        System.out.println("attack = "+attackList.size());
        System.out.println("asking = "+askingList.size());
        System.out.println("decision = "+decisionList.size());
        System.out.println("nbComb = "+nbComb);
        
        GenericComposedStrategy completeStrat;
        
        //Creation des completestrategy
        strategyList.clear();
        // Builds one composed strategy per attack, asking and decision triple, in attack-major
        // order. Each one gets its asking variant, its attack variant followed by a new random
        // attack, and its decision variant. Variant objects are shared by every composed strategy
        // that uses them, while the random attack is a separate instance each time.
        for (int i = 0 ; i < attackList.size() ; i++) {
            attackStrat = (AttackStrategy)(attackList.get(i));
            
            for (int j = 0 ; j < askingList.size() ; j++) {
                askingStrat = (AskingStrategy)(askingList.get(j));
                
                for (int k = 0 ; k < decisionList.size() ; k++) {
                    decisionStrat = (DecisionSupportStrategy)(decisionList.get(k));
                    
                    completeStrat = new GenericComposedStrategy();
                    completeStrat.getAskingStrategyVector().add(askingStrat);
                    completeStrat.getAttackStrategyVector().add(attackStrat);
                    AttackStrategy randomStrat = new AttackRandomlyStrategy();
                    completeStrat.getAttackStrategyVector().add(randomStrat);
                    completeStrat.getDecisionStrategyVector().add(decisionStrat);
                    
                    strategyList.add(completeStrat);
                }
            }
        }
        System.out.println("strategyList.size() = "+strategyList.size());
        
        // Dealing uses a fixed seed of 1, not the spinner seed, so the same inputs always give the
        // same grouping of strategies into games. The spinner seed only goes into the description
        // and the XML files.
        Random random = new Random(1);
        
        // Estimated game count: pool size divided by players, plus one. For example, 3000
        // strategies and 30 players give 3000/30+1 = 101. Spreading that over 2 scripts by ceiling
        // division gives (101+2-1)/2 = 51 games per script.
        int nbGamesTh = strategyList.size()/nbPlayers+1;
        System.out.println("nbGamesTh = "+nbGamesTh);
        int nbGamesByScript = (nbGamesTh+nbScripts-1)/nbScripts;
        System.out.println("nbGamesByScript = "+nbGamesByScript);
        // cptGame numbers games from 0 across all series. cptStrat numbers strategies across all
        // games. The serie index starts at 1.
        int cptGame = 0;
        int cptStrat = 0;
        int currentSerie = 1;
        
        //##################################################################
        // Creation des fichiers xml et scripts
        
        while (strategyList.size() > nbPlayers) {
            // Player names restart at 0 in each game, while strategy numbers keep counting.
            int cptPlayer = 0;
            //creation player
            ArrayList playersList = new ArrayList();
            for (int i = 0 ; i < nbPlayers ; i++) {
                // The index is drawn from the shrinking pool and the entry is then removed, so
                // each composed strategy lands in at most one game.
                int ind = random.nextInt(strategyList.size());
                GenericComposedStrategy strat = (GenericComposedStrategy)strategyList.get(ind);
                // The name is overwritten with the global counter, so a strategy's number follows
                // the order in which it was dealt.
                strat.setName("Strategy #"+cptStrat);
                Player p = new Player("Player #"+cptPlayer, hp, strat);
                strategyList.remove(ind);
                cptPlayer++;
                cptStrat++;
                playersList.add(p);
            }
            
            //creation xml
            File f = new File(rootFolderTextField.getText()+"/serie"+currentSerie+"/xmlGameFiles/game"+cptGame+".xml");
            XMLGameWriter gameWriter = new XMLGameWriter();
            // Every game gets the same seed and coalDef. History and graph are passed as relative
            // paths that name the history and graph sibling folders created above.
            gameWriter.create(f, seed, 1, 1.0f, 0.0f, 0, coalDef, false, new File("../history/history"+cptGame+".txt"), new File("../graph/graph"+cptGame+".png"), playersList);
            
            cptGame++;
            // The serie index is games written divided by games per script, plus one. With 51 per
            // script, games 0 to 50 go to serie1 and games 51 onward go to serie2.
            currentSerie = cptGame/nbGamesByScript+1;
        }
        
        //creation du dernier player
        ArrayList playersList = new ArrayList();
        int cptPlayer = 0;
        for (int i = 0 ; i < strategyList.size() ; i++) {
            GenericComposedStrategy strat = (GenericComposedStrategy)strategyList.get(i);
            strat.setName("Strategy #"+cptStrat);
            cptStrat++;
            playersList.add(new Player("Player #"+cptPlayer, hp, strat));
            cptPlayer++;
        }
        //creation du dernier xml
        XMLGameWriter gameWriter = new XMLGameWriter();
        File f = new File(rootFolderTextField.getText()+"/serie"+currentSerie+"/xmlGameFiles/game"+cptGame+".xml");
        // The final game follows the same serie placement rule as the others.
        gameWriter.create(f, seed, 1, 1.0f, 0.0f, 0, coalDef, false, new File("../history/history"+cptGame+".txt"), new File("../graph/graph"+cptGame+".png"), playersList);
        
        // Includes the final game. For 3000 strategies and 30 players the loop writes 99 games and
        // the final one makes 100, numbered 0 to 99.
        int nbGames = cptGame+1;
        System.out.println("nbGames = "+nbGames);
        //creation scripts
        int cptScript = 1;
        // The counters are reset so the scripts replay the same game numbering and serie rule used
        // for the XML files, putting each script in the same serie as its games.
        cptGame = 0;
        currentSerie = 1;
        // Each script except the last takes exactly nbGamesByScript consecutive games. With 2
        // scripts at 51, script1 covers games 0 to 50.
        while (cptScript<nbScripts) {
            try {
                File scriptFile = new File(rootFolderTextField.getText()+"/serie"+currentSerie+"/scripts/script"+cptScript+".sh");
                FileWriter writer = new FileWriter(scriptFile);
                writer.write("#!/bin/sh\n\n");
                int cpt=0;
                while (cpt<nbGamesByScript) {
                    writer.write("echo \"Launching game #"+(cpt+1)+" on "+nbGamesByScript+"\"\n");
                    // When the script runs from its own scripts folder, ../../ reaches the root
                    // folder and ../xmlGameFiles reaches the game files of the same serie. Every
                    // run is passed the -noHistory flag.
                    writer.write("java -jar ../../simulations.jar ../xmlGameFiles/game"+cptGame+".xml -noHistory\n\n");
                    cptGame++;
                    cpt++;
                    // Recomputed after each game so the next script is written into the serie of
                    // its first game.
                    currentSerie = cptGame/nbGamesByScript+1;
                }
                writer.close();
            }
            catch (java.io.IOException e) { System.out.println(e.toString()); return; }
            cptScript++;
        }
        try {
            // The last script takes every game from the current counter to the end. In the example
            // it gets games 51 to 99.
            File scriptFile = new File(rootFolderTextField.getText()+"/serie"+currentSerie+"/scripts/script"+cptScript+".sh");
            FileWriter writer = new FileWriter(scriptFile);
            writer.write("#!/bin/sh\n\n");
            int cpt=0;
            // Used only in the echo labels; in the example that is 100 - 51 = 49.
            int remainingGames = nbGames-cptGame;
            while (cptGame<nbGames) {
                writer.write("echo \"Launching game #"+(cpt+1)+" on "+remainingGames+"\"\n");
                writer.write("java -jar ../../simulations.jar ../xmlGameFiles/game"+cptGame+".xml -noHistory\n\n");
                cptGame++;
                cpt++;
            }
            writer.close();
        }
        catch (java.io.IOException e) { System.out.println(e.toString()); return; }
    }
    
    /**
     * Lays out the dialog. The title sits at the top and Save and Close at the bottom. In the
     * center grid, labels fill column 0, inputs column 1, and chooser buttons column 2, with the
     * five coalition radio buttons stacked in rows 4 to 8.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        saveButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        rootFolderTextField = new javax.swing.JTextField();
        rootFolderButton = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        randomSeedSpinner = new javax.swing.JSpinner();
        jLabel4 = new javax.swing.JLabel();
        playersHPTextField = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        nbPlayersSpinner = new javax.swing.JSpinner();
        jLabel6 = new javax.swing.JLabel();
        coalDef1RadioButton = new javax.swing.JRadioButton();
        coalDef2RadioButton = new javax.swing.JRadioButton();
        coalDef3RadioButton = new javax.swing.JRadioButton();
        coalDef4RadioButton = new javax.swing.JRadioButton();
        coalDef5RadioButton = new javax.swing.JRadioButton();
        jLabel7 = new javax.swing.JLabel();
        nbScriptsTextField = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jarFileTextField = new javax.swing.JTextField();
        jarFileButton = new javax.swing.JButton();

        // Closing the window disposes of it, the same effect the Close button gets.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 18));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Create first Big test (more that 6000 tests)");
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

        // Icons are loaded from the classpath under /simulations/icons.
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

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText("Root folder : ");
        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel2, gridBagConstraints1);

        rootFolderTextField.setColumns(25);
        // Kept read-only so the folder can only come from the chooser, which is what the
        // empty-text check in init relies on.
        rootFolderTextField.setEditable(false);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        jPanel2.add(rootFolderTextField, gridBagConstraints1);

        rootFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        rootFolderButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rootFolderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rootFolderButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        jPanel2.add(rootFolderButton, gridBagConstraints1);

        jLabel3.setText("Random seed : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel3, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(randomSeedSpinner, gridBagConstraints1);

        jLabel4.setText("Players HP : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel4, gridBagConstraints1);

        playersHPTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Default HP of 50; it is parsed in init together with the script count.
        playersHPTextField.setText("50");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(playersHPTextField, gridBagConstraints1);

        jLabel5.setText("Nb players : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel5, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(nbPlayersSpinner, gridBagConstraints1);

        jLabel6.setText("Coalition def : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(jLabel6, gridBagConstraints1);

        // Selected by default, which gives coalDef 0 unless the user picks another button.
        coalDef1RadioButton.setSelected(true);
        coalDef1RadioButton.setText("1");
        buttonGroup1.add(coalDef1RadioButton);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef1RadioButton, gridBagConstraints1);

        coalDef2RadioButton.setText("2");
        buttonGroup1.add(coalDef2RadioButton);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef2RadioButton, gridBagConstraints1);

        coalDef3RadioButton.setText("3");
        buttonGroup1.add(coalDef3RadioButton);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef3RadioButton, gridBagConstraints1);

        coalDef4RadioButton.setText("4");
        buttonGroup1.add(coalDef4RadioButton);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef4RadioButton, gridBagConstraints1);

        coalDef5RadioButton.setText("5");
        buttonGroup1.add(coalDef5RadioButton);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 8;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef5RadioButton, gridBagConstraints1);

        jLabel7.setText("Nb scripts : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 9;
        jPanel2.add(jLabel7, gridBagConstraints1);

        nbScriptsTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Default of 20 scripts, and also 20 serie folders.
        nbScriptsTextField.setText("20");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(nbScriptsTextField, gridBagConstraints1);

        jLabel8.setText("Jar file : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel8, gridBagConstraints1);

        jarFileTextField.setColumns(25);
        // Display only; init reads the jarFile field, not this text.
        jarFileTextField.setEditable(false);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 10;
        jPanel2.add(jarFileTextField, gridBagConstraints1);

        jarFileButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        jarFileButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jarFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jarFileButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 10;
        jPanel2.add(jarFileButton, gridBagConstraints1);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents
    
    /**
     * Opens a chooser filtered to the jar extension. Approving it sets both jarFile and the
     * display field, while cancelling keeps any earlier choice.
     */
    private void jarFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jarFileButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        StrategyFileFilter filter = new StrategyFileFilter();
        filter.addExtension("jar");
        filter.setDescription("Jar file");
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug) System.out.println("You chose to save this file: " +
                    chooser.getSelectedFile().getName());
            String fileName = chooser.getSelectedFile().getPath();
            try {
                System.out.println(fileName);
            }
            catch (IndexOutOfBoundsException e) {}
            
            jarFile = new File(fileName);
            jarFileTextField.setText(fileName);
        }
    }//GEN-LAST:event_jarFileButtonActionPerformed
    
    private void rootFolderButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rootFolderButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        // Only directories can be selected; the chosen path becomes the root folder that init
        // writes into.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug) System.out.println("You chose to save this file: " +
                    chooser.getSelectedFile().getName());
            
            rootFolderTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_rootFolderButtonActionPerformed
    
    /**
     * Runs the whole generation and leaves the dialog open, so it can be run again. init clears
     * the strategy pool at the start of each run.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        init();
    }//GEN-LAST:event_saveButtonActionPerformed
    
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        // The dialog is hidden and then its window resources are released.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeButtonActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton closeButton;
    private javax.swing.JRadioButton coalDef1RadioButton;
    private javax.swing.JRadioButton coalDef2RadioButton;
    private javax.swing.JRadioButton coalDef3RadioButton;
    private javax.swing.JRadioButton coalDef4RadioButton;
    private javax.swing.JRadioButton coalDef5RadioButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton jarFileButton;
    private javax.swing.JTextField jarFileTextField;
    private javax.swing.JSpinner nbPlayersSpinner;
    private javax.swing.JTextField nbScriptsTextField;
    private javax.swing.JTextField playersHPTextField;
    private javax.swing.JSpinner randomSeedSpinner;
    private javax.swing.JButton rootFolderButton;
    private javax.swing.JTextField rootFolderTextField;
    private javax.swing.JButton saveButton;
    // End of variables declaration//GEN-END:variables
    
}
