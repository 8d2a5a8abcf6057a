/*
 * Shows a list of values as a curve in a dialog and lets the user change its visible range, redraw
 * it, widen it and save it as a PNG image. The constructor builds the controls, then wraps the
 * data in a GenericCurvesPanel placed in the centre, with four spinners bounded by that panel's
 * limits. The spinners only hold values: Display copies them into the panel, while zoom out works
 * on the panel's own range and then writes the result back into the spinners. Every range change
 * sets the panel's repaint-curve flag before asking it to repaint.
 */
package simulations.gui.curves;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;

import simulations.SimulationParameters;
import simulations.gui.MsgBox;
import simulations.gui.StrategyFileFilter;

/**
 * A dialog to display curves
 */
public class GenericCurvesDialog	extends javax.swing.JDialog {
    /**
     * Created by the constructor only after initComponents has run, so the button handlers, which
     * all use it, work only once construction has finished.
     */
    private GenericCurvesPanel centerPanel;
    
    private JButton closeButton;
    private JToggleButton crossButton;
    private JButton displayButton;
    private JToggleButton gridButton;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * The turn spinners set the panel's X range and the point spinners its Y range; neither is
     * read until Display is pressed.
     */
    private JSpinner maxPointSpinner;
    private JSpinner maxTurnSpinner;
    private JSpinner minPointSpinner;
    private JSpinner minTurnSpinner;
    private JButton saveButton;
    private JLabel titleLabel;
    private JButton zoomOutButton;
    
    /** Creates new form GenericCurvesDialog */
    public GenericCurvesDialog(java.awt.Frame parent,
    		boolean modal,
    		double[] data,
    		String title) {
        super(parent, modal);
        
        initComponents();
        
        // Replaces the placeholder text that initComponents put on the label.
        titleLabel.setText(title);
        this.setTitle(title);

        centerPanel = new GenericCurvesPanel(data);
        
        // Added after initComponents has filled the NORTH and SOUTH regions, so the curve takes
        // the remaining centre space.
        getContentPane().add(centerPanel, BorderLayout.CENTER);
        
        try{
        	// SpinnerNumberModel throws IllegalArgumentException when its start value lies outside
        	// its bounds; if getMaxMaxY() were 0, the max-point model (0, 1, 0) would throw here
        	// and the turn models below would never be set.
        	minPointSpinner.setModel(new SpinnerNumberModel(0,0,centerPanel.getMaxMaxY(),1));
        	maxPointSpinner.setModel(new SpinnerNumberModel(centerPanel.getMaxMaxY(),1,centerPanel.getMaxMaxY(),1));
        	
        	// Turns run from index 0 to data.length - 1. With 10 values, min turn may be 0 to 8
        	// and max turn 1 to 9, starting at 9; Math.max and Math.min keep the bounds ordered
        	// for very short arrays.
        	minTurnSpinner.setModel(new SpinnerNumberModel(0,0,Math.max(0,data.length - 2),1));
        	maxTurnSpinner.setModel(new SpinnerNumberModel(data.length - 1,Math.min(1,data.length - 1),data.length - 1,1));
        	
        } catch (IllegalArgumentException e) {	}

        centerPanel.repaint();
        repaint();
        // Applied after the pack() in initComponents, so this fixed size replaces the packed size.
        setSize(900,800);
    }
    
    // This method is called from within the constructor to
    // initialize the form.
    private void initComponents()
    {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        titleLabel = new JLabel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        minTurnSpinner = new JSpinner();
        jLabel3 = new JLabel();
        maxTurnSpinner = new JSpinner();
        jLabel4 = new JLabel();
        minPointSpinner = new JSpinner();
        jLabel5 = new JLabel();
        maxPointSpinner = new JSpinner();
        displayButton = new JButton();
        zoomOutButton = new JButton();
        crossButton = new JToggleButton();
        gridButton = new JToggleButton();
        jPanel2 = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();

        // Closing from the window frame disposes the dialog, as the Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("");
        jPanel1.setLayout(new BorderLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        titleLabel.setBackground(new java.awt.Color(255, 255, 255));
        titleLabel.setFont(new java.awt.Font("Dialog", 1, 16));
        titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        titleLabel.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/chart2.png")));
        titleLabel.setText("Coalition curves");
        titleLabel.setBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1));
        jPanel1.add(titleLabel, BorderLayout.NORTH);

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        jPanel3.setBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1));
        jLabel2.setText("min turn");
        jPanel3.add(jLabel2);

        jPanel3.add(minTurnSpinner);

        jLabel3.setText("max turn");
        jPanel3.add(jLabel3);

        jPanel3.add(maxTurnSpinner);

        jLabel4.setText("min points");
        jPanel3.add(jLabel4);

        jPanel3.add(minPointSpinner);

        jLabel5.setText("max points");
        jPanel3.add(jLabel5);

        jPanel3.add(maxPointSpinner);

        displayButton.setBackground(new java.awt.Color(255, 255, 255));
        displayButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/screen.png")));
        displayButton.setText("Display");
        displayButton.setToolTipText("Display the curve with this values");
        displayButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                displayButtonActionPerformed(evt);
            }
        });

        jPanel3.add(displayButton);

        zoomOutButton.setBackground(new java.awt.Color(255, 255, 255));
        zoomOutButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/zoomout.png")));
        zoomOutButton.setToolTipText("Zoom out 125%");
        zoomOutButton.setMargin(new Insets(0, 0, 0, 0));
        zoomOutButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zoomOutButtonActionPerformed(evt);
            }
        });

        jPanel3.add(zoomOutButton);

        crossButton.setBackground(new java.awt.Color(255, 255, 255));
        crossButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/cross.png")));
        // Both toggles start selected. Their handlers flip the panel's own flags rather than read
        // isSelected(), so the button state and the panel state stay matched only as long as they
        // start matched.
        crossButton.setSelected(true);
        crossButton.setToolTipText("Display the mouse cross ");
        crossButton.setMargin(new Insets(0, 0, 0, 0));
        crossButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                crossButtonActionPerformed(evt);
            }
        });

        jPanel3.add(crossButton);

        gridButton.setBackground(new java.awt.Color(255, 255, 255));
        gridButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/inserttable.png")));
        gridButton.setSelected(true);
        gridButton.setToolTipText("Dispaly the grid on the graph");
        gridButton.setMargin(new Insets(0, 0, 0, 0));
        gridButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                gridButtonActionPerformed(evt);
            }
        });

        jPanel3.add(gridButton);

        jPanel1.add(jPanel3, BorderLayout.CENTER);

        getContentPane().add(jPanel1, BorderLayout.NORTH);

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1));
        saveButton.setBackground(new java.awt.Color(255, 255, 255));
        saveButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/save.png")));
        saveButton.setText("Save");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        jPanel2.add(saveButton);

        closeButton.setBackground(new java.awt.Color(255, 255, 255));
        closeButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/button_cancel.png")));
        closeButton.setText("Close");
        closeButton.setToolTipText("Close the dialog");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel2.add(closeButton);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents
    
    /**
     * Renders the curves off screen at the panel's current on-screen size and writes them to the
     * given file; an IOException is printed and reported to the user in a MsgBox rather than
     * thrown.
     */
    public void save(File graphFile) {
    	try {
    		// save the curves as a PNG image
			Rectangle r = centerPanel.getBounds();
			if(SimulationParameters.debug)
				System.out.println("r.width = "+r.width+" height = "+r.height);
			// Component.createImage needs the panel to be displayable, so this is meant to be
			// called while the dialog is showing.
			Image image = centerPanel.createImage(r.width,r.height);
			Graphics g = image.getGraphics();
			// The background is filled white first, and the colour is set back to black before
			// drawCurves paints on top of it.
			g.setColor(Color.WHITE);
			g.fillRect(0,0,r.width,r.height);
			g.setColor(Color.BLACK);
			centerPanel.drawCurves(g);
	    	ImageIO.write((RenderedImage)image, "png", graphFile);
    	} catch (IOException ioe) {
    		ioe.printStackTrace();
    		System.out.println(ioe.toString());
    		new MsgBox(null, true, "Unable to save the curves", ioe.getMessage(), false).setVisible(true);
    	}
    }

    /**
     * Asks for a target file and makes sure the saved name ends in ".png" before delegating to
     * save.
     */
    private void saveButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_saveButtonActionPerformed
    {//GEN-HEADEREND:event_saveButtonActionPerformed
    	JFileChooser chooser = new JFileChooser();

    	StrategyFileFilter filter = new StrategyFileFilter("png");
    	filter.setDescription("PNG files");
    	chooser.setFileFilter(filter);
    	int returnVal = chooser.showSaveDialog(this);
    	if(returnVal == JFileChooser.APPROVE_OPTION) {
    		if(SimulationParameters.debug)
    			System.out.println("You chose to save this file: " +
    					chooser.getSelectedFile().getName());
    		String fileName = chooser.getSelectedFile().getPath();
    		if(SimulationParameters.debug)
    			System.out.println(fileName);
    		// The check compares the last four characters exactly: "plot" becomes "plot.png",
    		// "plot.png" is kept, and "plot.PNG" becomes "plot.PNG.png".
    		if(!fileName.substring(fileName.length() - 4,fileName.length()).equals(".png"))
    			fileName += ".png";
    		save(new File(fileName));
    	}
    }//GEN-LAST:event_saveButtonActionPerformed

    private void gridButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_gridButtonActionPerformed
    {//GEN-HEADEREND:event_gridButtonActionPerformed
    	// Flips the grid flag on the panel and repaints it at once; no repaint-curve flag is set,
    	// unlike the range changes.
    	centerPanel.setGrid(!centerPanel.isGrid());
    	centerPanel.repaint();
    }//GEN-LAST:event_gridButtonActionPerformed

    private void crossButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_crossButtonActionPerformed
    {//GEN-HEADEREND:event_crossButtonActionPerformed
    	centerPanel.setCross(!centerPanel.isCross());
    	centerPanel.repaint();
    }//GEN-LAST:event_crossButtonActionPerformed

    private void zoomOutButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_zoomOutButtonActionPerformed
    {//GEN-HEADEREND:event_zoomOutButtonActionPerformed
    	// Widens the visible range: each bound moves outward by ceil(12.5%) of its span, so each
    	// span grows by about 25%, clamped to 0 below and to the panel's maximum above.
    	int currentMaxPoint = centerPanel.getMaxY();
    	int currentMinPoint = centerPanel.getMinY();
    	int currentMaxTurn = centerPanel.getMaxX();
    	int currentMinTurn = centerPanel.getMinX();
    	
    	// Example: points shown from 10 to 90 give ceil(80 * 0.125) = 10, so the new range is 0 to
    	// 100, or 0 to getMaxMaxY() if that is lower.
    	int propPoint = (new Double(Math.ceil((currentMaxPoint - currentMinPoint) * 0.125))).intValue();
    	int propTurn = (new Double(Math.ceil((currentMaxTurn - currentMinTurn) * 0.125))).intValue();

    	// A zero step happens for example when min equals max; both axes are then left unchanged,
    	// even if only one of them had a zero step.
    	if(propPoint == 0 || propTurn == 0)
    		return;

    	if(currentMaxPoint + propPoint > centerPanel.getMaxMaxY())
    		centerPanel.setMaxY(centerPanel.getMaxMaxY());
    	else
    		centerPanel.setMaxY(currentMaxPoint + propPoint);

    	if(currentMinPoint - propPoint < 0)
    		centerPanel.setMinY(0);
    	else
    		centerPanel.setMinY(currentMinPoint - propPoint);

    	if(currentMaxTurn + propTurn > centerPanel.getMaxMaxX())
    		centerPanel.setMaxX(centerPanel.getMaxMaxX());
    	else
    		centerPanel.setMaxX(currentMaxTurn + propTurn);

    	if(currentMinTurn - propTurn < 0)
    		centerPanel.setMinX(0);
    	else
    		centerPanel.setMinX(currentMinTurn - propTurn);
    	
    	// Copies the widened range back so the spinners match what is drawn and a later Display
    	// press keeps it.
    	minPointSpinner.setValue(new Integer(centerPanel.getMinY()));
    	maxPointSpinner.setValue(new Integer(centerPanel.getMaxY()));
    	minTurnSpinner.setValue(new Integer(centerPanel.getMinX()));
    	maxTurnSpinner.setValue(new Integer(centerPanel.getMaxX()));

    	centerPanel.setRepaintCurveNeeded(true);
    	centerPanel.repaint();
    }//GEN-LAST:event_zoomOutButtonActionPerformed

    private void displayButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_displayButtonActionPerformed
    {//GEN-HEADEREND:event_displayButtonActionPerformed
    	// The spinner values are passed on as they are; nothing here checks that min is below max,
    	// beyond the bounds each spinner model enforces.
    	int minX = ((Integer)minTurnSpinner.getValue()).intValue();
    	int minY = ((Integer)minPointSpinner.getValue()).intValue();
    	int maxX = ((Integer)maxTurnSpinner.getValue()).intValue();
    	int maxY = ((Integer)maxPointSpinner.getValue()).intValue();

    	// The four setters run in the order max X, max Y, min X, min Y, and the repaint-curve flag
    	// is set before repaint so the new range is on when painting happens.
    	centerPanel.setMaxX(maxX);
    	centerPanel.setMaxY(maxY);
    	centerPanel.setMinX(minX);
    	centerPanel.setMinY(minY);
    	
    	centerPanel.setRepaintCurveNeeded(true);
    	centerPanel.repaint();
    	
    }//GEN-LAST:event_displayButtonActionPerformed

    private void closeButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_closeButtonActionPerformed
    {//GEN-HEADEREND:event_closeButtonActionPerformed
    	// Hides the dialog and then releases its native resources.
    	setVisible(false);
        dispose();
    }//GEN-LAST:event_closeButtonActionPerformed
    
}
