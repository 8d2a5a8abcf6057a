/*
 * A dialog that turns the text summary of a played game into an HTML players ranking through
 * ClassementSaver. The layout and browse buttons work as in the strategies dialog: the summary
 * file is on row 0, the target file on row 1, and Generate reads both fields when pressed.
 * Generate first parses the whole summary into PlayerIntElement entries in file order. It writes
 * the HTML only when the parse ended without an error, so an unreadable summary never produces a
 * target file.
 */
package simulations.gui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import simulations.core.Player;
import simulations.core.strategy.PlayerIntElement;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;

/**
 * Writes the summary of a played game (its _summary.txt) as a players ranking in an html file.
 */
public class EditPlayersRankingHTMLDialog extends JDialog {

    private JButton closeButton;
    private JButton generateButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JButton sourceButton;
    private JTextField sourceTextField;
    private JButton targetButton;
    private JTextField targetTextField;

    public EditPlayersRankingHTMLDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents(){//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        generateButton = new JButton();
        closeButton = new JButton();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        sourceTextField = new JTextField();
        sourceButton = new JButton();
        jLabel3 = new JLabel();
        targetTextField = new JTextField();
        targetButton = new JButton();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Players ranking of a game summary");
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

        generateButton.setText("Generate");
        generateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        jPanel1.add(generateButton);

        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        // Column 0 holds the labels, column 1 the text fields and column 2 the browse buttons; the
        // summary file is on row 0 and the target file on row 1.
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText("Summary file : ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel2.add(jLabel2, gridBagConstraints);

        sourceTextField.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel2.add(sourceTextField, gridBagConstraints);

        sourceButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        sourceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sourceButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel2.add(sourceButton, gridBagConstraints);

        jLabel3.setText("Target file : ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel2.add(jLabel3, gridBagConstraints);

        targetTextField.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanel2.add(targetTextField, gridBagConstraints);

        targetButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        targetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                targetButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jPanel2.add(targetButton, gridBagConstraints);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents

    private void generateButtonActionPerformed(ActionEvent evt) {
        ArrayList ranking = new ArrayList();
        BufferedReader reader = null;
        try {
            // The summary path is used as typed.
            reader = new BufferedReader(new FileReader(sourceTextField.getText()));
            // each player: rank, name, last turn, strategy, description lines, blank line
            String line = reader.readLine();
            // Each pass reads one player block. The loop stops at end of file, or at an empty line
            // where a block's first line is expected, so an empty first line gives an empty
            // ranking and a table with only its header row. The rank line itself is never parsed,
            // because ClassementSaver numbers the entries by position.
            while (line != null && line.length() > 0) {
                String player = reader.readLine();
                // For a block "1", "P1", "12", "S", "desc", "" this reads 12 as the last turn of
                // P1. A file that ends here gives null, which parseInt rejects with a
                // NumberFormatException.
                int lastTurn = Integer.parseInt(reader.readLine());
                String strategy = reader.readLine();
                // The skip starts from the strategy line itself, so an empty strategy line ends
                // the block at once. Otherwise lines are read up to the blank separator or the end
                // of file, which passes over any number of description lines.
                line = strategy;
                while (line != null && line.length() > 0) {
                    line = reader.readLine();
                }
                // The player gets 0 hit points and a GenericComposedStrategy built from the
                // strategy line. The table uses only the name, the strategy and the last turn.
                ranking.add(new PlayerIntElement(new Player(player, 0, new GenericComposedStrategy(strategy)), lastTurn));
                // Reads the first line of the next block, or null at the end of the file.
                line = reader.readLine();
            }
            reader.close();
        } catch (IOException e) {
            new MsgBox(null, true, "Unable to read the summary", e.getMessage(), false).setVisible(true);
            // Returning here skips the save, so nothing is written when the summary cannot be
            // read.
            return;
        } catch (NumberFormatException e) {
            new MsgBox(null, true, "Unable to read the summary", e.getMessage(), false).setVisible(true);
            return;
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
            }
        }
        // ClassementSaver reports a failure only by returning false, so the message box names the
        // target path.
        if (!new ClassementSaver(ranking).save(new File(targetTextField.getText())))
            new MsgBox(null, true, "Unable to write file", targetTextField.getText(), false).setVisible(true);
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    private void sourceButtonActionPerformed(ActionEvent evt) {
        choose(sourceTextField, "txt", "Game summary");
    }

    private void targetButtonActionPerformed(ActionEvent evt) {
        choose(targetTextField, "html", "HTML file");
    }

    /**
     * The chooser shows files filtered on the given extension and, when the user approves, copies
     * the chosen path into field; cancelling leaves the field unchanged.
     */
    private void choose(JTextField field, String extension, String description) {
        JFileChooser chooser = new JFileChooser();
        StrategyFileFilter filter = new StrategyFileFilter(extension);
        filter.setDescription(description);
        chooser.setFileFilter(filter);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            field.setText(chooser.getSelectedFile().getPath());
        }
    }

    /**
     * Both the Close button and closing the window end here; the dialog is hidden and then
     * disposed.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }
}
