/*
 * Top window of the database browser: three buttons, one per grid row, each open a non-modal
 * dialog over the same Querys instance created in the constructor. The default close operation is
 * DISPOSE_ON_CLOSE, so closing the window runs the overridden dispose, which closes that Querys
 * before releasing the frame.
 */
package simulations.database.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import simulations.database.core.Querys;

/**
 * Window of the database browser: opens the views of the played tests,
 * all reading through one Querys (closed when the window is disposed).
 */
public class DatabaseFrame extends JFrame {

    private Querys querys;

    public DatabaseFrame() {
        querys = new Querys();
        initComponents();
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        viewGameButton = new JButton();
        viewGameByStrategyButton = new JButton();
        viewGameByTurnButton = new JButton();

        setTitle("Database");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Database of played tests");
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        // Three rows and one column: the buttons stack vertically in cells of equal height.
        jPanel1.setLayout(new GridLayout(3, 1));

        viewGameButton.setText("View games");
        viewGameButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewGameButtonActionPerformed(evt);
            }
        });
        jPanel1.add(viewGameButton);

        viewGameByStrategyButton.setText("View games by strategy");
        viewGameByStrategyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewGameByStrategyButtonActionPerformed(evt);
            }
        });
        jPanel1.add(viewGameByStrategyButton);

        viewGameByTurnButton.setText("View games by number of turns");
        viewGameByTurnButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewGameByTurnButtonActionPerformed(evt);
            }
        });
        jPanel1.add(viewGameByTurnButton);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        // pack sizes the frame to the label and the button grid; no fixed size is set.
        pack();
    }

    private void viewGameButtonActionPerformed(ActionEvent evt) {
        // false makes the dialog non-modal, so this frame and any other open dialogs stay usable
        // while it is shown.
        ViewGameDialog dialog = new ViewGameDialog(this, false, querys);
        dialog.setVisible(true);
    }

    private void viewGameByStrategyButtonActionPerformed(ActionEvent evt) {
        ViewGameByStrategy dialog = new ViewGameByStrategy(this, false, querys);
        dialog.setVisible(true);
    }

    private void viewGameByTurnButtonActionPerformed(ActionEvent evt) {
        ViewGameByTurnDialog dialog = new ViewGameByTurnDialog(this, false, querys);
        dialog.setVisible(true);
    }

    /** Closes the connection with the window. */
    public void dispose() {
        // This runs both for a window close, through DISPOSE_ON_CLOSE, and for a direct dispose
        // call, so the Querys is closed either way.
        querys.close();
        super.dispose();
    }

    /**
     * These components are created in initComponents, so they are null until the constructor has
     * run it.
     */
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JButton viewGameButton;
    private JButton viewGameByStrategyButton;
    private JButton viewGameByTurnButton;
}
