/*
 * Lists games that reach a minimum number of turns and opens detail dialogs for one of them.
 * Search reads the spinner value and replaces the list with the result of
 * querys.getAllGamesByTurn. Selecting a game stores it in the game field and shows its serie, exp
 * and test names. The description, players ranking and coalition ranking buttons each open a
 * non-modal dialog on that stored game.
 */
package simulations.database.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import simulations.database.core.Exp;
import simulations.database.core.Game;
import simulations.database.core.Querys;
import simulations.database.core.Serie;
import simulations.database.core.Test;

public class ViewGameByTurnDialog extends JDialog {
	/**
	 * Game last selected in the list; read by the three detail buttons.
	 */
	private Game game;
	private Querys querys;
	private Frame parent;

    /**
     * initComponents runs first because it creates nbTurnsSpinner, whose model is replaced right
     * after. The new model starts at 10000, accepts values from 1 to 1000000 and steps by 10 per
     * arrow click.
     */
    public ViewGameByTurnDialog(Frame parent, boolean modal, Querys querys) {
        super(parent, modal);
        this.parent = parent;
        this.querys = querys;
        initComponents();

        nbTurnsSpinner.setModel(new SpinnerNumberModel(10000,1,1000000,10));
    }

    /**
     * Builds the layout: title at the top, buttons at the bottom, and in the center a search row
     * (caption, spinner, Search button) above the game list. The serie, exp and test labels are
     * stacked vertically to the right of the list.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        descriptionButton = new JButton();
        rankingButton = new JButton();
        coalitionButton = new JButton();
        closeButton = new JButton();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        nbTurnsSpinner = new JSpinner();
        searchButton = new JButton();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        serieLabel = new JLabel();
        expLabel = new JLabel();
        testLabel = new JLabel();
        jPanel6 = new JPanel();
        jScrollPane1 = new JScrollPane();
        gameJList = new JList();

        addWindowListener(new WindowAdapter() {
            @Override
			public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Games");
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        descriptionButton.setText("Game description");
        descriptionButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                descriptionButtonActionPerformed(evt);
            }
        });
        jPanel1.add(descriptionButton);

        rankingButton.setText("Players ranking");
        rankingButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                rankingButtonActionPerformed(evt);
            }
        });
        jPanel1.add(rankingButton);

        coalitionButton.setText("Coalition ranking");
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

        jPanel2.setLayout(new BorderLayout());

        jLabel2.setText("Min nb turns : ");
        jPanel3.add(jLabel2);
        jPanel3.add(nbTurnsSpinner);

        searchButton.setText("Search");
        searchButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });
        jPanel3.add(searchButton);

        jPanel2.add(jPanel3, BorderLayout.NORTH);

        jPanel4.setLayout(new BorderLayout());

        jPanel5.setLayout(new BoxLayout(jPanel5, BoxLayout.Y_AXIS));

        // These captions show until a game is selected; after that the selection handler replaces
        // each one with the bare name.
        serieLabel.setText("Serie : ");
        jPanel5.add(serieLabel);

        expLabel.setText("Exp : ");
        jPanel5.add(expLabel);

        testLabel.setText("Test : ");
        jPanel5.add(testLabel);

        jPanel4.add(jPanel5, BorderLayout.EAST);

        jPanel6.setLayout(new BorderLayout());

        gameJList.addListSelectionListener(new ListSelectionListener() {
            @Override
			public void valueChanged(ListSelectionEvent evt) {
                gameJListValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(gameJList);

        jPanel6.add(jScrollPane1, BorderLayout.CENTER);

        jPanel4.add(jPanel6, BorderLayout.CENTER);

        jPanel2.add(jPanel4, BorderLayout.CENTER);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        pack();
    }

    /**
     * The cast to Integer holds because the SpinnerNumberModel set in the constructor was built
     * from int arguments, so its values are Integers. Example: with the spinner at its start
     * value, 10000 is passed to getAllGamesByTurn and the returned games replace the list.
     */
    private void searchButtonActionPerformed(ActionEvent evt) {
    	int nbTurns = (Integer) nbTurnsSpinner.getValue();
    	ArrayList games = querys.getAllGamesByTurn(nbTurns);
    	gameJList.setListData(games.toArray());
    }

    /**
     * Opens the coalition ranking on game. The selection check also ensures game was set, since
     * the listener assigns it for every non-null selection.
     */
    private void coalitionButtonActionPerformed(ActionEvent evt) {
    	if(gameJList.getSelectedValue() != null) {
    		ViewCoalitionRankingDialog dialog = new ViewCoalitionRankingDialog(parent, false, querys, game);
    		dialog.setVisible(true);
    	}
    }

    /**
     * Same pattern as the coalition button, opening the players ranking on game.
     */
    private void rankingButtonActionPerformed(ActionEvent evt) {
    	if(gameJList.getSelectedValue() != null) {
    		ViewPlayersRankingDialog dialog = new ViewPlayersRankingDialog(parent, false, querys, game);
    		dialog.setVisible(true);
    	}
    }

    /**
     * Walks from game to serie to exp to test by parent id, each lookup depending on the previous
     * one, and shows the three names. A cleared selection leaves both the labels and game as they
     * were.
     */
    private void gameJListValueChanged(ListSelectionEvent evt) {
    	if(gameJList.getSelectedValue() != null) {
    		game = (Game) gameJList.getSelectedValue();
    		Serie serie = querys.getSerie(game.getIdSerie());
    		Exp exp = querys.getExp(serie.getIdExp());
    		Test test = querys.getTest(exp.getIdTest());

    		serieLabel.setText(serie.getName());
    		expLabel.setText(exp.getName());
    		testLabel.setText(test.getName());
    	}
    }

    /**
     * Same pattern, opening the description dialog, with game before querys in the argument list.
     */
    private void descriptionButtonActionPerformed(ActionEvent evt) {
    	if(gameJList.getSelectedValue() != null) {
    		ViewGameDescriptionDialog dialog = new ViewGameDescriptionDialog(parent, false, game, querys);
    		dialog.setVisible(true);
    	}
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * Hides the dialog, then disposes it; shared by the Close button and the window-close
     * listener.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private JButton closeButton;
    private JButton coalitionButton;
    private JButton descriptionButton;
    private JLabel expLabel;
    private JList gameJList;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    private JSpinner nbTurnsSpinner;
    private JButton rankingButton;
    private JButton searchButton;
    private JLabel serieLabel;
    private JLabel testLabel;

}
