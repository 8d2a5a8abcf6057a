/*
 * Shows the coalition ranking of a played game as a table in a dialog. The rows come from a
 * CoalitionRankingSaver built from the given ranking table and definition text, and the same saver
 * writes the ranking to an HTML file when Save is pressed. The constructor calls initComponents
 * first, because the label, scroll pane and buttons it creates are null until then and are used
 * right after. Closing the window and pressing Close both go through closeDialog.
 */
package simulations.gui.coalitions;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import simulations.gui.MsgBox;
import simulations.gui.StrategyFileFilter;

/**
 * The coalitions of a played game ranked by number of occurences,
 * as CoalitionRankingSaver writes them.
 */
public class CoalitionsRankingDialog extends JDialog {

    private CoalitionRankingSaver saver;
    private JTable table;

    public CoalitionsRankingDialog(Frame parent, boolean modal, Hashtable coalitionsRanking, String coalitionDefinition) {
        super(parent, modal);
        initComponents();
        definitionLabel.setText(coalitionDefinition);
        // The saver holds both the rows shown here and the HTML export, so the table and the saved
        // file come from one source.
        saver = new CoalitionRankingSaver(coalitionsRanking, coalitionDefinition);

        // The table reads each row's cells in this order, so these titles must follow the cell
        // order of the rows that saver.getDataVector returns.
        Vector titles = new Vector();
        titles.add("rank");
        titles.add("coalition");
        titles.add("nb occ");
        titles.add("nb seq occ");
        titles.add("lg max");
        table = new JTable(saver.getDataVector(), titles);
        scrollPane.setViewportView(table);
        // This size replaces the one that pack gave in initComponents; with a null parent,
        // setLocationRelativeTo centres the dialog on the screen.
        setSize(700, 480);
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        definitionLabel = new JLabel();
        jPanel1 = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();
        scrollPane = new JScrollPane();

        setTitle("Coalition ranking");
        // Closing the window goes through the same path as the Close button, so the dialog is
        // hidden and disposed either way.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        getContentPane().add(definitionLabel, BorderLayout.NORTH);
        getContentPane().add(scrollPane, BorderLayout.CENTER);

        // Both icons are loaded from the class path, so these resources must be present for the
        // buttons to be built.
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
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        jPanel1.add(closeButton);
        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        pack();
    }

    /**
     * The filter only narrows what the chooser lists. The name is checked case-sensitively, so
     * "ranking" becomes "ranking.html" and "ranking.HTML" becomes "ranking.HTML.html".
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        StrategyFileFilter filter = new StrategyFileFilter("html");
        filter.setDescription("HTML files");
        chooser.setFileFilter(filter);
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            String fileName = chooser.getSelectedFile().getPath();
            if (!fileName.endsWith(".html")) fileName += ".html";
            // A false result from the saver is the only failure shown to the user, in a modal
            // message box that gives the file name.
            if (!saver.save(new File(fileName)))
                new MsgBox(null, true, "Unable to write file", fileName, false).setVisible(true);
        }
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * The event is ignored, so the Close button passes null. Disposing after hiding frees the
     * window's resources.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * These components are assigned only in initComponents.
     */
    private JButton closeButton;
    private JLabel definitionLabel;
    private JPanel jPanel1;
    private JButton saveButton;
    private JScrollPane scrollPane;
}
