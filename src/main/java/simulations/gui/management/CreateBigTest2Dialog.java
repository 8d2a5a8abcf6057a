/*
 * Collects the settings for a large batch of strategy-versus-strategy games and, on Save, writes
 * that batch to disk as XML game files plus shell scripts that run them. The two choosers fill
 * read-only text fields, and the jar chooser also sets the jarFile field; init checks both before
 * doing anything else. init copies the jar into the root folder and makes one serieN folder tree
 * per script. It then builds every combination of one attack, one asking and one decision
 * strategy, each also holding a random-attack strategy, and writes one game for every unordered
 * pair of combinations. Those games are spread over the scripts in equal blocks, with the
 * remainder going to the last script.
 */
package simulations.gui.management;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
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
import java.util.Random;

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
import javax.swing.WindowConstants;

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
 * 
 * Dialog class to create a big test split into several scripts.<br>
 * Each combination (one attack strategy, one asking strategy and one decision strategy) 
 * is completed with a default attack strategy (randomly attack another player) ; <br>
 * The resulting strategies are then played against each other, half of the players using each strategy.
 *
 */
public class CreateBigTest2Dialog extends JDialog {
	//list of strategies
	private ArrayList strategyList;
	
	//jar file containing strategies extensions
	private File jarFile;
	
	private JButton closeButton;

	private ButtonGroup buttonGroup1;

	/**
	 * Five choices held in buttonGroup1, so selecting one clears the others; init turns the chosen
	 * one into the coalDef value written to every game file.
	 */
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

	/**
	 * Display only: it is not editable, and init reads jarFile rather than this text.
	 */
	private JTextField jarFileTextField;
	/**
	 * Limited by its model to 3 through 10000000. Each game gives half of this count, rounded
	 * down, to each of its two strategies, so 31 yields 15 players per side and 30 players in
	 * total.
	 */
	private JSpinner nbPlayersSpinner;

	/**
	 * Parsed as an int by init; a value below 1 stops generation with a message.
	 */
	private JTextField nbScriptsTextField;

	/**
	 * Hit points given to every player created by init.
	 */
	private JTextField playersHPTextField;

	/**
	 * Seed written unchanged into every game file; its model allows 0 through 10000000.
	 */
	private JSpinner randomSeedSpinner;

	private JButton rootFolderButton;

	/**
	 * Not editable, so it is only filled by the directory chooser; an empty value stops init with
	 * a message.
	 */
	private JTextField rootFolderTextField;

	private JButton saveButton;
	
	/** Creates new form CreateBigTest2Dialog */
	public CreateBigTest2Dialog(Frame parent, boolean modal) {
		super(parent, modal);
		
		initComponents();
		
		// The spinners get their models only after initComponents has created them; the seed
		// defaults to 0 and the player count to 30.
		randomSeedSpinner.setModel(new SpinnerNumberModel(0, 0, 10000000, 1));
		nbPlayersSpinner.setModel(new SpinnerNumberModel(30, 3, 10000000, 1));
		// Reused across Save clicks; init clears it before refilling it.
		strategyList = new ArrayList();
	}
	
	/**
	 * Validates the form, then performs the whole generation in one pass. Any IOException after
	 * validation is printed and ends the method, leaving the folders and files already written in
	 * place.
	 */
	private void init(){
		if(rootFolderTextField.getText().length() == 0){
			new MsgBox(null, true, "Please, select the root folder", "", false).setVisible(true);
			return;
		}
		if(jarFile == null){
			new MsgBox(null, true, "Please, select the jar file", "", false).setVisible(true);
			return;
		}
		//gets test parameters
		int seed = ((Integer)randomSeedSpinner.getValue()).intValue();
		int nbPlayers = ((Integer)nbPlayersSpinner.getValue()).intValue();
		int hp = 0;
		int nbScripts = 0;
		// Both fields are parsed in one try, so a non-numeric value in either ends the method
		// without any message.
		try {
			nbScripts = (new Integer(nbScriptsTextField.getText())).intValue();
			hp = (new Integer(playersHPTextField.getText())).intValue();
		}catch(NumberFormatException e){
			return;
		}
		if(nbScripts < 1){
			new MsgBox(null, true, "Please, enter a number of scripts", "", false).setVisible(true);
			return;
		}
		// Radio labels 1 to 5 become coalDef 0 to 4; because the first button starts selected, the
		// fallback value 0 matches the default.
		int coalDef = 0;
		if(coalDef1RadioButton.isSelected())
			coalDef = 0;
		else if(coalDef2RadioButton.isSelected())
			coalDef = 1;
		else if(coalDef3RadioButton.isSelected())
			coalDef = 2;
		else if(coalDef4RadioButton.isSelected())
			coalDef = 3;
		else if(coalDef5RadioButton.isSelected())
			coalDef = 4;
				
		//list of all strategies (except coalition one)
		StrategyLoader loader = new StrategyLoader();
		// The loaded strategies serve only as templates; fresh copies are made from their classes
		// below.
		ArrayList attackStrategies  = loader.getAllAttackStrategy();
		ArrayList askingStrategies = loader.getAllAskingStrategy();
		ArrayList decisionStrategies = loader.getAllDecisionStrategy();
		
		ArrayList attackList = new ArrayList();
		ArrayList askingList = new ArrayList();
		ArrayList decisionList = new ArrayList();
		
		//copy jar file
		try{
			// Starts an external cp process that puts the chosen jar in the root folder. exec
			// returns without waiting for the process, so the copy can still be running while the
			// files below are written. The scripts later run ../../simulations.jar, a jar of that
			// name in the root folder.
			Runtime runTime=Runtime.getRuntime();
			 runTime.exec(new String[] {"cp", jarFile.getPath(), rootFolderTextField.getText()});
		} catch (IOException e) {
			System.out.println(e.toString());
			return;
		}
		
		//folders creation
		for(int i = 1 ; i<= nbScripts ; i++){
			File fDir = null;
			// Each serieN, with N from 1 to nbScripts, gets scripts, xmlGameFiles, history and
			// graph subfolders. mkdir does not create missing parents, so serieN must be made
			// first; a folder that already exists is left as is.
			fDir = new File(rootFolderTextField.getText() + "/serie" + i);
			fDir.mkdir();
			fDir = new File(rootFolderTextField.getText() + "/serie" + i + "/scripts");
			fDir.mkdir();	
			fDir = new File(rootFolderTextField.getText() + "/serie" + i + "/xmlGameFiles");
			fDir.mkdir();
			fDir = new File(rootFolderTextField.getText() + "/serie" + i + "/history");
			fDir.mkdir();
			fDir = new File(rootFolderTextField.getText() + "/serie" + i + "/graph");
			fDir.mkdir();
		}
				
		//creates a copy of each strategy (memory 10 if it has a memory parameter, 0 otherwise)
		Iterator it = attackStrategies.iterator();
		// Any strategy whose name contains Coalition is skipped. The rest are re-created through
		// their class's no-argument constructor and given the template's name. They get a memory
		// of 10 when isMemoryParam is true, else 0. A class that cannot be instantiated is printed
		// and left out. The asking and decision loops below apply the same rules to their own
		// lists.
		while(it.hasNext()) {
			try{
				AttackStrategy attackStrat = (AttackStrategy) it.next();
				if(attackStrat.getName().indexOf("Coalition") >= 0)
					continue;
				
				if(attackStrat.isMemoryParam()){
					AttackStrategy newStrat1 = (AttackStrategy)attackStrat.getClass().newInstance();
					newStrat1.setName(attackStrat.getName());
					newStrat1.setMemory(10);
					attackList.add(newStrat1);
				}else{
					AttackStrategy newStrat1 = (AttackStrategy)attackStrat.getClass().newInstance();
					newStrat1.setName(attackStrat.getName());
					newStrat1.setMemory(0);
					attackList.add(newStrat1);
				}
			}catch(InstantiationException e){
				System.out.println(e.toString());
			}catch(IllegalAccessException e){
				System.out.println(e.toString());
			}
		}
		it = askingStrategies.iterator();
		while(it.hasNext()) {
			try{
				AskingStrategy askingStrat = (AskingStrategy) it.next();
				if(askingStrat.getName().indexOf("Coalition") >= 0)
					continue;
				
				if(askingStrat.isMemoryParam()){
					AskingStrategy newStrat1 = (AskingStrategy)askingStrat.getClass().newInstance();
					newStrat1.setName(askingStrat.getName());
					newStrat1.setMemory(10);
					askingList.add(newStrat1);
				}else{
					AskingStrategy newStrat1 = (AskingStrategy)askingStrat.getClass().newInstance();
					newStrat1.setName(askingStrat.getName());
					newStrat1.setMemory(0);
					askingList.add(newStrat1);
				}
			}catch(InstantiationException e){
				System.out.println(e.toString());
			}catch(IllegalAccessException e){
				System.out.println(e.toString());
			}
		}
		it = decisionStrategies.iterator();
		while(it.hasNext()) {
			try{
				DecisionSupportStrategy decisionStrat = (DecisionSupportStrategy) it.next();
				if(decisionStrat.getName().indexOf("Coalition") >= 0)
					continue;
				
				if(decisionStrat.isMemoryParam()){
					DecisionSupportStrategy newStrat1 = (DecisionSupportStrategy)decisionStrat.getClass().newInstance();
					newStrat1.setName(decisionStrat.getName());
					newStrat1.setMemory(10);
					decisionList.add(newStrat1);
				}else{
					DecisionSupportStrategy newStrat1 = (DecisionSupportStrategy)decisionStrat.getClass().newInstance();
					newStrat1.setName(decisionStrat.getName());
					newStrat1.setMemory(0);
					decisionList.add(newStrat1);
				}
			}catch(InstantiationException e){
				System.out.println(e.toString());
			}catch(IllegalAccessException e){
				System.out.println(e.toString());
			}
		}
			
		//creates a list of all possible strategies
		//these strategies will attack randomly
		int nbComb = attackList.size() * askingList.size() * decisionList.size();
		// Example: 3 attack, 2 asking and 4 decision copies give nbComb = 24 combined strategies,
		// hence 24*23/2 = 276 games.
		System.out.println("nb attacks = " + attackList.size());
		System.out.println("nb asking = " + askingList.size());
		System.out.println("nb decision = " + decisionList.size());
		System.out.println("nbComb = " + nbComb);
		
		// cpt1 counts the innermost iterations, so it ends equal to nbComb and to
		// strategyList.size().
		int cpt1 = 0;
		strategyList.clear();
		// The copies are shared. One attack copy appears in every combination built with it, and
		// the same holds for asking and decision copies, so any state they keep is shared across
		// those combinations.
		for(int i=0 ; i<attackList.size() ; i++) {
			AttackStrategy attackStrat = (AttackStrategy)attackList.get(i);
			for(int j=0 ; j<askingList.size() ; j++) {
				AskingStrategy askingStrat = (AskingStrategy)askingList.get(j);
				for(int k=0 ; k<decisionList.size() ; k++) {
					DecisionSupportStrategy decisionStrat = (DecisionSupportStrategy)decisionList.get(k);
					
					GenericComposedStrategy completeStrat = new GenericComposedStrategy();
					//asking strategy
					completeStrat.getAskingStrategyVector().add(askingStrat);
					
					//"standard" attack strategy
					completeStrat.getAttackStrategyVector().add(attackStrat);
					
					//"random" attack strategy -> for each combination : 1 attack strategy > 1 asking strategy > 1 decision strategy
					AttackRandomlyStrategy randomStrat = new AttackRandomlyStrategy();
					// A new AttackRandomlyStrategy per combination follows the chosen attack
					// strategy in the attack vector, so each combination holds two attack
					// strategies in that order.
					completeStrat.getAttackStrategyVector().add(randomStrat);			
					
					//decision strategy
					completeStrat.getDecisionStrategyVector().add(decisionStrat);
					
					strategyList.add(completeStrat);
					
					cpt1++;
				}
			}
		}
		System.out.println("cpt1 = " + cpt1);
		System.out.println("strategyList.size() = " + strategyList.size());
		
		//randomGenerator
		Random randomSeed = new Random(0);
		
		//games will be launched in each script by pairs of strategy (one against another)
		//( each strategy will fight with all other strategies )
		
		//calculates the number of games
		int nbGamesTh = strategyList.size() * (strategyList.size()-1) / 2;
		// nbGamesTh is n(n-1)/2, the number of unordered pairs of the n combined strategies, which
		// is how many games the nested loop below writes.
		System.out.println("nbGamesTh = " + nbGamesTh);
		// Ceiling division: 45 games over 4 scripts gives (45+3)/4 = 12 games per block, so blocks
		// 1 to 3 hold 12 games and the last holds 9.
		int nbGamesByScript = (nbGamesTh+nbScripts-1)/nbScripts;
		System.out.println("nbGamesByScript = " + nbGamesByScript);
		
		//creates games
		int cptGame = 0;
		int cptStrat = 0;
		int cptPlayer;
		// Games are numbered globally by cptGame across all series. After each game, currentSerie
		// becomes cptGame/nbGamesByScript + 1, so with 12 per block, games 0 to 11 go in serie1
		// and game 12 starts serie2.
		int currentSerie = 1;
		// Each pair i<j is visited once, so no strategy meets itself and no pair is repeated. Each
		// combination is named Strategy #index before its first game is written: index 0 in the
		// outer loop, and every other index on its first appearance as strat2.
		for ( int i = 0 ; i<strategyList.size()-1 ; i++ ){
			GenericComposedStrategy strat1 = (GenericComposedStrategy)strategyList.get(i);
			strat1.setName("Strategy #" + i);
			for ( int j = i+1 ; j< strategyList.size() ; j++ ){				
				//creates game with the 2 strategies
				GenericComposedStrategy strat2 = (GenericComposedStrategy)strategyList.get(j);
				strat2.setName("Strategy #" + j);
				
				//first half of the players use the first strategy
				cptPlayer = 0;
				// All players of one side share one strategy object. With 30 players, Player #0 to
				// #14 use strat1 and Player #15 to #29 use strat2.
				ArrayList playersList = new ArrayList();
				for(int k = 0 ; k< nbPlayers/2 ; k++){
					Player p = new Player("Player #" + cptPlayer, hp, strat1);
					cptPlayer++;
					playersList.add(p);
				}
				//second half of the players use the second strategy
				for(int k = 0 ; k< nbPlayers/2 ; k++){
					Player p = new Player("Player #" + cptPlayer, hp, strat2);
					cptPlayer++;
					playersList.add(p);
				}
				
				//saves game in an XML file
				File f = new File(rootFolderTextField.getText() + "/serie" + currentSerie + "/xmlGameFiles/game" + cptGame + ".xml");
				XMLGameWriter gameWriter = new XMLGameWriter();
				// The history and graph paths are relative. The scripts pass ../xmlGameFiles
				// paths, which implies they run from a serie's scripts folder, where ../history
				// and ../graph are that serie's own folders. The seed and coalDef come from the
				// form and the player list changes per game; the other arguments are the same for
				// every game.
				gameWriter.create(f,seed,1,1.0f,0.0f,0,coalDef,false,new File("../history/history" + cptGame + ".txt"),new File("../graph/graph" + cptGame + ".png"),playersList);
						
				cptGame++;
				currentSerie = cptGame/nbGamesByScript +1;
			}
		}
		// Equals nbGamesTh, since the loop above writes one game per pair.
		int nbGames = cptGame;
		System.out.println("nbGames = " + nbGames);	
		
		//creates the same number of games in each script
		int cptScript = 1;
		// The second pass replays the same numbering, so script k is written into serie k and
		// lists exactly the block of game files the first pass put there.
		cptGame = 0;
		currentSerie = 1;
		// Scripts 1 to nbScripts-1 each list nbGamesByScript games. With a single script this loop
		// is skipped and the final script below lists every game.
		while(cptScript < nbScripts){
				try{
					//opens file
					File scriptFile = new File(rootFolderTextField.getText() + "/serie" + currentSerie + "/scripts/script" + cptScript + ".sh");
					// FileWriter replaces any existing script with the same name.
					FileWriter writer = new FileWriter(scriptFile);
					writer.write("#!/bin/sh\n\n");
					int cpt = 0;
					while(cpt < nbGamesByScript){
						// The echo counter restarts at 1 in each script, while the game file
						// number keeps counting globally.
						writer.write("echo \"Launching game #" + (cpt+1) + " on " + nbGamesByScript + "\"\n");
						writer.write("java -jar ../../simulations.jar ../xmlGameFiles/game" + cptGame + ".xml -noHistory\n\n");
						cptGame++;
						cpt++;
						currentSerie = cptGame/nbGamesByScript +1;
					}
					writer.close();
				}catch(IOException e){
					System.out.println(e.toString());
					return;
				}
			cptScript++;
		}
		//creates last script (with remaining games)
		try{
			//opens file
			File scriptFile = new File(rootFolderTextField.getText() + "/serie" + currentSerie + "/scripts/script" + cptScript + ".sh");
			// The last script takes every remaining game. In the 45-game, 4-script example it is
			// script4 in serie4, listing games 36 to 44.
			FileWriter writer = new FileWriter(scriptFile);
			
			writer.write("#!/bin/sh\n\n");
			int cptEcho = 1;
			// Computed once before the loop, so every echo shows the same total, 9 in that
			// example.
			int remainingGames = nbGames - cptGame;
			while(cptGame < nbGames){
				writer.write("echo \"Launching game #" + cptEcho + " on " + remainingGames + "\"\n");
				writer.write("java -jar ../../simulations.jar ../xmlGameFiles/game" + cptGame + ".xml -noHistory\n\n");
				cptGame++;
				cptEcho++;
			}
			writer.close();
		}catch(IOException e){
			System.out.println(e.toString());
			return;
		}
	}
	
	/**
	 * Builds the form on jPanel2 with GridBagLayout. Labels go in column 0, fields in column 1 and
	 * chooser buttons in column 2, across rows 0 to 10, with the five coalition buttons stacked in
	 * rows 4 to 8. The title goes north and the Save and Close buttons south.
	 */
	private void initComponents() {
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
		buttonGroup1 = new ButtonGroup();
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
		jLabel1 = new JLabel();
		jPanel1 = new JPanel();
		saveButton = new JButton();
		closeButton = new JButton();

		// Closing the window frame disposes the dialog, the same as the Close button.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		jPanel2.setLayout(new GridBagLayout());

		jLabel2.setText("Root folder : ");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanel2.add(jLabel2, gridBagConstraints);

		rootFolderTextField.setColumns(25);
		// Read-only, so the root folder can only come from the chooser button.
		rootFolderTextField.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		jPanel2.add(rootFolderTextField, gridBagConstraints);

		rootFolderButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
		rootFolderButton.setMargin(new Insets(0, 0, 0, 0));
		rootFolderButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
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

		playersHPTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		// Default hit points; init parses whatever text is here when Save is pressed.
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

		// Starting with the first button selected gives the group a selection from the outset.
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

		nbScriptsTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		// Default script count; it also sets how many serieN folders are created.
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
		jarFileTextField.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 10;
		jPanel2.add(jarFileTextField, gridBagConstraints);

		jarFileButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
		jarFileButton.setMargin(new Insets(0, 0, 0, 0));
		jarFileButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jarFileButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 10;
		jPanel2.add(jarFileButton, gridBagConstraints);

		getContentPane().add(jPanel2, BorderLayout.CENTER);

		// Style 1 is Font.BOLD.
		jLabel1.setFont(new Font("Dialog", 1, 18));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Create Second Big test (more that 6000 tests)");
		getContentPane().add(jLabel1, BorderLayout.NORTH);

		saveButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/save.png")));
		saveButton.setText("Save");
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				saveButtonActionPerformed(evt);
			}
		});
		jPanel1.add(saveButton);

		closeButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
		closeButton.setText("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				closeButtonActionPerformed(evt);
			}
		});
		jPanel1.add(closeButton);

		getContentPane().add(jPanel1, BorderLayout.SOUTH);

		// Sizes the dialog to the preferred sizes of the components added above.
		pack();
	}
	
	/**
	 * Runs the whole generation on the event dispatch thread, so the dialog does not respond until
	 * init returns.
	 */
	private void saveButtonActionPerformed(ActionEvent evt) {
		init();
	}

	/**
	 * Offers files filtered to the jar extension. On approval the path is stored both in jarFile,
	 * which init checks, and in the read-only field; cancelling keeps the previous choice.
	 */
	private void jarFileButtonActionPerformed(ActionEvent evt) {
		    JFileChooser chooser = new JFileChooser();
		    StrategyFileFilter filter = new StrategyFileFilter();
		    filter.addExtension("jar");
		    filter.setDescription("Jar file");
		    chooser.setFileFilter(filter);
		    int returnVal = chooser.showOpenDialog(this);
		    if(returnVal == JFileChooser.APPROVE_OPTION) {
		       if(SimulationParameters.debug)
		    	   System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
		       String fileName = chooser.getSelectedFile().getPath();
		       try{
			       System.out.println(fileName);
		       }catch(IndexOutOfBoundsException e){}
			   
		       jarFile = new File(fileName);
		       jarFileTextField.setText(fileName);
		    }
	}
	
	/**
	 * Hides the dialog and releases its window resources; files already generated are unaffected.
	 */
	private void closeButtonActionPerformed(ActionEvent evt) {
		this.setVisible(false);
		this.dispose();
	}

	/**
	 * Only directories can be picked; cancelling keeps the previous root folder text.
	 */
	private void rootFolderButtonActionPerformed(ActionEvent evt) {
		JFileChooser chooser = new JFileChooser();
	    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    int returnVal = chooser.showOpenDialog(this);
	    if(returnVal == JFileChooser.APPROVE_OPTION) {
	       if(SimulationParameters.debug)
	    	   System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
	       rootFolderTextField.setText(chooser.getSelectedFile().getPath());
	    }
	}

}
