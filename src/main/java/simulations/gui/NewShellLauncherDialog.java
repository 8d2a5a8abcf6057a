/*
 * Builds a Swing dialog that writes a shell or batch script with one `java -jar` line per game XML
 * file, taking those files either from a list the user picks ("From files" tab) or from games it
 * generates at random ("Randomly" tab). Listeners wired in initComponents store the chosen paths
 * in saveFile, jarFile, xmlFile and gameList and enable or disable dependent controls. Save and
 * Save & launch both call createScriptFile, which checks the inputs and writes the script; on the
 * Randomly tab it also builds players with randomly composed strategies and writes each game
 * through XMLGameWriter. The constructor must create the components and load the strategy lists
 * before it installs the spinner models, because the list-size spinners take their maxima from
 * those lists. When createScriptFile returns true the dialog closes, and Save & launch first
 * starts the script on a separate thread.
 */
package simulations.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.ScriptLauncher;
import simulations.core.strategy.StrategyLoader;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;
import simulations.xml.XMLGameWriter;

/**
 * This JDialog is used to create a script file which is able to launch all the xml file of the games defined with the JFrame
 */
public class NewShellLauncherDialog extends JDialog
{

	/** File to save */
	private File saveFile;

	/** XML game file selected to be added to the list */
	private File xmlFile;

	/** jar File to be used in the script */
	private File jarFile;

	/** Files of the games to play */
	private ArrayList gameList;

	/** Availables attack strategies */
	private ArrayList availableAttackStratList;

	/** Availables asking strategies */
	private ArrayList availableAskingStratList;

	/** Availables decision strategies */
	private ArrayList availableDecisionStratList;

	/** Available complete strategies */
	private ArrayList availableCompleteStratList;

	/**
	 * Passed as a flag to XMLGameWriter.create for every generated game; its row is labelled
	 * proportional side-payment.
	 */
	private JCheckBox activatedCheckBox;

	/**
	 * Stays disabled until xmlGameFileButtonActionPerformed has stored a file in xmlFile.
	 */
	private JButton addButton;

	/**
	 * Upper bound for how many asking strategies a generated player gets; its maximum is the
	 * number of loaded asking strategies.
	 */
	private JSpinner askingListSizeSpinner;

	/**
	 * Upper bound for how many attack strategies are drawn per generated player, before the extra
	 * random-attack entry is added.
	 */
	private JSpinner attackListSizeSpinner;

	/**
	 * Groups the sh, ksh and DOS radio buttons so exactly one script type is selected; that choice
	 * sets both the first line of the script and the extension of the file name.
	 */
	private ButtonGroup buttonGroup1;

	/**
	 * Groups the five coalition-definition radio buttons; createScriptFile turns the selected one
	 * into a number from 0 to 4.
	 */
	private ButtonGroup buttonGroup2;

	private JButton cancelButton;

	private JRadioButton coalitionDef1RadioButton;

	private JRadioButton coalitionDef2RadioButton;

	private JRadioButton coalitionDef3RadioButton;

	private JRadioButton coalitionDef4RadioButton;

	private JRadioButton coalitionDef5RadioButton;

	/**
	 * Read-only; its text is set only by winnerPointsSpinnerStateChanged and is parsed as a Double
	 * when games are generated.
	 */
	private JTextField coalitionPointsTextField;

	/**
	 * Upper bound for how many decision strategies a generated player gets; its maximum is the
	 * number of loaded decision strategies.
	 */
	private JSpinner decisionListSizeSpinner;

	private JRadioButton dosScriptRadioButton;

	/**
	 * Shows the contents of gameList; it is refilled from a fresh array after every add or remove,
	 * so the two stay in the same order.
	 */
	private JList gamesJList;

	private JButton graphFolderButton;

	private JTextField graphFolderTextField;

	private JButton historyFolderButton;

	private JTextField historyFolderTextField;

	private JLabel jLabel1;

	private JLabel jLabel10;

	private JLabel jLabel11;

	private JLabel jLabel12;

	private JLabel jLabel13;

	private JLabel jLabel14;

	private JLabel jLabel15;

	private JLabel jLabel16;

	private JLabel jLabel17;

	private JLabel jLabel18;

	private JLabel jLabel19;

	private JLabel jLabel2;

	private JLabel jLabel3;

	private JLabel jLabel4;

	private JLabel jLabel5;

	private JLabel jLabel6;

	private JLabel jLabel7;

	private JLabel jLabel8;

	private JLabel jLabel9;

	private JPanel jPanel1;

	private JPanel jPanel2;

	private JPanel jPanel3;

	private JPanel jPanel4;

	private JPanel jPanel5;

	private JScrollPane jScrollPane1;

	private JButton jarFolderButton;

	/**
	 * Shows the full path of the chosen jar file, which is also stored in jarFile.
	 */
	private JTextField jarFolderTextField;

	private JRadioButton kshScriptRadioButton;

	private JLabel labelPlayerNumber1;

	private JLabel labelPlayerNumber2;

	/**
	 * Free text that createScriptFile parses with Integer; anything that is not an integer stops
	 * generation with a message.
	 */
	private JTextField loosingPointsTextField;

	/**
	 * Largest player count a generated game can have; its minimum of 3 matches the fixed minimum
	 * of three players per game.
	 */
	private JSpinner maxPlayerSpinner;

	/**
	 * Memory value given to every generated strategy and sub-strategy; createScriptFile reads it
	 * even when the Randomly check box has disabled it.
	 */
	private JSpinner memorySpinner;

	private JSpinner nbGamesSpinner;

	private JSpinner playerPointsSpinner;

	private JLabel randomSeedLabel;

	/**
	 * Seed written into every generated game and used to seed the random generator shared by the
	 * strategies, unless the Time box is checked.
	 */
	private JSpinner randomSeedSpinner;

	private JCheckBox randomlyMemoryCheckBox;

	private JButton removeButton;

	private JButton saveButton;

	private JCheckBox saveGraphCheckBox;

	private JButton saveLaunchButton;

	private JButton scriptFileButton;

	private JTextField scriptFileTextField;

	private JRadioButton shScriptRadioButton;

	/**
	 * Its selected index picks the branch in createScriptFile: 0 writes lines for the listed
	 * files, any other index generates games.
	 */
	private JTabbedPane tabbedPane;

	private JCheckBox timeCheckBox;

	/**
	 * Trace level passed to each generated game, limited to 0 to 4 by its model.
	 */
	private JSpinner traceLevelSpinner;

	/**
	 * Holds Double values from 0.0 to 1.0; every change recomputes the coalition points field.
	 */
	private JSpinner winnerPointsSpinner;

	/**
	 * Read-only display of the XML file last chosen for adding.
	 */
	private JTextField xmlFileTextField;

	/**
	 * xml files game path
	 */
	private JTextField xmlFilesFolderTextField;

	/**
	 * Opens a folder chooser for the directory that receives the generated gameN.xml files.
	 */
	private JButton xmlFilesGameButton;

	/**
	 * Opens a chooser for one XML game file, which the Add button then appends to the list.
	 */
	private JButton xmlGameFileButton;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            frame parent
	 * @param modal
	 *            is the dialog modal
	 */
	public NewShellLauncherDialog(Frame parent, boolean modal)
	{
		// Creates the dialog owned by parent; when modal is true, showing it blocks input to the
		// owner.
		super(parent, modal);
		// Builds every component first; the setModel calls below would otherwise find the spinner
		// fields still null.
		this.initComponents();
		// Must run before the three list-size models below, whose maxima are the sizes of the
		// loaded strategy lists.
		this.initStrategies();
		// Starts with no game files; only Add and Remove change this list afterwards.
		this.gameList = new ArrayList();
		// Seed from 0 to 10,000,000, starting at 0.
		this.randomSeedSpinner.setModel(new SpinnerNumberModel(0, 0, 10000000, 1));
		// Trace level from 0 to 4, starting at 2.
		this.traceLevelSpinner.setModel(new SpinnerNumberModel(2, 0, 4, 1));
		// At least one game is always generated, so the Randomly branch writes at least one script
		// line.
		this.nbGamesSpinner.setModel(new SpinnerNumberModel(1, 1, 10000000, 1));
		this.playerPointsSpinner.setModel(new SpinnerNumberModel(20, 0, 10000000, 1));
		// Double model from 0.0 to 1.0 in steps of 0.1 starting at 1.0, which matches the initial
		// coalition points text "0"; its values are Doubles, which both readers cast to.
		this.winnerPointsSpinner.setModel(new SpinnerNumberModel(1.0, 0.0, 1.0, 0.1));
		this.memorySpinner.setModel(new SpinnerNumberModel(0, 0, 10000000, 1));
		// A minimum of 3 keeps maxPlayer - 2 at 1 or more, so random.nextInt in createScriptFile
		// always receives a positive bound.
		this.maxPlayerSpinner.setModel(new SpinnerNumberModel(10, 3, 10000000, 1));
		// SpinnerNumberModel throws IllegalArgumentException unless 1 lies between 1 and the
		// maximum, so at least one attack strategy must be loaded; with four loaded the spinner
		// allows 1 to 4.
		this.attackListSizeSpinner.setModel(new SpinnerNumberModel(1, 1, this.availableAttackStratList.size(), 1));
		// Same rule as above: needs at least one loaded asking strategy.
		this.askingListSizeSpinner.setModel(new SpinnerNumberModel(1, 1, this.availableAskingStratList.size(), 1));
		// Same rule as above: needs at least one loaded decision strategy.
		this.decisionListSizeSpinner.setModel(new SpinnerNumberModel(1, 1, this.availableDecisionStratList.size(), 1));
		// Centres the dialog over its parent, or on the screen when parent is null.
		this.setLocationRelativeTo(parent);
	}

	/**
	 * Load all availables strategies
	 */
	private void initStrategies()
	{
		// The lists it returns hold one instance per strategy; createScriptFile uses these only as
		// templates and builds fresh instances from their classes.
		StrategyLoader loader = new StrategyLoader();
		// Elements are later cast to AttackStrategy, so this list must hold only that type.
		this.availableAttackStratList = loader.getAllAttackStrategy();
		// Elements are later cast to AskingStrategy.
		this.availableAskingStratList = loader.getAllAskingStrategy();
		// Elements are later cast to DecisionSupportStrategy.
		this.availableDecisionStratList = loader.getAllDecisionStrategy();
		// Loaded but not read anywhere else in this dialog.
		this.availableCompleteStratList = loader.getAllCompleteStrategy();
	}

	/**
	 * Initialise all the components of the frame
	 */
	private void initComponents()
	{ // GEN-BEGIN:initComponents
		// Holds the three script-type radio buttons.
		this.buttonGroup1 = new ButtonGroup();
		// Holds the five coalition-definition radio buttons.
		this.buttonGroup2 = new ButtonGroup();
		this.jLabel1 = new JLabel();
		this.jPanel1 = new JPanel();
		this.saveButton = new JButton();
		this.saveLaunchButton = new JButton();
		this.cancelButton = new JButton();
		this.jPanel2 = new JPanel();
		this.jPanel3 = new JPanel();
		this.jLabel2 = new JLabel();
		this.scriptFileTextField = new JTextField();
		this.scriptFileButton = new JButton();
		this.jLabel3 = new JLabel();
		this.shScriptRadioButton = new JRadioButton();
		this.dosScriptRadioButton = new JRadioButton();
		this.kshScriptRadioButton = new JRadioButton();
		this.jLabel12 = new JLabel();
		this.jarFolderTextField = new JTextField();
		this.jarFolderButton = new JButton();
		this.tabbedPane = new JTabbedPane();
		this.jPanel4 = new JPanel();
		this.xmlFileTextField = new JTextField();
		this.xmlGameFileButton = new JButton();
		this.jScrollPane1 = new JScrollPane();
		this.gamesJList = new JList();
		this.addButton = new JButton();
		this.removeButton = new JButton();
		this.jLabel4 = new JLabel();
		this.jPanel5 = new JPanel();
		this.jLabel5 = new JLabel();
		this.nbGamesSpinner = new JSpinner();
		this.jLabel6 = new JLabel();
		this.maxPlayerSpinner = new JSpinner();
		this.saveGraphCheckBox = new JCheckBox();
		this.graphFolderTextField = new JTextField();
		this.graphFolderButton = new JButton();
		this.jLabel7 = new JLabel();
		this.jLabel8 = new JLabel();
		this.playerPointsSpinner = new JSpinner();
		this.jLabel9 = new JLabel();
		this.historyFolderTextField = new JTextField();
		this.historyFolderButton = new JButton();
		this.randomSeedLabel = new JLabel();
		this.randomSeedSpinner = new JSpinner();
		this.timeCheckBox = new JCheckBox();
		this.jLabel10 = new JLabel();
		this.loosingPointsTextField = new JTextField();
		this.winnerPointsSpinner = new JSpinner();
		this.labelPlayerNumber1 = new JLabel();
		this.labelPlayerNumber2 = new JLabel();
		this.jLabel11 = new JLabel();
		this.activatedCheckBox = new JCheckBox();
		this.coalitionPointsTextField = new JTextField();
		this.jLabel13 = new JLabel();
		this.traceLevelSpinner = new JSpinner();
		this.jLabel14 = new JLabel();
		this.memorySpinner = new JSpinner();
		this.randomlyMemoryCheckBox = new JCheckBox();
		this.jLabel15 = new JLabel();
		this.coalitionDef1RadioButton = new JRadioButton();
		this.coalitionDef2RadioButton = new JRadioButton();
		this.coalitionDef3RadioButton = new JRadioButton();
		this.jLabel16 = new JLabel();
		this.decisionListSizeSpinner = new JSpinner();
		this.askingListSizeSpinner = new JSpinner();
		this.jLabel17 = new JLabel();
		this.attackListSizeSpinner = new JSpinner();
		this.jLabel18 = new JLabel();
		this.jLabel19 = new JLabel();
		this.xmlFilesFolderTextField = new JTextField();
		this.xmlFilesGameButton = new JButton();
		this.coalitionDef4RadioButton = new JRadioButton();
		this.coalitionDef5RadioButton = new JRadioButton();
		// Closing the window disposes the dialog; the listener below also routes closing through
		// closeDialog.
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("New games script launcher ");
		// Sends window-closing events to formWindowClosing, which hides and disposes the dialog.
		this.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				NewShellLauncherDialog.this.formWindowClosing(evt);
			}
		});
		// Title banner at the top of the dialog, in bold 18-point Dialog font.
		this.jLabel1.setFont(new Font("Dialog", 1, 18));
		this.jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		this.jLabel1.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/terminal.png")));
		this.jLabel1.setText("New games script launcher");
		// BorderLayout places the title at the top, the button row at the bottom and the tabbed
		// settings in the centre.
		this.getContentPane().add(this.jLabel1, BorderLayout.NORTH);
		this.saveButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/save.png")));
		this.saveButton.setText("Save");
		this.saveButton.setToolTipText("Save the script");
		// Save only writes the script; the dialog closes only when createScriptFile succeeds.
		this.saveButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.saveButtonActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.saveButton);
		this.saveLaunchButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/save.png")));
		this.saveLaunchButton.setText("Save & launch");
		this.saveLaunchButton.setToolTipText("Save & launch the script");
		// Save & launch writes the script and then runs it.
		this.saveLaunchButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.saveLaunchButtonActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.saveLaunchButton);
		this.cancelButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/button_cancel.png")));
		this.cancelButton.setText("Cancel");
		this.cancelButton.setToolTipText("Close the dialog");
		this.cancelButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.cancelButtonActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.cancelButton);
		// The three action buttons sit at the bottom of the dialog.
		this.getContentPane().add(this.jPanel1, BorderLayout.SOUTH);
		this.jPanel2.setLayout(new BorderLayout());
		// Grid for the script settings: column 0 holds labels, column 1 fields and radio buttons,
		// column 2 the folder buttons; row 0 is the script file, row 1 the jar file, rows 2 to 4
		// the script types.
		this.jPanel3.setLayout(new GridBagLayout());
		this.jLabel2.setText("Script file : ");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.jLabel2, gridBagConstraints);
		this.scriptFileTextField.setColumns(25);
		// Not editable, so the path can change only through the chooser, which also sets saveFile.
		this.scriptFileTextField.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.scriptFileTextField, gridBagConstraints);
		this.scriptFileButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/folder.png")));
		this.scriptFileButton.setMargin(new Insets(0, 0, 0, 0));
		this.scriptFileButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.scriptFileButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.scriptFileButton, gridBagConstraints);
		this.jLabel3.setText("Script type : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.jLabel3, gridBagConstraints);
		// sh is preselected; the selection at the time the script file is chosen decides which
		// extension is appended to its name.
		this.shScriptRadioButton.setSelected(true);
		this.shScriptRadioButton.setText("Sh script");
		this.buttonGroup1.add(this.shScriptRadioButton);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.shScriptRadioButton, gridBagConstraints);
		// Choosing DOS writes no interpreter line at the top of the script.
		this.dosScriptRadioButton.setText("DOS script");
		this.buttonGroup1.add(this.dosScriptRadioButton);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.dosScriptRadioButton, gridBagConstraints);
		this.kshScriptRadioButton.setText("Ksh script");
		this.buttonGroup1.add(this.kshScriptRadioButton);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		// ksh sits in row 3, between sh in row 2 and DOS in row 4.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.kshScriptRadioButton, gridBagConstraints);
		this.jLabel12.setText("Jar file : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.jLabel12, gridBagConstraints);
		this.jarFolderTextField.setColumns(25);
		// Not editable; only jarFolderButtonActionPerformed sets it, together with jarFile.
		this.jarFolderTextField.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.jarFolderTextField, gridBagConstraints);
		this.jarFolderButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/folder.png")));
		this.jarFolderButton.setMargin(new Insets(0, 0, 0, 0));
		this.jarFolderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.jarFolderButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel3.add(this.jarFolderButton, gridBagConstraints);
		this.jPanel2.add(this.jPanel3, BorderLayout.NORTH);
		// Grid for the "From files" tab: the XML file field and its chooser in row 4, the list
		// below them, and the Add and Remove buttons in column 0.
		this.jPanel4.setLayout(new GridBagLayout());
		this.xmlFileTextField.setColumns(25);
		this.xmlFileTextField.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		this.jPanel4.add(this.xmlFileTextField, gridBagConstraints);
		this.xmlGameFileButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/folder.png")));
		this.xmlGameFileButton.setMargin(new Insets(0, 0, 0, 0));
		this.xmlGameFileButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.xmlGameFileButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		this.jPanel4.add(this.xmlGameFileButton, gridBagConstraints);
		// Every selection change re-checks whether the Remove button should be enabled.
		this.gamesJList.addListSelectionListener(new javax.swing.event.ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent evt)
			{
				NewShellLauncherDialog.this.gamesJListValueChanged(evt);
			}
		});
		this.jScrollPane1.setViewportView(this.gamesJList);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 4;
		this.jPanel4.add(this.jScrollPane1, gridBagConstraints);
		this.addButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/forward.png")));
		this.addButton.setText("Add");
		// Disabled until an XML file has been chosen, so Add never runs with xmlFile still null.
		this.addButton.setEnabled(false);
		this.addButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.addButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		this.jPanel4.add(this.addButton, gridBagConstraints);
		this.removeButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/back.png")));
		this.removeButton.setText("Remove");
		// Disabled until a list entry is selected.
		this.removeButton.setEnabled(false);
		this.removeButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.removeButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		this.jPanel4.add(this.removeButton, gridBagConstraints);
		this.jLabel4.setText("XML game file  : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		this.jPanel4.add(this.jLabel4, gridBagConstraints);
		// Added first, so this tab has index 0, the index createScriptFile checks for the
		// existing-files branch.
		this.tabbedPane.addTab("From files", this.jPanel4);
		// Grid for the "Randomly" tab, rows 0 to 21: counts, seed, trace, memory, folders, points,
		// list sizes, side-payment and coalition definitions.
		this.jPanel5.setLayout(new GridBagLayout());
		this.jLabel5.setText("Number of games to generate : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel5, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.nbGamesSpinner, gridBagConstraints);
		this.jLabel6.setText("Max players : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel6, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.maxPlayerSpinner, gridBagConstraints);
		this.saveGraphCheckBox.setText("Save graph");
		// Toggling Save graph enables or disables the graph folder button.
		this.saveGraphCheckBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.saveGraphCheckBoxActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.saveGraphCheckBox, gridBagConstraints);
		this.graphFolderTextField.setColumns(15);
		this.graphFolderTextField.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.graphFolderTextField, gridBagConstraints);
		this.graphFolderButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/folder.png")));
		this.graphFolderButton.setMargin(new Insets(0, 0, 0, 0));
		// Disabled until Save graph is checked; graph files are written only while that box is
		// checked.
		this.graphFolderButton.setEnabled(false);
		this.graphFolderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.graphFolderButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.graphFolderButton, gridBagConstraints);
		this.jLabel7.setText("Directory to save graph files : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel7, gridBagConstraints);
		this.jLabel8.setText("Player's points : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel8, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.playerPointsSpinner, gridBagConstraints);
		this.jLabel9.setText("Directory to save history files : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel9, gridBagConstraints);
		this.historyFolderTextField.setColumns(15);
		this.historyFolderTextField.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.historyFolderTextField, gridBagConstraints);
		this.historyFolderButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/folder.png")));
		this.historyFolderButton.setMargin(new Insets(0, 0, 0, 0));
		this.historyFolderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.historyFolderButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.historyFolderButton, gridBagConstraints);
		this.randomSeedLabel.setText("Random seed : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.randomSeedLabel, gridBagConstraints);
		this.randomSeedSpinner.setToolTipText("Spin to enter the seed of random numbers generation");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.randomSeedSpinner, gridBagConstraints);
		this.timeCheckBox.setText("Time");
		this.timeCheckBox.setToolTipText("Check this box to set the seed with a fonction of time");
		// Checking Time disables the seed spinner; the seed then comes from the clock.
		this.timeCheckBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.timeCheckBoxActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.timeCheckBox, gridBagConstraints);
		this.jLabel10.setText("Loosing points :");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel10, gridBagConstraints);
		this.loosingPointsTextField.setColumns(10);
		this.loosingPointsTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		// Default losing points value, parsed as an integer when games are generated.
		this.loosingPointsTextField.setText("1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.loosingPointsTextField, gridBagConstraints);
		this.winnerPointsSpinner.setToolTipText("spin to enter the number of players");
		// Keeps the read-only coalition points field equal to 1 minus the winner points.
		this.winnerPointsSpinner.addChangeListener(new javax.swing.event.ChangeListener()
		{
			public void stateChanged(ChangeEvent evt)
			{
				NewShellLauncherDialog.this.winnerPointsSpinnerStateChanged(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.winnerPointsSpinner, gridBagConstraints);
		this.labelPlayerNumber1.setText("Winner points :");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.labelPlayerNumber1, gridBagConstraints);
		this.labelPlayerNumber2.setText("Coalition points :");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.labelPlayerNumber2, gridBagConstraints);
		this.jLabel11.setText("Proportional side-payment :");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel11, gridBagConstraints);
		this.activatedCheckBox.setText("activated");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.activatedCheckBox, gridBagConstraints);
		this.coalitionPointsTextField.setColumns(10);
		// Read-only, starting at "0" to match the default winner points of 1.0.
		this.coalitionPointsTextField.setEditable(false);
		this.coalitionPointsTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		this.coalitionPointsTextField.setText("0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.coalitionPointsTextField, gridBagConstraints);
		this.jLabel13.setText("Trace level for history : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel13, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.traceLevelSpinner, gridBagConstraints);
		this.jLabel14.setText("Memory fixed : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.jPanel5.add(this.jLabel14, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.jPanel5.add(this.memorySpinner, gridBagConstraints);
		this.randomlyMemoryCheckBox.setText("Randomly");
		// Checking Randomly disables the memory spinner.
		this.randomlyMemoryCheckBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.randomlyMemoryCheckBoxActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.jPanel5.add(this.randomlyMemoryCheckBox, gridBagConstraints);
		this.jLabel15.setText("Coalition definition :");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 17;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.jPanel5.add(this.jLabel15, gridBagConstraints);
		this.coalitionDef1RadioButton.setFont(new Font("Dialog", 1, 10));
		// Definition 1 is preselected and becomes coalitionDefinition 0 in createScriptFile.
		this.coalitionDef1RadioButton.setSelected(true);
		this.coalitionDef1RadioButton.setText("1. don't attack directlty each others");
		this.buttonGroup2.add(this.coalitionDef1RadioButton);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 17;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.jPanel5.add(this.coalitionDef1RadioButton, gridBagConstraints);
		this.coalitionDef2RadioButton.setFont(new Font("Dialog", 1, 10));
		this.coalitionDef2RadioButton.setText("2. don't attack directly and indirectly each others ");
		this.buttonGroup2.add(this.coalitionDef2RadioButton);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 18;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.jPanel5.add(this.coalitionDef2RadioButton, gridBagConstraints);
		this.coalitionDef3RadioButton.setFont(new Font("Dialog", 1, 10));
		this.coalitionDef3RadioButton.setText("3. don't attack directly and indirectly each others and support their attacks");
		this.buttonGroup2.add(this.coalitionDef3RadioButton);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 19;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.jPanel5.add(this.coalitionDef3RadioButton, gridBagConstraints);
		this.jLabel16.setText("Max decision list size : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 15;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel16, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 15;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.decisionListSizeSpinner, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.askingListSizeSpinner, gridBagConstraints);
		this.jLabel17.setText("Max asking list size : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel17, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.attackListSizeSpinner, gridBagConstraints);
		this.jLabel18.setText("Max attack list size : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel18, gridBagConstraints);
		this.jLabel19.setText("Directory to save xml game files : ");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.jLabel19, gridBagConstraints);
		this.xmlFilesFolderTextField.setColumns(15);
		this.xmlFilesFolderTextField.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.xmlFilesFolderTextField, gridBagConstraints);
		this.xmlFilesGameButton.setIcon(new ImageIcon(this.getClass().getResource("/simulations/icons/folder.png")));
		this.xmlFilesGameButton.setMargin(new Insets(0, 0, 0, 0));
		this.xmlFilesGameButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewShellLauncherDialog.this.xmlFilesGameButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.xmlFilesGameButton, gridBagConstraints);
		this.coalitionDef4RadioButton.setFont(new Font("Dialog", 1, 10));
		this.coalitionDef4RadioButton.setText("4. 2 + attack same player");
		this.buttonGroup2.add(this.coalitionDef4RadioButton);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 20;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.coalitionDef4RadioButton, gridBagConstraints);
		this.coalitionDef5RadioButton.setFont(new Font("Dialog", 1, 10));
		this.coalitionDef5RadioButton.setText("5. 3 + attack same player");
		this.buttonGroup2.add(this.coalitionDef5RadioButton);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 21;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.jPanel5.add(this.coalitionDef5RadioButton, gridBagConstraints);
		// Added second, so it has index 1; any index other than 0 makes createScriptFile generate
		// games.
		this.tabbedPane.addTab("Randomly", this.jPanel5);
		this.jPanel2.add(this.tabbedPane, BorderLayout.CENTER);
		this.getContentPane().add(this.jPanel2, BorderLayout.CENTER);
		// Sizes the dialog to the preferred sizes of its components.
		this.pack();
	} // GEN-END:initComponents

	/**
	 * For randomly games creation, you can change the directory in which the generated xml files are created
	 * 
	 * @param evt
	 *            event
	 */
	private void xmlFilesGameButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// A fresh chooser each time, so it opens in the default directory rather than the last one
		// used.
		JFileChooser chooser = new JFileChooser();
		// Set to only select folder
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Only approval changes the field; a cancelled chooser keeps the previous folder.
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			if (SimulationParameters.debug)
			{
				System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
			}
			// Stores the full path; createScriptFile appends "/gameN.xml" to it for each generated
			// game.
			this.xmlFilesFolderTextField.setText(chooser.getSelectedFile().getPath());
		}
	}

	/**
	 * Writes the script and, only on success, hands saveFile to a ScriptLauncher on a new thread;
	 * start returns at once, so the dialog closes without waiting for the script.
	 */
	private void saveLaunchButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// save the script file and launch the script
		if (this.createScriptFile())
		{
			// saveFile cannot be null here, because createScriptFile returns false when it is.
			ScriptLauncher launcher = new ScriptLauncher(this.saveFile);
			Thread thread = new Thread(launcher);
			thread.start();
			// Closing happens after the thread has started; a failed save keeps the dialog open
			// for correction.
			this.closeDialog(null);
		}
	}

	/**
	 * Random games creation, coalition points depend on winner points
	 * 
	 * @param evt
	 *            event
	 */
	private void winnerPointsSpinnerStateChanged(javax.swing.event.ChangeEvent evt)
	{
		// Sets the coalition points to 1 minus the winner points as one-decimal text, so the two
		// values always add up to 1.
		Double points = null;
		try
		{
			// The spinner model holds Doubles, so the cast succeeds for any value it accepts.
			points = (Double) this.winnerPointsSpinner.getValue();
		} catch (NumberFormatException e)
		{
			System.out.println(e.toString());
			// On this failure the coalition field keeps its previous text.
			return;
		}
		// Comparing as float rather than double lets a value reached by stepping, such as
		// 0.30000000000000004, still match the float of 0.3, since both round to the same float.
		Float floatPoints = new Float(points.floatValue());
		if (SimulationParameters.debug)
		{
			System.out.println(points.floatValue());
			System.out.println(floatPoints.floatValue());
		}
		// Each branch maps one tenth to its complement; for example winner points 0.3 gives "0.7".
		if (floatPoints.equals(new Float(0.0)))
		{
			this.coalitionPointsTextField.setText("1.0");
		} else if (floatPoints.equals(new Float(0.1)))
		{
			this.coalitionPointsTextField.setText("0.9");
		} else if (floatPoints.equals(new Float(0.2)))
		{
			this.coalitionPointsTextField.setText("0.8");
		} else if (floatPoints.equals(new Float(0.3)))
		{
			this.coalitionPointsTextField.setText("0.7");
		} else if (floatPoints.equals(new Float(0.4)))
		{
			this.coalitionPointsTextField.setText("0.6");
		} else if (floatPoints.equals(new Float(0.5)))
		{
			this.coalitionPointsTextField.setText("0.5");
		} else if (floatPoints.equals(new Float(0.6)))
		{
			this.coalitionPointsTextField.setText("0.4");
		} else if (floatPoints.equals(new Float(0.7)))
		{
			this.coalitionPointsTextField.setText("0.3");
		} else if (floatPoints.equals(new Float(0.8)))
		{
			this.coalitionPointsTextField.setText("0.2");
		} else if (floatPoints.equals(new Float(0.9)))
		{
			this.coalitionPointsTextField.setText("0.1");
		} else
		{
			// Reached for 1.0 and for any value that matches no tenth above, giving "0.0".
			this.coalitionPointsTextField.setText("0.0");
		}
	}

	/**
	 * Change enabled state of the button according to the check box state
	 * 
	 * @param evt
	 *            event
	 */
	private void saveGraphCheckBoxActionPerformed(java.awt.event.ActionEvent evt)
	{
		// The button follows the check box; the folder text stays as it was when the box is
		// unchecked.
		if (this.saveGraphCheckBox.isSelected())
		{
			this.graphFolderButton.setEnabled(true);
		} else
		{
			this.graphFolderButton.setEnabled(false);
		}
	}

	/**
	 * Random games creation, get the folder to save the generated graph (png picture)
	 * 
	 * @param evt
	 *            event
	 */
	private void graphFolderButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Folder-only chooser for the directory that receives graphN.png files.
		JFileChooser chooser = new JFileChooser();
		// Set to only select folder
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			if (SimulationParameters.debug)
			{
				System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
			}
			// createScriptFile appends "/graphN.png" to this path for game N.
			this.graphFolderTextField.setText(chooser.getSelectedFile().getPath());
		}
	}

	/**
	 * Random games creation, get the folder to save the generated history (text file)
	 * 
	 * @param evt
	 *            event
	 */
	private void historyFolderButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Folder-only chooser for the directory that receives historyN.txt files.
		JFileChooser chooser = new JFileChooser();
		// Set to only select folder
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			if (SimulationParameters.debug)
			{
				System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
			}
			// Required on the Randomly tab: createScriptFile refuses to write while this field is
			// empty.
			this.historyFolderTextField.setText(chooser.getSelectedFile().getPath());
		}
	}

	/**
	 * Random games creation, change enabled state of memory spinner according to check box state
	 * 
	 * @param evt
	 *            event
	 */
	private void randomlyMemoryCheckBoxActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Only enables or disables the spinner; createScriptFile still reads its current value.
		if (this.randomlyMemoryCheckBox.isSelected())
		{
			this.memorySpinner.setEnabled(false);
		} else
		{
			this.memorySpinner.setEnabled(true);
		}
	}

	/**
	 * The seed spinner is disabled while Time is checked, because createScriptFile then takes the
	 * seed from the clock.
	 */
	private void timeCheckBoxActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Unchecking Time enables the spinner again, keeping the value it had.
		if (this.timeCheckBox.isSelected())
		{
			this.randomSeedSpinner.setEnabled(false);
		} else
		{
			this.randomSeedSpinner.setEnabled(true);
		}
	}

	private void jarFolderButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// The chooser lists only files ending in jar, through the project's StrategyFileFilter.
		JFileChooser chooser = new JFileChooser();
		StrategyFileFilter filter = new StrategyFileFilter();
		filter.addExtension("jar");
		filter.setDescription("Jar file");
		chooser.setFileFilter(filter);
		int returnVal = chooser.showOpenDialog(this);
		// Cancelling keeps any jar chosen before.
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			if (SimulationParameters.debug)
			{
				System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
			}
			String fileName = chooser.getSelectedFile().getPath();
			try
			{
				System.out.println(fileName);

			} catch (IndexOutOfBoundsException e)
			{
				// ok
			}
			// jarFile must be set before either save can succeed; its path is written into every
			// script line.
			this.jarFile = new File(fileName);
			this.jarFolderTextField.setText(fileName);
		}
	}

	/**
	 * Create the script
	 * 
	 * @return true if the script file has been created correctly
	 */
	private boolean createScriptFile()
	{
		// Checks run in a fixed order: script file, jar file, then the fields of the selected tab;
		// the first missing item shows a modal message and nothing is written.
		if (this.saveFile == null)
		{
			MsgBox msgBox = new MsgBox(null, true, "Please, select a file to save", "", false);
			msgBox.setVisible(true);
			return false;
		}
		if (this.jarFile == null)
		{
			MsgBox msgBox = new MsgBox(null, true, "Please, select the jar file", "", false);
			msgBox.setVisible(true);
			return false;
		}
		// Index 0 is the "From files" tab; every other index generates new games.
		if (this.tabbedPane.getSelectedIndex() != 0)
		{
			// randomly generated games
			FileWriter writer = null;
			try
			{
				// The seed is either the current millisecond of the second (0 to 999) or the
				// spinner value; for example, at 12:00:05.347 the seed is 347.
				long seed = 0;
				if (this.timeCheckBox.isSelected())
				{
					seed = new GregorianCalendar().get(GregorianCalendar.MILLISECOND);
				} else
				{
					seed = ((Integer) this.randomSeedSpinner.getValue()).longValue();
				}
				// Seeded from the chosen seed; it is shared by every generated strategy and the
				// same seed is stored in each game file.
				Random randomGenerator = new Random(seed);
				// A second generator seeded from the clock decides player counts, strategy picks
				// and negative flags, so the composition of the games differs between runs even
				// with the same seed.
				Random random = new Random(new GregorianCalendar().get(GregorianCalendar.MILLISECOND));
				int traceLevel = ((Integer) this.traceLevelSpinner.getValue()).intValue();
				int maxPlayer = ((Integer) this.maxPlayerSpinner.getValue()).intValue();
				int playerPoints = ((Integer) this.playerPointsSpinner.getValue()).intValue();
				int nbGames = ((Integer) this.nbGamesSpinner.getValue()).intValue();
				int memory = ((Integer) this.memorySpinner.getValue()).intValue();
				// nb strategy
				int maxAttackList = ((Integer) this.attackListSizeSpinner.getValue()).intValue();
				int maxAskingList = ((Integer) this.askingListSizeSpinner.getValue()).intValue();
				int maxDecisionList = ((Integer) this.decisionListSizeSpinner.getValue()).intValue();
				// Both the winner and coalition values are narrowed to float when passed to the
				// XML writer.
				double winnerPoint = ((Double) this.winnerPointsSpinner.getValue()).doubleValue();
				// The text is always a one-decimal value set by the winner-points listener, or the
				// initial "0", so it parses as a Double.
				double coalitionPoint = (new Double(this.coalitionPointsTextField.getText())).doubleValue();
				int loosingPoint = 0;
				try
				{
					// The value must parse as an int; for example "2" gives 2, while "1.5" or an
					// empty field shows a message and returns false.
					loosingPoint = (new Integer(this.loosingPointsTextField.getText())).intValue();
				} catch (NumberFormatException e)
				{
					MsgBox msgBox = new MsgBox(null, true, "Please, enter an integer for the losing points", "", false);
					msgBox.setVisible(true);
					return false;
				}
				int coalitionDefinition = 0;
				// Maps the five radio buttons to 0 to 4; definition 5 is reached through the final
				// else, since one button in the group is always selected.
				if (this.coalitionDef1RadioButton.isSelected())
				{
					coalitionDefinition = 0;
				} else if (this.coalitionDef2RadioButton.isSelected())
				{
					coalitionDefinition = 1;
				} else if (this.coalitionDef3RadioButton.isSelected())
				{
					coalitionDefinition = 2;
				} else if (this.coalitionDef4RadioButton.isSelected())
				{
					coalitionDefinition = 3;
				} else
				{
					coalitionDefinition = 4;
				}
				// folder
				String gameFolder = saveFile.getParent();
				if (SimulationParameters.debug)
				{
					System.out.println("game folder = " + gameFolder);
				}
				// The history folder is always required because every generated game is given a
				// history file.
				if (this.historyFolderTextField.getText().equals(""))
				{
					MsgBox msgBox = new MsgBox(null, true, "Please, select a folder to save history files", "", false);
					msgBox.setVisible(true);
					return false;
				}
				String historyFolder = this.historyFolderTextField.getText();
				// A graph folder is needed only when Save graph is checked; otherwise no graph
				// file is passed to the writer.
				if (this.saveGraphCheckBox.isSelected() && this.graphFolderTextField.getText().equals(""))
				{
					MsgBox msgBox = new MsgBox(null, true, "Please, select a folder to save graph files", "", false);
					msgBox.setVisible(true);
					return false;
				}
				String graphFolder = this.graphFolderTextField.getText();
				// The XML folder is required because every generated game file is written there.
				if (this.xmlFilesFolderTextField.getText().equals(""))
				{
					MsgBox msgBox = new MsgBox(null, true, "Please, select a folder to save xml game files", "", false);
					msgBox.setVisible(true);
					return false;
				}
				String xmlFilesFolder = this.xmlFilesFolderTextField.getText();
				if (SimulationParameters.debug)
				{
					System.out.println(nbGames + " games to create");
				}
				// opened once the fields are checked, so that a refused Save keeps an earlier script
				writer = new FileWriter(saveFile);
				// sh and ksh scripts start with their interpreter line; a DOS script starts
				// directly with the commands.
				if (this.shScriptRadioButton.isSelected())
				{
					writer.write("#!/bin/sh\n");
				} else if (this.kshScriptRadioButton.isSelected())
				{
					writer.write("#!/usr/bin/ksh\n");
				}
				// create xml game files
				for (int i = 0; i < nbGames; i++)
				{
					ArrayList playerList = new ArrayList();
					// add players to the game
					// min 3 players
					int nbPlayer = 3 + random.nextInt(maxPlayer - 2);
					if (SimulationParameters.debug)
					{
						System.out.println("game#" + i + " : " + nbPlayer + " players");
					}
					for (int j = 0; j < nbPlayer; j++)
					{
						// choose strategy
						GenericComposedStrategy strat = new GenericComposedStrategy("Strategy" + j);
						strat.setRandomGenerator(randomGenerator);
						strat.setMemory(memory);
						// random nb strategy 1-maxAttackList
						// attack strategy
						int nbAttackStrat = 1 + random.nextInt(maxAttackList);
						Vector attackList = new Vector();
						for (int k = nbAttackStrat; k > 0; k--)
						{
							// Picks a template at random; the same class can be picked more than
							// once for one player.
							AttackStrategy attackStrat = (AttackStrategy) this.availableAttackStratList.get(random.nextInt(this.availableAttackStratList.size()));
							AttackStrategy attackStrat2 = null;
							try
							{
								// A new instance is built from the template's class through its
								// no-argument constructor, so players never share a strategy
								// object.
								attackStrat2 = (AttackStrategy) attackStrat.getClass().newInstance();
							} catch (InstantiationException e)
							{
								// If the class cannot be instantiated the method returns false
								// with no message; the finally block still closes the writer, so
								// script lines already written stay in the file.
								return false;
							} catch (IllegalAccessException e)
							{
								return false;
							}
							attackStrat2.setMemory(memory);
							// About half the strategies get the negative flag.
							if (random.nextFloat() > 0.5)
							{
								attackStrat2.setNegative(true);
							} else
							{
								attackStrat2.setNegative(false);
							}
							// The new instance takes the template's name, since only its class is
							// copied.
							attackStrat2.setName(attackStrat.getName());
							attackStrat2.setRandomGenerator(randomGenerator);
							attackList.add(attackStrat2);
						}
						// security add random attacking
						attackList.add(new AttackRandomlyStrategy());
						strat.setAttackStrategyVector(attackList);
						// asking strategy
						int nbAskingStrat = 1 + random.nextInt(maxAskingList);
						Vector askingList = new Vector();
						for (int k = nbAskingStrat; k > 0; k--)
						{
							AskingStrategy askingStrat = (AskingStrategy) this.availableAskingStratList.get(random.nextInt(this.availableAskingStratList.size()));
							AskingStrategy askingStrat2 = null;
							try
							{
								// A fresh instance of the picked class; failure returns false as
								// above.
								askingStrat2 = (AskingStrategy) askingStrat.getClass().newInstance();
							} catch (InstantiationException e)
							{
								return false;
							} catch (IllegalAccessException e)
							{
								return false;
							}
							askingStrat2.setMemory(memory);
							if (random.nextFloat() > 0.5)
							{
								askingStrat2.setNegative(true);
							} else
							{
								askingStrat2.setNegative(false);
							}
							askingStrat2.setName(askingStrat.getName());
							askingStrat2.setRandomGenerator(randomGenerator);
							askingList.add(askingStrat2);
						}
						strat.setAskingStrategyVector(askingList);
						// decision strategy
						int nbDecisionStrat = 1 + random.nextInt(maxDecisionList);
						Vector decisionList = new Vector();
						for (int k = nbDecisionStrat; k > 0; k--)
						{
							DecisionSupportStrategy decisionStrat = (DecisionSupportStrategy) this.availableDecisionStratList.get(random.nextInt(this.availableDecisionStratList.size()));
							DecisionSupportStrategy decisionStrat2 = null;
							try
							{
								// A fresh instance of the picked class; failure returns false as
								// above.
								decisionStrat2 = (DecisionSupportStrategy) decisionStrat.getClass().newInstance();
							} catch (InstantiationException e)
							{

								return false;
							} catch (IllegalAccessException e)
							{
								return false;
							}
							decisionStrat2.setMemory(memory);
							if (random.nextFloat() > 0.5)
							{
								decisionStrat2.setNegative(true);
							} else
							{
								decisionStrat2.setNegative(false);
							}
							decisionStrat2.setName(decisionStrat.getName());
							decisionStrat2.setRandomGenerator(randomGenerator);
							decisionList.add(decisionStrat2);
						}
						strat.setDecisionStrategyVector(decisionList);
						// Each player starts with the same playerPoints and its own composed
						// strategy.
						playerList.add(new Player("Player #" + j, playerPoints, strat));
					}
					// create xml file
					String gameFileName = xmlFilesFolder + "/game" + i + ".xml";
					File gameFile = new File(gameFileName);
					XMLGameWriter xmlWriter = new XMLGameWriter();
					// Stays null unless Save graph is checked, which tells the writer not to
					// produce a graph.
					File graphFile = null;
					if (this.saveGraphCheckBox.isSelected())
					{
						graphFile = new File(graphFolder + "/graph" + i + ".png");
					}
					// History files use the same index as their game, so game2.xml pairs with
					// history2.txt and graph2.png.
					xmlWriter.create(gameFile, seed, loosingPoint, (float) winnerPoint, (float) coalitionPoint, traceLevel, coalitionDefinition,
							this.activatedCheckBox.isSelected(), new File(historyFolder + "/history" + i + ".txt"), graphFile, playerList);
					// One script line per generated game, in creation order, running the chosen
					// jar on that game file.
					writer.write("java -jar " + jarFile.getPath() + " " + gameFile.getPath() + "\n");
				}
				// Closed here so that true is returned only after the file has been flushed; the
				// second close in finally has no further effect.
				writer.close();
				return true;
			} catch (IOException e)
			{
				// Any write failure shows the script path in a message and returns false, leaving
				// the dialog open.
				MsgBox msgBox = new MsgBox(null, true, "An error occured when saving file", saveFile.getPath(), false);
				msgBox.setVisible(true);
				System.out.println(e.toString());
				return false;
			} finally
			{
				try
				{
					// Closes the writer on every exit, including the early false returns in the
					// strategy loops.
					if (writer != null)
					{
						writer.close();
					}
				} catch (IOException e)
				{
					// already closed or reported
				}
			}
		} else
		{
			// existing game files
			FileWriter writer = null;
			try
			{
				// The script is opened only in this branch; an empty game list still produces a
				// file holding just the interpreter line, or nothing for DOS.
				writer = new FileWriter(saveFile);
				if (this.shScriptRadioButton.isSelected())
				{
					writer.write("#!/bin/sh\n");
				} else if (this.kshScriptRadioButton.isSelected())
				{
					writer.write("#!/usr/bin/ksh\n");
				}
				// Writes one line per list entry in the order the files were added; a file added
				// twice is launched twice.
				Iterator it = this.gameList.iterator();
				while (it.hasNext())
				{
					File f = (File) it.next();
					// jarFile is already known to be set here, so the jar path chosen by the user
					// is the one written.
					if (this.jarFile == null)
					{
						writer.write("java -jar simulations.jar " + f.getPath() + "\n");
					} else
					{
						writer.write("java -jar " + jarFile.getPath() + " " + f.getPath() + "\n");
					}
				}
				writer.close();
				return true;
			} catch (IOException e)
			{
				// Same error handling as the generation branch: message, console trace and false.
				MsgBox msgBox = new MsgBox(null, true, "An error occured when saving file", saveFile.getPath(), false);
				msgBox.setVisible(true);
				System.out.println(e.toString());
				return false;
			} finally
			{
				try
				{
					if (writer != null)
					{
						writer.close();
					}
				} catch (IOException e)
				{
					// already closed or reported
				}
			}
		}
	}

	/**
	 * Save the script
	 * 
	 * @param evt
	 *            event
	 */
	private void saveButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Only a successful write closes the dialog; a failed check leaves every field as it was.
		if (this.createScriptFile())
		{
			this.closeDialog(null);
		}
	}

	/**
	 * Remove a xml file from the list
	 * 
	 * @param evt
	 *            event
	 */
	private void removeButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// remove the file selected
		if (this.gamesJList.getSelectedValue() != null)
		{
			// Removes the first list element equal to the selected File, so with a duplicate only
			// one copy goes.
			File f = (File) this.gamesJList.getSelectedValue();
			this.gameList.remove(f);
			// Rebuilds the JList from a new array snapshot of gameList.
			this.gamesJList.setListData(this.gameList.toArray());
		}
	}

	/**
	 * Add a xml file to the list
	 * 
	 * @param evt
	 *            event
	 */
	private void addButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// add file to the list
		if (this.xmlFile != null)
		{
			// xmlFile stays set after adding, so pressing Add again appends the same file again.
			this.gameList.add(this.xmlFile);
			// Rebuilds the JList from a new array so it shows the new entry.
			this.gamesJList.setListData(this.gameList.toArray());
		}
	}

	/**
	 * Enable/disable remove button
	 * 
	 * @param evt
	 *            event
	 */
	private void gamesJListValueChanged(javax.swing.event.ListSelectionEvent evt)
	{
		// enable remove button if needed
		if (this.gamesJList.getSelectedValue() == null)
		{
			// No selection, for example after the list is rebuilt, disables Remove.
			this.removeButton.setEnabled(false);
		} else
		{
			this.removeButton.setEnabled(true);
		}
	}

	/**
	 * Select a xml file to add
	 * 
	 * @param evt
	 *            event
	 */
	private void xmlGameFileButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Chooser limited to files ending in xml.
		JFileChooser chooser = new JFileChooser();
		StrategyFileFilter filter = new StrategyFileFilter();
		filter.addExtension("xml");
		filter.setDescription("XML file");
		chooser.setFileFilter(filter);
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			if (SimulationParameters.debug)
			{
				System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
			}
			String fileName = chooser.getSelectedFile().getPath();
			// Holds the last chosen file until another is chosen; Add uses it.
			this.xmlFile = new File(fileName);
			this.xmlFileTextField.setText(fileName);
			// Enabled from now on, as xmlFile is no longer null.
			this.addButton.setEnabled(true);
		}
	}

	/**
	 * Select the script file and correct the extension according to the type of script choosed
	 * 
	 * @param evt
	 *            event
	 */
	private void scriptFileButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// The extension filter follows the script type selected at the moment the chooser opens.
		JFileChooser chooser = new JFileChooser();
		StrategyFileFilter filter = new StrategyFileFilter();
		if (this.shScriptRadioButton.isSelected())
		{
			filter.addExtension("sh");
			filter.setDescription("Sh file");
		} else if (this.kshScriptRadioButton.isSelected())
		{
			filter.addExtension("ksh");
			filter.setDescription("Ksh file");
		} else
		{
			filter.addExtension("bat");
			filter.setDescription("Bat file");
		}
		chooser.setFileFilter(filter);
		// A save dialog, so a file name that does not exist yet can be typed.
		int returnVal = chooser.showSaveDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			if (SimulationParameters.debug)
			{
				System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
			}
			// Full path as typed or chosen, before any extension is added.
			String fileName = chooser.getSelectedFile().getPath();
			try
			{
				// add correct extension
				if (this.shScriptRadioButton.isSelected())
				{
					System.out.println("ext = " + fileName.substring(fileName.length() - 3, fileName.length()));
					// Compares the last three characters with ".sh"; for example "run" becomes
					// "run.sh" and "run.sh" stays as it is.
					if (!fileName.substring(fileName.length() - 3, fileName.length()).equals(".sh"))
					{
						fileName += ".sh";
					}
				} else if (this.kshScriptRadioButton.isSelected())
				{
					System.out.println("ext = " + fileName.substring(fileName.length() - 4, fileName.length()));
					// Compares the last four characters with ".ksh"; "job" becomes "job.ksh".
					if (!fileName.substring(fileName.length() - 4, fileName.length()).equals(".ksh"))
					{
						fileName += ".ksh";
					}
				} else
				{
					System.out.println("ext = " + fileName.substring(fileName.length() - 4, fileName.length()));
					// Compares the last four characters with ".bat"; "go" becomes "go.bat".
					if (!fileName.substring(fileName.length() - 4, fileName.length()).equals(".bat"))
					{
						fileName += ".bat";
					}
				}
				System.out.println(fileName);

			} catch (IndexOutOfBoundsException e)
			{
				// ok
			}
			// A name shorter than the extension makes substring throw, which the catch above
			// absorbs, so the name is kept unchanged; changing the script type later does not
			// rename this file.
			this.saveFile = new File(fileName);
			// Shows the final name, including any added extension.
			this.scriptFileTextField.setText(fileName);
		}
	}

	/**
	 * Close the dialog
	 * 
	 * @param evt
	 *            event
	 */
	private void formWindowClosing(java.awt.event.WindowEvent evt)
	{
		// Routes the window close button through the same path as Cancel.
		this.closeDialog(evt);
	}

	/**
	 * Close the dialog
	 * 
	 * @param evt
	 *            event
	 */
	private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Closes without writing anything; any chosen paths are discarded together with the
		// dialog.
		this.closeDialog(null);
	}

	/** Closes the dialog */
	private void closeDialog(java.awt.event.WindowEvent evt)
	{
		// Hides the dialog first, so a modal setVisible(true) call in the owner returns, then
		// releases its window resources.
		this.setVisible(false);
		this.dispose();
	}

}
