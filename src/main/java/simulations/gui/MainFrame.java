/*
 * Builds the main simulation window and routes each toolbar button and menu item to a private
 * handler. Where a button and a menu item do the same job, one handler simply calls the other. A
 * game comes from the new-game dialog or from an XML file, which one of two parsers reads
 * depending on the file's version. The game is handed to the judge held by gameView, and every
 * game-related handler reads game state through gameView.getJudge(). Play runs either all at once
 * or as initGame followed by Next turn clicks and an optional Stop. The enabled flags of the
 * controls act as shared state: play opens once a game is set, and result views open only after
 * the game ends.
 */
package simulations.gui;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

import simulations.SimulationParameters;
import simulations.core.Game;
import simulations.core.Player;
import simulations.core.history.HistoryReader;
import simulations.core.strategy.PlayerIntElement;
import simulations.database.gui.DatabaseFrame;
import simulations.gui.coalitions.CoalitionHistoryDialog;
import simulations.gui.coalitions.CoalitionView;
import simulations.gui.coalitions.CoalitionsRankingDialog;
import simulations.gui.curves.CurvesDialog;
import simulations.gui.curves.GenericCurvesDialog;
import simulations.gui.management.GenerateResultsDialog;
import simulations.gui.management.ScriptsFrame;
import simulations.xml.DataChecker;
import simulations.xml.DocumentTracer;
import simulations.xml.DocumentTracerV2;
import simulations.xml.XMLVersionChecker;

/**
 * Window containing main menu &amp; commands
 */
public class MainFrame
extends JFrame {

    /** Creates new form MainFrame*/
    public MainFrame() {
        // initComponents must run first because it creates every control and adds the toolbar at
        // NORTH and the turn panel at SOUTH. gameView is then added at CENTER. Adding gameView
        // earlier would mean touching fields that are still null.
        initComponents();
        this.setIconImage(new ImageIcon(getClass().getResource(
                "/simulations/icons/game.png")).getImage());

        // Runs after pack() inside initComponents, so it overrides the packed size. Handlers later
        // shrink the frame to 400x600 when a coalition view or live curves window is placed beside
        // it.
        this.setSize(800, 600);
        gameView = new GameView();

        // A null curvesDialog means no live curves window exists for the current step-by-step
        // game. nextTurnButtonActionPerformed tests this to choose between creating a window and
        // repainting the existing one.
        curvesDialog = null;
        this.getContentPane().add(gameView, java.awt.BorderLayout.CENTER);
    }//end constructor

    /**
     * Creates every control and sets its icon, tooltip and initial enabled state, then connects it
     * to a private handler through an anonymous ActionListener. Controls that need a loaded game
     * or a finished game start disabled, and the handlers below switch them on and off. The
     * toolbar is built as nested toolbars: jToolBar1 holds the admin button, and jToolBar2 holds
     * the HTML and database buttons.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        toolBar = new javax.swing.JToolBar();
        newButton = new javax.swing.JButton();
        loadFromXMLButton = new javax.swing.JButton();
        newShellLauncherButton = new javax.swing.JButton();
        playButton = new javax.swing.JButton();
        playStepByStepButton = new javax.swing.JButton();
        historyButton = new javax.swing.JButton();
        coalitionHistoryButton = new javax.swing.JButton();
        graphButton = new javax.swing.JButton();
        coalitionButton = new javax.swing.JToggleButton();
        threadGraphButton = new javax.swing.JToggleButton();
        statisticsButton = new javax.swing.JButton();
        coalitionCurvesButton = new javax.swing.JButton();
        coalitionRankButton = new javax.swing.JButton();
        jToolBar1 = new javax.swing.JToolBar();
        adminButton = new javax.swing.JButton();
        jToolBar2 = new javax.swing.JToolBar();
        editStrategiesHTMLButton = new javax.swing.JButton();
        editPlayersRankingHTMLButton = new javax.swing.JButton();
        editSummaryTestHTMLButton = new javax.swing.JButton();
        databaseButton = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        currentTurnLabel = new javax.swing.JLabel();
        nextTurnButton = new javax.swing.JButton();
        stopButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        newGameMenuItem = new javax.swing.JMenuItem();
        newXMLGameMenuItem = new javax.swing.JMenuItem();
        newLauncherMenuItem = new javax.swing.JMenuItem();
        exitMenuItem = new javax.swing.JMenuItem();
        gameMenu = new javax.swing.JMenu();
        playMenuItem = new javax.swing.JMenuItem();
        playStepByStepMenuItem = new javax.swing.JMenuItem();
        historyMenuItem = new javax.swing.JMenuItem();
        graphMenuItem = new javax.swing.JMenuItem();
        coalitionCheckBoxMenuItem = new javax.swing.JCheckBoxMenuItem();
        statisticsMenuItem = new javax.swing.JMenuItem();
        coalitionCurvesMenuItem = new javax.swing.JMenuItem();
        coalitionRankingMenuItem = new javax.swing.JMenuItem();
        coalitionHistoryMenuItem = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        helpMenuItem = new javax.swing.JMenuItem();
        aboutMenuItem = new javax.swing.JMenuItem();

        setTitle("n players game: simulations");
        // Closing the window goes through exitForm, which ends the whole JVM. Any open dialogs and
        // the coalition or curves threads started by this frame stop with it.
        addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    exitForm(evt);
                }
            }
        );

        // The order of the toolBar.add calls below sets the left-to-right order of the buttons.
        toolBar.setBorder(new javax.swing.border.EtchedBorder());
        newButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/new.png"))); // NOI18N
        newButton.setToolTipText("New game...");
        newButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        newButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    newButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(newButton);

        loadFromXMLButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png"))); // NOI18N
        loadFromXMLButton.setToolTipText("Open a XML file");
        loadFromXMLButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        loadFromXMLButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    loadFromXMLButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(loadFromXMLButton);

        newShellLauncherButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/terminal.png"))); // NOI18N
        newShellLauncherButton.setToolTipText("Edit a launching script");
        newShellLauncherButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        newShellLauncherButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    newShellLauncherButtonActionPerformed(evt);
                }
            }
        );
        toolBar.add(newShellLauncherButton);

        playButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/play.png"))); // NOI18N
        playButton.setToolTipText("Play game");
        playButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Play starts disabled. Only a successful new game or XML load enables it, because
        // playButtonActionPerformed needs a game in the judge.
        playButton.setEnabled(false);
        playButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    playButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(playButton);

        playStepByStepButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/player_end.png"))); // NOI18N
        playStepByStepButton.setToolTipText("Play game step by step");
        playStepByStepButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        playStepByStepButton.setEnabled(false);
        playStepByStepButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    playStepByStepButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(playStepByStepButton);

        historyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/edit.png"))); // NOI18N
        historyButton.setToolTipText("See history");
        historyButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        historyButton.setEnabled(false);
        historyButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    historyButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(historyButton);

        coalitionHistoryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/edit.png"))); // NOI18N
        coalitionHistoryButton.setToolTipText("Coalition history dialog");
        coalitionHistoryButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        coalitionHistoryButton.setEnabled(false);
        coalitionHistoryButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    coalitionHistoryButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(coalitionHistoryButton);

        graphButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/chart.png"))); // NOI18N
        graphButton.setToolTipText("See curves of the game");
        graphButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        graphButton.setEnabled(false);
        graphButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    graphButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(graphButton);

        // The selected state of this toggle is read when play starts, to decide whether a
        // CoalitionView window is opened. coalitionButtonActionPerformed and
        // coalitionCheckBoxMenuItemActionPerformed keep it in step with the Coalitions check box
        // item in the Game menu.
        coalitionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/kuser.png"))); // NOI18N
        coalitionButton.setToolTipText("Toggle this button to view the coalitions formation during the game");
        coalitionButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        coalitionButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    coalitionButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(coalitionButton);

        // This toggle has no listener. Its state is polled on each Next turn click, so switching
        // it on in the middle of a step-by-step game starts the live curves at the next turn.
        threadGraphButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/chart.png"))); // NOI18N
        threadGraphButton.setToolTipText("Toggle this button to see graph while game");
        threadGraphButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        toolBar.add(threadGraphButton);

        statisticsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/admin.png"))); // NOI18N
        statisticsButton.setToolTipText("See the statistics");
        statisticsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        statisticsButton.setEnabled(false);
        statisticsButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    statisticsButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(statisticsButton);

        coalitionCurvesButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/chart2.png"))); // NOI18N
        coalitionCurvesButton.setToolTipText("See the coalitions curve");
        coalitionCurvesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        coalitionCurvesButton.setEnabled(false);
        coalitionCurvesButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    coalitionCurvesButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(coalitionCurvesButton);

        coalitionRankButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/kcalc.png"))); // NOI18N
        coalitionRankButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        coalitionRankButton.setEnabled(false);
        coalitionRankButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    coalitionRankButtonActionPerformed(evt);
                }
            }
        );

        toolBar.add(coalitionRankButton);

        // The admin button sits in jToolBar1, which is itself added to the main toolbar at the
        // current position, so the button is grouped after the coalition ranking button.
        adminButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/terminal.png"))); // NOI18N
        adminButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        adminButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    adminButtonActionPerformed(evt);
                }
            }
        );

        jToolBar1.add(adminButton);

        toolBar.add(jToolBar1);

        // The three HTML buttons and the database button are enabled from the start and never
        // toggled, because their handlers only open tools that do not read the current game.
        editStrategiesHTMLButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/html.png"))); // NOI18N
        editStrategiesHTMLButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        editStrategiesHTMLButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    editStrategiesHTMLButtonActionPerformed(evt);
                }
            }
        );

        jToolBar2.add(editStrategiesHTMLButton);

        editPlayersRankingHTMLButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/html.png"))); // NOI18N
        editPlayersRankingHTMLButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        editPlayersRankingHTMLButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    editPlayersRankingHTMLButtonActionPerformed(evt);
                }
            }
        );

        jToolBar2.add(editPlayersRankingHTMLButton);

        editSummaryTestHTMLButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/html.png"))); // NOI18N
        editSummaryTestHTMLButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        editSummaryTestHTMLButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    editSummaryTestHTMLButtonActionPerformed(evt);
                }
            }
        );

        jToolBar2.add(editSummaryTestHTMLButton);

        databaseButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/databases_section.png"))); // NOI18N
        databaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        databaseButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    databaseButtonActionPerformed(evt);
                }
            }
        );

        jToolBar2.add(databaseButton);

        toolBar.add(jToolBar2);

        getContentPane().add(toolBar, java.awt.BorderLayout.NORTH);

        // Right-aligned panel holding the turn label, Next turn and Stop. The label is rewritten
        // on each step-by-step turn.
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        currentTurnLabel.setText("Current turn : ");
        jPanel1.add(currentTurnLabel);

        nextTurnButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/forward.png"))); // NOI18N
        nextTurnButton.setText("Next turn");
        // Next turn is enabled only by playStepByStepButtonActionPerformed, after initGame. Each
        // path that ends the game disables it again.
        nextTurnButton.setEnabled(false);
        nextTurnButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    nextTurnButtonActionPerformed(evt);
                }
            }
        );

        jPanel1.add(nextTurnButton);

        stopButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/stop.png"))); // NOI18N
        stopButton.setText("Stop");
        stopButton.setEnabled(false);
        stopButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    stopButtonActionPerformed(evt);
                }
            }
        );

        jPanel1.add(stopButton);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        fileMenu.setText("File");
        newGameMenuItem.setText("New Game");
        newGameMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    newGameMenuItemActionPerformed(evt);
                }
            }
        );

        fileMenu.add(newGameMenuItem);

        newXMLGameMenuItem.setText("Load from XML file");
        newXMLGameMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    newXMLGameMenuItemActionPerformed(evt);
                }
            }
        );

        fileMenu.add(newXMLGameMenuItem);

        newLauncherMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/terminal.png"))); // NOI18N
        newLauncherMenuItem.setText("Shell games launcher");
        newLauncherMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    newLauncherMenuItemActionPerformed(evt);
                }
            }
        );

        fileMenu.add(newLauncherMenuItem);

        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    exitMenuItemActionPerformed(evt);
                }
            }
        );

        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        gameMenu.setText("Game");
        playMenuItem.setText("Play game");
        playMenuItem.setEnabled(false);
        playMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    playMenuItemActionPerformed(evt);
                }
            }
        );

        gameMenu.add(playMenuItem);

        playStepByStepMenuItem.setText("Play step by step");
        playStepByStepMenuItem.setEnabled(false);
        playStepByStepMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    playStepByStepMenuItemActionPerformed(evt);
                }
            }
        );

        gameMenu.add(playStepByStepMenuItem);

        historyMenuItem.setText("See history");
        historyMenuItem.setEnabled(false);
        historyMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    historyMenuItemActionPerformed(evt);
                }
            }
        );

        gameMenu.add(historyMenuItem);

        graphMenuItem.setText("Curves");
        graphMenuItem.setEnabled(false);
        graphMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    graphMenuItemActionPerformed(evt);
                }
            }
        );

        gameMenu.add(graphMenuItem);

        // Starts enabled and unselected. Its handler mirrors its state onto coalitionButton, so
        // either control can choose the coalition view.
        coalitionCheckBoxMenuItem.setText("Coalitions");
        coalitionCheckBoxMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    coalitionCheckBoxMenuItemActionPerformed(evt);
                }
            }
        );

        gameMenu.add(coalitionCheckBoxMenuItem);

        statisticsMenuItem.setText("Game statistics");
        statisticsMenuItem.setEnabled(false);
        statisticsMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    statisticsMenuItemActionPerformed(evt);
                }
            }
        );

        gameMenu.add(statisticsMenuItem);

        coalitionCurvesMenuItem.setText("Coalition curves");
        coalitionCurvesMenuItem.setEnabled(false);
        coalitionCurvesMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    coalitionCurvesMenuItemActionPerformed(evt);
                }
            }
        );

        gameMenu.add(coalitionCurvesMenuItem);

        coalitionRankingMenuItem.setText("Coalition ranking");
        coalitionRankingMenuItem.setEnabled(false);
        coalitionRankingMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    coalitionRankingMenuItemActionPerformed(evt);
                }
            }
        );

        gameMenu.add(coalitionRankingMenuItem);

        coalitionHistoryMenuItem.setText("Item");
        coalitionHistoryMenuItem.setEnabled(false);
        coalitionHistoryMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    coalitionHistoryMenuItemActionPerformed(evt);
                }
            }
        );

        gameMenu.add(coalitionHistoryMenuItem);

        menuBar.add(gameMenu);

        helpMenu.setText("?");
        helpMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/help.png"))); // NOI18N
        helpMenuItem.setText("Help");
        helpMenu.add(helpMenuItem);

        aboutMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/info.png"))); // NOI18N
        aboutMenuItem.setText("About");
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    aboutMenuItemActionPerformed(evt);
                }
            }
        );

        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // pack() sizes the frame from the preferred sizes of its components. The constructor then
        // replaces that size with a fixed 800x600.
        pack();
    }//end initComponents

    /**
     * Opens the results-generation dialog as modal, so this handler returns only after the dialog
     * closes. The dialog gets no game data from this frame.
     */
    private void editSummaryTestHTMLButtonActionPerformed(java.awt.event.ActionEvent evt) {
        GenerateResultsDialog dialog = new GenerateResultsDialog (this, true);
        dialog.setVisible(true);
    }

    /**
     * Opens the database frame as a separate top-level window that does not block this one. A new
     * instance is created on each click.
     */
    private void databaseButtonActionPerformed(java.awt.event.ActionEvent evt) {
        DatabaseFrame frame = new DatabaseFrame();
        frame.setVisible(true);
    }

    /**
     * Opens the players-ranking HTML dialog modally. Like the other HTML tools, it is passed only
     * this frame as owner.
     */
    private void editPlayersRankingHTMLButtonActionPerformed(java.awt.event.ActionEvent evt) {
        EditPlayersRankingHTMLDialog dialog = new EditPlayersRankingHTMLDialog (this, true);
        dialog.setVisible(true);
    }

    /**
     * Opens the strategy HTML dialog modally, with this frame as owner.
     */
    private void editStrategiesHTMLButtonActionPerformed(java.awt.event.ActionEvent evt) {
        EditHTMLPlayersStrategyDialog dialog = new EditHTMLPlayersStrategyDialog (this, true);
        dialog.setVisible(true);
    }

    /**
     * Opens a new non-modal scripts frame on each click. It is independent of the current game.
     */
    private void adminButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ScriptsFrame frame = new ScriptsFrame ();
        frame.setVisible(true);
    }

    private void coalitionHistoryMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        coalitionHistoryButtonActionPerformed(evt);
    }

    /**
     * Gives the dialog the judge's per-turn coalition lists and the game's coalition definition as
     * a string. A game must be set and played, which the enabling rules guarantee by keeping this
     * control disabled until a game ends with at least one recorded turn.
     */
    private void coalitionHistoryButtonActionPerformed(java.awt.event.ActionEvent evt) {
        CoalitionHistoryDialog dialog = new CoalitionHistoryDialog(this, true,
                gameView.getJudge().getCoalitionListList(),
                gameView.getJudge().getGame().getStringCoalitionDefinition());
        dialog.setVisible(true);
    }

    /**
     * Ends a step-by-step game early. Next turn is disabled first so no further turn can be
     * started. endGame runs before getClassement so the ranking shown reflects the ended game. The
     * ranking dialog is modal, so the controls are switched only after the user closes it.
     */
    private void stopButtonActionPerformed(java.awt.event.ActionEvent evt) {
        nextTurnButton.setEnabled(false);
        gameView.getJudge().endGame();

        ClassementDialog dialog = new ClassementDialog(this, true,
                gameView.getJudge().getClassement());
        dialog.setVisible(true);

        historyButton.setEnabled(true);
        graphButton.setEnabled(true);
        graphMenuItem.setEnabled(true);
        historyMenuItem.setEnabled(true);
        statisticsButton.setEnabled(true);
        statisticsMenuItem.setEnabled(true);
        coalitionCurvesButton.setEnabled(true);
        coalitionCurvesMenuItem.setEnabled(true);
        coalitionRankButton.setEnabled(true);
        coalitionRankingMenuItem.setEnabled(true);
        // no coalition history when stopped before the first turn
        coalitionHistoryButton.setEnabled(gameView.getJudge().getCoalitionListList().size() > 0);
        coalitionHistoryMenuItem.setEnabled(gameView.getJudge().getCoalitionListList().size() > 0);

        // Once a game has ended, all play controls stay disabled. Playing again requires a new
        // game or an XML load, which calls setGame and resets the controls.
        playButton.setEnabled(false);
        playMenuItem.setEnabled(false);
        playStepByStepButton.setEnabled(false);
        playStepByStepMenuItem.setEnabled(false);
        stopButton.setEnabled(false);
    }

    private void coalitionRankingMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        coalitionRankButtonActionPerformed(evt);
    }

    /**
     * Shows the judge's coalition ranking together with the game's coalition definition string in
     * a modal dialog. It is enabled only after the game ends.
     */
    private void coalitionRankButtonActionPerformed(java.awt.event.ActionEvent evt) {
        CoalitionsRankingDialog dialog = new CoalitionsRankingDialog(this, true,
                gameView.getJudge().getCoalitionsRanking(),
                gameView.getJudge().getGame().getStringCoalitionDefinition());
        dialog.setVisible(true);
    }

    private void coalitionCurvesButtonActionPerformed(java.awt.event.ActionEvent evt) {
        coalitionCurvesMenuItemActionPerformed(evt);
    }

    /**
     * Converts the judge's per-turn coalition lists into curve data through coalitionListToData
     * and shows it in a modal generic curves dialog titled "Coalition curve".
     */
    private void coalitionCurvesMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        GenericCurvesDialog dialog = new GenericCurvesDialog(this, true,
                gameView.getJudge().coalitionListToData(gameView.getJudge().getCoalitionListList()),
                "Coalition curve");
        dialog.setVisible(true);
    }

    private void newLauncherMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        newShellLauncherButtonActionPerformed(evt);
    }

    /**
     * Opens the shell-launcher script editor modally. It needs no loaded game, so it is enabled
     * from the start.
     */
    private void newShellLauncherButtonActionPerformed(java.awt.event.ActionEvent evt) {
        NewShellLauncherDialog dialog = new NewShellLauncherDialog(this, true);
        dialog.setVisible(true);
    }

    private void loadFromXMLButtonActionPerformed(java.awt.event.ActionEvent evt) {
        newXMLGameMenuItemActionPerformed(evt);
    }

    /**
     * Loads a game from an XML file chosen through a file chooser limited to the xml extension. If
     * the chooser is cancelled or closed, nothing changes. XMLVersionChecker reads the file's
     * version: "2" selects DocumentTracerV2, and any other value falls to DocumentTracer. Both
     * branches run the same duplicate-name check and build the Game from the same list of parsed
     * values.
     */
    private void newXMLGameMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        StrategyFileFilter filter = new StrategyFileFilter("xml");
        filter.setDescription("XML file");
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug) {
                System.out.println("You chose to save this file: " +
                        chooser.getSelectedFile().getName());
            }
            String fileName = chooser.getSelectedFile().getPath();
            if (SimulationParameters.debug) {
                System.out.println(fileName);
            }

            // Only the exact string "2" selects the newer parser. For example, a file reporting
            // version "1" is handled by DocumentTracer.
            String version = new XMLVersionChecker(new File(fileName)).getVersion();
            if (version.equals("2")) {
                DocumentTracerV2 parser = new DocumentTracerV2(fileName);
                DataChecker checker = new DataChecker();
                // checkName receives a shallow ArrayList clone of the parsed players. Whatever it
                // does to the list itself therefore leaves the parser's list intact for the Game
                // constructor. If two players share a name, the message box is shown and the
                // method returns before setGame, so the previous game and the control states stay
                // as they were.
                if (!checker.checkName((ArrayList) parser.getPlayerList().clone())) {
                    MsgBox msgBox = new MsgBox(this, true,
                            "All players must have a different name",
                            "",
                            false);
                    msgBox.setVisible(true);
                    return;
                }
                // The same argument order is used in the other XML branch and in
                // newGameMenuItemActionPerformed, each with the two trailing flags false and true.
                // A change to the Game constructor has to be applied in all three places.
                gameView.getJudge().setGame(new Game(parser.getPlayerList(),
                        parser.getSeed(),
                        parser.getLoosingPoints(),
                        parser.getWinnerPoints(),
                        parser.getCoalitionPoints(),
                        parser.isProportional(),
                        parser.getTraceLevel(),
                        parser.getHistoryFile(),
                        parser.getGraphFile(),
                        parser.getCoalitionDefinition(),
                        false,
                        true));
            } else {
                DocumentTracer parser = new DocumentTracer(fileName);
                DataChecker checker = new DataChecker();
                // Same duplicate-name check as the version 2 branch, using the older parser's
                // player list.
                if (!checker.checkName((ArrayList) parser.getPlayerList().clone())) {
                    MsgBox msgBox = new MsgBox(this, true,
                            "All players must have a different name",
                            "",
                            false);
                    msgBox.setVisible(true);
                    return;
                }
                gameView.getJudge().setGame(new Game(parser.getPlayerList(),
                        parser.getSeed(),
                        parser.getLoosingPoints(),
                        parser.getWinnerPoints(),
                        parser.getCoalitionPoints(),
                        parser.isProportional(),
                        parser.getTraceLevel(),
                        parser.getHistoryFile(),
                        parser.getGraphFile(),
                        parser.getCoalitionDefinition(),
                        false,
                        true));
            }
            if (SimulationParameters.debug) {
                System.out.println("trace level = "+gameView.getJudge().getGame().getTraceLevel());
            }

            // Rebuilds the player list shown in gameView from the game just set, so the view shows
            // the new players before any turn is played.
            gameView.initJList();

            //now we enabled other buttons
            playButton.setEnabled(true);
            // After a new game is set, play and step-by-step are enabled. Every result view is
            // disabled, because the new game has no history, curves, statistics or coalitions yet.
            playMenuItem.setEnabled(true);
            graphButton.setEnabled(false);
            graphMenuItem.setEnabled(false);
            statisticsButton.setEnabled(false);
            statisticsMenuItem.setEnabled(false);
            playStepByStepButton.setEnabled(true);
            playStepByStepMenuItem.setEnabled(true);
            historyButton.setEnabled(false);
            historyMenuItem.setEnabled(false);
            coalitionCheckBoxMenuItem.setEnabled(true);
            coalitionCurvesButton.setEnabled(false);
            coalitionCurvesMenuItem.setEnabled(false);
            coalitionRankButton.setEnabled(false);
            coalitionRankingMenuItem.setEnabled(false);
            coalitionHistoryButton.setEnabled(false);
            coalitionHistoryMenuItem.setEnabled(false);

            // Drops the reference to any live curves window from the previous game. The next
            // step-by-step turn with the live toggle on then creates a fresh window instead of
            // repainting one built for other players.
            this.curvesDialog = null;
        }
    }

    /**
     * Handles one click in step-by-step mode, which has three outcomes. If the game is already
     * finished, it wraps up without playing a turn. If nextGameTurn returns true, the game has
     * stopped on repeated turns and is wrapped up with a message. Otherwise the turn label, player
     * list and optional live curves are refreshed. Both wrap-up paths call endGame before reading
     * the ranking and then switch the controls the same way the Stop handler does.
     */
    private void nextTurnButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // isFinish is checked before a turn is played. The click that follows the last turn
        // therefore only ends the game and shows the ranking.
        if (gameView.getJudge().getGame().isFinish()) {
            nextTurnButton.setEnabled(false);
            gameView.getJudge().endGame();

            ClassementDialog dialog = new ClassementDialog(this, true,
                    gameView.getJudge().getClassement());
            dialog.setVisible(true);

            historyButton.setEnabled(true);
            graphButton.setEnabled(true);
            graphMenuItem.setEnabled(true);
            historyMenuItem.setEnabled(true);
            statisticsButton.setEnabled(true);
            statisticsMenuItem.setEnabled(true);
            coalitionCurvesButton.setEnabled(true);
            coalitionCurvesMenuItem.setEnabled(true);
            coalitionRankButton.setEnabled(true);
            coalitionRankingMenuItem.setEnabled(true);
            coalitionHistoryButton.setEnabled(true);
            coalitionHistoryMenuItem.setEnabled(true);

            playButton.setEnabled(false);
            playMenuItem.setEnabled(false);
            playStepByStepButton.setEnabled(false);
            playStepByStepMenuItem.setEnabled(false);
            stopButton.setEnabled(false);
            return;
        }
        // nextGameTurn plays a turn. A true result is treated as the stop caused by equal turns,
        // so that turn ends the game at once.
        if (gameView.getJudge().nextGameTurn()) {
            nextTurnButton.setEnabled(false);
            gameView.getJudge().endGame();

            MsgBox msgBox = new MsgBox(this, true,
                    "Game stopped because the three last",
                    "turn are equals",
                    false);
            msgBox.setVisible(true);
            ClassementDialog dialog = new ClassementDialog(this, true,
                    gameView.getJudge().getClassement());
            dialog.setVisible(true);

            historyButton.setEnabled(true);
            graphButton.setEnabled(true);
            graphMenuItem.setEnabled(true);
            historyMenuItem.setEnabled(true);
            statisticsButton.setEnabled(true);
            statisticsMenuItem.setEnabled(true);
            coalitionCurvesButton.setEnabled(true);
            coalitionCurvesMenuItem.setEnabled(true);
            coalitionRankButton.setEnabled(true);
            coalitionRankingMenuItem.setEnabled(true);
            coalitionHistoryButton.setEnabled(true);
            coalitionHistoryMenuItem.setEnabled(true);

            playButton.setEnabled(false);
            playMenuItem.setEnabled(false);
            playStepByStepButton.setEnabled(false);
            playStepByStepMenuItem.setEnabled(false);
            stopButton.setEnabled(false);
            return;
        }

        // Shows the judge's turn counter after the turn has been played.
        currentTurnLabel.setText("Current turn : " + gameView.getJudge().getCurrentTurn());
        gameView.initJList();
        // Live curves are drawn only while this toggle is selected. The frame keeps no other
        // record of whether curves are active.
        if (threadGraphButton.isSelected()) {
            // A new window is created at turn 2, or at any later turn when none exists, for
            // example when the toggle is switched on late or after a reset to null. Turning it on
            // at turn 5 creates the window at turn 5, and turn 6 takes the repaint branch below.
            // At turn 1 no curves are drawn.
            if (gameView.getJudge().getCurrentTurn() == 2 || (curvesDialog == null && gameView.getJudge().getCurrentTurn() > 2)) {
                // The ranking is built from new PlayerIntElement objects copied from the judge's
                // ranking, so the curves window does not hold the judge's own elements. Every
                // remaining player not yet ranked is then appended with the current turn as its
                // value. For example, at turn 5 with ranking [A:3] and remaining players B and C,
                // the list becomes [A:3, B:5, C:5].
                ArrayList ranking = new ArrayList();
                for (int i = 0; i < gameView.getJudge().getClassement().size(); i++) {
                    PlayerIntElement elt = (PlayerIntElement) gameView.getJudge().getClassement().get(i);
                    ranking.add(new PlayerIntElement(elt.getPlayer(), elt.getNb()));
                }
                for (int i = 0; i < gameView.getJudge().getGame().getRemainingPlayer().size(); i++) {
                    Player p = (Player) gameView.getJudge().getGame().getRemainingPlayer().get(i);
                    if (! (containsPlayer(p, ranking))) {
                        ranking.add(new PlayerIntElement(p, gameView.getJudge().getCurrentTurn()));
                    }
                }
                // The window is created with no owner and as non-modal, then run on its own thread
                // through its Runnable. This handler returns immediately, and the user keeps
                // clicking Next turn.
                curvesDialog = new CurvesDialog(null, false, ranking,
                        gameView.getJudge().getPlayerListList());
                curvesThread = new Thread(curvesDialog);
                curvesThread.start();
                // Both branches shrink the frame to 400x600 and size the curves window to 800x700.
                // Only its x position differs: with a coalition view, that view sits at x 400 and
                // is 350 wide, so the curves window starts at 400 + 350 = 750. Without it, the
                // curves window starts at 400, right after the frame.
                if (coalitionButton.isSelected()) {
                    this.setSize(400, 600);
                    curvesDialog.setSize(800, 700);
                    curvesDialog.setLocation(750, 0);
                } else {
                    this.setSize(400, 600);
                    curvesDialog.setSize(800, 700);
                    curvesDialog.setLocation(400, 0);
                }
            } else if (gameView.getJudge().getCurrentTurn() > 2) {
                ArrayList ranking = new ArrayList();
                for (int i = 0; i < gameView.getJudge().getClassement().size(); i++) {
                    PlayerIntElement elt = (PlayerIntElement) gameView.getJudge().getClassement().get(i);
                    ranking.add(new PlayerIntElement(elt.getPlayer(), elt.getNb()));
                }
                for (int i = 0; i < gameView.getJudge().getGame().getRemainingPlayer().size(); i++) {
                    Player p = (Player) gameView.getJudge().getGame().getRemainingPlayer().get(i);
                    if (! (containsPlayer(p, ranking))) {
                        ranking.add(new PlayerIntElement(p, gameView.getJudge().getCurrentTurn()));
                    }
                }
                curvesDialog.repaintGraph(ranking, gameView.getJudge().getPlayerListList());
            }
        }
    }

    /**
     * Linear search that compares each element's player with p using Player.equals. Building a
     * ranking therefore takes one pass over the list for each remaining player. An empty list
     * returns false.
     */
    private boolean containsPlayer(Player p, ArrayList l) {
        for (int i = 0; i < l.size(); i++) {
            if (((PlayerIntElement) l.get(i)).getPlayer().equals(p)) {
                return true;
            }
        }
        return false;
    }

    private void statisticsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        statisticsMenuItemActionPerformed(evt);
    }

    /**
     * The statistics dialog is non-modal, so several can be open at once. Each one gets the
     * judge's statistics list when it is created and is not refreshed afterwards.
     */
    private void statisticsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        StatisticsDialog dialog = new StatisticsDialog(this, false,
                gameView.getJudge().getStatisticsList());
        dialog.setVisible(true);
    }

    /**
     * Copies the toggle's selected state onto the menu check box. setSelected does not fire action
     * events, so the two mirroring handlers do not call each other in a loop.
     */
    private void coalitionButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (coalitionButton.isSelected()) {
            coalitionCheckBoxMenuItem.setSelected(true);
        } else {
            coalitionCheckBoxMenuItem.setSelected(false);
        }
    }

    /**
     * Copies the check box state back onto the toolbar toggle. The toggle is the control the play
     * handlers actually read.
     */
    private void coalitionCheckBoxMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        if (coalitionCheckBoxMenuItem.isSelected()) {
            coalitionButton.setSelected(true);
        } else {
            coalitionButton.setSelected(false);
        }
    }

    private void graphButtonActionPerformed(java.awt.event.ActionEvent evt) {
        graphMenuItemActionPerformed(evt);
    }

    /**
     * Opens a non-modal curves window for the ended game, with this frame as owner. It gets the
     * judge's ranking and a shallow clone of its per-turn player lists, so the window holds its
     * own outer list.
     */
    private void graphMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        CurvesDialog dialog = new CurvesDialog(this, false,
                gameView.getJudge().getClassement(),
                (ArrayList) gameView.getJudge().getPlayerListList().clone());
        dialog.setVisible(true);
    }

    private void aboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        AboutDialog dialog = new AboutDialog(this, true);
        dialog.setVisible(true);
    }

    private void historyMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        historyButtonActionPerformed(evt);
    }

    /**
     * HistoryReader opens the game's history file. If the file is missing, the
     * FileNotFoundException message is shown in a modal box and no history dialog opens. The
     * history dialog itself is non-modal.
     */
    private void historyButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            HistoryDialog dialog = new HistoryDialog(this, false,
                    new HistoryReader(gameView.getJudge().getGame().getHistoryFile()));
            dialog.setVisible(true);
        } catch (FileNotFoundException e) {
            MsgBox msgBox = new MsgBox(this, true,
                    "Unable to read history file",
                    e.getMessage(),
                    false);
            msgBox.setVisible(true);
        }
    }

    private void playStepByStepMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        playStepByStepButtonActionPerformed(evt);
    }

    private void playMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        playButtonActionPerformed(evt);
    }

    /**
     * Starts step-by-step play. When the coalition toggle is on, a CoalitionView runs on its own
     * thread and is placed at x 400, beside the frame, which shrinks to 400 wide. When the toggle
     * is off, setCoalitionView receives null, which clears any view from an earlier run. initGame
     * must run before the first Next turn click, which is why Next turn is enabled only here.
     */
    private void playStepByStepButtonActionPerformed(java.awt.event.ActionEvent evt) {
        CoalitionView coalitionView = null;
        Thread thread = null;

        if (coalitionButton.isSelected()) {
            coalitionView = new CoalitionView(this, false,
                    gameView.getJudge().getGame().getPlayerList(),
                    gameView.getJudge().getGame().getPlayerList().size());
            thread = new Thread(coalitionView);
            thread.start();
            this.setSize(400, 600);
            coalitionView.setSize(350, 650);
            coalitionView.setLocation(400, 0);
        }
        gameView.setCoalitionView(coalitionView);

        gameView.getJudge().initGame();
        nextTurnButton.setEnabled(true);
        playStepByStepButton.setEnabled(false);
        playStepByStepMenuItem.setEnabled(false);
        playButton.setEnabled(false);
        stopButton.setEnabled(true);
        playMenuItem.setEnabled(false);
        // Shows the turn counter as initGame left it, before any Next turn click.
        currentTurnLabel.setText("Current turn : " + gameView.getJudge().getCurrentTurn());
    }

    /**
     * Plays the whole game from one click, but only if the judge holds a game. The coalition view,
     * if selected, runs on its own thread, but unlike step-by-step mode it is neither resized nor
     * positioned. This handler waits for playGame to return. A true result means the stop on three
     * equal turns, which is reported before the modal ranking dialog.
     */
    private void playButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (gameView.getJudge().getGame() != null) {
            CoalitionView coalitionView = null;
            Thread thread = null;

            if (coalitionButton.isSelected()) {
                coalitionView = new CoalitionView(this, false,
                        gameView.getJudge().getGame().getPlayerList(),
                        gameView.getJudge().getGame().getPlayerList().size());
                thread = new Thread(coalitionView);
                thread.start();
            }

            // Passing null when the toggle is off clears any coalition view left from a previous
            // game.
            gameView.setCoalitionView(coalitionView);
            boolean stoppedOnEqualTurns = gameView.playGame();
            gameView.initJList();

            if (stoppedOnEqualTurns) {
                MsgBox msgBox = new MsgBox(this, true,
                        "Game stopped because the three last",
                        "turn are equals",
                        false);
                msgBox.setVisible(true);
            }

            // The ranking dialog is modal, so the controls below are switched only after the user
            // closes it.
            ClassementDialog dialog = new ClassementDialog(this, true,
                    gameView.getJudge().getClassement());
            dialog.setVisible(true);

            //we enabled the buttons
            historyButton.setEnabled(true);
            graphButton.setEnabled(true);
            graphMenuItem.setEnabled(true);
            historyMenuItem.setEnabled(true);
            statisticsButton.setEnabled(true);
            statisticsMenuItem.setEnabled(true);
            coalitionCheckBoxMenuItem.setEnabled(true);
            coalitionCurvesButton.setEnabled(true);
            coalitionCurvesMenuItem.setEnabled(true);
            coalitionRankButton.setEnabled(true);
            coalitionRankingMenuItem.setEnabled(true);
            coalitionHistoryButton.setEnabled(true);
            coalitionHistoryMenuItem.setEnabled(true);

            // After a full run, every play control is disabled. A new or loaded game is needed to
            // play again.
            playButton.setEnabled(false);
            playMenuItem.setEnabled(false);
            playStepByStepButton.setEnabled(false);
            playStepByStepMenuItem.setEnabled(false);
            nextTurnButton.setEnabled(false);
            stopButton.setEnabled(false);
        }
    }

    private void newButtonActionPerformed(java.awt.event.ActionEvent evt) {
        newGameMenuItemActionPerformed(evt);
    }

    /**
     * Opens the modal new-game dialog and waits for it to close. Only return status 1 builds a
     * Game from the dialog's values. Any other status leaves the current game and the controls
     * untouched.
     */
    private void newGameMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        NewGameDialog dialog = new NewGameDialog(this, true);

        dialog.setVisible(true);

        // 1: the dialog was validated
        if (dialog.getReturnStatus() == 1) {
            if (SimulationParameters.debug) {
                System.out.println("historyFile = " + dialog.getHistoryFile());
            }
            gameView.getJudge().setGame(new Game(dialog.getPlayerList(),
                    dialog.getSeed(),
                    dialog.getLoosingPoints(),
                    dialog.getWinnerPoints(),
                    dialog.getCoalitionPoints(),
                    dialog.isProportional(),
                    dialog.getTraceLevel(),
                    dialog.getHistoryFile(),
                    dialog.getGraphFile(),
                    dialog.getCoalitionDefinition(),
                    false,
                    true));
            if (SimulationParameters.debug) {
                System.out.println("trace level = "+gameView.getJudge().getGame().getTraceLevel());
                System.out.println("Player list");
            }

            // This loop walks the player list on each new game, but it prints each player's
            // strategy class and random generator only in debug mode.
            Iterator it = gameView.getJudge().getGame().getPlayerList().iterator();
            while (it.hasNext()) {
                Player p = (Player) it.next();
                if (SimulationParameters.debug) {
                    System.out.println(p.toString() + " : " +
                            p.getStrategy().getClass().toString());

                    System.out.println(p.toString() + " : " +
                            p.getStrategy().getRandomGenerator().toString());
                }
            }

            // Fills the player list view from the new game, so it is visible before play starts.
            gameView.initJList();

            //now we enabled other buttons
            playButton.setEnabled(true);
            playMenuItem.setEnabled(true);
            graphButton.setEnabled(false);
            graphMenuItem.setEnabled(false);
            statisticsButton.setEnabled(false);
            statisticsMenuItem.setEnabled(false);
            playStepByStepButton.setEnabled(true);
            playStepByStepMenuItem.setEnabled(true);
            historyButton.setEnabled(false);
            historyMenuItem.setEnabled(false);
            coalitionCheckBoxMenuItem.setEnabled(true);
            coalitionCurvesButton.setEnabled(false);
            coalitionCurvesMenuItem.setEnabled(false);
            coalitionRankButton.setEnabled(false);
            coalitionRankingMenuItem.setEnabled(false);
            coalitionHistoryButton.setEnabled(false);
            coalitionHistoryMenuItem.setEnabled(false);

            // Clears the live curves reference, for the same reason as in the XML load path.
            this.curvesDialog = null;
        }
    }

    /**
     * Passes null because exitForm does not use its event argument.
     */
    private void exitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        exitForm(null);
    }

    /** Exit the Application */
    private void exitForm(java.awt.event.WindowEvent evt) {
        // Ends the JVM with status 0 without closing any of the windows or threads opened from
        // this frame first.
        System.exit(0);
    }
    private javax.swing.JButton editPlayersRankingHTMLButton;
    /**
     * Owns the judge through which every game-related handler reads and changes game state. It is
     * created in the constructor and kept for the frame's whole life.
     */
    private GameView gameView;
    private javax.swing.JLabel currentTurnLabel;
    private javax.swing.JButton nextTurnButton;
    private javax.swing.JButton stopButton;
    private javax.swing.JButton newShellLauncherButton;
    private javax.swing.JCheckBoxMenuItem coalitionCheckBoxMenuItem;
    private javax.swing.JMenuItem coalitionRankingMenuItem;
    private javax.swing.JButton coalitionRankButton;
    private javax.swing.JMenuItem coalitionHistoryMenuItem;
    private javax.swing.JButton coalitionHistoryButton;
    private javax.swing.JButton editSummaryTestHTMLButton;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenuItem aboutMenuItem;
    private javax.swing.JButton coalitionCurvesButton;
    private javax.swing.JToolBar toolBar;
    private javax.swing.JButton adminButton;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JMenuItem helpMenuItem;
    private javax.swing.JMenu gameMenu;
    private javax.swing.JMenuItem playStepByStepMenuItem;
    private javax.swing.JButton playButton;
    private javax.swing.JMenuItem exitMenuItem;
    private javax.swing.JButton newButton;
    private javax.swing.JMenuItem statisticsMenuItem;
    private javax.swing.JButton playStepByStepButton;
    private javax.swing.JMenuItem coalitionCurvesMenuItem;
    private javax.swing.JMenuItem graphMenuItem;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JButton loadFromXMLButton;
    private javax.swing.JButton statisticsButton;
    private javax.swing.JButton historyButton;
    private javax.swing.JButton editStrategiesHTMLButton;
    private javax.swing.JButton databaseButton;
    private javax.swing.JButton graphButton;
    private javax.swing.JMenuItem newXMLGameMenuItem;
    /**
     * Selected state polled on each Next turn click to decide whether live curves are drawn.
     */
    private javax.swing.JToggleButton threadGraphButton;
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JMenuItem newGameMenuItem;
    /**
     * Live curves window for step-by-step play. It is null until first created and reset to null
     * by every new game or XML load.
     */
    private CurvesDialog curvesDialog;
    /**
     * Thread on which the current live curves window runs. It is replaced each time a new window
     * is created.
     */
    private Thread curvesThread;
    /**
     * Read when play starts to decide whether a CoalitionView is opened, and kept in step with
     * coalitionCheckBoxMenuItem.
     */
    private javax.swing.JToggleButton coalitionButton;
    private javax.swing.JMenuItem playMenuItem;
    private javax.swing.JMenuItem historyMenuItem;
    private javax.swing.JMenuItem newLauncherMenuItem;
}//end class MainFrame
