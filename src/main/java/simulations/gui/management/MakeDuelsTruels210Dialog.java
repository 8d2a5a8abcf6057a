/*
 * Builds batches of simulation game files from a Swing form where the user picks root folders for
 * unels, duels and truels, a jar, a seed, player HP and a coalition definition, then presses Save.
 * The Save handler checks the form, writes a description file into each chosen root, copies the
 * jar there, creates the serie folders and fills strategyList with every combination of one
 * attack, one asking and one decision-support strategy. makeUnels, makeDuels and makeTruels then
 * read that shared list and write one XML game per strategy, per ordered pair or per ordered
 * triple of distinct strategies. Each of them then writes an executable shell script per serie
 * that runs every game in it. init must rebuild the list before any make method runs, since those
 * methods only read it.
 */
package simulations.gui.management;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.SpinnerNumberModel;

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
 * Whether the dialog is modal depends on the flag passed to the constructor. All generation runs
 * synchronously inside the Save button handler.
 */
public class MakeDuelsTruels210Dialog extends javax.swing.JDialog {
    
    /** Creates new form MakeDuelsTruels210Dialog */
    public MakeDuelsTruels210Dialog(java.awt.Frame parent, boolean modal) {
        // Sets the owner and the modality before any component exists.
        super(parent, modal);
        // Components must be built first, because the spinners that get new models below are
        // created in this call.
        initComponents();
        
        // The seed spinner accepts 0 to 10000000 in steps of 1 and starts at 0. init reads its
        // value back as an Integer, which matches this int-based model.
        randomSeedSpinner.setModel(new SpinnerNumberModel(0, 0, 10000000, 1));
        // The player count starts at 30 and cannot go below 3.
        nbPlayersSpinner.setModel(new SpinnerNumberModel(30, 3, 10000000, 1));
        
        // strategyList is created here and not at its declaration. init clears and refills it on
        // every Save, and the make methods only read it.
        strategyList = new ArrayList();
    }
    
    /**
     * Runs the whole generation when Save is pressed. Every validation failure returns before any
     * file is touched. After that the order matters: description files and jar copies, then
     * folders, then strategy copies, then combinations, then games and scripts. Each make method
     * writes into folders created here and reads the list built here.
     */
    private void init(){
        // A root folder is required only for each kind whose checkbox is ticked. The text fields
        // are not editable, so an empty text means the chooser was never confirmed for that kind.
        if ((checkUnels.isSelected() && this.rootFolderUnelsTextField.getText().length() == 0)
                || (checkDuels.isSelected() && this.rootFolderDuelsTextField.getText().length() == 0)
                || (checkTruels.isSelected() && this.rootFolderTruelsTextField.getText().length() == 0)){
            // MsgBox is created modal (true), so setVisible blocks until it is closed and only
            // then does the return run.
            new MsgBox(null, true, "Please, select the root folder", "of each test to make", false).setVisible(true);
            return;
        }
        // The jar is needed as soon as any kind is ticked, since it is copied into every chosen
        // root. With nothing ticked the method goes on, builds the strategy list and writes no
        // files.
        if (jarFile == null && (checkUnels.isSelected() || checkDuels.isSelected() || checkTruels.isSelected())){
            new MsgBox(null, true, "Please, select the jar file", "", false).setVisible(true);
            return;
        }
        // Spinner values are Integers because both models were built from int arguments in the
        // constructor.
        int seed = ((Integer)(randomSeedSpinner.getValue())).intValue();
        int nbPlayers = ((Integer)(nbPlayersSpinner.getValue())).intValue();
        int hp = 0;
        int nbScripts = 0;
        try{
            // new Integer(String) throws NumberFormatException on empty or non-numeric text such
            // as "" or "5a", and on values beyond the int range.
            nbScripts = (new Integer(this.nbScriptsTextField.getText())).intValue();
            hp = (new Integer(this.playersHPTextField.getText())).intValue();
        }
        catch(NumberFormatException e){
            // A bad number is reported only on standard output before returning; no dialog is
            // shown.
            System.out.println(e.toString());
            return;
        }
        
        // Maps the five radio buttons labelled 1 to 5 to a zero-based value from 0 to 4; for
        // example, the button labelled "3" gives 2. The value goes unchanged to
        // XMLGameWriter.create for every game.
        int coalDef = 0;
        // The buttons share one ButtonGroup and the first is preselected, so exactly one branch
        // normally matches. If none did, coalDef would stay 0.
        if (this.coalDef1RadioButton.isSelected()){
            coalDef = 0;
        }else if (this.coalDef2RadioButton.isSelected()){
            coalDef = 1;
        }else if (this.coalDef3RadioButton.isSelected()){
            coalDef = 2;
        }else if (this.coalDef4RadioButton.isSelected()){
            coalDef = 3;
        }else if (this.coalDef5RadioButton.isSelected()){
            coalDef = 4;
        }
        
        
        StrategyLoader sl = new StrategyLoader();
        // One template list per strategy family. These instances are never put into games
        // directly; they serve as class samples for the fresh copies made below.
        ArrayList attackList = new ArrayList();
        ArrayList askingList = new ArrayList();
        ArrayList decisionList = new ArrayList();
        
        
        ////////////////////////////////////////////
        // STATIC STRATEGIES
        ////////////////////////////////////////////
        AttackStrategy attackTemplate = new AttackStrongestThanMeStrategy();
        // Six attack templates. AttackRandomlyStrategy is not among them because it is appended to
        // every composed strategy instead.
        attackList.add(attackTemplate);
        attackTemplate = new AttackWeakestThanMeStrategy();
        attackList.add(attackTemplate);
        attackTemplate = new AttackStrongestStrategy();
        attackList.add(attackTemplate);
        attackTemplate = new AttackWeakestStrategy();
        attackList.add(attackTemplate);
        attackTemplate = new AttackAttackedPlayersStrategy();
        attackList.add(attackTemplate);
        attackTemplate = new SpitefulAttackStrategy();
        attackList.add(attackTemplate);
        
        // Five asking-support templates.
        AskingStrategy askingTemplate = new AskingEveryoneStrategy();
        askingList.add(askingTemplate);
        askingTemplate = new AskingNoBodyStrategy();
        askingList.add(askingTemplate);
        askingTemplate = new AskingPlayersDontAttackMeStrategy();
        askingList.add(askingTemplate);
        askingTemplate = new AskingStrongestThanMeStrategy();
        askingList.add(askingTemplate);
        askingTemplate = new AskingWeakestThanMeStrategy();
        askingList.add(askingTemplate);
        
        
        
        // Seven decision-support templates. With no skips, the three families give 6 * 5 * 7 = 210
        // combinations.
        DecisionSupportStrategy decisionTemplate = new AlwaysAcceptToSupportStrategy();
        decisionList.add(decisionTemplate);
        decisionTemplate = new NeverAcceptToSupportStrategy();
        decisionList.add(decisionTemplate);
        decisionTemplate = new AcceptAttackedPlayersStrongestThanMeStrategy();
        decisionList.add(decisionTemplate);
        decisionTemplate = new AcceptAttackedPlayersWeakestThanMeStrategy();
        decisionList.add(decisionTemplate);
        decisionTemplate = new AcceptAskingPlayersStrongestThanMe();
        decisionList.add(decisionTemplate);
        decisionTemplate = new AcceptAskingPlayersWeakestThanMeStrategy();
        decisionList.add(decisionTemplate);
        decisionTemplate = new AcceptPlayersDontAttackMeStrategy();
        decisionList.add(decisionTemplate);
        
        // Copies made from the templates, reset to memory 0 and not negative. These copies are the
        // objects shared by the composed strategies.
        ArrayList attackCopies = new ArrayList();
        ArrayList askingCopies = new ArrayList();
        ArrayList decisionCopies = new ArrayList();
        
        // Iterator over the attack templates. It is created here but consumed only in the attack
        // copy loop after the folders are made, and the same variable is then reused for the other
        // two lists.
        Iterator it = attackList.iterator();
        
        // Built for all three roots even when a kind is unticked. Creating a File object does not
        // touch the disk, and only the ticked roots are written.
        File readMeUnels = new File(this.rootFolderUnelsTextField.getText()+"/description.txt");
        File readMeDuels = new File(this.rootFolderDuelsTextField.getText()+"/description.txt");
        File readMeTruels = new File(this.rootFolderTruelsTextField.getText()+"/description.txt");
        
        try{
            
            if (checkUnels.isSelected()){
                // FileWriter truncates any existing description.txt in that root, or creates it if
                // absent. The root folder itself must already exist.
                FileWriter readMeUnelsWriter = new FileWriter(readMeUnels);
                readMeUnelsWriter.write("This folder contains tests series with all 210 strategies with unels\n");
                // Records the seed, so each folder states which seed its games were built with.
                readMeUnelsWriter.write("Seed = "+seed+"\n");
                readMeUnelsWriter.close();
                Runtime runTime = Runtime.getRuntime(); 
                // Copies the chosen jar into the root with the external cp command. The array form
                // of exec passes each path as one argument, so spaces in a path are not split.
                // exec starts the process and returns without waiting for it to finish.
                Process process = runTime.exec(new String[]{"cp", jarFile.getPath(), this.rootFolderUnelsTextField.getText()});
            }
            if (checkDuels.isSelected()){
                FileWriter readMeDuelsWriter = new FileWriter(readMeDuels);
                readMeDuelsWriter.write("This folder contains tests series with all 210 strategies with duels\n");
                readMeDuelsWriter.write("Seed = "+seed+"\n");
                readMeDuelsWriter.close();
                Runtime runTime = Runtime.getRuntime(); 
                Process process = runTime.exec(new String[]{"cp", jarFile.getPath(), this.rootFolderDuelsTextField.getText()});
            }
            if (checkTruels.isSelected()){
                FileWriter readMeTruelsWriter = new FileWriter(readMeTruels);
                readMeTruelsWriter.write("This folder contains tests series with all 210 strategies with truels\n");
                readMeTruelsWriter.write("Seed = "+seed+"\n");
                readMeTruelsWriter.close();
                Runtime runTime = Runtime.getRuntime(); 
                Process process = runTime.exec(new String[]{"cp", jarFile.getPath(), this.rootFolderTruelsTextField.getText()});
            }
            
            
            
            
        }catch(IOException e){
            // A write failure stops everything before any folders or games are made. A jar copy
            // already started for an earlier root is left as it is.
            System.out.println(e.toString());
            new MsgBox(null, true, "Unable to write the description file", e.getMessage(), false).setVisible(true);
            return;
        }
        
        File fDir = null;
        // File.mkdir creates one level only, so each serie folder is made before its scripts,
        // xmlGameFiles, history and graph subfolders. mkdir returns false without error when the
        // folder already exists, so running Save again into the same root keeps the old folders.
        if (checkUnels.isSelected()){
            // Unels use a single serie, and makeUnels writes every unel game into serie1.
            fDir = new File(this.rootFolderUnelsTextField.getText()+"/serie1");
            fDir.mkdir();
            fDir = new File(this.rootFolderUnelsTextField.getText()+"/serie1/scripts");
            fDir.mkdir();
            fDir = new File(this.rootFolderUnelsTextField.getText()+"/serie1/xmlGameFiles");
            fDir.mkdir();
            fDir = new File(this.rootFolderUnelsTextField.getText()+"/serie1/history");
            fDir.mkdir();
            fDir = new File(this.rootFolderUnelsTextField.getText()+"/serie1/graph");
            fDir.mkdir();
        }
        if (checkDuels.isSelected()){
            // Creates serie1 to serie150. makeDuels derives each game's serie from its counter, so
            // every serie number it computes must be among the ones made here.
            for (int i=1; i<=150; i++){
                fDir = new File(this.rootFolderDuelsTextField.getText()+"/serie"+i);
                fDir.mkdir();
                fDir = new File(this.rootFolderDuelsTextField.getText()+"/serie"+i+"/scripts");
                fDir.mkdir();
                fDir = new File(this.rootFolderDuelsTextField.getText()+"/serie"+i+"/xmlGameFiles");
                fDir.mkdir();
                fDir = new File(this.rootFolderDuelsTextField.getText()+"/serie"+i+"/history");
                fDir.mkdir();
                fDir = new File(this.rootFolderDuelsTextField.getText()+"/serie"+i+"/graph");
                fDir.mkdir();
            }
        }
        if (checkTruels.isSelected()){
            // Creates serie1 to serie60 for truels, under the same rule as for duels.
            for (int i=1; i<=60; i++){
                fDir = new File(this.rootFolderTruelsTextField.getText()+"/serie"+i);
                fDir.mkdir();
                fDir = new File(this.rootFolderTruelsTextField.getText()+"/serie"+i+"/scripts");
                fDir.mkdir();
                fDir = new File(this.rootFolderTruelsTextField.getText()+"/serie"+i+"/xmlGameFiles");
                fDir.mkdir();
                fDir = new File(this.rootFolderTruelsTextField.getText()+"/serie"+i+"/history");
                fDir.mkdir();
                fDir = new File(this.rootFolderTruelsTextField.getText()+"/serie"+i+"/graph");
                fDir.mkdir();
            }
        }
        
        //for each attack strategy
        while(it.hasNext()){
            try {
                // The body sits inside try so that a template whose class cannot be instantiated
                // is logged and skipped while the other templates are still copied.
                AttackStrategy attackStrat = (AttackStrategy) it.next();
                
                // Any template whose name contains "Coalition" is left out of the copies, and so
                // out of every combination.
                if ( attackStrat.getName().indexOf("Coalition") >= 0)
                    continue;
                
                // Class.newInstance needs an accessible no-argument constructor. Without one, one
                // of the two exceptions caught below is thrown and the strategy is dropped.
                AttackStrategy newStrat1 = (AttackStrategy) attackStrat.getClass().newInstance();
                // The fresh instance is given the template's name explicitly, then memory 0 and
                // negative false, so every copy starts from the same settings.
                newStrat1.setName(attackStrat.getName());
                newStrat1.setMemory(0);
                newStrat1.setNegative(false);
                
                // A dropped or skipped template shrinks this list and so the number of
                // combinations. For example, losing one attack strategy gives 5 * 5 * 7 = 175.
                attackCopies.add(newStrat1);
                
            } catch (InstantiationException e){
                System.out.println(e.toString());
            } catch (IllegalAccessException e){
                System.out.println(e.toString());
            }
        }
        
        //for each asking strategy
        it = askingList.iterator();
        // Same copy rules as for attack strategies: names containing "Coalition" are skipped, and
        // a failed instantiation is logged and skipped.
        while(it.hasNext()){
            try {
                AskingStrategy askingStrat = (AskingStrategy) it.next();
                
                if ( askingStrat.getName().indexOf("Coalition") >= 0)
                    continue;
                
                AskingStrategy newStrat1 = (AskingStrategy) askingStrat.getClass().newInstance();
                newStrat1.setName(askingStrat.getName());
                newStrat1.setMemory(0);
                newStrat1.setNegative(false);
                
                askingCopies.add(newStrat1);
                
            } catch (InstantiationException e){
                System.out.println(e.toString());
            } catch (IllegalAccessException e){
                System.out.println(e.toString());
            }
        }
        
        //for each decision support strategy
        it = decisionList.iterator();
        // Same copy rules again, for the decision-support strategies.
        while(it.hasNext()){
            try {
                DecisionSupportStrategy decisionStrat = (DecisionSupportStrategy) it.next();
                
                if ( decisionStrat.getName().indexOf("Coalition") >= 0)
                    continue;
                
                DecisionSupportStrategy newStrat1 = (DecisionSupportStrategy) decisionStrat.getClass().newInstance();
                newStrat1.setName(decisionStrat.getName());
                newStrat1.setMemory(0);
                newStrat1.setNegative(false);
                
                decisionCopies.add(newStrat1);
                
            } catch (InstantiationException e){
                System.out.println(e.toString());
            } catch (IllegalAccessException e){
                System.out.println(e.toString());
            }
        }
        
        
        
        ///////////////////////////////////////
        //compute all strategies combinaisons
        ///////////////////////////////////////
        int nbComb = attackCopies.size() * askingCopies.size() * decisionCopies.size();
        // The three copy sizes and their product are printed, so the combination count can be
        // checked against strategyList.size(), which is printed after the loops.
        System.out.println("attack = " + attackCopies.size());
        System.out.println("asking = " + askingCopies.size());
        System.out.println("decision = " + decisionCopies.size());
        System.out.println("nbComb = " + nbComb);
        
        // Cleared so that pressing Save again replaces the previous combinations instead of
        // appending to them.
        strategyList.clear();
        // The loops nest attack, then asking, then decision, so combination (i, j, k) lands at
        // index i*A*D + j*D + k, where A and D are the asking and decision copy counts. With A = 5
        // and D = 7, (1, 2, 3) is index 35 + 14 + 3 = 52.
        for (int i=0; i <attackCopies.size(); i++){
            AttackStrategy attackStrat = (AttackStrategy)attackCopies.get(i);
            
            for (int j=0; j<askingCopies.size(); j++){
                AskingStrategy askingStrat = (AskingStrategy)askingCopies.get(j);
                
                for (int k=0; k<decisionCopies.size(); k++){
                    
                    
                    // The same copy objects are added to many composed strategies; no new copy is
                    // made per combination.
                    DecisionSupportStrategy decisionStrat = (DecisionSupportStrategy)decisionCopies.get(k);
                    
                    //generate strategy
                    GenericComposedStrategy completeStrat = new GenericComposedStrategy();
                    // Each vector gets one entry except attack, which gets the chosen attack
                    // strategy first and a new AttackRandomlyStrategy second. The order matters
                    // because getEasyName reads element 0 of each vector.
                    completeStrat.getAskingStrategyVector().add(askingStrat);
                    completeStrat.getAttackStrategyVector().add(attackStrat);
                    // A fresh random attack strategy is created for each combination, unlike the
                    // shared copies.
                    AttackRandomlyStrategy randomStrat = new AttackRandomlyStrategy();
                    completeStrat.getAttackStrategyVector().add(randomStrat);
                    completeStrat.getDecisionStrategyVector().add(decisionStrat);
                    
                    // The name comes from element 0 of each vector, so it must be set only after
                    // all three vectors are filled; getEasyName would fail on an empty vector.
                    completeStrat.setName(getEasyName(completeStrat));
                    // Player names in every generated game embed this name.
                    strategyList.add(completeStrat);
                }
            }
        }
        
        System.out.println("strategyList.size() = " + strategyList.size());
        
        
        
        //make unels
        if (checkUnels.isSelected()){
            // Each make method reads strategyList and writes into folders created above, so it
            // must run after the list is built.
            makeUnels(hp, coalDef, seed);
        }
        
        //make duels
        if (checkDuels.isSelected()){
            makeDuels(hp, coalDef, seed);
        }
        
        //make truels
        if (checkTruels.isSelected()){
            makeTruels(hp, coalDef, seed);
        }
        
        
    }
    
    /**
     * Writes one game per composed strategy, with 20 players all using that strategy, all into
     * serie1. It then writes a script for every serie directory under the unels root.
     */
    private void makeUnels(int hp, int coalDef, long seed){
        int nbWaves = 0;
        int nbPlayers = 20;
        
        int nbPick = 1;
        float coef = 1;
        float unraveling = 0;
        
        int cptStrat = 0;
        int exSerie = 1;
        
        int cptGame = 0;
        // cptGame runs from 0 to strategyList.size()-1, giving game0.xml, game1.xml and so on.
        // With 210 strategies the last file is game209.xml.
        for(int i=0; i<strategyList.size(); i++){
            
            //set players vector
            ArrayList playersList = new ArrayList();
            
            GenericComposedStrategy strat1 = (GenericComposedStrategy)strategyList.get(i);
            
            // Players are numbered from 1, giving names such as "Player #1(" followed by the
            // strategy name and ")". Each constructor receives the same strategy instance.
            for (int j=1; j<=nbPlayers; j++){
                Player p = new Player("Player #"+j+"("+strat1.getName()+")", hp, strat1);
                playersList.add(p);
            }
            
            //create file
            File f = new File(this.rootFolderUnelsTextField.getText()+"/serie1/xmlGameFiles/game"+cptGame+".xml");
            XMLGameWriter gameWriter = new XMLGameWriter();
            // History and graph paths are given as relative ../history and ../graph paths. From a
            // working directory inside a serie's scripts folder, which is where the generated
            // script expects to run, they point at that serie's history and graph folders.
            gameWriter.create(f,seed,nbPick,coef,unraveling,nbWaves, coalDef, false,
                    new File("../history/history"+cptGame+".txt"),
                    new File("../graph/graph"+cptGame+".png"),
                    playersList);
            // Incremented after the file is written, so numbering starts at 0.
            cptGame++;
        }
        
        //creation scripts
        try {
            // Script generation scans the root rather than using known serie names. Any
            // subdirectory of the root is therefore treated as a serie and must contain
            // xmlGameFiles and scripts.
            File testFolder = new File(this.rootFolderUnelsTextField.getText());
            File series[] = testFolder.listFiles();
            
            for (int i=0; i<series.length; i++){
                // description.txt and the copied jar sit in the root as plain files and are
                // skipped here.
                if (!series[i].isDirectory()){
                    continue;
                }
                
                File gamesFolder = new File(series[i].getAbsolutePath()+"/xmlGameFiles");
                // listFiles gives no guaranteed order, so the order of games inside a script can
                // differ from their numbering.
                File games[] = gamesFolder.listFiles();
                
                File scriptFile = new File(series[i].getAbsolutePath()+"/scripts/script.sh");
                // Overwrites any existing script.sh in that serie.
                FileWriter scriptWriter = new FileWriter(scriptFile);
                
                // The shebang line lets the file run under sh once it is marked executable below.
                scriptWriter.write("#!/bin/sh\n\n");
                
                for (int j=0; j<games.length; j++){
                    // The echo shows a zero-based position and the total; for example, "Launching
                    // game #0 on 210" for the first of 210 files.
                    scriptWriter.write("echo \"Launching game #"+j+" on "+games.length+"\"\n");
                    // Paths are relative to the directory the script is run from:
                    // ../../simulations.jar reaches the root from a serie's scripts folder, and
                    // -noHistory is passed to every game. init copies the jar into the root under
                    // its own file name, and this line expects that name to be simulations.jar.
                    scriptWriter.write("java -jar ../../simulations.jar ../xmlGameFiles/"+games[j].getName()+" -noHistory\n\n");
                }
                
                // Closed before chmod so that the content is flushed to disk.
                scriptWriter.close();
                
                Runtime runTime = Runtime.getRuntime(); 
                // Marks the script executable with the external chmod command. exec returns
                // without waiting for it to finish.
                Process process = runTime.exec(new String[]{"chmod", "+x", scriptFile.getAbsolutePath()});
            }
        }catch(IOException e){
            // An IOException ends script writing for the remaining series, and the game files
            // already written stay on disk.
            System.out.println(e.toString());
        }
    }
    
    /**
     * Writes one game for every ordered pair of distinct composed strategies: players 1 to 10 use
     * the first strategy and 11 to 20 the second. (i, j) and (j, i) are written as separate games,
     * so n strategies give n*(n-1) games; 210 strategies give 43890.
     */
    private void makeDuels(int hp, int coalDef, long seed){
        int nbWaves = 0;
        int nbPlayersForEachStrat = 10;
        
        int nbPick = 1;
        float coef = 1;
        float unraveling = 0;
        
        
        int cptStrat = 0;
        int currentSerie = 1;
        // Number of games per serie folder. The serie of each game is derived from the running
        // game counter.
        int nbGamesBySerie = 294;
        int exSerie = 1;
        
        
        int cptGame = 0;
        for(int i=0; i<strategyList.size(); i++){
            for(int j=0; j<strategyList.size(); j++){
                
                // A strategy never faces itself, and skipped pairs do not advance cptGame.
                if(i==j)
                    continue;
                
                //set players vector
                ArrayList playersList = new ArrayList();
                
                GenericComposedStrategy strat1 = (GenericComposedStrategy)strategyList.get(i);
                GenericComposedStrategy strat2 = (GenericComposedStrategy)strategyList.get(j);
                
                // The first block holds players 1 to 10, all sharing the instance strat1.
                for (int k=1; k<=nbPlayersForEachStrat; k++){
                    Player p = new Player("Player #"+k+"("+strat1.getName()+")", hp, strat1);
                    playersList.add(p);
                }
                
                // The second block continues the numbering after the first, so names run from 11
                // to 20 and stay unique within the game.
                for (int k=nbPlayersForEachStrat+1; k<=2*nbPlayersForEachStrat; k++){
                    Player p = new Player("Player #"+k+"("+strat2.getName()+")", hp, strat2);
                    playersList.add(p);
                }
                
                //create file
                currentSerie = cptGame/nbGamesBySerie+1;
                // The serie is cptGame/294+1 in integer division: games 0 to 293 go to serie1 and
                // game 294 to serie2. With 210 strategies the last game, 43889, goes to serie150.
                File f = new File(this.rootFolderDuelsTextField.getText()+"/serie"+currentSerie+"/xmlGameFiles/game"+cptGame+".xml");
                XMLGameWriter gameWriter = new XMLGameWriter();
                gameWriter.create(f,seed,nbPick,coef,unraveling,nbWaves, coalDef, false,
                        new File("../history/history"+cptGame+".txt"),
                        new File("../graph/graph"+cptGame+".png"),
                        playersList);
                // The counter spans every serie, so file names stay unique across the whole duel
                // root rather than restarting per serie.
                cptGame++;
            }
        }
        
        //creation scripts
        try {
            // Same script step as in makeUnels, applied to every subdirectory of the duels root.
            File testFolder = new File(this.rootFolderDuelsTextField.getText());
            File series[] = testFolder.listFiles();
            
            for (int i=0; i<series.length; i++){
                if (!series[i].isDirectory()){
                    continue;
                }
                
                File gamesFolder = new File(series[i].getAbsolutePath()+"/xmlGameFiles");
                File games[] = gamesFolder.listFiles();
                
                File scriptFile = new File(series[i].getAbsolutePath()+"/scripts/script.sh");
                FileWriter scriptWriter = new FileWriter(scriptFile);
                
                scriptWriter.write("#!/bin/sh\n\n");
                
                for (int j=0; j<games.length; j++){
                    scriptWriter.write("echo \"Launching game #"+j+" on "+games.length+"\"\n");
                    scriptWriter.write("java -jar ../../simulations.jar ../xmlGameFiles/"+games[j].getName()+" -noHistory\n\n");
                }
                
                scriptWriter.close();
                
                Runtime runTime = Runtime.getRuntime(); 
                Process process = runTime.exec(new String[]{"chmod", "+x", scriptFile.getAbsolutePath()});
            }
        }catch(IOException e){
            System.out.println(e.toString());
        }
    }
    
    /**
     * Writes one game for every ordered triple of pairwise distinct composed strategies, with 10
     * players each, numbered 1 to 10, 11 to 20 and 21 to 30. Every permutation of the same three
     * strategies is a separate game, so n strategies give n*(n-1)*(n-2) games; 210 strategies give
     * 9129120.
     */
    private void makeTruels(int hp, int coalDef, long seed){
        int nbWaves = 0;
        int nbPlayersForEachStrat = 10;
        
        int nbPick = 1;
        float coef = 1;
        float unraveling = 0;
        
        
        int cptStrat = 0;
        int currentSerie = 1;
        // With 152152 games per serie, counters 0 to 152151 go to serie1 and 152152 to serie2.
        // With 210 strategies the last counter, 9129119, divides to 59, so it lands in serie60.
        int nbGamesBySerie = 152152;
        int exSerie = 1;
        
        
        int cptGame = 0;
        for(int i=0; i<strategyList.size(); i++){
            for(int j=0; j<strategyList.size(); j++){
                for (int k=0; k<strategyList.size(); k++){
                    
                    // All three indices must differ. Any repeat, such as (0, 0, 1), is skipped
                    // without advancing cptGame.
                    if(i==j || j==k || i==k)
                        continue;
                    
                    //set players vector
                    ArrayList playersList = new ArrayList();
                    
                    GenericComposedStrategy strat1 = (GenericComposedStrategy)strategyList.get(i);
                    GenericComposedStrategy strat2 = (GenericComposedStrategy)strategyList.get(j);
                    GenericComposedStrategy strat3 = (GenericComposedStrategy)strategyList.get(k);
                    
                    for (int l=1; l<=nbPlayersForEachStrat; l++){
                        Player p = new Player("Player #"+l+"("+strat1.getName()+")", hp, strat1);
                        playersList.add(p);
                    }
                    
                    // Players 11 to 20 share the instance strat2.
                    for (int l=nbPlayersForEachStrat+1; l<=2*nbPlayersForEachStrat; l++){
                        Player p = new Player("Player #"+l+"("+strat2.getName()+")", hp, strat2);
                        playersList.add(p);
                    }
                    
                    // Players 21 to 30 share the instance strat3, so every game holds 30 players.
                    for (int l=2*nbPlayersForEachStrat+1; l<=3*nbPlayersForEachStrat; l++){
                        Player p = new Player("Player #"+l+"("+strat3.getName()+")", hp, strat3);
                        playersList.add(p);
                    }
                    
                    //create file
                    currentSerie = cptGame/nbGamesBySerie+1;
                    File f = new File(this.rootFolderTruelsTextField.getText()+"/serie"+currentSerie+"/xmlGameFiles/game"+cptGame+".xml");
                    XMLGameWriter gameWriter = new XMLGameWriter();
                    gameWriter.create(f,seed,nbPick,coef,unraveling,nbWaves, coalDef, false,
                            new File("../history/history"+cptGame+".txt"),
                            new File("../graph/graph"+cptGame+".png"),
                            playersList);
                    // As in makeDuels, the counter spans every serie and file names stay unique
                    // across the truels root.
                    cptGame++;
                    
                }
            }
        }
        
        //creation scripts
        try {
            // Same script generation, applied to every subdirectory of the truels root. Each
            // script gets one echo line and one java line per game file in its serie.
            File testFolder = new File(this.rootFolderTruelsTextField.getText());
            File series[] = testFolder.listFiles();
            
            for (int i=0; i<series.length; i++){
                if (!series[i].isDirectory()){
                    continue;
                }
                
                File gamesFolder = new File(series[i].getAbsolutePath()+"/xmlGameFiles");
                File games[] = gamesFolder.listFiles();
                
                File scriptFile = new File(series[i].getAbsolutePath()+"/scripts/script.sh");
                FileWriter scriptWriter = new FileWriter(scriptFile);
                
                scriptWriter.write("#!/bin/sh\n\n");
                
                for (int j=0; j<games.length; j++){
                    scriptWriter.write("echo \"Launching game #"+j+" on "+games.length+"\"\n");
                    scriptWriter.write("java -jar ../../simulations.jar ../xmlGameFiles/"+games[j].getName()+" -noHistory\n\n");
                }
                
                scriptWriter.close();
                
                Runtime runTime = Runtime.getRuntime(); 
                Process process = runTime.exec(new String[]{"chmod", "+x", scriptFile.getAbsolutePath()});
            }
        }catch(IOException e){
            System.out.println(e.toString());
        }
    }
    
    
    
    
    
    /**
     * Builds a short name from the abbreviations of element 0 of each vector, joined by "-", such
     * as "A-B-C" for abbreviations A, B and C. The AttackRandomlyStrategy that init adds second is
     * not part of the name. Each vector needs at least one element, or Vector.get(0) throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getEasyName(GenericComposedStrategy strat){
        String str = "";
        
        Vector attVector = strat.getAttackStrategyVector();
        Vector askVector = strat.getAskingStrategyVector();
        Vector decVector = strat.getDecisionStrategyVector();
        
        
        
        // The casts assume element 0 of each vector has the matching strategy type; any other type
        // throws ClassCastException.
        str += ((AttackStrategy)attVector.get(0)).getAbr()+"-"+((AskingStrategy)askVector.get(0)).getAbr()+"-"+((DecisionSupportStrategy)decVector.get(0)).getAbr();
        
        return str;
    }

    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        rootFolderDuelsTextField = new javax.swing.JTextField();
        rootFolderDuelsButton = new javax.swing.JButton();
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
        jLabel9 = new javax.swing.JLabel();
        rootFolderTruelsTextField = new javax.swing.JTextField();
        rootFolderTruelsButton = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        rootFolderUnelsTextField = new javax.swing.JTextField();
        rootFolderUnelsButton = new javax.swing.JButton();
        checkUnels = new javax.swing.JCheckBox();
        checkDuels = new javax.swing.JCheckBox();
        checkTruels = new javax.swing.JCheckBox();
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        saveButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE frees the dialog when the window's close control is used, the same
        // outcome as the Close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Grid rows: 0 to 2 hold the unels, duels and truels root folders, and 3 to 5 the seed, HP
        // and player count. Rows 6 to 10 hold the coalition radio buttons, 11 the script count, 12
        // the jar file and 13 the three checkboxes. Components are added in a different order, but
        // gridy alone fixes their row.
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText("Root folder for duels : ");
        // Each component gets a new GridBagConstraints, so fill and anchor values set for one
        // component do not carry over to the next.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel2, gridBagConstraints1);

        rootFolderDuelsTextField.setColumns(25);
        // The root fields are read-only, so a path can only come from the folder chooser next to
        // each one. init relies on their text staying empty until a folder is chosen.
        rootFolderDuelsTextField.setEditable(false);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        jPanel2.add(rootFolderDuelsTextField, gridBagConstraints1);

        // Icons are loaded from the classpath under /simulations/icons.
        rootFolderDuelsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        rootFolderDuelsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Anonymous listeners forward each click to the private handler methods below.
        rootFolderDuelsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rootFolderDuelsButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        jPanel2.add(rootFolderDuelsButton, gridBagConstraints1);

        jLabel3.setText("Random seed : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel3, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(randomSeedSpinner, gridBagConstraints1);

        jLabel4.setText("Players HP : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel4, gridBagConstraints1);

        playersHPTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // HP defaults to 50; init parses this text as an int, and a bad value aborts Save.
        playersHPTextField.setText("50");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(playersHPTextField, gridBagConstraints1);

        jLabel5.setText("Nb players : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel5, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(nbPlayersSpinner, gridBagConstraints1);

        jLabel6.setText("Coalition def : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(jLabel6, gridBagConstraints1);

        // All five radio buttons share buttonGroup1, so selecting one deselects the others.
        buttonGroup1.add(coalDef1RadioButton);
        coalDef1RadioButton.setSelected(true);
        coalDef1RadioButton.setText("1");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef1RadioButton, gridBagConstraints1);

        buttonGroup1.add(coalDef2RadioButton);
        coalDef2RadioButton.setText("2");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef2RadioButton, gridBagConstraints1);

        buttonGroup1.add(coalDef3RadioButton);
        coalDef3RadioButton.setText("3");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 8;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef3RadioButton, gridBagConstraints1);

        buttonGroup1.add(coalDef4RadioButton);
        coalDef4RadioButton.setText("4");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef4RadioButton, gridBagConstraints1);

        buttonGroup1.add(coalDef5RadioButton);
        coalDef5RadioButton.setText("5");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(coalDef5RadioButton, gridBagConstraints1);

        jLabel7.setText("Nb scripts : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 11;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(jLabel7, gridBagConstraints1);

        nbScriptsTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Defaults to 20; init also parses this text as an int, and a bad value aborts Save.
        nbScriptsTextField.setText("20");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 11;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(nbScriptsTextField, gridBagConstraints1);

        jLabel8.setText("Jar file : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 12;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel8, gridBagConstraints1);

        jarFileTextField.setColumns(25);
        // Read-only like the root fields; only the jar chooser sets it, together with the jarFile
        // field.
        jarFileTextField.setEditable(false);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 12;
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
        gridBagConstraints1.gridy = 12;
        jPanel2.add(jarFileButton, gridBagConstraints1);

        jLabel9.setText("Root folder for truels : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel9, gridBagConstraints1);

        rootFolderTruelsTextField.setColumns(25);
        rootFolderTruelsTextField.setEditable(false);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        jPanel2.add(rootFolderTruelsTextField, gridBagConstraints1);

        rootFolderTruelsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        rootFolderTruelsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rootFolderTruelsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rootFolderTruelsButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        jPanel2.add(rootFolderTruelsButton, gridBagConstraints1);

        jLabel10.setText("Root folder for unels : ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabel10, gridBagConstraints1);

        rootFolderUnelsTextField.setColumns(25);
        rootFolderUnelsTextField.setEditable(false);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        jPanel2.add(rootFolderUnelsTextField, gridBagConstraints1);

        rootFolderUnelsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        rootFolderUnelsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rootFolderUnelsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rootFolderUnelsButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        jPanel2.add(rootFolderUnelsButton, gridBagConstraints1);

        // The checkboxes start unticked, so nothing is written until at least one kind is ticked.
        checkUnels.setText("Unels");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 13;
        jPanel2.add(checkUnels, gridBagConstraints1);

        checkDuels.setText("Duels");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 13;
        jPanel2.add(checkDuels, gridBagConstraints1);

        checkTruels.setText("Truels");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 13;
        jPanel2.add(checkTruels, gridBagConstraints1);

        // The form goes in the centre, the title at the top, and the Save and Close buttons at the
        // bottom of the BorderLayout.
        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        // Font style 1 is Font.BOLD.
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 18));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Make unels, duels & truels");
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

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

        // pack sizes the dialog to the preferred sizes of its components.
        pack();
    }//GEN-END:initComponents

    /**
     * Lets the user pick the unels root directory and shows its path in the read-only field.
     * Cancelling keeps the previous value.
     */
    private void rootFolderUnelsButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rootFolderUnelsButtonActionPerformed
        //Create a file chooser
        JFileChooser chooser = new JFileChooser();
        // DIRECTORIES_ONLY makes the chooser return a folder, which init then uses as the root.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Extra console output appears only when the global debug flag is on.
            if (SimulationParameters.debug)
                System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
            
            rootFolderUnelsTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_rootFolderUnelsButtonActionPerformed

    /**
     * Save runs the whole generation through init on the event thread.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        init();
    }//GEN-LAST:event_saveButtonActionPerformed

    /**
     * Picks the jar to copy into each root. The chooser shows files through a filter set up with
     * the jar extension and is not limited to directories.
     */
    private void jarFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jarFileButtonActionPerformed
        //Create a file chooser
        JFileChooser chooser = new JFileChooser();
        StrategyFileFilter filter = new StrategyFileFilter();
        filter.addExtension("jar");
        filter.setDescription("Jar file");
        
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug)
                System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
            
            String fileName = chooser.getSelectedFile().getPath();
            try{
                System.out.println(fileName);
            }catch(IndexOutOfBoundsException e){
                
            }
            
            // jarFile is what init checks and copies; the text field only displays the path.
            jarFile = new File(fileName);
            jarFileTextField.setText(fileName);
        }

    }//GEN-LAST:event_jarFileButtonActionPerformed

    /**
     * Same as the unels chooser, for the truels root.
     */
    private void rootFolderTruelsButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rootFolderTruelsButtonActionPerformed
        //Create a file chooser
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug)
                System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
            
            rootFolderTruelsTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_rootFolderTruelsButtonActionPerformed

    /**
     * Same as the unels chooser, for the duels root.
     */
    private void rootFolderDuelsButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rootFolderDuelsButtonActionPerformed
        //Create a file chooser
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug)
                System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
            
            rootFolderDuelsTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_rootFolderDuelsButtonActionPerformed

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        // Hides the dialog first; dispose then releases its window resources.
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_closeButtonActionPerformed
    
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    /**
     * The ticked checkboxes decide which of unels, duels and truels init generates.
     */
    private javax.swing.JCheckBox checkDuels;
    private javax.swing.JCheckBox checkTruels;
    private javax.swing.JCheckBox checkUnels;
    private javax.swing.JButton closeButton;
    /**
     * The selected button becomes coalDef 0 to 4 in init.
     */
    private javax.swing.JRadioButton coalDef1RadioButton;
    private javax.swing.JRadioButton coalDef2RadioButton;
    private javax.swing.JRadioButton coalDef3RadioButton;
    private javax.swing.JRadioButton coalDef4RadioButton;
    private javax.swing.JRadioButton coalDef5RadioButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton jarFileButton;
    private javax.swing.JTextField jarFileTextField;
    private javax.swing.JSpinner nbPlayersSpinner;
    private javax.swing.JTextField nbScriptsTextField;
    private javax.swing.JTextField playersHPTextField;
    private javax.swing.JSpinner randomSeedSpinner;
    private javax.swing.JButton rootFolderDuelsButton;
    private javax.swing.JTextField rootFolderDuelsTextField;
    private javax.swing.JButton rootFolderTruelsButton;
    private javax.swing.JTextField rootFolderTruelsTextField;
    private javax.swing.JButton rootFolderUnelsButton;
    private javax.swing.JTextField rootFolderUnelsTextField;
    private javax.swing.JButton saveButton;
    // End of variables declaration//GEN-END:variables
    
    private ArrayList strategyList;
    /**
     * Null until a jar is chosen; init refuses to generate any kind while it is null.
     */
    private File jarFile;
}
