/*
 * A dialog that reads a chosen game file and writes an HTML table of its players, each with its
 * strategy name and the attack, asking and decision compositions of that strategy. initComponents
 * lays out a title, a two-row form for the game file and the target file with browse buttons, and
 * the Generate and Close buttons. The browse buttons fill the text fields through choose. Generate
 * reads both fields only when pressed, so paths can also be typed by hand. The game file is parsed
 * with the same version test that Main uses.
 */
package simulations.gui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.strategy.completeStrategy.CompleteStrategy;
import simulations.xml.DocumentTracer;
import simulations.xml.DocumentTracerV2;
import simulations.xml.XMLVersionChecker;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Writes the players of a game file with their strategy and its compositions in an html file.
 */
public class EditHTMLPlayersStrategyDialog extends JDialog {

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

    /**
     * The components are built before the dialog is centred on parent, because
     * setLocationRelativeTo needs the packed size.
     */
    public EditHTMLPlayersStrategyDialog(Frame parent, boolean modal) {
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

        // Closing the window goes through closeDialog, the same path as the Close button, so the
        // dialog is disposed and not just hidden.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Players strategies of a game file");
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

        // The form is a grid. Column 0 holds the labels, column 1 the text fields and column 2 the
        // browse buttons; the game file is on row 0 and the target file on row 1.
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText("Game file : ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel2.add(jLabel2, gridBagConstraints);

        sourceTextField.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel2.add(sourceTextField, gridBagConstraints);

        // The icon is loaded from the classpath, and both browse buttons use the same image.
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

        // pack sizes the dialog to the preferred sizes of its components, with twenty columns for
        // each text field.
        pack();
    }//GEN-END:initComponents

    private void generateButtonActionPerformed(ActionEvent evt) {
        String fileName = sourceTextField.getText();
        ArrayList players;
        // A game file whose version reads "2" is parsed with DocumentTracerV2 and any other with
        // DocumentTracer. Either one gives the list of players with their complete strategies.
        if (new XMLVersionChecker(new File(fileName)).getVersion().equals("2")) {
            players = new DocumentTracerV2(fileName).getPlayerList();
        } else {
            players = new DocumentTracer(fileName).getPlayerList();
        }
        FileWriter writer = null;
        try {
            // The target path is used as typed, and an existing file is overwritten, which is
            // FileWriter's default.
            writer = new FileWriter(targetTextField.getText());
            writer.write("<html>\n");
            writer.write("<title>Players strategies</title>\n");
            writer.write("<body>\n");
            writer.write("<h2><center>Players strategies</center></h2>\n");
            writer.write("<br>\n");
            writer.write("<center><table border>\n");
            writer.write("<tr><td>Player</td><td>Strategy</td><td>Attack</td><td>Asking</td><td>Decision</td></tr>\n");
            Iterator it = players.iterator();
            while (it.hasNext()) {
                Player p = (Player) it.next();
                CompleteStrategy s = p.getStrategy();
                // A composition may span several lines. Replacing each newline with <br> keeps
                // those lines apart inside one table cell; for example, "a\nb" becomes "a<br>b".
                writer.write("<tr><td>" + p.getName() + "</td><td>" + s.getName() + "</td>" +
                        "<td>" + s.getAttackComposition().replaceAll("\n", "<br>") + "</td>" +
                        "<td>" + s.getAskingComposition().replaceAll("\n", "<br>") + "</td>" +
                        "<td>" + s.getDecisionComposition().replaceAll("\n", "<br>") + "</td></tr>\n");
            }
            writer.write("</table></center>\n");
            writer.write("</body>\n");
            writer.write("</html>\n");
            // Closing inside the try lets a write error at close reach the message box. The close
            // in finally then has no effect.
            writer.close();
        } catch (IOException e) {
            // A failure to open or write the target is shown in a modal message box, and anything
            // already written stays in the file.
            new MsgBox(null, true, "Unable to write file", e.getMessage(), false).setVisible(true);
        } finally {
            try {
                if (writer != null) writer.close();
            } catch (IOException e) {
            }
        }
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    private void sourceButtonActionPerformed(ActionEvent evt) {
        choose(sourceTextField, "xml", "XML file");
    }

    private void targetButtonActionPerformed(ActionEvent evt) {
        choose(targetTextField, "html", "HTML file");
    }

    /**
     * Both browse buttons use this method. The chooser shows files filtered on the given extension
     * and, when the user approves, copies the chosen path into field; cancelling leaves the field
     * unchanged.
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
     * evt is not used, so the Close button passes null.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }
}
