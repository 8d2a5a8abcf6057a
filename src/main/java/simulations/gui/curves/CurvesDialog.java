/*
 * Shows a dialog that plots each ranked player's curve over the turns in a CurvesPanel placed in
 * the centre. The player list sits on the west side, the axis-range spinners and view toggles on
 * the north, and Save, Close and Colors on the south. The constructor and repaintGraph both build
 * a fresh panel from the ranking and turn list, fill the list with every player selected, set the
 * axes to the full range and rebuild the spinner models. After that, each control only changes
 * panel state (visible players, axis bounds, grid and cross flags) and asks for a redraw. Save
 * renders the panel and a colour legend to two PNG files, and run lets the dialog be shown from
 * another thread or a queued task.
 */
package simulations.gui.curves;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.SpinnerNumberModel;

import simulations.SimulationParameters;
import simulations.core.strategy.PlayerIntElement;
import simulations.gui.StrategyFileFilter;

public class CurvesDialog extends javax.swing.JDialog implements Runnable {
    
    /**
     * Replaced as a whole by repaintGraph; every handler reaches the panel through this field.
     */
    private CurvesPanel centerPanel;
    
    /**
     * Built from icon resources in the constructor; closeDialog restores the default cursor when
     * one of these is current.
     */
    private Cursor zoomInCursor, zoomOutCursor;
    
    /**
     * Highest player score truncated to int, used as the upper bound of both points spinners.
     */
    private int maxPoints;
    
    /**
     * Index of the last turn, which is the turn count minus one.
     */
    private int maxTurn;
    
    /**
     * The same list object is handed to centerPanel by initJList, and playerJListValueChanged
     * clears and refills it in place.
     */
    private ArrayList selectedPlayers = new ArrayList();
    private javax.swing.JButton closeButton;
    private javax.swing.JButton colorsButton;
    private javax.swing.JToggleButton crossButton;
    private javax.swing.JButton displayButton;
    private javax.swing.JToggleButton gridButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSpinner maxPointSpinner;
    private javax.swing.JSpinner maxTurnSpinner;
    private javax.swing.JSpinner minPointSpinner;
    private javax.swing.JSpinner minTurnSpinner;
    private javax.swing.JList playerJList;
    private javax.swing.JButton saveButton;
    private javax.swing.JButton zoomOutButton;
    
    
    
    public CurvesDialog(final java.awt.Frame parent, final boolean modal, final ArrayList classement, final ArrayList turnList) {
        super(parent, modal);
        // Must run first, because it creates playerJList and the spinners that initJList and the
        // spinner models below use.
        this.initComponents();
        this.maxTurn = turnList.size() - 1;
        if(SimulationParameters.debug) {
            System.out.println("New CurvesPanel OK");
        }
        // The panel has to exist before initJList, because selecting rows there fires
        // playerJListValueChanged, which writes to centerPanel.
        this.centerPanel = new CurvesPanel(classement, turnList);
        this.initJList(classement);
        // Starts at the full view: x from turn 0 to the last turn, and y from 0 to the highest
        // score truncated to int.
        this.centerPanel.setMaxX(turnList.size() - 1);
        this.centerPanel.setMaxY((int) this.centerPanel.getMaxPlayersPoints());
        this.centerPanel.setMinX(0);
        this.centerPanel.setMinY(0);
        this.getContentPane().add(this.centerPanel, "Center");
        // Both cursors use the hotspot (5,5) of their icon image.
        final Image zoomInImg = new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/zoomin.png")).getImage();
        final Toolkit toolkit = this.getToolkit();
        final Point point = new Point(5, 5);
        this.zoomInCursor = toolkit.createCustomCursor(zoomInImg, point, "ZoomIn");
        final Image zoomOutImg = new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/zoomout.png")).getImage();
        this.zoomOutCursor = toolkit.createCustomCursor(zoomOutImg, point, "ZoomOut");
        this.maxPoints = (int) this.centerPanel.getMaxPlayersPoints();
        // SpinnerNumberModel throws IllegalArgumentException unless min <= value <= max. Such a
        // failure is swallowed here, which leaves that spinner and every later one with its
        // earlier model. Math.min(1, ...) and Math.max(0, ...) keep the bounds ordered for a
        // single turn or a top score of 0. Example with 5 turns and top score 40: min turn 0 in
        // 0..3, max turn 4 in 1..4, min points 0 in 0..40, max points 40 in 1..40.
        try {
            this.minPointSpinner.setModel(new SpinnerNumberModel(0,0, maxPoints, 1));
            this.maxPointSpinner.setModel(new SpinnerNumberModel(maxPoints, Math.min(1, maxPoints), maxPoints, 1));
            this.minTurnSpinner.setModel(new SpinnerNumberModel(0, 0, Math.max(0, turnList.size() - 2), 1));
            this.maxTurnSpinner.setModel(new SpinnerNumberModel(turnList.size() - 1, Math.min(1, turnList.size() - 1), turnList.size() - 1, 1));
        } catch (final IllegalArgumentException e) {
        }
        // Set after the pack() in initComponents, so this fixed size overrides the packed one.
        this.setSize(900, 680);
    }
    
    /**
     * Lists the ranked players in ranking order, selects all of them, and hands the panel a copy
     * as the shared selection. setSelectionInterval already fires playerJListValueChanged, which
     * refills the previous selectedPlayers list. The clone then replaces that list, so the panel
     * ends up holding the new one.
     */
    private void initJList(final ArrayList classement) {
        final Iterator it = classement.iterator();
        final ArrayList playerList = new ArrayList();
        while(it.hasNext()) {
            final PlayerIntElement elt = (PlayerIntElement) it.next();
            playerList.add(elt.getPlayer());
        }
        this.playerJList.setListData(playerList.toArray());
        this.playerJList.setSelectionInterval(0, playerList.size() - 1);
        this.selectedPlayers = (ArrayList) playerList.clone();
        this.centerPanel.setSelectedPlayers(this.selectedPlayers);
    }
    
    public void centerCanvasMouseClicked(final MouseEvent evt) {
        
    }
    
    /**
     * Rebuilds the view for a new ranking and turn list: it removes the old panel from the content
     * pane, adds a new one in the centre and repeats the constructor's setup. Unlike in the
     * constructor, the spinner models here are set outside a try, so an IllegalArgumentException
     * from them reaches the caller.
     */
    public void repaintGraph(final ArrayList classement, final ArrayList turnList) {
        // Reset first, so the selection events fired inside initJList refill a fresh list rather
        // than the one the old panel was given.
        this.selectedPlayers = new ArrayList();
        this.maxTurn = turnList.size() - 1;
        this.getContentPane().remove(this.centerPanel);
        this.centerPanel = new CurvesPanel(classement, turnList);
        this.initJList(classement);
        this.centerPanel.setMaxX(turnList.size() - 1);
        this.centerPanel.setMaxY((int) this.centerPanel.getMaxPlayersPoints());
        this.centerPanel.setMinX(0);
        this.centerPanel.setMinY(0);
        this.getContentPane().add(this.centerPanel, "Center");
        this.maxPoints = (int) this.centerPanel.getMaxPlayersPoints();
        this.minPointSpinner.setModel(new SpinnerNumberModel(0,0, maxPoints, 1));
        this.maxPointSpinner.setModel(new SpinnerNumberModel(maxPoints, Math.min(1, maxPoints), maxPoints, 1));
        this.minTurnSpinner.setModel(new SpinnerNumberModel(0, 0, Math.max(0, turnList.size() - 2), 1));
        this.maxTurnSpinner.setModel(new SpinnerNumberModel(turnList.size() - 1, Math.min(1, turnList.size() - 1), turnList.size() - 1, 1));
    }
    
    /**
     * Creates the widgets and wires each button and the list to its handler. The south panel holds
     * Save, Close and Colors, the north panel holds the range spinners, Display, zoom out and the
     * cross and grid toggles, and the west panel holds the scrolled player list. The two toggles
     * start selected, but their handlers flip the panel's own flag instead of reading the button
     * state.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        this.jPanel2 = new javax.swing.JPanel();
        this.saveButton = new javax.swing.JButton();
        this.closeButton = new javax.swing.JButton();
        this.colorsButton = new javax.swing.JButton();
        this.jPanel1 = new javax.swing.JPanel();
        this.jLabel1 = new javax.swing.JLabel();
        this.minTurnSpinner = new javax.swing.JSpinner();
        this.jLabel2 = new javax.swing.JLabel();
        this.maxTurnSpinner = new javax.swing.JSpinner();
        this.jLabel3 = new javax.swing.JLabel();
        this.minPointSpinner = new javax.swing.JSpinner();
        this.jLabel4 = new javax.swing.JLabel();
        this.maxPointSpinner = new javax.swing.JSpinner();
        this.displayButton = new javax.swing.JButton();
        this.zoomOutButton = new javax.swing.JButton();
        this.crossButton = new javax.swing.JToggleButton();
        this.gridButton = new javax.swing.JToggleButton();
        this.jPanel3 = new javax.swing.JPanel();
        this.jScrollPane1 = new javax.swing.JScrollPane();
        this.playerJList = new javax.swing.JList();
        this.setTitle("Curves of the game");
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(final java.awt.event.WindowEvent evt) {
                CurvesDialog.this.closeDialog(evt);
            }
        });
        
        this.jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        this.saveButton.setBackground(new java.awt.Color(255, 255, 255));
        this.saveButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/save.png")));
        this.saveButton.setText("Save");
        this.saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                CurvesDialog.this.saveButtonActionPerformed(evt);
            }
        });
        
        this.jPanel2.add(this.saveButton);
        
        this.closeButton.setBackground(new java.awt.Color(255, 255, 255));
        this.closeButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/button_cancel.png")));
        this.closeButton.setText("Close");
        this.closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                CurvesDialog.this.closeButtonActionPerformed(evt);
            }
        });
        
        this.jPanel2.add(this.closeButton);
        
        this.colorsButton.setBackground(new java.awt.Color(255, 255, 255));
        this.colorsButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/colors.png")));
        this.colorsButton.setText("Colors");
        this.colorsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                CurvesDialog.this.colorsButtonActionPerformed(evt);
            }
        });
        
        this.jPanel2.add(this.colorsButton);
        
        this.getContentPane().add(this.jPanel2, "South");
        
        this.jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        this.jLabel1.setText("min turn");
        this.jPanel1.add(this.jLabel1);
        
        this.jPanel1.add(this.minTurnSpinner);
        
        this.jLabel2.setText("max turn");
        this.jPanel1.add(this.jLabel2);
        
        this.jPanel1.add(this.maxTurnSpinner);
        
        this.jLabel3.setText("min points");
        this.jPanel1.add(this.jLabel3);
        
        this.jPanel1.add(this.minPointSpinner);
        
        this.jLabel4.setText("max points");
        this.jPanel1.add(this.jLabel4);
        
        this.jPanel1.add(this.maxPointSpinner);
        
        this.displayButton.setBackground(new java.awt.Color(255, 255, 255));
        this.displayButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/screen.png")));
        this.displayButton.setText("Display");
        this.displayButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                CurvesDialog.this.displayButtonActionPerformed(evt);
            }
        });
        
        this.jPanel1.add(this.displayButton);
        
        this.zoomOutButton.setBackground(new java.awt.Color(255, 255, 255));
        this.zoomOutButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/zoomout.png")));
        this.zoomOutButton.setToolTipText("Zoom out 125%");
        this.zoomOutButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.zoomOutButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                CurvesDialog.this.zoomOutButtonActionPerformed(evt);
            }
        });
        
        this.jPanel1.add(this.zoomOutButton);
        
        this.crossButton.setBackground(new java.awt.Color(255, 255, 255));
        this.crossButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/cross.png")));
        this.crossButton.setSelected(true);
        this.crossButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.crossButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                CurvesDialog.this.crossButtonActionPerformed(evt);
            }
        });
        
        this.jPanel1.add(this.crossButton);
        
        this.gridButton.setBackground(new java.awt.Color(255, 255, 255));
        this.gridButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/inserttable.png")));
        this.gridButton.setSelected(true);
        this.gridButton.setToolTipText("Dispaly the grid on the graph");
        this.gridButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.gridButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                CurvesDialog.this.gridButtonActionPerformed(evt);
            }
        });
        
        this.jPanel1.add(this.gridButton);
        
        this.getContentPane().add(this.jPanel1, "North");
        
        this.jPanel3.setLayout(new java.awt.BorderLayout());
        
        this.playerJList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(final javax.swing.event.ListSelectionEvent evt) {
                CurvesDialog.this.playerJListValueChanged(evt);
            }
        });
        
        this.jScrollPane1.setViewportView(this.playerJList);
        
        this.jPanel3.add(this.jScrollPane1, "Center");
        
        this.getContentPane().add(this.jPanel3, "West");
        
        this.pack();
    }//GEN-END:initComponents
    
    private void gridButtonActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_gridButtonActionPerformed
        // Flips the panel's current grid flag whatever the toggle shows, then redraws.
        this.centerPanel.setGrid(!this.centerPanel.isGrid());
        this.centerPanel.repaint();
    }//GEN-LAST:event_gridButtonActionPerformed
    
    private void crossButtonActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_crossButtonActionPerformed
        // Flips the panel's current cross flag the same way, then redraws.
        this.centerPanel.setCross(!this.centerPanel.isCross());
        this.centerPanel.repaint();
    }//GEN-LAST:event_crossButtonActionPerformed
    
    /**
     * Copies the current selection, in list order, into selectedPlayers, passes it to the panel
     * again and sets the panel's repaint-curve flag; it requests no repaint of its own.
     */
    private void playerJListValueChanged(final javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_playerJListValueChanged
        final Object[] objs = this.playerJList.getSelectedValues();
        // Cleared in place rather than replaced, because initJList handed this same object to the
        // panel.
        this.selectedPlayers.clear();
        for(int i = 0; i < objs.length; i++) {
            this.selectedPlayers.add(objs[i]);
        }
        this.centerPanel.setSelectedPlayers(this.selectedPlayers);
        this.centerPanel.setRepaintCurveNeeded(true);
    }//GEN-LAST:event_playerJListValueChanged
    
    /**
     * Writes two PNGs: the curves at the panel's current size on a white background to graphFile,
     * and a colour legend to a sibling file. Each write has its own try, so a failure on the first
     * still lets the legend be attempted. The legend name drops the last four characters of the
     * path and adds _color.png, so /tmp/game.png becomes /tmp/game_color.png.
     */
    public void save(final File graphFile) {
        try {
            final Rectangle r = this.centerPanel.getBounds();
            if(SimulationParameters.debug) {
                System.out.println("r.width = " + r.width + " height = " + r.height);
            }
            // Offscreen image the size of the panel's bounds; drawCurves paints into it instead of
            // onto the screen.
            Image image = this.centerPanel.createImage(r.width, r.height);
            Graphics g = image.getGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, r.width, r.height);
            g.setColor(Color.BLACK);
            this.centerPanel.drawCurves(g);
            ImageIO.write((RenderedImage) image, "png", graphFile);
        } catch (final IOException ioe) {
            ioe.printStackTrace();
            System.out.println(ioe.toString());
        }
        try {
            // 600 pixels wide and 15 pixels high per curve record, matching the layout drawColors
            // draws.
            Image image = this.centerPanel.createImage(600, this.centerPanel.getData().getData().size() * 15);
            Graphics g = image.getGraphics();
            this.drawColors(g);
            String name = graphFile.getPath().substring(0, graphFile.getPath().length() - 4);
            name = name + "_color.png";
            ImageIO.write((RenderedImage) image, "png", new File(name));
        } catch (final IOException ioe) {
            ioe.printStackTrace();
        }
    }
    
    /**
     * Asks for a target file through a save chooser filtered to PNG; nothing happens unless the
     * user approves.
     */
    private void saveButtonActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        final JFileChooser chooser = new JFileChooser();
        final StrategyFileFilter filter = new StrategyFileFilter("png");
        filter.setDescription("PNG files");
        chooser.setFileFilter(filter);
        final int returnVal = chooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if(SimulationParameters.debug) {
                System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
            }
            String fileName = chooser.getSelectedFile().getPath();
            if(SimulationParameters.debug) {
                System.out.println(fileName);
            }
            // Appends .png only when the path's last four characters differ from it exactly, case
            // included, so save can later strip them: game becomes game.png, while game.PNG
            // becomes game.PNG.png.
            if(!fileName.substring(fileName.length() - 4, fileName.length()).equals(".png")) {
                fileName = fileName + ".png";
            }
            this.save(new File(fileName));
            
        }
    }//GEN-LAST:event_saveButtonActionPerformed
    
    /**
     * Draws one legend row per curve record, in record order: the player's text at x=0, the
     * strategy name at x=250 and a 50x5 bar in the player's colour at x=550. Baselines fall every
     * 15 pixels, at 15, 30 and so on, and each bar covers the five pixels above its baseline. With
     * n players the last bar therefore ends exactly at the bottom of the n*15-high area cleared
     * first.
     */
    public void drawColors(final Graphics g) {
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, this.centerPanel.getData().getData().size() * 15);
        g.setColor(Color.BLACK);
        final Iterator it = this.centerPanel.getData().getData().iterator();
        int px = 15;
        while(it.hasNext()) {
            final CurvesPlayerData data = (CurvesPlayerData) it.next();
            g.setColor(Color.BLACK);
            g.drawString(data.getPlayer().toString(), 0, px);
            g.drawString(data.getPlayer().getStrategy().getName(), 250, px);
            g.setColor(data.getColor());
            g.fillRect(550, px - 5, 50, 5);
            px += 15;
        }
        g.setColor(Color.BLACK);
    }
    
    /**
     * Widens both axes on each side by an eighth of their current span, rounded up, which is a
     * quarter overall, clamped to 0 below and to getMaxMaxX/getMaxMaxY above. Example: points
     * 100..500 give a span of 400 and a step of 50, so the new range is 50..550, or 50 up to
     * maxMaxY when 550 exceeds it.
     */
    private void zoomOutButtonActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_zoomOutButtonActionPerformed
        final int currentMaxPoint = this.centerPanel.getMaxY();
        final int currentMinPoint = this.centerPanel.getMinY();
        final int currentMaxTurn = this.centerPanel.getMaxX();
        final int currentMinTurn = this.centerPanel.getMinX();
        final int propPoint = new Double(Math.ceil((currentMaxPoint - currentMinPoint) * 0.125)).intValue();
        final int propTurn = new Double(Math.ceil((currentMaxTurn - currentMinTurn) * 0.125)).intValue();
        // A zero span gives a step of 0, and the whole zoom is then skipped even if the other axis
        // could still widen; any span from 1 to 8 still gives a step of 1.
        if(propPoint == 0 || propTurn == 0) {
            return;
        }
        if (currentMaxPoint + propPoint  > this.centerPanel.getMaxMaxY()) {
            this.centerPanel.setMaxY(this.centerPanel.getMaxMaxY());
        } else {
            this.centerPanel.setMaxY(currentMaxPoint + propPoint);
        }
        if (currentMinPoint - propPoint < 0) {
            this.centerPanel.setMinY(0);
        } else {
            this.centerPanel.setMinY(currentMinPoint - propPoint);
        }
        if (currentMaxTurn + propTurn  > this.centerPanel.getMaxMaxX()) {
            this.centerPanel.setMaxX(this.centerPanel.getMaxMaxX());
        } else {
            this.centerPanel.setMaxX(currentMaxTurn + propTurn);
        }
        if (currentMinTurn - propTurn < 0) {
            this.centerPanel.setMinX(0);
        } else {
            this.centerPanel.setMinX(currentMinTurn - propTurn);
        }
        // Copies the new bounds back into the spinners, so a later Display starts from the zoomed
        // view.
        this.minPointSpinner.setValue(new Integer(this.centerPanel.getMinY()));
        this.maxPointSpinner.setValue(new Integer(this.centerPanel.getMaxY()));
        this.minTurnSpinner.setValue(new Integer(this.centerPanel.getMinX()));
        this.maxTurnSpinner.setValue(new Integer(this.centerPanel.getMaxX()));
        this.centerPanel.setRepaintCurveNeeded(true);
        this.centerPanel.repaint();
    }//GEN-LAST:event_zoomOutButtonActionPerformed
    
    /**
     * Applies the four spinner values to the panel as they are; the spinner models' bounds are the
     * only limits these values get.
     */
    private void displayButtonActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_displayButtonActionPerformed
        final int minX = ((Integer) this.minTurnSpinner.getValue()).intValue();
        final int minY = ((Integer) this.minPointSpinner.getValue()).intValue();
        final int maxX = ((Integer) this.maxTurnSpinner.getValue()).intValue();
        final int maxY = ((Integer) this.maxPointSpinner.getValue()).intValue();
        
        this.centerPanel.setMaxX(maxX);
        this.centerPanel.setMaxY(maxY);
        this.centerPanel.setMinX(minX);
        this.centerPanel.setMinY(minY);
        
        
        this.centerPanel.setRepaintCurveNeeded(true);
        this.centerPanel.repaint();
    }//GEN-LAST:event_displayButtonActionPerformed
    
    private void colorsButtonActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_colorsButtonActionPerformed
        // Opens a non-modal colour dialog with no owner on the object the panel's getData returns.
        final ColorsDialog dialog = new ColorsDialog(null, false, this.centerPanel.getData());
        dialog.setVisible(true);
    }//GEN-LAST:event_colorsButtonActionPerformed
    
    private void closeButtonActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        this.closeDialog(null);
    }//GEN-LAST:event_closeButtonActionPerformed
    
    /**
     * Hides the dialog, restores the default cursor if a zoom cursor is showing, then disposes it;
     * the event argument is never read, so the close button passes null.
     */
    private void closeDialog(final java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        this.setVisible(false);
        if(this.getCursor() == this.zoomInCursor || this.getCursor() == this.zoomOutCursor) {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        this.dispose();
    }//GEN-LAST:event_closeDialog
    
    /**
     * Lets a Thread or an EventQueue task show the dialog; for a modal dialog, setVisible blocks
     * until the dialog is closed.
     */
    public void run() {
        this.setVisible(true);
    }
}
