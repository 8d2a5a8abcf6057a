/*
 * Lets the user drill down through a hierarchy loaded via Querys. Picking a test lists its exps,
 * an exp lists its series, a serie lists its games, a game lists its players, and a player shows
 * that player's strategy description. Each selection handler loads the next level and empties
 * every list below it, so lower lists never keep entries from an earlier parent. Four buttons open
 * further dialogs for the chosen game, passing selectedGame and the shared Querys, and they do
 * nothing while no game is selected. Only the test list is filled at construction; the rest start
 * empty.
 */
package simulations.database.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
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

import simulations.database.core.Exp;
import simulations.database.core.Game;
import simulations.database.core.Player;
import simulations.database.core.Querys;
import simulations.database.core.Serie;
import simulations.database.core.Test;

public class ViewGameDialog extends JDialog {

    private Querys querys;
    
    /**
     * Each ArrayList backs the matching JList through toArray, so clearing or replacing it changes
     * nothing on screen until setListData is called again.
     */
    private ArrayList  testList;
    private Test       selectedTest;
    
    private ArrayList  expList;
    private Exp selectedExp;
    
    private ArrayList  serieList;
    private Serie      selectedSerie;
    
    private ArrayList  gameList;
    /**
     * Set whenever the game list gets a non-null selection. The button handlers read it, but they
     * first check gameJList's live selection, so a value left over after the game list is emptied
     * is not used.
     */
    private Game       selectedGame;
    
    private ArrayList      playerList;
    private Player      selectedPlayer;
    
    /**
     * Kept so the ranking and description dialogs opened from here get this dialog's owner frame.
     */
    private Frame parent;
    
    /**
     * The lower lists are created empty here so the handlers can call clear on them before their
     * first load. The listeners only run on selection changes, which happen after this constructor
     * has set querys.
     */
    public ViewGameDialog(Frame parent, boolean modal, Querys querys) {
        super(parent, modal);
        initComponents();
        this.parent = parent;
        this.querys = querys;
        
        testList = querys.getAllTests();
        testJList.setListData(testList.toArray());
        
        expList = new ArrayList<>();
        serieList = new ArrayList<>();
        gameList  = new ArrayList<>();
        
        playerList    = new ArrayList<>();
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        playerRankingButton = new JButton();
        coalitionRankingButton = new JButton();
        descriptionButton = new JButton();
        coalitionStatsButton = new JButton();
        closeButton = new JButton();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel6 = new JPanel();
        jScrollPane1 = new JScrollPane();
        testJList = new JList<>();
        jPanel7 = new JPanel();
        jScrollPane2 = new JScrollPane();
        expJList = new JList<>();
        jPanel4 = new JPanel();
        jPanel8 = new JPanel();
        jScrollPane3 = new JScrollPane();
        serieJList = new JList<>();
        jPanel9 = new JPanel();
        jScrollPane4 = new JScrollPane();
        gameJList = new JList<>();
        jPanel5 = new JPanel();
        jScrollPane5 = new JScrollPane();
        playerJList = new JList<>();
        jScrollPane6 = new JScrollPane();
        strategyTextArea = new JTextArea();

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("View Game");
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        playerRankingButton.setText("Players ranking");
        playerRankingButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                playerRankingButtonActionPerformed(evt);
            }
        });

        jPanel1.add(playerRankingButton);

        coalitionRankingButton.setText("Coalitions ranking");
        coalitionRankingButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                coalitionRankingButtonActionPerformed(evt);
            }

        });

        jPanel1.add(coalitionRankingButton);

        descriptionButton.setText("Game description");
        descriptionButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                descriptionButtonActionPerformed(evt);
            }
        });

        jPanel1.add(descriptionButton);

        coalitionStatsButton.setText("Coalition stats");
        coalitionStatsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                coalitionStatsButtonActionPerformed(evt);
            }
        });

        jPanel1.add(coalitionStatsButton);

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        // Three equal columns: tests above exps, series above games, and players above the
        // strategy text, each pair stacked by a two-row grid.
        jPanel2.setLayout(new GridLayout(1, 3));

        jPanel3.setLayout(new GridLayout(2, 1));

        jPanel6.setLayout(new BorderLayout());

        testJList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                testJListValueChanged(evt);
            }

        });

        jScrollPane1.setViewportView(testJList);

        jPanel6.add(jScrollPane1, BorderLayout.CENTER);

        jPanel3.add(jPanel6);

        jPanel7.setLayout(new BorderLayout());

        expJList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                expJListValueChanged(evt);
            }

        });

        jScrollPane2.setViewportView(expJList);

        jPanel7.add(jScrollPane2, BorderLayout.CENTER);

        jPanel3.add(jPanel7);

        jPanel2.add(jPanel3);

        jPanel4.setLayout(new GridLayout(2, 1));

        jPanel8.setLayout(new BorderLayout());

        serieJList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                serieJListValueChanged(evt);
            }

        });

        jScrollPane3.setViewportView(serieJList);

        jPanel8.add(jScrollPane3, BorderLayout.CENTER);

        jPanel4.add(jPanel8);

        jPanel9.setLayout(new BorderLayout());

        gameJList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                gameJListValueChanged(evt);
            }

        });

        jScrollPane4.setViewportView(gameJList);

        jPanel9.add(jScrollPane4, BorderLayout.CENTER);

        jPanel4.add(jPanel9);

        jPanel2.add(jPanel4);

        jPanel5.setLayout(new GridLayout(2, 1));

        playerJList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                playerJListValueChanged(evt);
            }

        });

        jScrollPane5.setViewportView(playerJList);

        jPanel5.add(jScrollPane5);

        jScrollPane6.setViewportView(strategyTextArea);

        jPanel5.add(jScrollPane6);

        jPanel2.add(jPanel5);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        pack();
    }

    /**
     * Unlike the three other dialog buttons, this one passes null instead of parent and true
     * instead of false.
     */
    private void coalitionStatsButtonActionPerformed(ActionEvent evt) {
        if(gameJList.getSelectedValue() != null){
            ViewCoalitionStats dialog = new ViewCoalitionStats(null, true, querys, selectedGame);
            dialog.setVisible(true);
        }
    }

    /**
     * The description dialog is created non-modal, so it can stay open beside this one.
     */
    private void descriptionButtonActionPerformed(ActionEvent evt) {
        if(gameJList.getSelectedValue() != null){
            ViewGameDescriptionDialog dialog = new ViewGameDescriptionDialog(parent, false, selectedGame, querys);
            dialog.setVisible(true);
        }
    }

    private void coalitionRankingButtonActionPerformed(ActionEvent evt) {
        if(gameJList.getSelectedValue() != null){
            ViewCoalitionRankingDialog dialog = new ViewCoalitionRankingDialog(parent, false, querys, selectedGame);
            dialog.setVisible(true);
        }
    }

    /**
     * Opens a non-modal table of the selected game's player ranks. Whether anything opens depends
     * on the live game selection, not on selectedGame.
     */
    private void playerRankingButtonActionPerformed(ActionEvent evt) {
        if(gameJList.getSelectedValue() != null){
            ViewPlayersRankingDialog dialog = new ViewPlayersRankingDialog(parent, false, querys, selectedGame);
            dialog.setVisible(true);
        }
    }

    /**
     * Unlike the other handlers, this one resets nothing on a null selection. After the player
     * list is emptied, the text area keeps the last description shown.
     */
    private void playerJListValueChanged(ListSelectionEvent evt) {
        if(playerJList.getSelectedValue() == null)
            return;
        
        Player p = (Player)playerJList.getSelectedValue();
        strategyTextArea.setText(querys.getStrategyDescription(p.getIdStrategy()));
    }

    /**
     * Replacing a list's data with setListData clears its selection, which fires its listener with
     * no selected value. The early return keeps that event from running a query or changing
     * selectedGame.
     */
    private void gameJListValueChanged(ListSelectionEvent evt) {
        if(gameJList.getSelectedValue() == null)
            return;
        
        Game game = (Game)gameJList.getSelectedValue();
        selectedGame = game;
        
        playerList.clear();
        playerList = querys.getAllPlayers(game.getIdGame());
        playerJList.setListData(playerList.toArray());
    }

    /**
     * A new serie loads its games and empties the player list, because those players belong to a
     * game that is no longer chosen. The exp and test lists above keep their contents and
     * selection.
     */
    private void serieJListValueChanged(ListSelectionEvent evt) {
        if(serieJList.getSelectedValue() == null)
            return;
        
        Serie serie = (Serie)serieJList.getSelectedValue();
        selectedSerie = serie;
        
        gameList.clear();
        gameList = querys.getAllGames(serie.getIdSerie());
        gameJList.setListData(gameList.toArray());
        
        playerList.clear();
        playerJList.setListData(playerList.toArray());
    }

    /**
     * Loads the chosen exp's series and empties the game and player lists below it. serieList is
     * cleared before the query result replaces it.
     */
    private void expJListValueChanged(ListSelectionEvent evt) {
        if(expJList.getSelectedValue() == null)
            return;
        
        Exp exp = (Exp)expJList.getSelectedValue();
        serieList.clear();
        selectedExp = exp;
        serieList = querys.getAllSeries(exp.getIdExp());
        serieJList.setListData(serieList.toArray());
        
        gameList.clear();
        gameJList.setListData(gameList.toArray());
        
        playerList.clear();
        playerJList.setListData(playerList.toArray());
    }

    /**
     * A new test empties the series, games and players before loading its exps. After browsing a
     * game of one test, choosing another test leaves only that test's exps visible, and the three
     * lists below stay blank until an exp is picked.
     */
    private void testJListValueChanged(ListSelectionEvent evt) {
        if(testJList.getSelectedValue() == null)
            return;
        
        Test test = (Test)testJList.getSelectedValue();
        serieList.clear();
        selectedTest = test;
        serieJList.setListData(serieList.toArray());
        
        gameList.clear();
        gameJList.setListData(gameList.toArray());
        
        playerList.clear();
        playerJList.setListData(playerList.toArray());
        
        expList.clear();
        expList = querys.getAllExps(test.getIdTest());
        expJList.setListData(expList.toArray());
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * Shared by the window-closing listener and the Close button.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }
    
    /**
     * Of these widget fields, only the JLists and the text area are read after initComponents.
     */
    private JButton closeButton;
    private JButton coalitionRankingButton;
    private JButton coalitionStatsButton;
    private JButton descriptionButton;
    private JList expJList;
    private JList gameJList;
    private JLabel jLabel1;
    private JPanel jPanel1;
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
    private JList playerJList;
    private JButton playerRankingButton;
    private JList serieJList;
    private JTextArea strategyTextArea;
    private JList testJList;
    
}
