/*
 * Builds, from a Swing dialog, a folder tree of 100 game series in which every combination of one
 * attack, one asking and one decision-support strategy takes part as a player. The user picks a
 * root folder and a jar through file choosers and sets the seed, player HP and coalition
 * definition. Pressing Save runs init, which checks the inputs, writes description.txt, starts a
 * copy of the jar, creates the serieN subfolders and fills strategyList with the composed
 * strategies. For each series it then passes game1.xml to XMLGameWriter and writes a shell script
 * that runs it, and it ends with a top-level script.sh that runs the 100 per-series scripts one
 * after another.
 */
package simulations.gui.management;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.strategy.StrategyLoader;
import simulations.core.strategy.askingSupportStrategy.AskingEveryoneStrategy;
import simulations.core.strategy.askingSupportStrategy.AskingNoBodyStrategy;
import simulations.core.strategy.askingSupportStrategy.AskingPlayersDontAttackMeStrategy;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.askingSupportStrategy.AskingStrongestThanMeStrategy;
import simulations.core.strategy.askingSupportStrategy.AskingWeakestThanMeStrategy;
import simulations.core.strategy.attackStrategy.AttackAttackedPlayersStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.attackStrategy.AttackStrongestStrategy;
import simulations.core.strategy.attackStrategy.AttackStrongestThanMeStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestThanMeStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptAskingPlayersStrongestThanMe;
import simulations.core.strategy.decisionSupportStrategy.AcceptAskingPlayersWeakestThanMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptAttackedPlayersStrongestThanMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptAttackedPlayersWeakestThanMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.AcceptPlayersDontAttackMeStrategy;
import simulations.core.strategy.decisionSupportStrategy.AlwaysAcceptToSupportStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;
import simulations.core.strategy.decisionSupportStrategy.NeverAcceptToSupportStrategy;
import simulations.gui.MsgBox;
import simulations.gui.StrategyFileFilter;
import simulations.xml.XMLGameWriter;

/**
 * Holds the user's choices between button events: the path field and jarFile are set by the
 * chooser buttons, and init reads them together with the spinners and text fields when Save is
 * pressed.
 */
public class CreateSmallTest1 extends javax.swing.JDialog
{
    /**
     * Filled by init with one GenericComposedStrategy per strategy combination and cleared at the
     * start of each run, so pressing Save twice does not double the players.
     */
    private ArrayList strategyList;
    /**
     * Stays null until a jar is approved in the jar chooser; init refuses to run while it is null.
     */
    private File jarFile;

    public CreateSmallTest1(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        // Must come first, because it creates the spinners whose models are replaced on the next
        // lines.
        initComponents();

        // The seed runs from 0 to 10000000 starting at 0, and the player count from 3 to 10000000
        // starting at 30, both in steps of 1.
        randomSeedSpinner.setModel(new SpinnerNumberModel(0, 0, 10000000, 1));
        nbPlayersSpinner.setModel(new SpinnerNumberModel(30, 3, 10000000, 1));
        strategyList = new ArrayList();
    }

    /**
     * Generates the whole test tree in one pass, called from the Save button's listener, so it
     * runs on the event thread and the dialog does not respond until it finishes. Files from an
     * earlier run in the same root folder are overwritten.
     */
    private void init()
    {
        // The root path field is not editable, so it is only non-empty once a folder has been
        // approved in the folder chooser.
        if (rootFolderTextField.getText().length() == 0)
        {
            new MsgBox(null, true, "Please, select the root folder", "", false).setVisible(true);
            return;
        }
        if (jarFile == null)
        {
            new MsgBox(null, true, "Please, select the jar file", "", false).setVisible(true);
            return;
        }
        // The casts hold because both spinner models were built from int values, so getValue
        // returns an Integer.
        int seed = ((Integer) randomSeedSpinner.getValue()).intValue();
        int nbPlayers = ((Integer) nbPlayersSpinner.getValue()).intValue();
        int hp = 0, nbScripts = 0;
        try
        {
            // A blank or non-numeric entry in either field throws NumberFormatException, and the
            // method then returns without a message and before anything is written to disk.
            nbScripts = new Integer(nbScriptsTextField.getText()).intValue();
            hp = new Integer(playersHPTextField.getText()).intValue();
        }
        catch (NumberFormatException e)
        {
            return;
        }

        // Maps the radio buttons labelled 1 to 5 onto 0 to 4. The buttons share one ButtonGroup
        // and the first starts selected, so exactly one branch matches; for example, choosing the
        // button labelled 3 gives coalDef 2.
        int coalDef = 0;
        if (coalDef1RadioButton.isSelected()) coalDef = 0;
        else if (coalDef2RadioButton.isSelected()) coalDef = 1;
        else if (coalDef3RadioButton.isSelected()) coalDef = 2;
        else if (coalDef4RadioButton.isSelected()) coalDef = 3;
        else if (coalDef5RadioButton.isSelected()) coalDef = 4;

        StrategyLoader strategyLoader = new StrategyLoader();
        // These lists hold prototype instances that are only used for their class and name; the
        // strategies actually given to players are the fresh copies made further down.
        ArrayList attackList = new ArrayList();
        ArrayList askingList = new ArrayList();
        ArrayList decisionList = new ArrayList();

        // Six attack variants. AttackRandomlyStrategy is left out here because a new one is
        // appended to every composed strategy as a second attack strategy.
        AttackStrategy as = new AttackStrongestThanMeStrategy();
        attackList.add(as);
        as = new AttackWeakestThanMeStrategy();
        attackList.add(as);
        as = new AttackStrongestStrategy();
        attackList.add(as);
        as = new AttackWeakestStrategy();
        attackList.add(as);
        as = new AttackAttackedPlayersStrategy();
        attackList.add(as);
        as = new SpitefulAttackStrategy();
        attackList.add(as);

        // Five asking variants.
        AskingStrategy aks = new AskingEveryoneStrategy();
        askingList.add(aks);
        aks = new AskingNoBodyStrategy();
        askingList.add(aks);
        aks = new AskingPlayersDontAttackMeStrategy();
        askingList.add(aks);
        aks = new AskingStrongestThanMeStrategy();
        askingList.add(aks);
        aks = new AskingWeakestThanMeStrategy();
        askingList.add(aks);

        // Seven decision-support variants.
        DecisionSupportStrategy ds = new AlwaysAcceptToSupportStrategy();
        decisionList.add(ds);
        ds = new NeverAcceptToSupportStrategy();
        decisionList.add(ds);
        ds = new AcceptAttackedPlayersStrongestThanMeStrategy();
        decisionList.add(ds);
        ds = new AcceptAttackedPlayersWeakestThanMeStrategy();
        decisionList.add(ds);
        ds = new AcceptAskingPlayersStrongestThanMe();
        decisionList.add(ds);
        ds = new AcceptAskingPlayersWeakestThanMeStrategy();
        decisionList.add(ds);
        ds = new AcceptPlayersDontAttackMeStrategy();
        decisionList.add(ds);


        // Receive the fresh copies, one per prototype that passes the name check and can be
        // instantiated.
        ArrayList attackCopies = new ArrayList();
        ArrayList askingCopies = new ArrayList();
        ArrayList decisionCopies = new ArrayList();

        // The iterator is created here but only consumed after the description file, the jar copy
        // and the folders are set up.
        Iterator it = attackList.iterator();
        // Rewritten on every run; it records only the seed, which nothing else in this method
        // passes on.
        File readMe = new File(rootFolderTextField.getText() + "/description.txt");
        try
        {
            FileWriter readMeWriter = new FileWriter(readMe);
            readMeWriter.write("This folder contains tests series with all strategies of one filter\n");
            readMeWriter.write("Seed = " + seed + "\n");
            readMeWriter.close();
        }
        catch (IOException e)
        {
            System.out.println(e.toString());
        }

        try {
            final Runtime runTime = Runtime.getRuntime();
          // cp runs as a separate process that is not waited for, so the copy may still be in
          // progress while the loops below run. It needs a cp command on the path, and a failure
          // to start it is only printed while generation continues.
          runTime.exec(new String[] { "cp", jarFile.getPath(), rootFolderTextField.getText() });
        } catch ( IOException e ) {
            System.out.println(e.toString());
        }

        // Creates serie0 to serie99, each with scripts, xmlGameFiles, history and graph
        // subfolders. The serie folder is made before its children because File.mkdir does not
        // create missing parents, and its false result for an existing folder is ignored, so a
        // rerun reuses the tree.
        for(int i = 0; i < 100; i++)
        {
            File fDir = null;
            fDir = new File(rootFolderTextField.getText() + "/serie"+ i);
            fDir.mkdir();

            fDir = new File(rootFolderTextField.getText() + "/serie"+ i +"/scripts");
            fDir.mkdir();

            fDir = new File(rootFolderTextField.getText() + "/serie"+ i +"/xmlGameFiles");
            fDir.mkdir();

            fDir = new File(rootFolderTextField.getText() + "/serie"+ i +"/history");
            fDir.mkdir();

            fDir = new File(rootFolderTextField.getText() + "/serie"+ i +"/graph");
            fDir.mkdir();
        }

        // Each prototype is replaced by a new instance of the same class made through its
        // no-argument constructor, with the name copied, memory reset to 0 and negative set to
        // false. An entry whose name contains "Coalition" is left out, and a class that cannot be
        // instantiated is printed and skipped, so the copy list can be shorter than the prototype
        // list.
        while (it.hasNext())
        {
            try
            {
                AttackStrategy attackStrat = (AttackStrategy) it.next();
                if (attackStrat.getName().indexOf("Coalition") >= 0) continue;

                AttackStrategy newStrat1 = (AttackStrategy) attackStrat.getClass().newInstance();
                newStrat1.setName(attackStrat.getName());
                newStrat1.setMemory(0);
                newStrat1.setNegative(false);

                attackCopies.add(newStrat1);

            }
            catch (InstantiationException e)
            {
                System.out.println(e.toString());
            }
            catch (IllegalAccessException e)
            {
                System.out.println(e.toString());
            }
        }

        // The same copying rule for the asking strategies: the "Coalition" name check, a fresh
        // instance, the name copied, memory 0 and negative false.
        it = askingList.iterator();
        while (it.hasNext())
        {
            try
            {
                AskingStrategy askingStrat = (AskingStrategy) it.next();
                if (askingStrat.getName().indexOf("Coalition") >= 0) continue;
                AskingStrategy newStrat1 = (AskingStrategy) askingStrat.getClass().newInstance();
                newStrat1.setName(askingStrat.getName());
                newStrat1.setMemory(0);
                newStrat1.setNegative(false);

                askingCopies.add(newStrat1);

            }
            catch (InstantiationException e)
            {
                System.out.println(e.toString());
            }
            catch (IllegalAccessException e)
            {
                System.out.println(e.toString());
            }
        }

        // The same copying rule for the decision-support strategies.
        it = decisionList.iterator();
        while (it.hasNext())
        {
            try
            {
                DecisionSupportStrategy decisionStrat = (DecisionSupportStrategy) it.next();
                if (decisionStrat.getName().indexOf("Coalition") >= 0) continue;
                DecisionSupportStrategy newStrat1 = (DecisionSupportStrategy) decisionStrat.getClass().newInstance();
                newStrat1.setName(decisionStrat.getName());
                newStrat1.setMemory(0);
                newStrat1.setNegative(false);

                decisionCopies.add(newStrat1);

            }
            catch (InstantiationException e)
            {
                System.out.println(e.toString());
            }
            catch (IllegalAccessException e)
            {
                System.out.println(e.toString());
            }
        }

            // With nothing skipped this is 6 × 5 × 7 = 210. That is also the number of composed
            // strategies, and so the number of players in each series; here it is only printed.
            int nbComb = attackCopies.size()*askingCopies.size()*decisionCopies.size();
        
            System.out.println("attack = " + attackCopies.size());
            System.out.println("asking = " + askingCopies.size());
            System.out.println("decision = " + decisionCopies.size());

            System.out.println("nbComb = " + nbComb);

        // One composed strategy for every (attack, asking, decision) combination
        strategyList.clear();
        // Attack is the outer loop, asking the middle and decision the inner, so with nothing
        // skipped the position in strategyList is a*35 + s*7 + d. For example, the second attack,
        // first asking and third decision give 1*35 + 0*7 + 2 = 37, which appears as "Player #37"
        // in every series.
        for(int i = 0; i < attackCopies.size(); i++)
        {
             AttackStrategy attackStrat = (AttackStrategy) attackCopies.get(i);
         for(int j = 0; j < askingCopies.size(); j++)
         {           
             AskingStrategy askingStrat = (AskingStrategy) askingCopies.get(j);
             for(int k = 0; k < decisionCopies.size(); k++)
             {
               DecisionSupportStrategy decisionStrat = (DecisionSupportStrategy) decisionCopies.get(k);

               // The copies are shared: one attack copy sits in every composed strategy that uses
               // it (35 of them when nothing is skipped). Only the AttackRandomlyStrategy is
               // created anew for each combination.
               GenericComposedStrategy completeStrat = new GenericComposedStrategy();
               completeStrat.getAskingStrategyVector().add(askingStrat);
               completeStrat.getAttackStrategyVector().add(attackStrat);
               AttackRandomlyStrategy randomStrat = new AttackRandomlyStrategy();
               // Appended after the chosen attack strategy, so index 0 of the attack vector stays
               // the combination's own strategy, which is the one getEasyName reads.
               completeStrat.getAttackStrategyVector().add(randomStrat);
               completeStrat.getDecisionStrategyVector().add(decisionStrat);
               // Must follow the three add calls, because getEasyName reads element 0 of each
               // vector.
               completeStrat.setName(getEasyName(completeStrat));

               strategyList.add( completeStrat );
             }
         }
       }

            System.out.println("strategyList.size() = "+ strategyList.size());

         int cptGame = 0;
         int cptStrat = 0;
         int currentSerie = 1;

         // Each of the 100 series gets a fresh list of players, one per composed strategy, all
         // with the same hp. The strategy objects inside them are the same instances in every
         // series.
         for (int j=0; j<100; j++)
         {
            ArrayList playersList = new ArrayList();
            for (int i=0; i<strategyList.size(); i++)
            {
                GenericComposedStrategy strat = (GenericComposedStrategy)strategyList.get(i);
                // The label carries both the list index and the short combination name, so a
                // player can be traced back to its strategies.
                Player p = new Player("Player #" + i + "(" + strat.getName() + ")", hp, strat);
                playersList.add(p);
            }
        
            try
            {
                // Each series holds a single game file, which the per-series script below refers
                // to by the same name.
                File f = new File(rootFolderTextField.getText() + "/serie" + j + "/xmlGameFiles/game1.xml");
                XMLGameWriter gameWriter = new XMLGameWriter();

                // History and graph paths are written relative, so they resolve into the series'
                // own history and graph folders when the game is started from its scripts folder,
                // as script.sh arranges. The series index j is passed as the second argument and
                // coalDef from the radio buttons as the seventh.
                gameWriter.create(f, j, 1, 1.0f, 0f, 0, coalDef, false, new File("../history/history1.txt"), new File("../graph/graph1.png"), playersList);

                File scriptFile = new File( rootFolderTextField.getText() + "/serie" + j + "/scripts/script1.sh");
                FileWriter writer = new FileWriter(scriptFile);
                writer.write("#!/bin/sh\n\n");

                writer.write("echo \"Launching game #" + 1 + " on " + 1 + "\"\n");
                // Run from serieN/scripts, ../../simulations.jar points into the root folder, so
                // the jar copied there must carry that name. ../xmlGameFiles/game1.xml is the file
                // written just above.
                writer.write("java -jar ../../simulations.jar ../xmlGameFiles/game1.xml -noHistory\n\n");
                writer.close();

                  try {
                    final Runtime runTime = Runtime.getRuntime();
                    // Marks the script executable in a separate process that is not waited for; a
                    // failure to start chmod is only printed.
                    runTime.exec(new String[] { "chmod", "+x", rootFolderTextField.getText() + "/serie" + j + "/scripts/script1.sh" });
                  } catch ( IOException e ) {
                    System.out.println(e.toString());
                    }
            }
            catch (IOException e)
            {
                // A write failure stops generation at this series: later series get no game or
                // script, and the top-level script is not written.
                System.out.println(e.toString());
                return;
            }
    }

        try
        {
            // Rewritten on every run at the root; it is not itself made executable here, so it is
            // meant to be run through sh.
            File scriptFile = new File( rootFolderTextField.getText() + "/script.sh");
            FileWriter writer = new FileWriter(scriptFile);
            writer.write("#!/bin/sh\n\n");

            // Each entry cds into the quoted absolute scripts folder, so root paths with spaces
            // still work, and the per-series script needs that working directory for its relative
            // jar, game, history and graph paths.
            for (int i=0; i<100; i++)
            {

                writer.write("echo \"Launching game #" + i + " on " + 100 + "\"\n");
                writer.write("cd \"" + rootFolderTextField.getText() + "/serie" + i + "/scripts\"\n");
                writer.write("./script1.sh\n\n");
            }

            writer.close();
        }
        catch (IOException e)
        {
            System.out.println(e.toString());
            return;
        }
    }

    /**
     * Builds a short label from the abbreviations of the first attack, asking and decision
     * strategy, joined by hyphens; abbreviations X, Y and Z give "X-Y-Z". Each vector must hold at
     * least one element, otherwise Vector.get throws ArrayIndexOutOfBoundsException.
     */
    public String getEasyName(GenericComposedStrategy strat)
    {
        Vector attVector = strat.getAttackStrategyVector();
        Vector askVector = strat.getAskingStrategyVector();
        Vector decVector = strat.getDecisionStrategyVector();

        String str = ( (AttackStrategy) attVector.get(0)).getAbr() + "-" +
            ( (AskingStrategy) askVector.get(0)).getAbr() + "-" +
            ( (DecisionSupportStrategy) decVector.get(0)).getAbr();

        return str;
    }

    /**
     * Puts the title at the top, a GridBagLayout form in the centre and the Save and Close buttons
     * at the bottom, then packs the dialog to its preferred size. Form rows are 0 root folder, 1
     * seed, 2 HP, 3 player count, 4 to 8 the five coalition buttons in column 1, 9 script count
     * and 10 jar file, with the two chooser buttons in column 2.
     */
    private void initComponents()
    {
        buttonGroup1 = new ButtonGroup();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        rootFolderTextField = new JTextField();
        rootFolderButton = new JButton();
        jLabel3 = new JLabel();
        randomSeedSpinner = new JSpinner();
        jLabel4 = new JLabel();
        playersHPTextField = new JTextField();
        jLabel5 = new JLabel();
        nbPlayersSpinner = new JSpinner();
        jLabel6 = new JLabel();
        coalDef1RadioButton = new JRadioButton();
        coalDef2RadioButton = new JRadioButton();
        coalDef3RadioButton = new JRadioButton();
        coalDef4RadioButton = new JRadioButton();
        coalDef5RadioButton = new JRadioButton();
        jLabel7 = new JLabel();
        nbScriptsTextField = new JTextField();
        jLabel8 = new JLabel();
        jarFileTextField = new JTextField();
        jarFileButton = new JButton();
        jPanel1 = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();

        // Closing through the window frame releases the dialog just as the Close button does.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Create test 288");
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        jPanel2.setLayout(new GridBagLayout());

        jLabel2.setText("Root folder : ");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jLabel2, gridBagConstraints);

        rootFolderTextField.setColumns(25);
        // Read-only so the root path can only come from the folder chooser.
        rootFolderTextField.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel2.add(rootFolderTextField, gridBagConstraints);

        rootFolderButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        rootFolderButton.setMargin(new Insets(0, 0, 0, 0));
        rootFolderButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                rootFolderButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel2.add(rootFolderButton, gridBagConstraints);

        jLabel3.setText("Random seed : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jLabel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(randomSeedSpinner, gridBagConstraints);

        jLabel4.setText("Players HP : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jLabel4, gridBagConstraints);

        playersHPTextField.setHorizontalAlignment(JTextField.RIGHT);
        // Default HP text, parsed as an integer by init.
        playersHPTextField.setText("50");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(playersHPTextField, gridBagConstraints);

        jLabel5.setText("Nb players : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jLabel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(nbPlayersSpinner, gridBagConstraints);

        jLabel6.setText("Coalition def : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jLabel6, gridBagConstraints);

        // The first button starts selected, so coalDef is 0 unless the user picks another.
        coalDef1RadioButton.setSelected(true);
        coalDef1RadioButton.setText("1");
        buttonGroup1.add(coalDef1RadioButton);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef1RadioButton, gridBagConstraints);

        coalDef2RadioButton.setText("2");
        buttonGroup1.add(coalDef2RadioButton);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef2RadioButton, gridBagConstraints);

        coalDef3RadioButton.setText("3");
        buttonGroup1.add(coalDef3RadioButton);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef3RadioButton, gridBagConstraints);

        coalDef4RadioButton.setText("4");
        buttonGroup1.add(coalDef4RadioButton);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef4RadioButton, gridBagConstraints);

        coalDef5RadioButton.setText("5");
        buttonGroup1.add(coalDef5RadioButton);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef5RadioButton, gridBagConstraints);

        jLabel7.setText("Nb scripts : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        jPanel2.add(jLabel7, gridBagConstraints);

        nbScriptsTextField.setHorizontalAlignment(JTextField.RIGHT);
        // Default script count text; init parses it and fails on non-numeric input like the HP
        // field.
        nbScriptsTextField.setText("20");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(nbScriptsTextField, gridBagConstraints);

        jLabel8.setText("Jar file : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jLabel8, gridBagConstraints);

        jarFileTextField.setColumns(25);
        // Read-only for the same reason as the root field: only the jar chooser sets it, together
        // with jarFile.
        jarFileTextField.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        jPanel2.add(jarFileTextField, gridBagConstraints);

        jarFileButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        jarFileButton.setMargin(new Insets(0, 0, 0, 0));
        jarFileButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jarFileButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 10;
        jPanel2.add(jarFileButton, gridBagConstraints);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        saveButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/save.png")));
        saveButton.setText("Save");
        // Save does all its work through init; nothing is generated before it is pressed.
        saveButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                saveButtonActionPerformed(evt);
            }
        });

        jPanel1.add(saveButton);

        closeButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Hides the dialog and releases its window resources; the chosen paths and built strategies go
     * with it.
     */
    private void closeButtonActionPerformed(ActionEvent evt)
    {
        setVisible(false);
        dispose();
    }

    private void saveButtonActionPerformed(ActionEvent evt)
    {
        init();
    }

    /**
     * Opens a chooser whose filter is set up for the jar extension. Only an approved choice
     * changes jarFile and the field, so cancelling keeps any earlier choice.
     */
    private void jarFileButtonActionPerformed(ActionEvent evt)
    {
        JFileChooser chooser= new JFileChooser();
        StrategyFileFilter filter = new StrategyFileFilter();
        filter.addExtension("jar");
        filter.setDescription("Jar file");
        chooser.setFileFilter(filter);

        int returnVal = chooser.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
         	if (SimulationParameters.debug) System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());

            String fileName = chooser.getSelectedFile().getPath();
            try
            {
                System.out.println(fileName);
            }
            catch (IndexOutOfBoundsException ex)
            {
            }

            // This is the value init checks for null and passes to cp.
            jarFile = new File(fileName);
            jarFileTextField.setText(fileName);
        }
    }

    /**
     * Lets the user pick only directories. Only an approved choice replaces the root path, so
     * cancelling keeps the earlier folder.
     */
    private void rootFolderButtonActionPerformed(ActionEvent evt)
    {
        JFileChooser chooser= new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        int returnVal = chooser.showOpenDialog(this);

        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            if (SimulationParameters.debug) System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());

            // The text of this field is the root that init builds every path from.
            rootFolderTextField.setText(chooser.getSelectedFile().getPath());
        }
    }

    /**
     * All components below are created in initComponents; the five coalition buttons share
     * buttonGroup1, so exactly one is selected at any time.
     */
    private ButtonGroup buttonGroup1;
    private JButton closeButton;
    private JRadioButton coalDef1RadioButton;
    private JRadioButton coalDef2RadioButton;
    private JRadioButton coalDef3RadioButton;
    private JRadioButton coalDef4RadioButton;
    private JRadioButton coalDef5RadioButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JButton jarFileButton;
    private JTextField jarFileTextField;
    private JSpinner nbPlayersSpinner;
    private JTextField nbScriptsTextField;
    private JTextField playersHPTextField;
    private JSpinner randomSeedSpinner;
    private JButton rootFolderButton;
    private JTextField rootFolderTextField;
    private JButton saveButton;
}
