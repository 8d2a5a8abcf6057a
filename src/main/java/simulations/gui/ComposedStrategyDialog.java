/*
 * Shows a modal Swing dialog in which the user builds a composed strategy from three kinds of
 * parts: attack, asking and decision strategies. The constructor lays out the widgets, sets the
 * three memory spinners, creates three empty "selected" lists and fills the three "available"
 * lists from a StrategyLoader. The Add, Move and Remove buttons edit the selected lists, and each
 * change is redrawn with setListData, so each JList always mirrors its backing ArrayList index for
 * index. OK and Save are enabled only while the name field and all three selected lists are
 * non-empty. OK stores a GenericComposedStrategy in editedStrategy, sets returnStatus to 1 and
 * closes; Save builds the same object and serializes it to a .strat file.
 */
package simulations.gui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFileChooser;

import simulations.SimulationParameters;
import simulations.core.strategy.StrategyLoader;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.completeStrategy.CompleteStrategy;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

/**
 * A caller shows the dialog, and once it is hidden reads getReturnStatus to learn whether OK
 * closed it, then reads getEditedStrategy. Save also fills editedStrategy, so a cancelled dialog
 * can still return a strategy; the return status is what tells the two cases apart.
 */
public class ComposedStrategyDialog extends javax.swing.JDialog {
  /** The return status of the dialog - 1 if OK was pressed, 0 if cancelled */
  private int returnStatus;

  /** The composed strategy built by this dialog */
  private CompleteStrategy editedStrategy;
  /** The strategy loader object for strategies components display */
  private StrategyLoader strategyLoader;
  /** Lists of available strategies, then of selected strategies */
  private ArrayList attackStrategyList,  askingStrategyList,  decisionStrategyList,
  selectedAttackStrategyList,  selectedAskingStrategyList,  selectedDecisionStrategyList;
  private javax.swing.JButton addAskingStrategyButton,  addAttackStrategyButton,  addDecisionStrategyButton,  cancelButton,  moveDownAskingButton,  moveDownAttackButton,  moveDownDecisionButton,  moveUpAskingButton,  moveUpAttackButton,  moveUpDecisionButton,  okButton,  removeAskingButton,  removeAttackButton,  removeDecisionButton,  saveButton;
  private javax.swing.JCheckBox negativeAskingCheckBox,  negativeAttackCheckBox,  negativeDecisionCheckBox;
  private javax.swing.JLabel jLabel1,  jLabel2,  jLabel3,  jLabel4,  jLabel5,  jLabel6,  jLabel7,  jLabel8;
  private javax.swing.JList askingJList,  askingStrategyJList,  attackJList,  attackStrategyJList,  decisionJList,  decisionStrategyJList;
  private javax.swing.JPanel jPanel1,  jPanel10,  jPanel11,  jPanel12,  jPanel13,  jPanel14,  jPanel15,  jPanel16,  jPanel17,  jPanel18,  jPanel19,  jPanel2,  jPanel20,  jPanel21,  jPanel22,  jPanel23,  jPanel24,  jPanel3,  jPanel4,  jPanel5,  jPanel6,  jPanel7,  jPanel8,  jPanel9;
  private javax.swing.JScrollPane jScrollPane1,  jScrollPane10,  jScrollPane11,  jScrollPane12,  jScrollPane2,  jScrollPane3,  jScrollPane7,  jScrollPane8,  jScrollPane9;
  private javax.swing.JSpinner memoryAskingSpinner,  memoryAttackSpinner,  memoryDecisionSpinner;
  private javax.swing.JTextArea askingStrategyTextArea,  attackStrategyTextArea,  decisionStrategyTextArea;
  private javax.swing.JTextField strategyNameTextField;

  /** Creates new form ComposedStrategyDialog */
  public ComposedStrategyDialog(java.awt.Frame parent, boolean modal) {
    // initComponents must run before anything else here, because every later line uses the widgets
    // it creates.
    super(parent, modal);
    initComponents();
    // Value 0, minimum 0, maximum 100, step 1. getValue then returns an Integer, which the Add
    // handlers cast directly, so a model with non-integer values would break those casts.
    this.memoryAttackSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
    this.memoryAskingSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
    this.memoryDecisionSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
    // These lists are created after initComponents, but before the dialog is shown, so they exist
    // before any button or key handler can run.
    selectedAskingStrategyList = new ArrayList();
    selectedAttackStrategyList = new ArrayList();
    selectedDecisionStrategyList = new ArrayList();
    strategyLoader = new StrategyLoader();
    // Runs after initComponents because it fills JLists created there.
    loadStrategy();
    // Runs after the pack call at the end of initComponents, so this fixed size of 830 by 650
    // replaces the packed size.
    this.setSize(830, 650);
  }

  /**
   * Asks the loader for each kind of strategy, keeps the returned lists in the fields and shows
   * them in the upper JLists. The Add handlers cast the selected items to AttackStrategy,
   * AskingStrategy or DecisionSupportStrategy, so each loader list must hold only that kind.
   */
  private void loadStrategy() {
    attackStrategyList = strategyLoader.getAllAttackStrategy();
    askingStrategyList = strategyLoader.getAllAskingStrategy();
    decisionStrategyList = strategyLoader.getAllDecisionStrategy();
    this.attackStrategyJList.setListData(attackStrategyList.toArray());
    this.askingStrategyJList.setListData(askingStrategyList.toArray());
    this.decisionStrategyJList.setListData(decisionStrategyList.toArray());
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    jPanel17 = new javax.swing.JPanel();
    jLabel1 = new javax.swing.JLabel();
    jPanel18 = new javax.swing.JPanel();
    jLabel2 = new javax.swing.JLabel();
    strategyNameTextField = new javax.swing.JTextField();
    jPanel1 = new javax.swing.JPanel();
    saveButton = new javax.swing.JButton();
    okButton = new javax.swing.JButton();
    cancelButton = new javax.swing.JButton();
    jPanel3 = new javax.swing.JPanel();
    jPanel4 = new javax.swing.JPanel();
    jPanel8 = new javax.swing.JPanel();
    jLabel5 = new javax.swing.JLabel();
    jPanel11 = new javax.swing.JPanel();
    jScrollPane7 = new javax.swing.JScrollPane();
    attackStrategyJList = new javax.swing.JList();
    jScrollPane8 = new javax.swing.JScrollPane();
    attackStrategyTextArea = new javax.swing.JTextArea();
    jPanel19 = new javax.swing.JPanel();
    addAttackStrategyButton = new javax.swing.JButton();
    jPanel22 = new javax.swing.JPanel();
    jLabel3 = new javax.swing.JLabel();
    memoryAttackSpinner = new javax.swing.JSpinner();
    negativeAttackCheckBox = new javax.swing.JCheckBox();
    jPanel9 = new javax.swing.JPanel();
    jLabel6 = new javax.swing.JLabel();
    jPanel12 = new javax.swing.JPanel();
    jScrollPane10 = new javax.swing.JScrollPane();
    askingStrategyTextArea = new javax.swing.JTextArea();
    jScrollPane9 = new javax.swing.JScrollPane();
    askingStrategyJList = new javax.swing.JList();
    jPanel20 = new javax.swing.JPanel();
    addAskingStrategyButton = new javax.swing.JButton();
    jPanel23 = new javax.swing.JPanel();
    jLabel4 = new javax.swing.JLabel();
    memoryAskingSpinner = new javax.swing.JSpinner();
    negativeAskingCheckBox = new javax.swing.JCheckBox();
    jPanel10 = new javax.swing.JPanel();
    jLabel7 = new javax.swing.JLabel();
    jPanel13 = new javax.swing.JPanel();
    jScrollPane12 = new javax.swing.JScrollPane();
    decisionStrategyTextArea = new javax.swing.JTextArea();
    jScrollPane11 = new javax.swing.JScrollPane();
    decisionStrategyJList = new javax.swing.JList();
    jPanel21 = new javax.swing.JPanel();
    addDecisionStrategyButton = new javax.swing.JButton();
    jPanel24 = new javax.swing.JPanel();
    jLabel8 = new javax.swing.JLabel();
    memoryDecisionSpinner = new javax.swing.JSpinner();
    negativeDecisionCheckBox = new javax.swing.JCheckBox();
    jPanel2 = new javax.swing.JPanel();
    jPanel5 = new javax.swing.JPanel();
    jScrollPane1 = new javax.swing.JScrollPane();
    attackJList = new javax.swing.JList();
    jPanel14 = new javax.swing.JPanel();
    moveUpAttackButton = new javax.swing.JButton();
    moveDownAttackButton = new javax.swing.JButton();
    removeAttackButton = new javax.swing.JButton();
    jPanel6 = new javax.swing.JPanel();
    jScrollPane2 = new javax.swing.JScrollPane();
    askingJList = new javax.swing.JList();
    jPanel15 = new javax.swing.JPanel();
    moveUpAskingButton = new javax.swing.JButton();
    moveDownAskingButton = new javax.swing.JButton();
    removeAskingButton = new javax.swing.JButton();
    jPanel7 = new javax.swing.JPanel();
    jScrollPane3 = new javax.swing.JScrollPane();
    decisionJList = new javax.swing.JList();
    jPanel16 = new javax.swing.JPanel();
    moveUpDecisionButton = new javax.swing.JButton();
    moveDownDecisionButton = new javax.swing.JButton();
    removeDecisionButton = new javax.swing.JButton();

    setTitle("Strategy editor");
    // Routes the close box to closeDialog without touching returnStatus, so closing the window
    // reads as cancelled unless OK was pressed earlier.
    addWindowListener(new java.awt.event.WindowAdapter() {

      public void windowClosing(java.awt.event.WindowEvent evt) {
        closeDialog(evt);
      }
    });

    jPanel17.setLayout(new java.awt.BorderLayout());

    jLabel1.setFont(new java.awt.Font("Dialog", 1, 18));
    jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/edit.png")));
    jLabel1.setText("Strategy editor");
    jPanel17.add(jLabel1, java.awt.BorderLayout.NORTH);

    jLabel2.setText("Choose a name for this new strategy : ");
    jPanel18.add(jLabel2);

    strategyNameTextField.setColumns(15);
    // keyReleased fires after the field's text has changed, so the handler sees the text including
    // the key just typed.
    strategyNameTextField.addKeyListener(new java.awt.event.KeyAdapter() {

      public void keyReleased(java.awt.event.KeyEvent evt) {
        strategyNameTextFieldKeyReleased(evt);
      }
    });

    jPanel18.add(strategyNameTextField);

    jPanel17.add(jPanel18, java.awt.BorderLayout.CENTER);

    getContentPane().add(jPanel17, java.awt.BorderLayout.NORTH);

    saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/save.png")));
    saveButton.setText("Save");
    // Save and OK start disabled because the name and all three selected lists are empty at first;
    // the Add handlers and the name key handler turn them on.
    saveButton.setEnabled(false);
    saveButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        saveButtonActionPerformed(evt);
      }
    });

    jPanel1.add(saveButton);

    okButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/apply.png")));
    okButton.setText("OK");
    okButton.setEnabled(false);
    okButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        okButtonActionPerformed(evt);
      }
    });

    jPanel1.add(okButton);

    cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        cancelButtonActionPerformed(evt);
      }
    });

    jPanel1.add(cancelButton);

    getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

    // jPanel3 stacks jPanel4, the three "available" columns with their Add controls, above
    // jPanel2, the three "selected" columns with their Move and Remove buttons.
    jPanel3.setLayout(new java.awt.BorderLayout());

    jPanel3.setPreferredSize(new java.awt.Dimension(160, 131));
    // One row of three equal cells, ordered attack, asking and decision, the same order used by
    // jPanel2 below, so each Add column sits above its selected list.
    jPanel4.setLayout(new java.awt.GridLayout(1, 3));

    jPanel8.setLayout(new java.awt.BorderLayout());

    jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel5.setText("Attack strategies availables");
    jPanel8.add(jLabel5, java.awt.BorderLayout.NORTH);

    jPanel11.setLayout(new java.awt.BorderLayout());

    // Each click on an available attack strategy shows that item's description in the text area
    // below the list.
    attackStrategyJList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

      public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
        attackStrategyJListValueChanged(evt);
      }
    });

    jScrollPane7.setViewportView(attackStrategyJList);

    jPanel11.add(jScrollPane7, java.awt.BorderLayout.NORTH);

    // With horizontal scrolling turned off and line wrap on by word, long descriptions wrap inside
    // the text area instead of widening the column.
    jScrollPane8.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    attackStrategyTextArea.setColumns(15);
    attackStrategyTextArea.setEditable(false);
    attackStrategyTextArea.setLineWrap(true);
    attackStrategyTextArea.setRows(5);
    attackStrategyTextArea.setWrapStyleWord(true);
    jScrollPane8.setViewportView(attackStrategyTextArea);

    jPanel11.add(jScrollPane8, java.awt.BorderLayout.CENTER);

    jPanel8.add(jPanel11, java.awt.BorderLayout.CENTER);

    jPanel19.setLayout(new java.awt.BorderLayout());

    // The downward icon hints that Add moves the item from the upper available list into the
    // selected list below it.
    addAttackStrategyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/down.png")));
    addAttackStrategyButton.setText("Add");
    addAttackStrategyButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        addAttackStrategyButtonActionPerformed(evt);
      }
    });

    jPanel19.add(addAttackStrategyButton, java.awt.BorderLayout.CENTER);

    jLabel3.setText("Memory :");
    jPanel22.add(jLabel3);

    // The value of this spinner and the Negative check box are read only when Add is pressed, and
    // are written into the strategy being added.
    jPanel22.add(memoryAttackSpinner);

    negativeAttackCheckBox.setText("Negative");
    jPanel22.add(negativeAttackCheckBox);

    jPanel19.add(jPanel22, java.awt.BorderLayout.NORTH);

    jPanel8.add(jPanel19, java.awt.BorderLayout.SOUTH);

    jPanel4.add(jPanel8);

    jPanel9.setLayout(new java.awt.BorderLayout());

    jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel6.setText("Asking strategies availables");
    jPanel9.add(jLabel6, java.awt.BorderLayout.NORTH);

    jPanel12.setLayout(new java.awt.BorderLayout());

    jScrollPane10.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    askingStrategyTextArea.setColumns(15);
    askingStrategyTextArea.setEditable(false);
    askingStrategyTextArea.setLineWrap(true);
    askingStrategyTextArea.setRows(5);
    askingStrategyTextArea.setWrapStyleWord(true);
    jScrollPane10.setViewportView(askingStrategyTextArea);

    // In the asking column the description area sits at the bottom and the list in the center,
    // unlike the attack and decision columns, where the list is at the top.
    jPanel12.add(jScrollPane10, java.awt.BorderLayout.SOUTH);

    askingStrategyJList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

      public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
        askingStrategyJListValueChanged(evt);
      }
    });

    jScrollPane9.setViewportView(askingStrategyJList);

    jPanel12.add(jScrollPane9, java.awt.BorderLayout.CENTER);

    jPanel9.add(jPanel12, java.awt.BorderLayout.CENTER);

    jPanel20.setLayout(new java.awt.BorderLayout());

    addAskingStrategyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/down.png")));
    addAskingStrategyButton.setText("Add");
    addAskingStrategyButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        addAskingStrategyButtonActionPerformed(evt);
      }
    });

    jPanel20.add(addAskingStrategyButton, java.awt.BorderLayout.CENTER);

    jLabel4.setText("Memory :");
    jPanel23.add(jLabel4);

    jPanel23.add(memoryAskingSpinner);

    negativeAskingCheckBox.setText("Negative");
    jPanel23.add(negativeAskingCheckBox);

    jPanel20.add(jPanel23, java.awt.BorderLayout.NORTH);

    jPanel9.add(jPanel20, java.awt.BorderLayout.SOUTH);

    jPanel4.add(jPanel9);

    jPanel10.setLayout(new java.awt.BorderLayout());

    jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel7.setText("Decision strategies availables");
    jPanel10.add(jLabel7, java.awt.BorderLayout.NORTH);

    jPanel13.setLayout(new java.awt.BorderLayout());

    jScrollPane12.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    decisionStrategyTextArea.setColumns(20);
    decisionStrategyTextArea.setEditable(false);
    decisionStrategyTextArea.setLineWrap(true);
    decisionStrategyTextArea.setRows(5);
    decisionStrategyTextArea.setWrapStyleWord(true);
    jScrollPane12.setViewportView(decisionStrategyTextArea);

    jPanel13.add(jScrollPane12, java.awt.BorderLayout.CENTER);

    decisionStrategyJList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

      public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
        decisionStrategyJListValueChanged(evt);
      }
    });

    jScrollPane11.setViewportView(decisionStrategyJList);

    jPanel13.add(jScrollPane11, java.awt.BorderLayout.NORTH);

    jPanel10.add(jPanel13, java.awt.BorderLayout.CENTER);

    jPanel21.setLayout(new java.awt.BorderLayout());

    addDecisionStrategyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/down.png")));
    addDecisionStrategyButton.setText("Add");
    addDecisionStrategyButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        addDecisionStrategyButtonActionPerformed(evt);
      }
    });

    jPanel21.add(addDecisionStrategyButton, java.awt.BorderLayout.CENTER);

    jLabel8.setText("Memory :");
    jPanel24.add(jLabel8);

    jPanel24.add(memoryDecisionSpinner);

    negativeDecisionCheckBox.setText("Negative");
    jPanel24.add(negativeDecisionCheckBox);

    jPanel21.add(jPanel24, java.awt.BorderLayout.NORTH);

    jPanel10.add(jPanel21, java.awt.BorderLayout.SOUTH);

    jPanel4.add(jPanel10);

    jPanel3.add(jPanel4, java.awt.BorderLayout.NORTH);

    // The lower row of three columns matches the three columns in jPanel4, so each selected list
    // sits under its own Add button.
    jPanel2.setLayout(new java.awt.GridLayout(1, 3));

    // Two equal cells: the selected list on the left and the column of move and remove buttons on
    // the right.
    jPanel5.setLayout(new java.awt.GridLayout(1, 2));

    jScrollPane1.setViewportView(attackJList);

    jPanel5.add(jScrollPane1);

    jPanel14.setLayout(new java.awt.GridBagLayout());

    moveUpAttackButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/up.png")));
    moveUpAttackButton.setText("Move up");
    moveUpAttackButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        moveUpAttackButtonActionPerformed(evt);
      }
    });

    // A single GridBagConstraints variable is used for all three buttons in each panel, but a new
    // instance is made before each add, so settings such as insets do not carry over to the next
    // button.
    java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    jPanel14.add(moveUpAttackButton, gridBagConstraints);

    moveDownAttackButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/down.png")));
    moveDownAttackButton.setText("Move down");
    moveDownAttackButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        moveDownAttackButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    // Five pixels above and below the middle button separate it from Move up and Remove.
    gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
    jPanel14.add(moveDownAttackButton, gridBagConstraints);

    removeAttackButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
    removeAttackButton.setText("Remove");
    removeAttackButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        removeAttackButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    jPanel14.add(removeAttackButton, gridBagConstraints);

    jPanel5.add(jPanel14);

    jPanel2.add(jPanel5);

    // GridLayout(1, 0) means one row with as many columns as there are children; with its two
    // children it lays out like jPanel5's (1, 2).
    jPanel6.setLayout(new java.awt.GridLayout(1, 0));

    jScrollPane2.setViewportView(askingJList);

    jPanel6.add(jScrollPane2);

    jPanel15.setLayout(new java.awt.GridBagLayout());

    moveUpAskingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/up.png")));
    moveUpAskingButton.setText("Move up");
    moveUpAskingButton.setEnabled(false);
    moveUpAskingButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        moveUpAskingButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    jPanel15.add(moveUpAskingButton, gridBagConstraints);

    moveDownAskingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/down.png")));
    moveDownAskingButton.setText("Move down");
    moveDownAskingButton.setEnabled(false);
    moveDownAskingButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        moveDownAskingButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
    jPanel15.add(moveDownAskingButton, gridBagConstraints);

    removeAskingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
    removeAskingButton.setText("Remove");
    removeAskingButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        removeAskingButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    jPanel15.add(removeAskingButton, gridBagConstraints);

    jPanel6.add(jPanel15);

    jPanel2.add(jPanel6);

    jPanel7.setLayout(new java.awt.GridLayout(1, 0));

    jScrollPane3.setViewportView(decisionJList);

    jPanel7.add(jScrollPane3);

    jPanel16.setLayout(new java.awt.GridBagLayout());

    moveUpDecisionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/up.png")));
    moveUpDecisionButton.setText("Move up");
    moveUpDecisionButton.setEnabled(false);
    moveUpDecisionButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        moveUpDecisionButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    jPanel16.add(moveUpDecisionButton, gridBagConstraints);

    moveDownDecisionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/down.png")));
    moveDownDecisionButton.setText("Move down");
    moveDownDecisionButton.setEnabled(false);
    moveDownDecisionButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        moveDownDecisionButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
    jPanel16.add(moveDownDecisionButton, gridBagConstraints);

    removeDecisionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
    removeDecisionButton.setText("Remove");
    removeDecisionButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        removeDecisionButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    jPanel16.add(removeDecisionButton, gridBagConstraints);

    jPanel7.add(jPanel16);

    jPanel2.add(jPanel7);

    jPanel3.add(jPanel2, java.awt.BorderLayout.CENTER);

    getContentPane().add(jPanel3, java.awt.BorderLayout.CENTER);

    // Sizes the dialog to its preferred layout; the constructor later replaces this with a fixed
    // size.
    pack();
  }

  /**
   * Builds the composed strategy just as OK does, then asks for a file and writes the object there
   * with Java serialization; the dialog stays open afterwards.
   */
  private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Spaces are removed here and also written back into the field, so the name that is stored and
    // shown has no spaces even if the field held some.
    strategyNameTextField.setText(strategyNameTextField.getText().replaceAll(" ", ""));
    editedStrategy = new GenericComposedStrategy();
    // The button is enabled only when the name is non-empty, but a name made only of spaces
    // becomes empty after stripping, which this check catches.
    if (strategyNameTextField.getText().equals("")) {
      MsgBox msgBox = new MsgBox(null, true, "Enter a valid strategy name",
      "",
      false);
      msgBox.setVisible(true);
      return;
    }
    editedStrategy.setName(strategyNameTextField.getText());
    // Each Vector is a new container holding the same element references, so later reordering in
    // the dialog does not change the saved order, but the strategy objects themselves are shared.
    editedStrategy.setAttackStrategyVector(new Vector(selectedAttackStrategyList));
    editedStrategy.setAskingStrategyVector(new Vector(selectedAskingStrategyList));
    editedStrategy.setDecisionStrategyVector(new Vector(selectedDecisionStrategyList));
    //--------- Save GUI ---------------------
    JFileChooser chooser = new JFileChooser();
    StrategyFileFilter filter = new StrategyFileFilter();
    filter.addExtension("strat");
    filter.setDescription("Strategy file");
    chooser.setFileFilter(filter);
    int returnVal = chooser.showSaveDialog(this);
    // If the chooser is cancelled nothing is written, but editedStrategy has already been replaced
    // above.
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      if (SimulationParameters.debug)
        System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
      String fileName = chooser.getSelectedFile().getPath();
      try {
        if (SimulationParameters.debug) {
          System.out.println("ext = " + fileName.substring(fileName.length() - 6, fileName.length()));
        }
        // Compares the last six characters of the path with ".strat" and appends the extension
        // when they differ. For example, "/home/u/plan" ends in "u/plan" and becomes
        // "/home/u/plan.strat", while "/home/u/plan.strat" is kept as is.
        if (!fileName.substring(fileName.length() - 6, fileName.length()).equals(".strat")) {
          fileName = fileName + ".strat";
        }
        if (SimulationParameters.debug)
          System.out.println(fileName);
      } catch (java.lang.IndexOutOfBoundsException ibe) {
      }
      // If the path is shorter than six characters, substring throws above, the empty catch
      // swallows it, and the file is written under the name as chosen, with no extension added.
      try {
        File f = new File(fileName);
        FileOutputStream fos = new FileOutputStream(f);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        // Writes the whole GenericComposedStrategy graph, including the component strategies in
        // its three Vectors, so every object reachable from it must be serializable; otherwise
        // writeObject throws and the message below is shown.
        oos.writeObject(editedStrategy);
        oos.flush();
        oos.close();
      } catch (Exception e) {
        // Any failure to open or write the file ends here: the exception text goes to standard
        // output and a modal message box tells the user the save failed.
        System.out.println(e.toString());
        MsgBox msgBox = new MsgBox(null, true, "Unable to save strategy",
        "",
        false);
        msgBox.setVisible(true);
      }
    }

  }

  /**
   * Moves the selected decision strategy one place down. Nothing happens when no item is selected
   * or when the item is already last, because the index check needs index < size - 1.
   */
  private void moveDownDecisionButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (decisionJList.getSelectedValue() != null) {
      if (selectedDecisionStrategyList.size() > 1) {
        if (decisionJList.getSelectedIndex() < selectedDecisionStrategyList.size() - 1) {
          int index = decisionJList.getSelectedIndex();
          //On ajoute un élément temporaire à la fin de la liste
          selectedDecisionStrategyList.add(selectedDecisionStrategyList.get(index));
          //On permute les deux stratégies
          selectedDecisionStrategyList.set(index, selectedDecisionStrategyList.get(index + 1));
          // Swaps through a temporary copy appended at the end. For [A, B, C] with index 0: add A
          // gives [A, B, C, A]; set(0, B) gives [B, B, C, A]; set(1, last) gives [B, A, C, A];
          // removing the last item leaves [B, A, C].
          selectedDecisionStrategyList.set(index + 1, selectedDecisionStrategyList.get(selectedDecisionStrategyList.size() - 1));
          //On supprime l'élément en trop
          selectedDecisionStrategyList.remove(selectedDecisionStrategyList.size() - 1);
          // setListData installs a new list model, and JList clears the selection when its model
          // changes, so the user must select the item again before moving it once more.
          decisionJList.setListData(selectedDecisionStrategyList.toArray());
        }
      }
    }
  }

  /**
   * Same appended-copy swap as the decision version, applied to the asking list; it relies on the
   * JList index matching the ArrayList index, which holds because the list is always redrawn from
   * this ArrayList.
   */
  private void moveDownAskingButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (askingJList.getSelectedValue() != null) {
      if (selectedAskingStrategyList.size() > 1) {
        if (askingJList.getSelectedIndex() < selectedAskingStrategyList.size() - 1) {
          int index = askingJList.getSelectedIndex();
          selectedAskingStrategyList.add(selectedAskingStrategyList.get(index));
          selectedAskingStrategyList.set(index, selectedAskingStrategyList.get(index + 1));
          selectedAskingStrategyList.set(index + 1, selectedAskingStrategyList.get(selectedAskingStrategyList.size() - 1));
          selectedAskingStrategyList.remove(selectedAskingStrategyList.size() - 1);
          askingJList.setListData(selectedAskingStrategyList.toArray());
        }
      }
    }
  }

  /**
   * Same move-down swap for the attack list. With two items [A, B] and B selected, index 1 is not
   * below size - 1 = 1, so nothing changes.
   */
  private void moveDownAttackButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (attackJList.getSelectedValue() != null) {
      if (selectedAttackStrategyList.size() > 1) {
        if (attackJList.getSelectedIndex() < selectedAttackStrategyList.size() - 1) {
          int index = attackJList.getSelectedIndex();
          selectedAttackStrategyList.add(selectedAttackStrategyList.get(index));
          selectedAttackStrategyList.set(index, selectedAttackStrategyList.get(index + 1));
          selectedAttackStrategyList.set(index + 1, selectedAttackStrategyList.get(selectedAttackStrategyList.size() - 1));
          selectedAttackStrategyList.remove(selectedAttackStrategyList.size() - 1);
          attackJList.setListData(selectedAttackStrategyList.toArray());
        }
      }
    }
  }

  /**
   * Moves the selected decision strategy one place up with the same appended-copy swap. For [A, B,
   * C] with index 2: add C, set(2, B), then set(1, C), and dropping the temporary copy gives [A,
   * C, B]; index 0 is rejected by the > 0 check.
   */
  private void moveUpDecisionButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (decisionJList.getSelectedValue() != null) {
      if (selectedDecisionStrategyList.size() > 1) {
        if (decisionJList.getSelectedIndex() > 0) {
          int index = decisionJList.getSelectedIndex();
          selectedDecisionStrategyList.add(selectedDecisionStrategyList.get(index));
          selectedDecisionStrategyList.set(index, selectedDecisionStrategyList.get(index - 1));
          selectedDecisionStrategyList.set(index - 1, selectedDecisionStrategyList.get(selectedDecisionStrategyList.size() - 1));
          selectedDecisionStrategyList.remove(selectedDecisionStrategyList.size() - 1);
          decisionJList.setListData(selectedDecisionStrategyList.toArray());
        }
      }
    }
  }

  /**
   * Move-up for the asking list, with the same bounds and the same loss of selection after the
   * redraw.
   */
  private void moveUpAskingButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (askingJList.getSelectedValue() != null) {
      if (selectedAskingStrategyList.size() > 1) {
        if (askingJList.getSelectedIndex() > 0) {
          int index = askingJList.getSelectedIndex();
          selectedAskingStrategyList.add(selectedAskingStrategyList.get(index));
          selectedAskingStrategyList.set(index, selectedAskingStrategyList.get(index - 1));
          selectedAskingStrategyList.set(index - 1, selectedAskingStrategyList.get(selectedAskingStrategyList.size() - 1));
          selectedAskingStrategyList.remove(selectedAskingStrategyList.size() - 1);
          askingJList.setListData(selectedAskingStrategyList.toArray());
        }
      }
    }
  }

  /**
   * Move-up for the attack list. The size > 1 check is implied by index > 0, but it also gives an
   * early exit for a list of one item.
   */
  private void moveUpAttackButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (attackJList.getSelectedValue() != null) {
      if (selectedAttackStrategyList.size() > 1) {
        if (attackJList.getSelectedIndex() > 0) {
          int index = attackJList.getSelectedIndex();
          selectedAttackStrategyList.add(selectedAttackStrategyList.get(index));
          selectedAttackStrategyList.set(index, selectedAttackStrategyList.get(index - 1));
          selectedAttackStrategyList.set(index - 1, selectedAttackStrategyList.get(selectedAttackStrategyList.size() - 1));
          selectedAttackStrategyList.remove(selectedAttackStrategyList.size() - 1);
          attackJList.setListData(selectedAttackStrategyList.toArray());
        }
      }
    }
  }

  /**
   * Removes the selected decision strategy by value; since Add refuses duplicates, at most one
   * entry matches.
   */
  private void removeDecisionButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (decisionJList.getSelectedValue() != null) {
      selectedDecisionStrategyList.remove(decisionJList.getSelectedValue());
      // A removal can only make the conditions for OK and Save fail, so this branch only ever
      // disables the buttons and never enables them.
      if (selectedAskingStrategyList.size() <= 0 || selectedAttackStrategyList.size() <= 0 || selectedDecisionStrategyList.size() <= 0 || strategyNameTextField.getText().equals("")) {
        {
          okButton.setEnabled(false);
          saveButton.setEnabled(false);
        }
      }
      // Redrawn after the removal, so the JList shows the shorter list and its selection is
      // cleared.
      decisionJList.setListData(selectedDecisionStrategyList.toArray());
    }
  }

  /**
   * Same remove-and-disable rule as for decision strategies, applied to the asking list.
   */
  private void removeAskingButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (askingJList.getSelectedValue() != null) {
      selectedAskingStrategyList.remove(askingJList.getSelectedValue());
      if (selectedAskingStrategyList.size() <= 0 || selectedAttackStrategyList.size() <= 0 || selectedDecisionStrategyList.size() <= 0 || strategyNameTextField.getText().equals("")) {
        {
          okButton.setEnabled(false);
          saveButton.setEnabled(false);
        }
      }
      askingJList.setListData(selectedAskingStrategyList.toArray());
    }
  }

  /**
   * Same remove-and-disable rule, applied to the attack list.
   */
  private void removeAttackButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (attackJList.getSelectedValue() != null) {
      selectedAttackStrategyList.remove(attackJList.getSelectedValue());
      if (selectedAskingStrategyList.size() <= 0 || selectedAttackStrategyList.size() <= 0 || selectedDecisionStrategyList.size() <= 0 || strategyNameTextField.getText().equals("")) {
        {
          okButton.setEnabled(false);
          saveButton.setEnabled(false);
        }
      }
      attackJList.setListData(selectedAttackStrategyList.toArray());
    }
  }

  /**
   * Adds the highlighted available decision strategy unless the selected list already contains it;
   * contains compares with equals, so what counts as a duplicate depends on how the strategy class
   * defines equals.
   */
  private void addDecisionStrategyButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (decisionStrategyJList.getSelectedValue() != null && !selectedDecisionStrategyList.contains(decisionStrategyJList.getSelectedValue())) {
      // This is the very object shown in the available list, so the memory and negative settings
      // below change that shared instance. They take the spinner and check box values from the
      // moment Add is pressed; changing the controls later does not alter an item already added.
      DecisionSupportStrategy strat = (DecisionSupportStrategy) decisionStrategyJList.getSelectedValue();
      int mem = ((Integer) memoryDecisionSpinner.getValue()).intValue();
      strat.setMemory(mem);
      strat.setNegative(negativeDecisionCheckBox.isSelected());
      selectedDecisionStrategyList.add(strat);
      decisionJList.setListData(selectedDecisionStrategyList.toArray());
      // All four conditions must hold together. For example, adding the first decision strategy
      // while the name is "s1" and one attack and one asking strategy are already chosen enables
      // OK and Save.
      if (selectedAskingStrategyList.size() > 0 && selectedAttackStrategyList.size() > 0 && selectedDecisionStrategyList.size() > 0 && !strategyNameTextField.getText().equals("")) {
        {
          okButton.setEnabled(true);
          saveButton.setEnabled(true);
        }
      }
    }
  }

  /**
   * Add for asking strategies: the same duplicate check, the same writing of memory and negative
   * into the shared instance, and the same enable rule.
   */
  private void addAskingStrategyButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (askingStrategyJList.getSelectedValue() != null && !selectedAskingStrategyList.contains(askingStrategyJList.getSelectedValue())) {
      AskingStrategy strat = (AskingStrategy) askingStrategyJList.getSelectedValue();
      int mem = ((Integer) memoryAskingSpinner.getValue()).intValue();
      strat.setMemory(mem);
      strat.setNegative(negativeAskingCheckBox.isSelected());
      selectedAskingStrategyList.add(strat);
      askingJList.setListData(selectedAskingStrategyList.toArray());
      if (selectedAskingStrategyList.size() > 0 && selectedAttackStrategyList.size() > 0 && selectedDecisionStrategyList.size() > 0 && !strategyNameTextField.getText().equals("")) {
        {
          okButton.setEnabled(true);
          saveButton.setEnabled(true);
        }
      }
    }
  }

  /**
   * Add for attack strategies, with the same steps. Removing an item and adding it again writes
   * the current spinner and check box values into it again.
   */
  private void addAttackStrategyButtonActionPerformed(java.awt.event.ActionEvent evt) {
    if (attackStrategyJList.getSelectedValue() != null && !selectedAttackStrategyList.contains(attackStrategyJList.getSelectedValue())) {
      AttackStrategy strat = (AttackStrategy) attackStrategyJList.getSelectedValue();
      int mem = ((Integer) memoryAttackSpinner.getValue()).intValue();
      strat.setMemory(mem);
      strat.setNegative(negativeAttackCheckBox.isSelected());
      selectedAttackStrategyList.add(strat);
      attackJList.setListData(selectedAttackStrategyList.toArray());
      if (selectedAskingStrategyList.size() > 0 && selectedAttackStrategyList.size() > 0 && selectedDecisionStrategyList.size() > 0 && !strategyNameTextField.getText().equals("")) {
        {
          okButton.setEnabled(true);
          saveButton.setEnabled(true);
        }
      }
    }
  }

  /**
   * Shows the description of the newly selected available decision strategy in the read-only text
   * area under the list.
   */
  private void decisionStrategyJListValueChanged(javax.swing.event.ListSelectionEvent evt) {
    decisionStrategyTextArea.setText(((DecisionSupportStrategy) decisionStrategyJList.getSelectedValue()).getDescription());
  }

  /**
   * Same description display for the asking column.
   */
  private void askingStrategyJListValueChanged(javax.swing.event.ListSelectionEvent evt) {
    askingStrategyTextArea.setText(((AskingStrategy) askingStrategyJList.getSelectedValue()).getDescription());
  }

  /**
   * Same description display for the attack column.
   */
  private void attackStrategyJListValueChanged(javax.swing.event.ListSelectionEvent evt) {
    attackStrategyTextArea.setText(((AttackStrategy) attackStrategyJList.getSelectedValue()).getDescription());
  }

  /** Warns when a space is typed and updates the OK and Save buttons. */
  private void strategyNameTextFieldKeyReleased(java.awt.event.KeyEvent evt) {
    // Returns before the button update, so typing a space leaves OK and Save as they were, and the
    // space stays in the field until OK or Save strips it. For example, from "a" the user types a
    // space and then deletes the "a": that last key leaves " ", which is not empty, so the buttons
    // can be enabled, and OK then strips the name to "" and shows the invalid-name message.
    if (evt.getKeyChar() == ' ') {
      MsgBox msgBox = new MsgBox(null, true, "No space in the strategy's name",
      "",
      false);
      msgBox.setVisible(true);
      return;

    }
    // Only the key just released is tested for a space; the rest of the text is checked only for
    // being empty.
    if (strategyNameTextField.getText().equals("")) {
      {
        okButton.setEnabled(false);
        saveButton.setEnabled(false);
      }
    } else if (selectedAskingStrategyList.size() > 0 && selectedAttackStrategyList.size() > 0 && selectedDecisionStrategyList.size() > 0) {
      {
        okButton.setEnabled(true);
        saveButton.setEnabled(true);
      }
    } else {
      {
        okButton.setEnabled(false);
        saveButton.setEnabled(false);
      }
    }
  }

  /**
   * Builds the result the same way as Save, but without a file: the name with spaces removed plus
   * new Vectors over the three selected lists in their current order.
   */
  private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
    strategyNameTextField.setText(strategyNameTextField.getText().replaceAll(" ", ""));
    editedStrategy = new GenericComposedStrategy();
    if (strategyNameTextField.getText().equals("")) {
      MsgBox msgBox = new MsgBox(null, true, "Enter a valid strategy name",
      "",
      false);
      msgBox.setVisible(true);
      return;
    }
    editedStrategy.setName(strategyNameTextField.getText());
    editedStrategy.setAttackStrategyVector(new Vector(selectedAttackStrategyList));
    editedStrategy.setAskingStrategyVector(new Vector(selectedAskingStrategyList));
    editedStrategy.setDecisionStrategyVector(new Vector(selectedDecisionStrategyList));
    // Set only after the name check passes, so an OK press that fails the check leaves the status
    // unchanged and the dialog open.
    returnStatus = 1;
    closeDialog(null);
  }

  /**
   * Sets the cancelled status and closes, but leaves editedStrategy as it is, which may still hold
   * a strategy built by an earlier Save.
   */
  private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
    returnStatus = 0;
    closeDialog(null);
  }

  /** Closes the dialog */
  private void closeDialog(java.awt.event.WindowEvent evt) {

    // Hiding a modal dialog lets the setVisible(true) call that showed it return in the caller;
    // dispose releases the window's native resources, while the fields stay readable through the
    // getters.
    setVisible(false);
    dispose();
  }

  /**
   * 1 after OK, 0 after Cancel, and also 0 if the window was closed without OK ever being pressed.
   */
  public int getReturnStatus() {
    return returnStatus;
  }

  /**
   * Lets a caller preset or reset the status, for example before showing the same dialog again.
   */
  public void setReturnStatus(int returnStatus) {
    this.returnStatus = returnStatus;
  }

  /**
   * @return the editedStrategy
   */
  public CompleteStrategy getEditedStrategy() {
    // Returns the last strategy built by OK or Save, or null if neither was pressed; check
    // getReturnStatus first to tell OK apart from a Save followed by Cancel.
    return editedStrategy;
  }

  /**
   * @param editedStrategy the editedStrategy to set
   */
  public void setEditedStrategy(CompleteStrategy editedStrategy) {
    // Only replaces the stored result; the name field and the three selected lists on screen are
    // not updated from it.
    this.editedStrategy = editedStrategy;
  }
}
