/*
 * Shows two lines of text stacked in a two-row grid above a centred OK button, in a dialog titled
 * Message and placed over the parent frame.
 */
package simulations.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A message of two lines with an OK button.
 */
public class MsgBox extends JDialog {

	public MsgBox(Frame parent, boolean modal, String line1, String line2, boolean unused) {
		super(parent, "Message", modal);
		JPanel labels = new JPanel(new GridLayout(2, 1));
		labels.add(new JLabel(line1));
		labels.add(new JLabel(line2));
		getContentPane().add(labels, BorderLayout.CENTER);
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// OK only disposes the dialog and hands no result back to the caller.
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(okButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
	}
}
