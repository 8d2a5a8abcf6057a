/*
 * Small dialog showing the program title with an icon above a Close button; it is built and packed
 * first, then centred on its parent.
 */
package simulations.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The program's title and a Close button.
 */
public class AboutDialog extends JDialog {

    public AboutDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Centring needs the final size, so it comes after initComponents has packed the dialog.
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        closeButton = new JButton();

        setTitle("About");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Style 1 is Font.BOLD, so the title is bold at 16 points.
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 16));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        // The icon is loaded from the classpath, so the image must be packaged at that path.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/game.png")));
        jLabel1.setText("n players game: simulations");
        // An empty 20-pixel border on every side pads the label, and pack includes it in the
        // dialog size.
        jLabel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
        getContentPane().add(jLabel1, BorderLayout.CENTER);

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

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * The title-bar close and the Close button both end here; the event is never read.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private JButton closeButton;
    private JLabel jLabel1;
    private JPanel jPanel1;
}
