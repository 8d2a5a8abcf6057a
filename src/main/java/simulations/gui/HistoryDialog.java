/*
 * Pages through a game's history text in a dialog. The constructor stores the reader, builds the
 * widgets, then shows page 0, and the Previous and Next buttons move the page number by one and
 * call display again. The reader is the only source of text: it is asked for the current page and,
 * to decide whether Next is usable, for the page after it.
 */
package simulations.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import simulations.core.history.HistoryReader;

/**
 * The history file of a game, 100 lines a page.
 */
public class HistoryDialog extends JDialog {

    private HistoryReader reader;
    /**
     * Zero-based page index, kept in range only by the enabled state that display gives the
     * buttons after each move.
     */
    private int page;

    public HistoryDialog(Frame parent, boolean modal, HistoryReader reader) {
        super(parent, modal);
        this.reader = reader;
        // The widgets must exist before display runs, since it writes into the text area and both
        // buttons.
        initComponents();
        page = 0;
        display();
        setSize(700, 500);
        setLocationRelativeTo(parent);
    }

    /** Shows the current page and enables the buttons that lead to another one. */
    private void display() {
        try {
            textArea.setText(reader.next100LinesFrom(page));
            textArea.setCaretPosition(0);
            // Reads the following page a second time only to test it: an empty result means the
            // current page is the last, so Next is disabled.
            nextButton.setEnabled(reader.next100LinesFrom(page + 1).length() > 0);
        } catch (IOException e) {
            // On a read error the area holds this message instead of history text, and Next is
            // turned off so the user cannot walk further into a file that cannot be read.
            textArea.setText("Unable to read history file " + reader.getFile().getPath());
            nextButton.setEnabled(false);
        }
        // Set outside the try so that Previous stays usable after a read error; on page 0 it is
        // always disabled.
        previousButton.setEnabled(page > 0);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        previousButton = new JButton();
        nextButton = new JButton();
        closeButton = new JButton();
        scrollPane = new JScrollPane();
        textArea = new JTextArea();

        setTitle("History");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        textArea.setEditable(false);
        scrollPane.setViewportView(textArea);
        getContentPane().add(scrollPane, BorderLayout.CENTER);

        previousButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/back.png")));
        previousButton.setText("Previous");
        previousButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                previousButtonActionPerformed(evt);
            }
        });
        jPanel1.add(previousButton);

        nextButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/forward.png")));
        nextButton.setText("Next");
        nextButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nextButtonActionPerformed(evt);
            }
        });
        jPanel1.add(nextButton);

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

    private void previousButtonActionPerformed(ActionEvent evt) {
        page--;
        display();
    }

    private void nextButtonActionPerformed(ActionEvent evt) {
        page++;
        display();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog(null);
    }

    /**
     * Shared by the window's close box and the Close button, which passes null because the event
     * is not used.
     */
    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private JButton closeButton;
    private JPanel jPanel1;
    private JButton nextButton;
    private JButton previousButton;
    private JScrollPane scrollPane;
    private JTextArea textArea;
}
