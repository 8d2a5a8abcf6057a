/*
 * Builds a window with one column of buttons, and each button opens one management dialog as a
 * modal child of this frame. The dialogs are created anew on every click, and the frame itself
 * holds no fields, so nothing is kept between uses. Closing the frame only disposes it.
 */
package simulations.gui.management;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Window of the admin button: one button per management dialog.
 */
public class ScriptsFrame extends JFrame {

    public ScriptsFrame() {
        initComponents();
    }

    private void initComponents() {
        // One variable is reused for every button. Each listener refers to the frame, not to this
        // variable, so reassigning it does not change an earlier button's action.
        JButton button;

        setTitle("Management scripts");
        // Disposing instead of exiting lets this window close without ending the rest of the
        // program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Zero rows with one column lets the grid grow by one row per added button, so the buttons
        // stack in the order they are added.
        getContentPane().setLayout(new java.awt.GridLayout(0, 1));

        button = new JButton("Create big test 1");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Modal with this frame as owner, so setVisible blocks until the dialog closes.
                new CreateBigTest1Dialog(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        button = new JButton("Create big test 2");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new CreateBigTest2Dialog(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        button = new JButton("Create big test 3");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new CreateBigTest3Dialog(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        // The counts and test numbers appear only in the labels. Nothing in this frame passes them
        // to the dialogs, which receive only the owner and the modal flag.
        button = new JButton("Create small test 1 (288 games)");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new CreateSmallTest1(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        button = new JButton("Make unels, duels & truels (test 210)");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new MakeDuelsTruels210Dialog(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        button = new JButton("Build finals");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new BuildFinalsDialog(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        button = new JButton("Generate results from test");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new GenerateResultsDialog(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        button = new JButton("Compute averages of test 29");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new ComputeAVGTest29(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        button = new JButton("Compute averages of test 210");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new ComputeAvgTest210(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        button = new JButton("Compute averages of duels");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new ComputeAvgTestDuels(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        button = new JButton("Compute averages of unels");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                new ComputeAvgTestUnels(ScriptsFrame.this, true).setVisible(true);
            }
        });
        getContentPane().add(button);

        // Sizes the window to the preferred sizes of the eleven buttons; the grid makes every cell
        // as large as the largest label needs.
        pack();
    }
}
