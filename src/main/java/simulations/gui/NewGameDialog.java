/*
 * Collects the settings for a new simulated game in a two-step modal dialog and keeps them in
 * fields that the caller reads through the getters once the dialog has closed. Step #1 holds the
 * global game values. Pressing Next parses them into fields, builds a fresh player list in which
 * every player has a RandomStrategy, and moves to step #2. In step #2 the user picks a player and
 * a complete strategy, and Affect installs a new copy of that strategy on the player, along with
 * the edited name and points. The strategy list starts from StrategyLoader and grows through
 * serialized .strat files or the strategy editor. Finish sets the return status to 1 before
 * closing, Cancel and the window close leave it at 0, and Save writes the same fields to an XML
 * file through XMLGameWriterV2.
 */
package simulations.gui;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.SpinnerNumberModel;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.strategy.Strategy;
import simulations.core.strategy.StrategyLoader;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.completeStrategy.CompleteStrategy;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;
import simulations.core.strategy.completeStrategy.RandomStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;
import simulations.xml.XMLGameWriterV2;

/**
 * This dialog let player defines his own parameters games for a new game.
 * He can customize the name of each player, the hit-points of each, the number of players
 * and the affectation of strategy to the players.
 */
public class NewGameDialog extends javax.swing.JDialog {
    /**
     * Current wizard step, 1 or 2; tab index step - 1 is the enabled and selected one. Next raises
     * it and Previous lowers it, and both use it to decide which tab to enable.
     */
    private int step;
    /**
     * Players built by Next, one per requested player; Affect replaces entries at their old index.
     * getPlayerList hands out this same list object, and it stays null until Next has been pressed
     * once.
     */
    private ArrayList playerList;
    /**
     * Seed chosen by Next, taken either from the seed spinner or from the millisecond field of the
     * current time when the Time box is checked.
     */
    private long seed;
    /**
     * Parsed by Next from the loosing points text field; it must be an integer, so a value such as
     * "1.5" stops Next.
     */
    private int loosingPoints;
    /**
     * Copied from the winner spinner by Next; that spinner's model keeps it between 0.0 and 1.0 in
     * steps of 0.1.
     */
    private float winnerPoints; // points of reward to winner
    /**
     * Parsed by Next from the read-only coalition field, whose text the winner spinner listener
     * keeps at the complement of the winner points.
     */
    private float coalitionPoints;
    /**
     * Set by Next from the proportional side-payment box, so later clicks on the box count only
     * after Next is pressed again.
     */
    private boolean proportional;
    /**
     * History trace level read by Next; the spinner model set in the constructor bounds it to 0 ..
     * 4.
     */
    private int traceLevel;
    /**
     * Complete strategies offered in step #2. init fills it from StrategyLoader, and the folder,
     * file and edit actions append to it. Each of them must call setListData afterwards, because
     * the JList only holds an array snapshot.
     */
    private ArrayList strategyList ;
    /**
     * Output path for the graph. It stays null until the graph path button is used, and it is
     * passed to the XML writer and the caller as it is.
     */
    private File graphFile;
    /**
     * History output path; init sets it to history.txt in the working directory, and only the
     * history path button replaces it later.
     */
    private File historyFile;
    


    /** Holds value of property returnStatus. */
    private int returnStatus = 0;
    /** Holds value of property coalitionDefinition. */
    private int coalitionDefinition;

    /** Creates new form NewGameDialog */
    public NewGameDialog(Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first, because init and the lines below call methods on the
        // components it creates.
        initComponents();
        // init sets the player count before the models below are installed; the count shown
        // afterwards comes from the players model, which also starts at 2.
        init();
        step = 1;
        // The dialog opens on step #1 with the strategy tab disabled; only Next enables it, after
        // the player list exists that the tab needs.
        tabbedPane.setEnabledAt(1, false);
        // The seed spinner takes integers from 0 to 10000000. Next casts its value to Integer,
        // which this integer model provides.
        randomSeedSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 10000000, 1));
        // The trace level starts at 2 and is bounded from 0 to 4; Next stores it unchanged.
        this.traceLevelSpinner.setModel(new SpinnerNumberModel(2, 0, 4, 1));
        // At least two players are required and the default is 2; Next creates exactly this many
        // players.
        this.playersNumberSpinner.setModel(new SpinnerNumberModel(2, 2, 10000000, 1));
        // Double model for the hit points of the selected player in step #2, starting at 20.0 with
        // a minimum of 1.0.
        this.playerPointsSpinner.setModel(new SpinnerNumberModel(20.0, 1.0, 10000000, 1));
        // Winner points range from 0.0 to 1.0 in tenths, the values that the coalition mapping in
        // winnerPointsSpinnerStateChanged lists.
        this.winnerPointsSpinner.setModel(new SpinnerNumberModel(1.0, 0.0, 1.0, 0.1));
        // A fixed size replaces the one computed by pack at the end of initComponents, and the
        // dialog is then centred on its parent.
        this.setSize(730, 550);
        this.setLocationRelativeTo(parent);
    }

    private void refreshPlayerList() {

    }

    /**
     * open a stream on a serialized strategy, which only resolves classes of the
     * simulations package and of the java platform.
     */
    private ObjectInputStream strategyInputStream(InputStream in) throws IOException {
        // Anonymous subclass that checks each class name before the default resolution. readObject
        // then fails with InvalidClassException as soon as the stream names a class outside the
        // two accepted prefixes.
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                // Counts the leading '[' characters, one per array dimension in a serialized class
                // name; for "[[Lsimulations.core.Player;" the loop stops with i at 2.
                int i = 0;
                while (i < name.length() && name.charAt(i) == '[')
                    i++;
                if (i > 0) {
                    // For an object array, the element type between the 'L' and the trailing ';'
                    // is checked, so the example above is checked as simulations.core.Player.
                    // Primitive arrays such as "[I" have no 'L' and go straight to the default
                    // resolution.
                    if (i < name.length() && name.charAt(i) == 'L' && name.endsWith(";"))
                        name = name.substring(i + 1, name.length() - 1);
                    else
                        return super.resolveClass(desc);
                }
                // Only names starting with "simulations." or "java." pass. Any other name, javax
                // classes included, aborts the whole read, and the load handlers catch that and
                // report that the strategy could not be loaded.
                if (!name.startsWith("simulations.") && !name.startsWith("java."))
                    throw new InvalidClassException(desc.getName(), "class not allowed in a strategy file");
                // Accepted names still go through the default resolution, which looks up and loads
                // the class.
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * check if the given path is a path into a jar.
     */
    private boolean isJar(String s) {
        for (int i = 0; i < s.length() - 16; i++) {
            String temp = s.substring(i, i + 16);
            if (SimulationParameters.debug)
                System.out.println(temp);
            if (temp.equals("simulations.jar!")) {

                return true;
            }
        }
        return false;
    }

    /**
     * initialize the list of strategy and the default history file.
     */
    private void init() {
        this.playersNumberSpinner.setValue(new Integer(2));
        // Strategies from StrategyLoader are kept in this field, so that the later load and edit
        // actions add to the same list.
        this.strategyList = (new StrategyLoader()).getAllCompleteStrategy();
        // setListData copies the list into an array, so every later change to strategyList needs
        // another setListData before the user sees it.
        this.strategyJList.setListData(this.strategyList.toArray());
        File dir = new File(".");
        // The absolute path of "." ends with the dot, for example "/work/.". Dropping that last
        // character and appending the name gives "/work/history.txt" in the current working
        // directory.
        String tempPath = dir.getAbsolutePath().substring(0, dir.getAbsolutePath().length() - 1) + "history.txt";
        this.historyFile = new File(tempPath);
        // The path is shown in a read-only field; only the history path button changes the path
        // and this text afterwards.
        this.historyPathTextField.setText(tempPath);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every component is created before any layout runs, because the layout code below refers
        // to them, for example the radio buttons that join buttonGroup1.
        buttonGroup1 = new javax.swing.ButtonGroup();
        TitleLabel = new javax.swing.JLabel();
        buttonsPanel = new javax.swing.JPanel();
        previousButton = new javax.swing.JButton();
        nextButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        finishButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        tabbedPane = new javax.swing.JTabbedPane();
        firstPanel = new javax.swing.JPanel();
        labelPlayerNumber = new javax.swing.JLabel();
        playersNumberSpinner = new javax.swing.JSpinner();
        beginPointsTextField = new javax.swing.JTextField();
        beginPointsLabel = new javax.swing.JLabel();
        randomSeedLabel = new javax.swing.JLabel();
        randomSeedSpinner = new javax.swing.JSpinner();
        timeCheckBox = new javax.swing.JCheckBox();
        jLabel1 = new javax.swing.JLabel();
        loosingPointsTextField = new javax.swing.JTextField();
        winnerPointsSpinner = new javax.swing.JSpinner();
        labelPlayerNumber1 = new javax.swing.JLabel();
        labelPlayerNumber2 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        activatedCheckBox = new javax.swing.JCheckBox();
        coalitionPointsTextField = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        traceLevelSpinner = new javax.swing.JSpinner();
        jLabel6 = new javax.swing.JLabel();
        historyPathTextField = new javax.swing.JTextField();
        historyPathButton = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        coalitionDef1RadioButton = new javax.swing.JRadioButton();
        coalitionDef2RadioButton = new javax.swing.JRadioButton();
        coalitionDef3RadioButton = new javax.swing.JRadioButton();
        jLabel8 = new javax.swing.JLabel();
        graphPathTextField = new javax.swing.JTextField();
        graphPathButton = new javax.swing.JButton();
        coalitionDef4RadioButton = new javax.swing.JRadioButton();
        coalitionDef5RadioButton = new javax.swing.JRadioButton();
        strategyPanel = new javax.swing.JPanel();
        selectPlayerLabel = new javax.swing.JLabel();
        playerScrollPane = new javax.swing.JScrollPane();
        playerJList = new javax.swing.JList();
        selectStrategyLabel = new javax.swing.JLabel();
        strategyScrollPane = new javax.swing.JScrollPane();
        strategyJList = new javax.swing.JList();
        affectedStrategyLabel = new javax.swing.JLabel();
        affectedStrategyScrollPane = new javax.swing.JScrollPane();
        affectedStrategyJList = new javax.swing.JList();
        affectButton = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        playerPointsSpinner = new javax.swing.JSpinner();
        jLabel5 = new javax.swing.JLabel();
        playerNameTextField = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        descriptionTextArea = new javax.swing.JTextArea();
        editButton = new javax.swing.JButton();
        LoadFromFileButton = new javax.swing.JButton();
        loadFromFolderButton = new javax.swing.JButton();
        setTitle("New Game");
        // Closing from the window frame goes through closeDialog, which leaves returnStatus at 0
        // just as Cancel does.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Bold 16-point title (style 1 is Font.BOLD), placed at the top of the content pane's
        // BorderLayout.
        TitleLabel.setFont(new java.awt.Font("Dialog", 1, 16));
        TitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        TitleLabel.setText("New Game");
        getContentPane().add(TitleLabel, java.awt.BorderLayout.NORTH);

        previousButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/back.png")));
        previousButton.setText("Previous");
        previousButton.setToolTipText("Go to previous step");
        // Previous starts disabled because the dialog opens on step #1; Next and Previous switch
        // each other on and off as the step changes.
        previousButton.setEnabled(false);
        previousButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousButtonActionPerformed(evt);
            }
        });

        buttonsPanel.add(previousButton);

        nextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/forward.png")));
        nextButton.setText("Next");
        nextButton.setToolTipText("Go to next step");
        nextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextButtonActionPerformed(evt);
            }
        });

        buttonsPanel.add(nextButton);

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/save.png")));
        saveButton.setText("Save");
        // Save and Finish start disabled and only Next enables them, so the fields they hand out
        // have always been parsed by the time either button runs.
        saveButton.setEnabled(false);
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        buttonsPanel.add(saveButton);

        finishButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/apply.png")));
        finishButton.setText("Finish");
        finishButton.setToolTipText("Validate this parameters");
        finishButton.setEnabled(false);
        finishButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                finishButtonActionPerformed(evt);
            }
        });

        buttonsPanel.add(finishButton);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
        cancelButton.setText("Cancel");
        cancelButton.setToolTipText("Close this window");
        // Cancel stays enabled on both steps and simply closes the dialog.
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        buttonsPanel.add(cancelButton);

        getContentPane().add(buttonsPanel, java.awt.BorderLayout.SOUTH);

        // Tabs run down the left edge and serve as step labels. The buttons drive the navigation,
        // since the step #2 tab is kept disabled until Next.
        tabbedPane.setTabPlacement(javax.swing.JTabbedPane.LEFT);
        // Step #1 grid: column 0 holds labels, column 1 the inputs, and columns 2 and 3 the time
        // box and folder buttons. Rows 0 to 14 run from the player count down to the last
        // coalition option.
        firstPanel.setLayout(new java.awt.GridBagLayout());

        labelPlayerNumber.setText("Players number : ");
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(labelPlayerNumber, gridBagConstraints1);

        playersNumberSpinner.setToolTipText("spin to enter the number of players");
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(playersNumberSpinner, gridBagConstraints2);

        beginPointsTextField.setColumns(10);
        beginPointsTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        beginPointsTextField.setText("20");
        beginPointsTextField.setToolTipText("Enter here the number of hit points by player at the beginning of the game");
        beginPointsTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                beginPointsTextFieldKeyTyped(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(beginPointsTextField, gridBagConstraints3);

        beginPointsLabel.setText("Begin points : ");
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(beginPointsLabel, gridBagConstraints4);

        randomSeedLabel.setText("Random seed : ");
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(randomSeedLabel, gridBagConstraints5);

        randomSeedSpinner.setToolTipText("Spin to enter the seed of random numbers generation");
        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 2;
        gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(randomSeedSpinner, gridBagConstraints6);

        timeCheckBox.setText("Time");
        timeCheckBox.setToolTipText("Check this box to set the seed with a fonction of time");
        // A click on the box enables or disables the seed spinner through
        // timeCheckBoxMouseClicked. Next reads the box state directly, so the seed source always
        // follows the box.
        timeCheckBox.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                timeCheckBoxMouseClicked(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 2;
        gridBagConstraints7.gridy = 2;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(timeCheckBox, gridBagConstraints7);

        jLabel1.setText("Loosing points :");
        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 3;
        gridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(jLabel1, gridBagConstraints8);

        loosingPointsTextField.setColumns(10);
        loosingPointsTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        loosingPointsTextField.setText("1");
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridx = 1;
        gridBagConstraints9.gridy = 3;
        gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(loosingPointsTextField, gridBagConstraints9);

        winnerPointsSpinner.setToolTipText("spin to enter the number of players");
        // Every value change recomputes the read-only coalition points field, so Next always finds
        // the complement there.
        winnerPointsSpinner.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                winnerPointsSpinnerStateChanged(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 4;
        gridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(winnerPointsSpinner, gridBagConstraints10);

        labelPlayerNumber1.setText("Winner points :");
        java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 4;
        gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(labelPlayerNumber1, gridBagConstraints11);

        labelPlayerNumber2.setText("Coalition points :");
        java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 5;
        gridBagConstraints12.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints12.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(labelPlayerNumber2, gridBagConstraints12);

        jLabel2.setText("Proportional side-payment :");
        java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 6;
        firstPanel.add(jLabel2, gridBagConstraints13);

        activatedCheckBox.setText("activated");
        java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
        gridBagConstraints14.gridx = 1;
        gridBagConstraints14.gridy = 6;
        gridBagConstraints14.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints14.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(activatedCheckBox, gridBagConstraints14);

        coalitionPointsTextField.setColumns(10);
        // Not editable: its text is written only by winnerPointsSpinnerStateChanged and read back
        // by Next. It starts at "0", which matches the winner spinner's starting value of 1.0.
        coalitionPointsTextField.setEditable(false);
        coalitionPointsTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        coalitionPointsTextField.setText("0");
        java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
        gridBagConstraints15.gridx = 1;
        gridBagConstraints15.gridy = 5;
        gridBagConstraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints15.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(coalitionPointsTextField, gridBagConstraints15);

        jLabel3.setText("Trace level for history :");
        java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
        gridBagConstraints16.gridx = 0;
        gridBagConstraints16.gridy = 7;
        gridBagConstraints16.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints16.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(jLabel3, gridBagConstraints16);

        java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
        gridBagConstraints17.gridx = 1;
        gridBagConstraints17.gridy = 7;
        gridBagConstraints17.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints17.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(traceLevelSpinner, gridBagConstraints17);

        jLabel6.setText("History file :");
        java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
        gridBagConstraints18.gridx = 0;
        gridBagConstraints18.gridy = 8;
        gridBagConstraints18.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints18.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(jLabel6, gridBagConstraints18);

        historyPathTextField.setColumns(10);
        // File paths are read-only text; the folder buttons next to them are the only way to
        // change the chosen files.
        historyPathTextField.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
        gridBagConstraints19.gridx = 1;
        gridBagConstraints19.gridy = 8;
        gridBagConstraints19.gridwidth = 2;
        gridBagConstraints19.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints19.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(historyPathTextField, gridBagConstraints19);

        historyPathButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        historyPathButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        historyPathButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                historyPathButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
        gridBagConstraints20.gridx = 3;
        gridBagConstraints20.gridy = 8;
        gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(historyPathButton, gridBagConstraints20);

        jLabel7.setText("Coalition definition :");
        java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
        gridBagConstraints21.gridx = 0;
        gridBagConstraints21.gridy = 10;
        gridBagConstraints21.fill = java.awt.GridBagConstraints.HORIZONTAL;
        firstPanel.add(jLabel7, gridBagConstraints21);

        // All five coalition radio buttons share buttonGroup1, and option 1 starts selected, so
        // exactly one option is selected when Next maps options 1 .. 5 to values 0 .. 4.
        buttonGroup1.add(coalitionDef1RadioButton);
        coalitionDef1RadioButton.setFont(new java.awt.Font("Dialog", 1, 10));
        coalitionDef1RadioButton.setSelected(true);
        coalitionDef1RadioButton.setText("1. don't attack directlty each others");
        java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
        gridBagConstraints22.gridx = 1;
        gridBagConstraints22.gridy = 10;
        gridBagConstraints22.gridwidth = 3;
        gridBagConstraints22.fill = java.awt.GridBagConstraints.HORIZONTAL;
        firstPanel.add(coalitionDef1RadioButton, gridBagConstraints22);

        buttonGroup1.add(coalitionDef2RadioButton);
        coalitionDef2RadioButton.setFont(new java.awt.Font("Dialog", 1, 10));
        coalitionDef2RadioButton.setText("2. don't attack directly and indirectly each others ");
        java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
        gridBagConstraints23.gridx = 1;
        gridBagConstraints23.gridy = 11;
        gridBagConstraints23.gridwidth = 3;
        gridBagConstraints23.fill = java.awt.GridBagConstraints.HORIZONTAL;
        firstPanel.add(coalitionDef2RadioButton, gridBagConstraints23);

        buttonGroup1.add(coalitionDef3RadioButton);
        coalitionDef3RadioButton.setFont(new java.awt.Font("Dialog", 1, 10));
        coalitionDef3RadioButton.setText("3. don't attack directly and indirectly each others and support their attacks");
        java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
        gridBagConstraints24.gridx = 1;
        gridBagConstraints24.gridy = 12;
        gridBagConstraints24.gridwidth = 3;
        gridBagConstraints24.fill = java.awt.GridBagConstraints.HORIZONTAL;
        firstPanel.add(coalitionDef3RadioButton, gridBagConstraints24);

        jLabel8.setText("GraphFile : ");
        java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
        gridBagConstraints25.gridx = 0;
        gridBagConstraints25.gridy = 9;
        gridBagConstraints25.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints25.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(jLabel8, gridBagConstraints25);

        graphPathTextField.setColumns(10);
        graphPathTextField.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
        gridBagConstraints26.gridx = 1;
        gridBagConstraints26.gridy = 9;
        gridBagConstraints26.gridwidth = 2;
        gridBagConstraints26.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints26.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(graphPathTextField, gridBagConstraints26);

        graphPathButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        graphPathButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        graphPathButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                graphPathButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
        gridBagConstraints27.gridx = 3;
        gridBagConstraints27.gridy = 9;
        gridBagConstraints27.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(graphPathButton, gridBagConstraints27);

        buttonGroup1.add(coalitionDef4RadioButton);
        coalitionDef4RadioButton.setFont(new java.awt.Font("Dialog", 1, 10));
        coalitionDef4RadioButton.setText("4. 2 + attack the same player");
        java.awt.GridBagConstraints gridBagConstraints28 = new java.awt.GridBagConstraints();
        gridBagConstraints28.gridx = 1;
        gridBagConstraints28.gridy = 13;
        gridBagConstraints28.gridwidth = 3;
        gridBagConstraints28.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints28.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(coalitionDef4RadioButton, gridBagConstraints28);

        buttonGroup1.add(coalitionDef5RadioButton);
        coalitionDef5RadioButton.setFont(new java.awt.Font("Dialog", 1, 10));
        coalitionDef5RadioButton.setText("5. 3 + attack the same player");
        java.awt.GridBagConstraints gridBagConstraints29 = new java.awt.GridBagConstraints();
        gridBagConstraints29.gridx = 1;
        gridBagConstraints29.gridy = 14;
        gridBagConstraints29.gridwidth = 3;
        gridBagConstraints29.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints29.anchor = java.awt.GridBagConstraints.WEST;
        firstPanel.add(coalitionDef5RadioButton, gridBagConstraints29);

        // Step #1 is tab index 0 and step #2 is added next as index 1, matching the step - 1
        // indexing used by Next and Previous.
        tabbedPane.addTab("Step #1", firstPanel);

        // Step #2 grid: the player and strategy lists sit side by side in columns 0 and 1, with
        // the points, name and strategy-source controls in columns 2 and 3. The Affect button, the
        // assignment summary and the description area sit below them.
        strategyPanel.setLayout(new java.awt.GridBagLayout());

        selectPlayerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        selectPlayerLabel.setText("Select player");
        java.awt.GridBagConstraints gridBagConstraints30 = new java.awt.GridBagConstraints();
        gridBagConstraints30.gridx = 0;
        gridBagConstraints30.gridy = 0;
        gridBagConstraints30.fill = java.awt.GridBagConstraints.HORIZONTAL;
        strategyPanel.add(selectPlayerLabel, gridBagConstraints30);

        // Single selection means that getSelectedValues in the Affect handler returns at most one
        // player.
        playerJList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        playerJList.setToolTipText("Select here the player tou want to affect strategy");
        // Selecting a player copies its name and hit points into the edit fields that Affect
        // applies.
        playerJList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                playerJListValueChanged(evt);
            }
        });

        playerScrollPane.setViewportView(playerJList);
        java.awt.GridBagConstraints gridBagConstraints31 = new java.awt.GridBagConstraints();
        gridBagConstraints31.gridx = 0;
        gridBagConstraints31.gridy = 1;
        gridBagConstraints31.gridheight = 5;
        gridBagConstraints31.fill = java.awt.GridBagConstraints.HORIZONTAL;
        strategyPanel.add(playerScrollPane, gridBagConstraints31);

        selectStrategyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        selectStrategyLabel.setText("Select strategy");
        java.awt.GridBagConstraints gridBagConstraints32 = new java.awt.GridBagConstraints();
        gridBagConstraints32.gridx = 1;
        gridBagConstraints32.gridy = 0;
        gridBagConstraints32.fill = java.awt.GridBagConstraints.HORIZONTAL;
        strategyPanel.add(selectStrategyLabel, gridBagConstraints32);

        strategyJList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        strategyJList.setToolTipText("Select the strategy for the selected player");
        // Selecting a strategy shows its description in the read-only text area.
        strategyJList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                strategyJListValueChanged(evt);
            }
        });

        strategyScrollPane.setViewportView(strategyJList);
        java.awt.GridBagConstraints gridBagConstraints33 = new java.awt.GridBagConstraints();
        gridBagConstraints33.gridx = 1;
        gridBagConstraints33.gridy = 1;
        gridBagConstraints33.gridheight = 5;
        gridBagConstraints33.fill = java.awt.GridBagConstraints.HORIZONTAL;
        strategyPanel.add(strategyScrollPane, gridBagConstraints33);

        affectedStrategyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        affectedStrategyLabel.setText("Affected strategy");
        java.awt.GridBagConstraints gridBagConstraints34 = new java.awt.GridBagConstraints();
        gridBagConstraints34.gridx = 0;
        gridBagConstraints34.gridy = 7;
        gridBagConstraints34.gridwidth = 2;
        gridBagConstraints34.fill = java.awt.GridBagConstraints.HORIZONTAL;
        strategyPanel.add(affectedStrategyLabel, gridBagConstraints34);

        affectedStrategyJList.setToolTipText("The summary of affected strategy");
        affectedStrategyScrollPane.setViewportView(affectedStrategyJList);
        java.awt.GridBagConstraints gridBagConstraints35 = new java.awt.GridBagConstraints();
        gridBagConstraints35.gridx = 0;
        gridBagConstraints35.gridy = 8;
        gridBagConstraints35.gridwidth = 2;
        gridBagConstraints35.fill = java.awt.GridBagConstraints.HORIZONTAL;
        strategyPanel.add(affectedStrategyScrollPane, gridBagConstraints35);

        affectButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/down.png")));
        affectButton.setText("Affect");
        affectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                affectButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints36 = new java.awt.GridBagConstraints();
        gridBagConstraints36.gridx = 0;
        gridBagConstraints36.gridy = 6;
        gridBagConstraints36.gridwidth = 2;
        strategyPanel.add(affectButton, gridBagConstraints36);

        jLabel4.setText("Points ");
        java.awt.GridBagConstraints gridBagConstraints37 = new java.awt.GridBagConstraints();
        gridBagConstraints37.gridx = 2;
        gridBagConstraints37.gridy = 1;
        gridBagConstraints37.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints37.anchor = java.awt.GridBagConstraints.WEST;
        strategyPanel.add(jLabel4, gridBagConstraints37);

        java.awt.GridBagConstraints gridBagConstraints38 = new java.awt.GridBagConstraints();
        gridBagConstraints38.gridx = 3;
        gridBagConstraints38.gridy = 1;
        gridBagConstraints38.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints38.anchor = java.awt.GridBagConstraints.WEST;
        strategyPanel.add(playerPointsSpinner, gridBagConstraints38);

        jLabel5.setText("Name ");
        java.awt.GridBagConstraints gridBagConstraints39 = new java.awt.GridBagConstraints();
        gridBagConstraints39.gridx = 2;
        // gridy is left at RELATIVE, so the label is placed just below the component added before
        // it, the points spinner in row 1. That puts it in row 2, beside the name field.
        gridBagConstraints39.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints39.anchor = java.awt.GridBagConstraints.WEST;
        strategyPanel.add(jLabel5, gridBagConstraints39);

        playerNameTextField.setColumns(8);
        java.awt.GridBagConstraints gridBagConstraints40 = new java.awt.GridBagConstraints();
        gridBagConstraints40.gridx = 3;
        gridBagConstraints40.gridy = 2;
        gridBagConstraints40.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints40.anchor = java.awt.GridBagConstraints.WEST;
        strategyPanel.add(playerNameTextField, gridBagConstraints40);

        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Read-only and word-wrapped, with no horizontal scroll bar, so long strategy descriptions
        // wrap instead of scrolling sideways.
        descriptionTextArea.setEditable(false);
        descriptionTextArea.setLineWrap(true);
        descriptionTextArea.setWrapStyleWord(true);
        jScrollPane1.setViewportView(descriptionTextArea);
        java.awt.GridBagConstraints gridBagConstraints41 = new java.awt.GridBagConstraints();
        gridBagConstraints41.gridx = 2;
        gridBagConstraints41.gridy = 7;
        gridBagConstraints41.gridwidth = 2;
        gridBagConstraints41.gridheight = 2;
        gridBagConstraints41.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints41.anchor = java.awt.GridBagConstraints.WEST;
        strategyPanel.add(jScrollPane1, gridBagConstraints41);

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/edit.png")));
        editButton.setText("Edit new strategy");
        editButton.setMargin(new java.awt.Insets(0, 14, 0, 14));
        editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints42 = new java.awt.GridBagConstraints();
        gridBagConstraints42.gridx = 2;
        gridBagConstraints42.gridy = 3;
        gridBagConstraints42.gridwidth = 2;
        gridBagConstraints42.fill = java.awt.GridBagConstraints.HORIZONTAL;
        strategyPanel.add(editButton, gridBagConstraints42);

        LoadFromFileButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        LoadFromFileButton.setText("Add from file");
        LoadFromFileButton.setMargin(new java.awt.Insets(0, 14, 0, 14));
        LoadFromFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LoadFromFileButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints43 = new java.awt.GridBagConstraints();
        gridBagConstraints43.gridx = 2;
        gridBagConstraints43.gridy = 4;
        gridBagConstraints43.gridwidth = 2;
        gridBagConstraints43.fill = java.awt.GridBagConstraints.HORIZONTAL;
        strategyPanel.add(LoadFromFileButton, gridBagConstraints43);

        loadFromFolderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        loadFromFolderButton.setText("Load from folder");
        loadFromFolderButton.setMargin(new java.awt.Insets(0, 14, 0, 14));
        loadFromFolderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadFromFolderButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints44 = new java.awt.GridBagConstraints();
        gridBagConstraints44.gridx = 2;
        gridBagConstraints44.gridy = 5;
        gridBagConstraints44.gridwidth = 2;
        gridBagConstraints44.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints44.anchor = java.awt.GridBagConstraints.WEST;
        strategyPanel.add(loadFromFolderButton, gridBagConstraints44);

        tabbedPane.addTab("Step #2", strategyPanel);

        getContentPane().add(tabbedPane, java.awt.BorderLayout.CENTER);

        // pack sizes the window to its components; the constructor replaces that size afterwards
        // with a fixed one.
        pack();
    }//GEN-END:initComponents

    /**
     * load a set of strategy from a folder. It searches all file with the "strat" extension and
     * add them in the load list of strategies.
     * @param evt
     */
    private void loadFromFolderButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_loadFromFolderButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        // Only directories can be picked, and the isDirectory check below still rejects a typed
        // path that is not a directory.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug)
                System.out.println("You chose to save this file: "
                        + chooser.getSelectedFile().getName());
            File loadDir = new File(chooser.getSelectedFile().getPath());
            if (!loadDir.isDirectory()) {
                // The error is shown in a modal MsgBox and nothing is loaded from that path.
                MsgBox m = new MsgBox(null, true, loadDir.getPath(), "is not a directory", false);
                m.setVisible(true);
                return;
            }
            // listFiles returns only the direct children, so strategy files in subfolders are not
            // picked up.
            File[] fileList = loadDir.listFiles();
            if (SimulationParameters.debug)
                System.out.println(fileList.length + " files in " + loadDir.getPath());
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];
                if (file.isFile()) {

                    // The last six characters of the path must be exactly ".strat",
                    // case-sensitive, so "a.strat" is loaded and "a.STRAT" is skipped.
                    if (file.getPath().substring(file.getPath().length() - 6, file.getPath().length()).equals(".strat")) {
                        if (SimulationParameters.debug)
                            System.out.println("Loading from " + file.getPath());
                        // Placeholder only: the read below replaces it, and on a failure the loop
                        // moves to the next file before using it.
                        GenericComposedStrategy temp = new GenericComposedStrategy();
                        try {
                            FileInputStream fis = new FileInputStream(file);
                            // The filtered stream makes a file that names a class outside
                            // simulations.* or java.* fail at readObject.
                            ObjectInputStream ois = strategyInputStream(fis);
                            // A stream holding some other object type fails the cast, and the same
                            // catch block reports it.
                            temp = (GenericComposedStrategy) ois.readObject();

                            ois.close();
                        } catch (Exception e) {
                            // Any failure with this file is printed and shown in its own message
                            // box. The loop then continues, so one unreadable file does not stop
                            // the others in the folder.
                            System.out.println(e.toString());
                            MsgBox m = new MsgBox(null, true, "Unable to load strategy", "", false);
                            m.setVisible(true);
                            continue;
                        }
                        // contains compares with equals, so what counts as a duplicate depends on
                        // the strategy class's equals; a duplicate is reported and not added.
                        if (this.strategyList.contains(temp)) {
                            MsgBox m = new MsgBox(null, true, "This strategy is already in the list", "", false);
                            m.setVisible(true);
                            continue;
                        } else {
                            if (SimulationParameters.debug)
                                System.out.println("adding " + temp.getName());
                            this.strategyList.add(temp);
                        }
                    }
                }
            }
            // The JList is refreshed once after the loop, showing every strategy this pass added.
            this.strategyJList.setListData(this.strategyList.toArray());
        }
    }//GEN-LAST:event_loadFromFolderButtonActionPerformed

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        // StrategyFileFilter serves here as a plain extension filter for xml files.
        StrategyFileFilter filter = new StrategyFileFilter("xml");
        chooser.setFileFilter(filter);
        // Nothing is written when the user cancels the chooser.
        if (chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug)
                System.out.println(chooser.getSelectedFile().getAbsolutePath());

            String fileName = chooser.getSelectedFile().getPath();
            if (SimulationParameters.debug)
                System.out.println("ext = " + fileName.substring(fileName.length() - 4, fileName.length()));
            // Appends the extension when the last four characters are not ".xml": "game" becomes
            // "game.xml" and "game.xml" is kept. The check is case-sensitive, so "game.XML"
            // becomes "game.XML.xml".
            if (!fileName.substring(fileName.length() - 4, fileName.length()).equals(".xml")) {

                fileName += ".xml";

            }

            File XMLFile = new File(fileName);

            if (SimulationParameters.debug)
                System.out.println("XML file : " + XMLFile.getPath());

            XMLGameWriterV2 writer = new XMLGameWriterV2();
            // Every value comes from the fields Next filled, plus the current player list with its
            // affected strategies; graphFile is null unless a graph path was chosen.
            writer.create(XMLFile, this.seed, this.loosingPoints, this.winnerPoints, this.coalitionPoints, this.traceLevel, this.coalitionDefinition, this.proportional, this.historyFile, this.graphFile, this.playerList);
        }
    }//GEN-LAST:event_saveButtonActionPerformed

    private void graphPathButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_graphPathButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        // png extension filter with a readable description, used only to pick a path; nothing is
        // read or written here.
        StrategyFileFilter filter = new StrategyFileFilter("png");
        filter.setDescription("PNG file");
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug)
                System.out.println("You chose to save this file: "
                        + chooser.getSelectedFile().getName());
            String fileName = chooser.getSelectedFile().getPath();
            if (SimulationParameters.debug)
                System.out.println(fileName);
            // "plot" becomes "plot.png", while a name already ending in ".png" is kept as is.
            if (!fileName.substring(fileName.length() - 4, fileName.length()).equals(".png")) {

                fileName += ".png";

            }
            // The field and the read-only text field are updated together, so the path shown is
            // the path handed to the writer and the caller.
            this.graphFile = new File(fileName);
            this.graphPathTextField.setText(fileName);
        }

    }//GEN-LAST:event_graphPathButtonActionPerformed

    private void historyPathButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_historyPathButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        // txt extension filter; as with the graph file, only the path is kept.
        StrategyFileFilter filter = new StrategyFileFilter("txt");
        filter.setDescription("Text file");
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug)
                System.out.println("You chose to save this file: "
                        + chooser.getSelectedFile().getName());
            String fileName = chooser.getSelectedFile().getPath();
            if (SimulationParameters.debug)
                System.out.println(fileName);
            // "log" becomes "log.txt". The check is case-sensitive, so "log.TXT" becomes
            // "log.TXT.txt".
            if (!fileName.substring(fileName.length() - 4, fileName.length()).equals(".txt")) {

                fileName += ".txt";

            }
            // Replaces the default history.txt set by init, in both the field and the displayed
            // text.
            this.historyFile = new File(fileName);
            this.historyPathTextField.setText(fileName);
        }
    }//GEN-LAST:event_historyPathButtonActionPerformed

    /**
     * load a strategy from a serialized strategy file.
     * @param evt
     */
    private void LoadFromFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_LoadFromFileButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        StrategyFileFilter filter = new StrategyFileFilter("strat");
        // Placeholder replaced by the read below; if the read fails, the method returns before the
        // placeholder is used.
        GenericComposedStrategy temp = new GenericComposedStrategy();
        filter.setDescription("Strategy file");
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug)
                System.out.println("You chose to save this file: "
                        + chooser.getSelectedFile().getName());
            String fileName = chooser.getSelectedFile().getPath();
            if (SimulationParameters.debug)
                System.out.println(fileName);
            try {
                File loadFile = new File(fileName);
                FileInputStream fis = new FileInputStream(loadFile);
                // Same class-name filter as the folder loader: only simulations.* and java.*
                // classes are accepted.
                ObjectInputStream ois = strategyInputStream(fis);
                temp = (GenericComposedStrategy) ois.readObject();

                ois.close();
            } catch (Exception e) {
                // A failure is printed, reported in a message box, and nothing is added to the
                // list.
                System.out.println(e.toString());
                MsgBox m = new MsgBox(null, true, "Unable to load strategy", "", false);
                m.setVisible(true);
                return;
            }
            // A strategy equal to one already listed, by its equals method, is rejected with a
            // message.
            if (this.strategyList.contains(temp)) {
                MsgBox m = new MsgBox(null, true, "This strategy is already in the list", "", false);
                m.setVisible(true);
                return;
            } else {
                this.strategyList.add(temp);
                // The JList gets a new array snapshot that includes the added strategy.
                this.strategyJList.setListData(this.strategyList.toArray());
            }
        }
    }//GEN-LAST:event_LoadFromFileButtonActionPerformed

    /**
     * edit a new strategy
     * @param evt
     */
    private void editButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editButtonActionPerformed
        // The editor is modal, so setVisible blocks until it closes, and its return status can be
        // read on the next line.
        ComposedStrategyDialog csd = new ComposedStrategyDialog(null, true);
        csd.setVisible(true);
        // Status 1 marks an accepted strategy; any other status adds nothing.
        if (csd.getReturnStatus() == 1) {
            // getEditedStrategy is called once for the duplicate check and once more for the add.
            if (this.strategyList.contains(csd.getEditedStrategy())) {
                MsgBox m = new MsgBox(null, true, "This strategy is already in the list", "", false);
                m.setVisible(true);
                return;
            } else {
                this.strategyList.add(csd.getEditedStrategy());
                this.strategyJList.setListData(this.strategyList.toArray());
            }
        }
    }//GEN-LAST:event_editButtonActionPerformed

    private void strategyJListValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_strategyJListValueChanged
        // The selected value can be null while the list changes; the description then keeps its
        // previous text.
        if (this.strategyJList.getSelectedValue() != null)
            this.descriptionTextArea.setText(((Strategy) this.strategyJList.getSelectedValue()).getDescription());
    }//GEN-LAST:event_strategyJListValueChanged

    private void playerJListValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_playerJListValueChanged
        // Nothing is selected, so the name and points fields keep their current text.
        if (this.playerJList.getSelectedValue() == null)
            return;

        Player temp = (Player) this.playerJList.getSelectedValue();
        // These values are what Affect applies, so pressing Affect without edits keeps the
        // player's name and resets its points to this same value.
        this.playerNameTextField.setText(temp.getName());
        this.playerPointsSpinner.setValue(new Double(temp.getHitPoints()));
    }//GEN-LAST:event_playerJListValueChanged

    /**
     * Calculate the coalition points from the winner points
     * @param evt
     */
    private void winnerPointsSpinnerStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_winnerPointsSpinnerStateChanged
        if (SimulationParameters.debug)
            System.out.println("handler State");
        Double temp = null;
        try {
            // The value comes from the double model; the catch clause handles number format errors
            // only.
            temp = (Double) this.winnerPointsSpinner.getValue();

        } catch (NumberFormatException e) {
            System.out.println(e.toString());
            return;
        }
        // Narrowed to float so that it can be compared with the Float constants of the branches
        // below.
        Float coalPts = new Float(temp.floatValue());
        if (SimulationParameters.debug) {
            System.out.println(temp.floatValue());
            System.out.println(coalPts.floatValue());
        }

        // The coalition points are the complement of the winner points in tenths: 0.3 gives "0.7"
        // and 0 gives "1.0". A winner value of 1.0 matches none of the listed tenths and reaches
        // the final branch, which gives "0.0".
        if (coalPts.equals(new Float(0)))
            this.coalitionPointsTextField.setText("1.0");
        else if (coalPts.equals(new Float(0.1)))
            this.coalitionPointsTextField.setText("0.9");
        else if (coalPts.equals(new Float(0.2)))
            this.coalitionPointsTextField.setText("0.8");
        else if (coalPts.equals(new Float(0.3)))
            this.coalitionPointsTextField.setText("0.7");
        else if (coalPts.equals(new Float(0.4)))
            this.coalitionPointsTextField.setText("0.6");
        else if (coalPts.equals(new Float(0.5)))
            this.coalitionPointsTextField.setText("0.5");
        else if (coalPts.equals(new Float(0.6)))
            this.coalitionPointsTextField.setText("0.4");
        else if (coalPts.equals(new Float(0.7)))
            this.coalitionPointsTextField.setText("0.3");
        else if (coalPts.equals(new Float(0.8)))
            this.coalitionPointsTextField.setText("0.2");
        else if (coalPts.equals(new Float(0.9)))
            this.coalitionPointsTextField.setText("0.1");
        else
            this.coalitionPointsTextField.setText("0.0");
    }//GEN-LAST:event_winnerPointsSpinnerStateChanged

    private boolean checkName(ArrayList pL, String name) {
        // Returns false as soon as any player in pL has exactly this name (case-sensitive equals)
        // and true otherwise, including for an empty list.
        Iterator it = pL.iterator();
        while (it.hasNext()) {
            Player temp = (Player) it.next();
            if (temp.getName().equals(name))
                return false;
        }
        return true;
    }

    /**
     * Associate a strategy to one or more players.
     * @param evt
     */
    private void affectButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_affectButtonActionPerformed
        // Both a player and a strategy must be selected; otherwise Affect returns without changing
        // anything.
        if (this.playerJList.getSelectedValue() == null)
            return;
        if (this.strategyJList.getSelectedValue() == null)
            return;
        // With single selection this array holds one player, but the loop applies the same steps
        // to each player it contains.
        Object[] selectedPlayers = this.playerJList.getSelectedValues();

        for (int i = 0; i < selectedPlayers.length; i++) {
            final Player player = (Player) selectedPlayers[i];
            CompleteStrategy selectedStrategy = null;
            CompleteStrategy strat = null;
            try {
                // A new instance of the strategy's class is built through its no-argument
                // constructor for each player, so that players do not hold the listed strategy
                // object itself.
                selectedStrategy = ((CompleteStrategy) this.strategyJList.getSelectedValue());
                strat = (CompleteStrategy) selectedStrategy.getClass().newInstance();
                // Generator, name and memory are handed from the selected strategy to the new
                // one's setters; whether they are copied depends on those setters.
                strat.setRandomGenerator(selectedStrategy.getRandomGenerator());
                strat.setName(selectedStrategy.getName());
                strat.setMemory(selectedStrategy.getMemory());

                // Each attack sub-strategy is rebuilt the same way: a new instance of its class,
                // then its memory, name, generator and negative flag, added in the original order.
                Iterator it = selectedStrategy.getAttackStrategyVector().iterator();
                Vector atkV = new Vector();
                while (it.hasNext()) {
                    AttackStrategy a = (AttackStrategy) it.next();
                    AttackStrategy b = (AttackStrategy) a.getClass().newInstance();
                    b.setMemory(a.getMemory());
                    b.setName(a.getName());
                    b.setRandomGenerator(a.getRandomGenerator());
                    b.setNegative(a.isNegative());
                    atkV.add(b);
                }
                strat.setAttackStrategyVector(atkV);
                // Asking sub-strategies are rebuilt in the same way, reusing the iterator
                // variable.
                it = selectedStrategy.getAskingStrategyVector().iterator();
                Vector askV = new Vector();
                while (it.hasNext()) {
                    AskingStrategy a = (AskingStrategy) it.next();
                    AskingStrategy b = (AskingStrategy) a.getClass().newInstance();
                    b.setMemory(a.getMemory());
                    b.setName(a.getName());
                    b.setRandomGenerator(a.getRandomGenerator());
                    b.setNegative(a.isNegative());
                    askV.add(b);
                }
                strat.setAskingStrategyVector(askV);
                // The third vector, of decision support sub-strategies, is rebuilt in the same way
                // and installed last.
                it = selectedStrategy.getDecisionStrategyVector().iterator();
                Vector decV = new Vector();
                while (it.hasNext()) {
                    DecisionSupportStrategy a = (DecisionSupportStrategy) it.next();
                    DecisionSupportStrategy b = (DecisionSupportStrategy) a.getClass().newInstance();
                    b.setMemory(a.getMemory());
                    b.setName(a.getName());
                    b.setRandomGenerator(a.getRandomGenerator());
                    b.setNegative(a.isNegative());
                    decV.add(b);
                }
                strat.setDecisionStrategyVector(decV);
            } catch (InstantiationException e) {
                // Reflection failures are printed, and the method goes on with the name and points
                // steps below.
                System.out.println(e.toString());
            } catch (IllegalAccessException e) {
                System.out.println(e.toString());
            }
            // The name changes only when the field differs from the player's current name. A name
            // already in use is reported, and this player is skipped with neither strategy nor
            // points applied.
            if (!(player.getName()).equals(this.playerNameTextField.getText())) {
                if (!checkName(this.playerList, this.playerNameTextField.getText())) {
                    MsgBox m = new MsgBox(null, true, "Unable to change name of " + player.getName(), "The name " + this.playerNameTextField.getText() + " is already in use", false);
                    m.setVisible(true);
                    continue;
                } else
                    player.setName(this.playerNameTextField.getText());
            }
            // The index is read before the removal so that the updated player goes back to the
            // same position, which keeps the shown and saved order.
            int index = this.playerList.indexOf(player);
            this.playerList.remove(player);
            player.setStrategy(strat);
            Double hp = null;
            try {
                // The points spinner value is applied to every player the loop handles.
                hp = (Double) this.playerPointsSpinner.getValue();
            } catch (NumberFormatException e) {
                System.out.println(e.toString());
                return;
            }
            player.setHitPoints(hp.floatValue());
            this.playerList.add(index, player); // don't change the order or the index isn't good.
        }
        // The summary and the player list are rebuilt once after the loop, and the name field is
        // cleared for the next edit.
        refreshListSummary();
        this.playerJList.setListData(this.playerList.toArray());
        this.playerNameTextField.setText("");
    }//GEN-LAST:event_affectButtonActionPerformed

    private void refreshListSummary() {
        // Builds one line per player, in player list order, as "player : strategy" from their
        // toString methods. Every player must therefore hold a strategy, which Next provides by
        // giving each one a RandomStrategy.
        ArrayList temp = new ArrayList();
        Iterator it = this.playerList.iterator();
        while (it.hasNext()) {
            Player p = (Player) it.next();

            temp.add(p.toString() + " : " + p.getStrategy().toString());
        }
        this.affectedStrategyJList.setListData(temp.toArray());
    }

    private void beginPointsTextFieldKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_beginPointsTextFieldKeyTyped
        try {
            new Integer(this.beginPointsTextField.getText());
        } catch (NumberFormatException e) {

            return;
        }

    }//GEN-LAST:event_beginPointsTextFieldKeyTyped


    /** Closes the dialog */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        // Hides the dialog and releases its window resources; for a modal dialog this lets the
        // caller's setVisible(true) return so the getters can be read.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    private void finishButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_finishButtonActionPerformed
        // The status must be set before closing, since the caller reads it as soon as the modal
        // dialog returns.
        returnStatus = 1;

        this.closeDialog(null);
    }//GEN-LAST:event_finishButtonActionPerformed

    private void nextButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nextButtonActionPerformed

        Integer n = null;
        Float f = null;
        try {
            // Each value is read and parsed in turn. A parse error is printed and the method
            // returns, leaving the dialog on step #1 while keeping any fields already assigned
            // during this call.
            n = (Integer) this.playersNumberSpinner.getValue();
        } catch (NumberFormatException e) {
            System.out.println(e.toString());
            return;
        }
        try {

            // Begin points are parsed as a float, so "20" and "20.5" are both accepted. The value
            // becomes every new player's starting hit points and the points editor's value.
            f = new Float(this.beginPointsTextField.getText());
        } catch (NumberFormatException e) {
            System.out.println(e.toString());
            return;
        }
        this.playerPointsSpinner.setValue(f);

        Integer trace = null;
        try {
            trace = (Integer) this.traceLevelSpinner.getValue();
        } catch (NumberFormatException e) {
            System.out.println(e.toString());
            return;
        }
        // The trace level is stored immediately, before the later values are checked.
        this.traceLevel = trace.intValue();
        if (SimulationParameters.debug)
            System.out.println("trace level = " + this.traceLevel);

        Integer seed = null;
        // With Time checked, the seed is the millisecond field of the current time, 0 .. 999, not
        // the full time; at 12:00:00.437 the seed is 437.
        if (this.timeCheckBox.isSelected()) {
            long millis = (new GregorianCalendar()).get(Calendar.MILLISECOND);
            this.seed = (int) millis;
        } else {
            try {
                // Otherwise the seed spinner's integer value becomes the seed.
                seed = (Integer) this.randomSeedSpinner.getValue();
            } catch (NumberFormatException e) {
                System.out.println(e.toString());
                return;
            }

            this.seed = seed.intValue();
        }
        Float local = null;
        try {
            // Coalition points are read back from the text field maintained by the winner spinner
            // listener.
            local = new Float(this.coalitionPointsTextField.getText());
        } catch (NumberFormatException e) {
            System.out.println(e.toString());
            return;
        }
        this.coalitionPoints = local.floatValue();

        Double d = null;
        try {
            d = (Double) this.winnerPointsSpinner.getValue();
        } catch (NumberFormatException e) {
            System.out.println(e.toString());
            return;
        }
        this.winnerPoints = d.floatValue();


        Integer li = null;
        try {
            // Loosing points must parse as an integer; "1.5" fails and stops Next here.
            li = new Integer(this.loosingPointsTextField.getText());
        } catch (NumberFormatException e) {
            System.out.println(e.toString());
            return;
        }

        this.loosingPoints = li.intValue();
        // A new list replaces any earlier one, so going back to step #1 and pressing Next again
        // drops all names and strategies assigned in step #2.
        this.playerList = new ArrayList();
        for (int i = 0; i < n.intValue(); i++) {

            // Names are numbered from 0, so three players give "Player #0" to "Player #2", each
            // with the begin points and a new RandomStrategy.
            this.playerList.add(new Player("Player #" + i, f.floatValue(), new RandomStrategy()));
        }

        // update screen elements
        tabbedPane.setEnabledAt(step - 1, false);
        // From step 1, tab 1 is enabled (tab 0 was disabled just before), step becomes 2, and tab
        // 1 is selected.
        tabbedPane.setEnabledAt(step, true);
        step++;
        tabbedPane.setSelectedIndex(step - 1);
        // With only two steps, Next turns itself off, while Previous, Finish and Save become
        // available.
        this.previousButton.setEnabled(true);
        this.nextButton.setEnabled(false);
        this.finishButton.setEnabled(true);
        this.saveButton.setEnabled(true);

        // The proportional flag follows the checkbox as it stands when Next is pressed.
        if (this.activatedCheckBox.isSelected()) {
            this.proportional = true;
        } else
            this.proportional = false;

        // The player list and the assignment summary are shown for step #2 from the new players.
        this.playerJList.setListData(this.playerList.toArray()); // refresh list
        this.refreshListSummary();
        // Radio options 1 .. 5 map to values 0 .. 4; the final branch covers option 5.
        if (this.coalitionDef1RadioButton.isSelected())
            this.coalitionDefinition = 0;
        else if (this.coalitionDef2RadioButton.isSelected())
            this.coalitionDefinition = 1;
        else if (this.coalitionDef3RadioButton.isSelected())
            this.coalitionDefinition = 2;
        else if (this.coalitionDef4RadioButton.isSelected())
            this.coalitionDefinition = 3;
        else
            this.coalitionDefinition = 4;
    }//GEN-LAST:event_nextButtonActionPerformed

    private void previousButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_previousButtonActionPerformed
        // From step 2, step becomes 1, tab 0 is enabled and selected, and tab 1 is disabled. The
        // player list stays in memory until the next Next replaces it.
        step--;
        tabbedPane.setEnabledAt(step - 1, true);
        tabbedPane.setEnabledAt(step, false);
        tabbedPane.setSelectedIndex(step - 1);
        // With only two steps, Previous turns itself off, and Finish and Save wait for Next again.
        this.previousButton.setEnabled(false);
        this.nextButton.setEnabled(true);
        this.finishButton.setEnabled(false);
        this.saveButton.setEnabled(false);
    }//GEN-LAST:event_previousButtonActionPerformed

    private void timeCheckBoxMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_timeCheckBoxMouseClicked
        // The spinner is disabled while the box is checked, because Next then takes the seed from
        // the clock.
        if (this.timeCheckBox.isSelected())
            this.randomSeedSpinner.setEnabled(false);
        else
            this.randomSeedSpinner.setEnabled(true);
    }//GEN-LAST:event_timeCheckBoxMouseClicked

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        // Leaves returnStatus unchanged, so it stays 0 unless setReturnStatus changed it.
        closeDialog(null);
    }//GEN-LAST:event_cancelButtonActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton LoadFromFileButton;
    private javax.swing.JLabel TitleLabel;
    private javax.swing.JCheckBox activatedCheckBox;
    private javax.swing.JButton affectButton;
    private javax.swing.JList affectedStrategyJList;
    private javax.swing.JLabel affectedStrategyLabel;
    private javax.swing.JScrollPane affectedStrategyScrollPane;
    private javax.swing.JLabel beginPointsLabel;
    private javax.swing.JTextField beginPointsTextField;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JPanel buttonsPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JRadioButton coalitionDef1RadioButton;
    private javax.swing.JRadioButton coalitionDef2RadioButton;
    private javax.swing.JRadioButton coalitionDef3RadioButton;
    private javax.swing.JRadioButton coalitionDef4RadioButton;
    private javax.swing.JRadioButton coalitionDef5RadioButton;
    private javax.swing.JTextField coalitionPointsTextField;
    private javax.swing.JTextArea descriptionTextArea;
    private javax.swing.JButton editButton;
    private javax.swing.JButton finishButton;
    private javax.swing.JPanel firstPanel;
    private javax.swing.JButton graphPathButton;
    private javax.swing.JTextField graphPathTextField;
    private javax.swing.JButton historyPathButton;
    private javax.swing.JTextField historyPathTextField;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelPlayerNumber;
    private javax.swing.JLabel labelPlayerNumber1;
    private javax.swing.JLabel labelPlayerNumber2;
    private javax.swing.JButton loadFromFolderButton;
    private javax.swing.JTextField loosingPointsTextField;
    private javax.swing.JButton nextButton;
    private javax.swing.JList playerJList;
    private javax.swing.JTextField playerNameTextField;
    private javax.swing.JSpinner playerPointsSpinner;
    private javax.swing.JScrollPane playerScrollPane;
    private javax.swing.JSpinner playersNumberSpinner;
    private javax.swing.JButton previousButton;
    private javax.swing.JLabel randomSeedLabel;
    private javax.swing.JSpinner randomSeedSpinner;
    private javax.swing.JButton saveButton;
    private javax.swing.JLabel selectPlayerLabel;
    private javax.swing.JLabel selectStrategyLabel;
    private javax.swing.JList strategyJList;
    private javax.swing.JPanel strategyPanel;
    private javax.swing.JScrollPane strategyScrollPane;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JCheckBox timeCheckBox;
    private javax.swing.JSpinner traceLevelSpinner;
    private javax.swing.JSpinner winnerPointsSpinner;
    // End of variables declaration//GEN-END:variables


    public long getSeed() {
        // Seed as computed by the last Next, or the value most recently passed to setSeed.
        return this.seed;
    }

    public void setSeed(long s) {
        // Only the field changes; the seed controls are not updated, and the next Next overwrites
        // the field.
        this.seed = s;
    }

    public ArrayList getPlayerList() {
        // The same list object the dialog edits, not a copy; it is null before Next.
        return this.playerList;
    }

    public void setPlayerList(ArrayList p) {
        // The list shown in step #2 is not refreshed, and the next Next replaces this list with a
        // new one.
        this.playerList = p;
    }

    /** Getter for property returnStatus.
     * @return Value of property returnStatus.
     */
    public int getReturnStatus() {
        // 1 after Finish; otherwise 0, unless setReturnStatus was used.
        return this.returnStatus;
    }

    /** Setter for property returnStatus.
     * @param returnStatus New value of property returnStatus.
     */
    public void setReturnStatus(int returnStatus) {
        // Any int is accepted; only 1 is ever set by the dialog itself.
        this.returnStatus = returnStatus;
    }

    /** Getter for property coalitionPoints.
     * @return Value of property coalitionPoints.
     */
    public float getCoalitionPoints() {
        // Complement of the winner points in tenths, as parsed by Next from the coalition field.
        return this.coalitionPoints;
    }

    /** Setter for property coalitionPoints.
     * @param coalitionPoints New value of property coalitionPoints.
     */
    public void setCoalitionPoints(float coalitionPoints) {
        // Only the field changes; Next recomputes it from the coalition text field.
        this.coalitionPoints = coalitionPoints;
    }

    /** Getter for property loosingPoints.
     * @return Value of property loosingPoints.
     */
    public int getLoosingPoints() {
        // Integer loosing points as parsed by Next.
        return this.loosingPoints;
    }

    /** Setter for property loosingPoints.
     * @param loosingPoints New value of property loosingPoints.
     */
    public void setLoosingPoints(int loosingPoints) {
        // Only the field changes; Next parses the text field again and overwrites it.
        this.loosingPoints = loosingPoints;
    }

    /** Getter for property proportional.
     * @return Value of property proportional.
     */
    public boolean isProportional() {
        // True when the side-payment box was checked at the last Next.
        return this.proportional;
    }

    /** Setter for property proportional.
     * @param proportional New value of property proportional.
     */
    public void setProportional(boolean proportional) {
        // The checkbox is not updated, and Next resets the field from the checkbox.
        this.proportional = proportional;
    }

    /** Getter for property winnerPoints.
     * @return Value of property winnerPoints.
     */
    public float getWinnerPoints() {
        // Winner points from 0.0 to 1.0, as read by Next.
        return this.winnerPoints;
    }

    /** Setter for property winnerPoints.
     * @param winnerPoints New value of property winnerPoints.
     */
    public void setWinnerPoints(float winnerPoints) {
        // Only the field changes; the spinner and the coalition field keep their values.
        this.winnerPoints = winnerPoints;
    }

    /** Getter for property traceLevel.
     * @return Value of property traceLevel.
     */
    public int getTraceLevel() {
        // Trace level from 0 to 4, as stored by Next.
        return this.traceLevel;
    }

    /** Setter for property traceLevel.
     * @param traceLevel New value of property traceLevel.
     */
    public void setTraceLevel(int traceLevel) {
        // Only the field changes; Next overwrites it from the spinner.
        this.traceLevel = traceLevel;
    }

    /** Getter for property historyFile.
     * @return Value of property historyFile.
     */
    public java.io.File getHistoryFile() {
        // The default history.txt path from init unless the history button or setHistoryFile
        // replaced it.
        return this.historyFile;
    }

    /** Setter for property historyFile.
     * @param historyFile New value of property historyFile.
     */
    public void setHistoryFile(java.io.File historyFile) {
        // Next does not touch this field, so the value persists until the history button runs; the
        // shown path text is not updated.
        this.historyFile = historyFile;
    }

    /** Getter for property coalitionDefinition.
     * @return Value of property coalitionDefinition.
     */
    public int getCoalitionDefinition() {
        // 0 .. 4, standing for coalition options 1 .. 5 as mapped by Next.
        return this.coalitionDefinition;
    }

    /** Setter for property coalitionDefinition.
     * @param coalitionDefinition New value of property coalitionDefinition.
     */
    public void setCoalitionDefinition(int coalitionDefinition) {
        // The radio buttons are not updated, and Next sets the field again from them.
        this.coalitionDefinition = coalitionDefinition;
    }

    /** Getter for property graphFile.
     * @return Value of property graphFile.
     */
    public java.io.File getGraphFile() {
        // Null unless a graph file was chosen or set.
        return this.graphFile;
    }

    /** Setter for property graphFile.
     * @param graphFile New value of property graphFile.
     */
    public void setGraphFile(java.io.File graphFile) {
        // Next leaves this field alone; the graph path text field is not updated.
        this.graphFile = graphFile;
    }


}
