/*
 * Lets the user pick sets of attack, asking and decision strategies, search for games matching
 * them, and open detail dialogs for a found game. The constructor builds the widgets and then
 * fills the three source lists from querys. Each Add button copies the highlighted source entry
 * into one of three working lists (attackList, askingList, decisionList), and each Remove button
 * takes one out; after every change the matching selected-list widget is redrawn from its working
 * list. Search passes the three working lists to querys and shows the returned games. Selecting a
 * game stores it in the game field and fills the test, exp and serie labels, and the description
 * and ranking buttons open dialogs on that stored game.
 */
package simulations.database.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import simulations.database.core.AskingStrat;
import simulations.database.core.AttackStrat;
import simulations.database.core.DecisionStrat;
import simulations.database.core.Exp;
import simulations.database.core.Game;
import simulations.database.core.Querys;
import simulations.database.core.Serie;
import simulations.database.core.Test;

public class ViewGameByStrategy extends JDialog {
	/**
	 * Source of every database read in this dialog; it is also handed on to each detail dialog
	 * opened from here.
	 */
	private Querys querys;
	/**
	 * Game last picked in the results list; set only by the selection listener and passed to the
	 * description and ranking dialogs.
	 */
	private Game game;
	/**
	 * Owner frame passed to the detail dialogs, so they are created with the same parent as this
	 * dialog rather than with this dialog as their parent.
	 */
	private Frame parent;

	/**
	 * Working set of chosen attack strategies sent to the search. The Add handler skips entries
	 * already present, so it holds no duplicates, and the selected-attack widget is redrawn from
	 * it after every change.
	 */
	private ArrayList attackList;
	/**
	 * Working set of chosen asking strategies, kept the same way as attackList.
	 */
	private ArrayList askingList;
	/**
	 * Working set of chosen decision strategies, kept the same way as attackList.
	 */
	private ArrayList decisionList;


    /**
     * Order matters: initComponents must run before init, because init writes into the JList
     * fields that initComponents creates. querys must also be set before init, which reads from
     * it. The three working lists start empty.
     */
    public ViewGameByStrategy(Frame parent, boolean modal, Querys querys) {
        super(parent, modal);
        initComponents();
        this.querys = querys;
        this.parent = parent;

        attackList = new ArrayList();
        askingList = new ArrayList();
        decisionList = new ArrayList();

        init();

    }

    /**
     * Fills the three source lists with the attack, asking and decision strategies returned by
     * querys. setListData receives an array copy, so the widgets do not follow later changes to
     * the returned lists.
     */
    private void init() {

    	ArrayList attackStrats = querys.getAllAttackStrat();
    	attackJList.setListData(attackStrats.toArray());

    	ArrayList askingStrats = querys.getAllAskingStrat();
    	askingJList.setListData(askingStrats.toArray());

    	ArrayList decisionStrats = querys.getAllDecisionStrat();
    	decisionJList.setListData(decisionStrats.toArray());
    }

    /**
     * Builds the layout: title at the top, action buttons at the bottom, a four-column grid in the
     * center and the test/exp/serie labels on the right. The grid columns hold, in order, the
     * attack and asking source lists with Add buttons, the decision source list above the
     * description text area, the three selected-strategy lists with Remove buttons, and the game
     * results list.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        searchButton = new JButton();
        descriptionButton = new JButton();
        playersRankingButton = new JButton();
        coalitionButton = new JButton();
        closeButton = new JButton();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel7 = new JPanel();
        jPanel9 = new JPanel();
        addAttackButton = new JButton();
        jScrollPane3 = new JScrollPane();
        attackJList = new JList();
        jPanel8 = new JPanel();
        jPanel10 = new JPanel();
        addAskingButton = new JButton();
        jScrollPane4 = new JScrollPane();
        askingJList = new JList();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jPanel11 = new JPanel();
        addDecisionButton = new JButton();
        jScrollPane5 = new JScrollPane();
        decisionJList = new JList();
        jPanel6 = new JPanel();
        jScrollPane2 = new JScrollPane();
        descriptionTextArea = new JTextArea();
        jPanel12 = new JPanel();
        jPanel13 = new JPanel();
        jScrollPane6 = new JScrollPane();
        selectedAttackJList = new JList();
        removeAttackButton = new JButton();
        jPanel14 = new JPanel();
        jScrollPane8 = new JScrollPane();
        selectedAskingJList = new JList();
        removeAskingButton = new JButton();
        jPanel15 = new JPanel();
        jScrollPane7 = new JScrollPane();
        selectedDecisionJList = new JList();
        removeDecisionButton = new JButton();
        jScrollPane1 = new JScrollPane();
        selectedGameJList = new JList();
        jPanel16 = new JPanel();
        jLabel2 = new JLabel();
        testLabel = new JLabel();
        expLabel = new JLabel();
        jLabel3 = new JLabel();
        serieLabel = new JLabel();
        jLabel4 = new JLabel();

        // Closing through the window frame goes through the same closeDialog path as the Close
        // button, so both hide and dispose the dialog.
        addWindowListener(new WindowAdapter() {
            @Override
			public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("View game by strategy");
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        searchButton.setText("Search");
        searchButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });
        jPanel1.add(searchButton);

        descriptionButton.setText("Game description");
        descriptionButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                descriptionButtonActionPerformed(evt);
            }
        });
        jPanel1.add(descriptionButton);

        playersRankingButton.setText("View players ranking");
        playersRankingButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                playersRankingButtonActionPerformed(evt);
            }
        });
        jPanel1.add(playersRankingButton);

        coalitionButton.setText("View coalitions ranking");
        coalitionButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                coalitionButtonActionPerformed(evt);
            }
        });
        jPanel1.add(coalitionButton);

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        // Four equal columns, filled in the order the panels are added below.
        jPanel2.setLayout(new GridLayout(1, 4));

        // Left column, split into the attack picker on top and the asking picker below.
        jPanel3.setLayout(new GridLayout(2, 1));

        jPanel7.setLayout(new BorderLayout());

        addAttackButton.setText("Add");
        addAttackButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                addAttackButtonActionPerformed(evt);
            }
        });
        jPanel9.add(addAttackButton);

        jPanel7.add(jPanel9, BorderLayout.SOUTH);

        jScrollPane3.setViewportView(attackJList);

        jPanel7.add(jScrollPane3, BorderLayout.CENTER);

        jPanel3.add(jPanel7);

        jPanel8.setLayout(new BorderLayout());

        addAskingButton.setText("Add");
        addAskingButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                addAskingButtonActionPerformed(evt);
            }
        });
        jPanel10.add(addAskingButton);

        jPanel8.add(jPanel10, BorderLayout.SOUTH);

        jScrollPane4.setViewportView(askingJList);

        jPanel8.add(jScrollPane4, BorderLayout.CENTER);

        jPanel3.add(jPanel8);

        jPanel2.add(jPanel3);

        // Second column: decision picker on top, description text area below.
        jPanel4.setLayout(new GridLayout(2, 1));

        jPanel5.setLayout(new BorderLayout());

        addDecisionButton.setText("Add");
        addDecisionButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                addDecisionButtonActionPerformed(evt);
            }
        });
        jPanel11.add(addDecisionButton);

        jPanel5.add(jPanel11, BorderLayout.SOUTH);

        jScrollPane5.setViewportView(decisionJList);

        jPanel5.add(jScrollPane5, BorderLayout.CENTER);

        jPanel4.add(jPanel5);

        jPanel6.setLayout(new BorderLayout());

        jScrollPane2.setViewportView(descriptionTextArea);

        jPanel6.add(jScrollPane2, BorderLayout.CENTER);

        jPanel4.add(jPanel6);

        jPanel2.add(jPanel4);

        // Third column: one row each for the chosen attack, asking and decision strategies.
        jPanel12.setLayout(new GridLayout(3, 1));

        jPanel13.setLayout(new BorderLayout());

        jScrollPane6.setViewportView(selectedAttackJList);

        jPanel13.add(jScrollPane6, BorderLayout.CENTER);

        removeAttackButton.setText("Remove");
        removeAttackButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                removeAttackButtonActionPerformed(evt);
            }
        });
        jPanel13.add(removeAttackButton, BorderLayout.SOUTH);

        jPanel12.add(jPanel13);

        jPanel14.setLayout(new BorderLayout());

        jScrollPane8.setViewportView(selectedAskingJList);

        jPanel14.add(jScrollPane8, BorderLayout.CENTER);

        removeAskingButton.setText("Remove");
        removeAskingButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                removeAskingButtonActionPerformed(evt);
            }
        });
        jPanel14.add(removeAskingButton, BorderLayout.SOUTH);

        jPanel12.add(jPanel14);

        jPanel15.setLayout(new BorderLayout());

        jScrollPane7.setViewportView(selectedDecisionJList);

        jPanel15.add(jScrollPane7, BorderLayout.CENTER);

        removeDecisionButton.setText("Remove");
        removeDecisionButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                removeDecisionButtonActionPerformed(evt);
            }
        });
        jPanel15.add(removeDecisionButton, BorderLayout.SOUTH);

        jPanel12.add(jPanel15);

        jPanel2.add(jPanel12);

        // Each selection change refreshes the game field and the labels; a cleared selection
        // blanks the labels.
        selectedGameJList.addListSelectionListener(new ListSelectionListener() {
            @Override
			public void valueChanged(ListSelectionEvent evt) {
                selectedGameJListValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(selectedGameJList);

        jPanel2.add(jScrollPane1);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        // Label grid: column 0 holds the captions and column 1 the values, with rows 0, 1 and 2
        // for test, exp and serie.
        jPanel16.setLayout(new GridBagLayout());

        jLabel2.setText("Test : ");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel16.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel16.add(testLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanel16.add(expLabel, gridBagConstraints);

        jLabel3.setText("Exp : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel16.add(jLabel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        jPanel16.add(serieLabel, gridBagConstraints);

        jLabel4.setText("Serie : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        jPanel16.add(jLabel4, gridBagConstraints);

        getContentPane().add(jPanel16, BorderLayout.EAST);
        // pack sizes the dialog to the preferred sizes of the components just added.
        pack();
    }

    /**
     * Opens a non-modal coalition ranking for the stored game. The check on the list selection
     * also covers game, since the selection listener assigns game whenever a selection exists.
     */
    private void coalitionButtonActionPerformed(ActionEvent evt) {
    	if(selectedGameJList.getSelectedValue() != null) {
    		ViewCoalitionRankingDialog dialog = new ViewCoalitionRankingDialog(parent, false, querys, game);
    		dialog.setVisible(true);
    	}
    }

    /**
     * Same pattern as the coalition button, opening the players ranking for the stored game.
     */
    private void playersRankingButtonActionPerformed(ActionEvent evt) {
    	if(selectedGameJList.getSelectedValue() != null) {
    		ViewPlayersRankingDialog dialog = new ViewPlayersRankingDialog(parent, false, querys, game);
    		dialog.setVisible(true);
    	}
    }

    /**
     * Same pattern, opening the description dialog; its argument order puts game before querys.
     */
    private void descriptionButtonActionPerformed(ActionEvent evt) {
    	if(selectedGameJList.getSelectedValue() != null) {
    		ViewGameDescriptionDialog dialog = new ViewGameDescriptionDialog(parent, false, game, querys);
    		dialog.setVisible(true);
    	}
    }

    /**
     * Resolves the selected game's context by walking parent ids: game to its serie via
     * getIdSerie, serie to its exp via getIdExp, and exp to its test via getIdTest. It then shows
     * each name. Each step uses the result of the previous lookup, so the three queries must run
     * in this order. With no selection the labels are blanked, while game keeps its last value.
     */
    private void selectedGameJListValueChanged(ListSelectionEvent evt) {
    	if(selectedGameJList.getSelectedValue() != null) {
    		// The list only ever holds what getAllGamesByStrat returned, so this cast relies on
    		// that query returning Game objects.
    		game = (Game) selectedGameJList.getSelectedValue();
    		Serie serie = querys.getSerie(game.getIdSerie());
    		Exp exp = querys.getExp(serie.getIdExp());
    		Test test = querys.getTest(exp.getIdTest());

    		serieLabel.setText(serie.getName());
    		expLabel.setText(exp.getName());
    		testLabel.setText(test.getName());
    	}else {
    		serieLabel.setText("");
    		expLabel.setText("");
    		testLabel.setText("");
    	}
    }

    /**
     * Runs the search with the current contents of the three working lists and replaces the
     * results list with the returned games. The previous game selection goes away with the old
     * list data.
     */
    private void searchButtonActionPerformed(ActionEvent evt) {
    	ArrayList games = querys.getAllGamesByStrat(attackList, askingList, decisionList);
    	selectedGameJList.setListData(games.toArray());
    }

    /**
     * Removes the highlighted entry from decisionList (ArrayList.remove drops the first element
     * equal to it) and redraws the selected list from the updated set. Does nothing when no entry
     * is highlighted.
     */
    private void removeDecisionButtonActionPerformed(ActionEvent evt) {
    	if(selectedDecisionJList.getSelectedValue() != null) {
    		DecisionStrat decStrat = (DecisionStrat) selectedDecisionJList.getSelectedValue();
    		decisionList.remove(decStrat);
    		selectedDecisionJList.setListData(decisionList.toArray());
    	}
    }

    /**
     * Asking counterpart of the decision Remove handler, working on askingList and its selected
     * list.
     */
    private void removeAskingButtonActionPerformed(ActionEvent evt) {
    	if(selectedAskingJList.getSelectedValue() != null) {
    		AskingStrat askStrat = (AskingStrat) selectedAskingJList.getSelectedValue();
    		askingList.remove(askStrat);
    		selectedAskingJList.setListData(askingList.toArray());
    	}
    }

    /**
     * Attack counterpart of the decision Remove handler, working on attackList and its selected
     * list.
     */
    private void removeAttackButtonActionPerformed(ActionEvent evt) {
    	if(selectedAttackJList.getSelectedValue() != null) {
    		AttackStrat attStrat = (AttackStrat) selectedAttackJList.getSelectedValue();
    		attackList.remove(attStrat);
    		selectedAttackJList.setListData(attackList.toArray());
    	}
    }

    /**
     * Adds the highlighted source decision strategy to decisionList unless an equal one is already
     * there, then redraws the selected list. Example: pressing Add twice on the same entry leaves
     * decisionList with one element, and the second press changes nothing on screen.
     */
    private void addDecisionButtonActionPerformed(ActionEvent evt) {
    	if(decisionJList.getSelectedValue() != null) {
    		DecisionStrat decStrat = (DecisionStrat) decisionJList.getSelectedValue();
    		if(!decisionList.contains(decStrat)) {
    			decisionList.add(decStrat);
    			selectedDecisionJList.setListData(decisionList.toArray());
    		}
    	}
    }

    /**
     * Asking counterpart of the decision Add handler, with the same duplicate check through
     * contains.
     */
    private void addAskingButtonActionPerformed(ActionEvent evt) {
    	if(askingJList.getSelectedValue() != null) {
    		AskingStrat askStrat = (AskingStrat) askingJList.getSelectedValue();
    		if(!askingList.contains(askStrat)) {
    			askingList.add(askStrat);
    			selectedAskingJList.setListData(askingList.toArray());
    		}
    	}
    }

    /**
     * Attack counterpart of the decision Add handler, with the same duplicate check through
     * contains.
     */
    private void addAttackButtonActionPerformed(ActionEvent evt) {
    	if(attackJList.getSelectedValue() != null) {
    		AttackStrat attStrat = (AttackStrat) attackJList.getSelectedValue();
    		if(!attackList.contains(attStrat)) {
    			attackList.add(attStrat);
    			selectedAttackJList.setListData(attackList.toArray());
    		}
    	}
    }

    /**
     * Passes null because closeDialog does not read its event argument.
     */
    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * Hides the dialog, then releases its native resources; called from both the Close button and
     * the window-close listener.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private JButton addAskingButton;
    private JButton addAttackButton;
    private JButton addDecisionButton;
    private JList askingJList;
    private JList attackJList;
    private JButton closeButton;
    private JButton coalitionButton;
    private JList decisionJList;
    private JButton descriptionButton;
    private JTextArea descriptionTextArea;
    private JLabel expLabel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPane7;
    private JScrollPane jScrollPane8;
    private JButton playersRankingButton;
    private JButton removeAskingButton;
    private JButton removeAttackButton;
    private JButton removeDecisionButton;
    private JButton searchButton;
    private JList selectedAskingJList;
    private JList selectedAttackJList;
    private JList selectedDecisionJList;
    private JList selectedGameJList;
    private JLabel serieLabel;
    private JLabel testLabel;

}
