/*
 * Shows, one turn at a time, the coalitions recorded for each turn of a game, and can save the
 * whole history as an HTML table. The constructor stores the per-turn list and shows turn 0. After
 * that, the Go, previous and next buttons each change the shared turn index, update the spinner
 * and arrow buttons, and call display() to rebuild the grid of labels. save() walks the same list
 * on its own, so the exported file does not depend on which turn is on screen.
 */
package simulations.gui.coalitions;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import simulations.SimulationParameters;
import simulations.gui.StrategyFileFilter;

public class CoalitionHistoryDialog extends JDialog {

    /**
     * One entry per turn, indexed from 0. Each entry is an ArrayList of coalitions, and each
     * coalition is an ArrayList shown through its toString().
     */
    private ArrayList coalitionList;
    /**
     * Index into coalitionList of the turn on screen; the spinner and the arrow buttons are kept
     * in step with it by hand.
     */
    private int turn;
    /**
     * Written as-is into the saved HTML under the definition heading, so any markup it holds is
     * kept.
     */
    private String coalitionDef;


    public CoalitionHistoryDialog(Frame parent, boolean modal, ArrayList coalitionList, String coalitionDef) {
        super(parent, modal);
        // Must run before display(), which fills coalitionPanel, and before the spinner and
        // buttons below are configured, since it creates them.
        initComponents();

        this.coalitionList=coalitionList;
        this.coalitionDef=coalitionDef;

        if (SimulationParameters.debug) System.out.println("coalitionList.size() = "+coalitionList.size());
        turn=0;
        // Reads coalitionList.get(0), so the list needs at least one turn by the time the dialog
        // is built.
        display();

        // turns are indexed from 0 to size-1
        turnSpinner.setModel(new SpinnerNumberModel(0, 0, coalitionList.size()-1, 1)); 
        // previousButton starts disabled in initComponents; next is enabled only when a second
        // turn exists, so a one-turn history leaves both arrows off.
        nextButton.setEnabled(coalitionList.size()>1);


        // Fixed size replaces the size pack() chose in initComponents.
        this.setSize(700, 480);
        this.setLocationRelativeTo(parent);
    }


    /**
     * Builds one grid row per coalition of the current turn: "Coalition #n" in column 0 and the
     * list text in column 1. For example, a turn holding [[a, b], [c]] gives rows "Coalition #1
     * [a, b]" and "Coalition #2 [c]".
     */
    private void display() {
        if (SimulationParameters.debug) System.out.println("display turn = "+turn);
        // Without this, labels from the previously shown turn would stay in the panel beside the
        // new ones.
        coalitionPanel.removeAll();
        ArrayList coalitions =(ArrayList)coalitionList.get(turn);
        if (SimulationParameters.debug) System.out.println("coalition.size() = "+coalitions.size());
        Iterator it = coalitions.iterator();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx=0;
        gbc.gridy=0;
        gbc.anchor=GridBagConstraints.WEST;
        gbc.fill=GridBagConstraints.HORIZONTAL;
        int y=0;
        while(it.hasNext()) {
            ArrayList coalition =(ArrayList)it.next();
            JLabel label1 = new JLabel("Coalition #"+(y+1));
            gbc.gridx=0;
            gbc.gridy=(y);
            coalitionPanel.add(label1,gbc);
            JLabel label2 = new JLabel(coalition.toString());
            gbc.gridx=1;
            coalitionPanel.add(label2,gbc);
            y++;      
        }
        coalitionPanel.repaint();
        // Labels were added after the dialog was laid out; validate() makes the layout manager
        // size and place them, which repaint() alone does not do.
        this.validate();
    }



    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();
        centerPanel = new JPanel();
        jPanel5 = new JPanel();
        jLabel2 = new JLabel();
        turnSpinner = new JSpinner();
        goButton = new JButton();
        jScrollPane1 = new JScrollPane();
        coalitionPanel = new JPanel();
        jPanel3 = new JPanel();
        nextButton = new JButton();
        jPanel4 = new JPanel();
        previousButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Coalition history");
        jLabel1.setFont(new Font("Dialog", 1, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/edit.png")));
        jLabel1.setText("Coalitions history");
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
        closeButton.setToolTipText("Close the dialog");
        closeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    closeButtonActionPerformed(evt);
                }
            });
        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        centerPanel.setLayout(new BorderLayout());

        jLabel2.setText("Coalitions at turn # ");
        jPanel5.add(jLabel2);

        jPanel5.add(turnSpinner);

        goButton.setText("Go");
        goButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    goButtonActionPerformed(evt);
                }
            });
        jPanel5.add(goButton);

        centerPanel.add(jPanel5, BorderLayout.SOUTH);

        // GridBagLayout lets display() place each label by gridx/gridy, so rows line up in two
        // columns.
        coalitionPanel.setLayout(new GridBagLayout());
        jScrollPane1.setViewportView(coalitionPanel);

        centerPanel.add(jScrollPane1, BorderLayout.CENTER);

        getContentPane().add(centerPanel, BorderLayout.CENTER);

        jPanel3.setLayout(new GridBagLayout());

        nextButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/forward.png")));
        nextButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    nextButtonActionPerformed(evt);
                }
            });
        jPanel3.add(nextButton, new GridBagConstraints());

        getContentPane().add(jPanel3, BorderLayout.EAST);

        jPanel4.setLayout(new GridBagLayout());

        previousButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/back.png")));
        previousButton.setEnabled(false);
        previousButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    previousButtonActionPerformed(evt);
                }
            });
        jPanel4.add(previousButton, new GridBagConstraints());

        getContentPane().add(jPanel4, BorderLayout.WEST);

        pack();
    }

    /**
     * Asks for a target file and appends ".html" when missing. The check is case-sensitive, so
     * "run1" becomes "run1.html" while "page.HTML" becomes "page.HTML.html".
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        StrategyFileFilter filter = new StrategyFileFilter("html");
        filter.setDescription("HTML files");
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug) System.out.println("You chose to save this file: " +
                    chooser.getSelectedFile().getName());
            String fileName = chooser.getSelectedFile().getPath();
            if (SimulationParameters.debug) System.out.println(fileName);
            if (!fileName.endsWith(".html")) fileName+=".html";
            save(new File(fileName));
        }
    }

    /**
     * Writes every turn, not just the one shown, as table rows. Turns are numbered from 1 here, so
     * spinner turn 0 appears as "Turn #1". Only the first coalition of a turn carries the turn
     * label. A turn with no coalitions writes no row but still advances the counter.
     */
    public void save(File f) {
        try {
            if (SimulationParameters.debug) System.out.println("saving coalition history in "+f.getPath());
            FileWriter writer = new FileWriter(f);
            writer.write("<html>\n");
            writer.write("<title>Coalition history</title>\n");
            writer.write("<body>\n");
            writer.write("<center><h2>Coalition history</h2></center>\n");
            writer.write("<br>\n");
            writer.write("<u><h3>Coalition definition : </h3></u>");
            writer.write(coalitionDef);
            writer.write("<br><br>");
            writer.write("<center><table border>\n");
            writer.write("<tr><td>Turn</td><td>Coalition #</td><td>Coalition</td></tr>\n");
            Iterator it = coalitionList.iterator();
            int cptTurn=1;
            while (it.hasNext()) {
                ArrayList coalList = (ArrayList)it.next();
                Iterator it2 = coalList.iterator();
                int cptCoal=1;
                while (it2.hasNext()) {
                    ArrayList l = (ArrayList)it2.next();
                    if (cptCoal==1) writer.write("<tr><td>Turn #"+cptTurn+"</td><td>Coalition #1</td><td>"+l.toString()+"</td></tr>");
                    else writer.write("<tr><td></td><td>Coalition #"+cptCoal+"</td><td>"+l.toString()+"</td></tr>");
                    cptCoal++;
                }
                cptTurn++;
            }

            writer.write("</table></center>\n");
            writer.write("</body>\n");
            writer.write("</html>\n");
            writer.close();
        }
        catch (IOException e) {
            // The failure is only printed; callers get no signal that the file was not written.
            System.out.println(e.toString());
            System.out.println("unable to write file");
        }
    }

    private void goButtonActionPerformed(ActionEvent evt) {
        // The spinner model bounds the value to 0..size-1 and was built from ints, so the cast to
        // Integer holds.
        turn = (Integer)turnSpinner.getValue();
        // Recomputes both arrows from scratch, because Go can jump to any turn, including the
        // first or the last.
        previousButton.setEnabled(turn>0);
        nextButton.setEnabled(turn<coalitionList.size()-1);
        display();
    }

    /**
     * Relies on the button being disabled at turn 0, so turn never goes below 0. Arriving from
     * turn 1 lands on turn 0, so previous is switched off. Next is always re-enabled, because
     * stepping back always leaves a later turn.
     */
    private void previousButtonActionPerformed(ActionEvent evt) {
        if (turn<=1) {
            previousButton.setEnabled(false);
            nextButton.setEnabled(true);
            turn--;
        }
        else {
            nextButton.setEnabled(true);
            turn--;
        }
        // The spinner has no change listener, so setting its value only keeps it in sync;
        // display() still has to be called explicitly.
        turnSpinner.setValue(new Integer(turn));
        display();
    }

    /**
     * Reaching the last turn disables next. With 5 turns, at turn 3 the test 3 >= 3 holds, turn
     * becomes 4, and next turns off. Previous is always re-enabled after moving forward.
     */
    private void nextButtonActionPerformed(ActionEvent evt) {
        if (turn>=coalitionList.size()-2) {
            nextButton.setEnabled(false);
            previousButton.setEnabled(true);
            turn++;
        }
        else {
            previousButton.setEnabled(true);
            turn++;
        }
        turnSpinner.setValue(new Integer(turn));
        display();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        setVisible(false);
        dispose();
    }


    /**
     * Widgets created in initComponents; display() and the action handlers read them afterwards.
     */
    private JPanel centerPanel;
    private JButton closeButton;
    private JPanel coalitionPanel;
    private JButton goButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JScrollPane jScrollPane1;
    private JButton nextButton;
    private JButton previousButton;
    private JButton saveButton;
    private JSpinner turnSpinner;

}
