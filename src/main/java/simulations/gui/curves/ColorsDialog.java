/*
 * Lets the user recolour the ColorElement entries of a list. Selecting an entry loads its colour
 * into the chooser, and Apply writes the chooser's colour back into that same entry object.
 * Because the list holds the caller's own objects, whoever keeps them sees the change, but this
 * dialog only repaints its own list. Both constructors end in the list-based one, which fills the
 * list and selects an entry after the widgets are built.
 */
package simulations.gui.curves;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

import simulations.core.Player;

/**
 * Lists the curves of a graph (or the players of the coalition view) with their colours; the
 * colour picked in the chooser is given to the selected one by "Apply" (press "Display" in the
 * graph to redraw it; the coalition view draws it at the next turn).
 */
public class ColorsDialog extends javax.swing.JDialog {

    private javax.swing.JButton applyButton;
    private javax.swing.JButton closeButton;
    private javax.swing.JColorChooser colorChooser;
    private javax.swing.JList curvesJList;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;

    public ColorsDialog(final java.awt.Frame parent, final boolean modal, final CurvesData data) {
        // Takes the list of elements from the curves data object, and the dialog then edits those
        // elements in place.
        this(parent, modal, data.getData());
    }

    /** elements: the ColorElements of players, such as the curves' CurvesPlayerData */
    public ColorsDialog(final java.awt.Frame parent, final boolean modal, final java.util.List elements) {
        super(parent, modal);
        this.initComponents();
        // Every element must be a ColorElement wrapping a Player, since the renderer and the
        // handlers cast to both types.
        this.curvesJList.setListData(elements.toArray());
        // The selection listener is already attached, so selecting the first entry also loads its
        // colour into the chooser. With an empty list no entry is selected and Apply does nothing.
        this.curvesJList.setSelectedIndex(0);
        this.pack();
        this.setLocationRelativeTo(parent);
    }

    private void initComponents() {
        this.jLabel1 = new javax.swing.JLabel();
        this.jScrollPane1 = new javax.swing.JScrollPane();
        this.curvesJList = new javax.swing.JList();
        this.colorChooser = new javax.swing.JColorChooser();
        this.jPanel1 = new javax.swing.JPanel();
        this.applyButton = new javax.swing.JButton();
        this.closeButton = new javax.swing.JButton();
        this.setTitle("Curves colors");
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(final java.awt.event.WindowEvent evt) {
                ColorsDialog.this.closeDialog(evt);
            }
        });

        this.jLabel1.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/colors.png")));
        this.jLabel1.setText("Select a curve, pick its color and apply");
        // The content pane keeps its default BorderLayout, so the string constraints put the label
        // at the top, the list on the left, the chooser in the centre and the buttons at the
        // bottom.
        this.getContentPane().add(this.jLabel1, "North");

        // Single selection ties the chooser to exactly one element, the one Apply will change.
        this.curvesJList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // each curve: its player's name after a square of its colour
        this.curvesJList.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                // The superclass call sets the selection colours and font; the text and icon are
                // then replaced.
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                final ColorElement d = (ColorElement) value;
                this.setText(((Player) d.getObject()).getName());
                // A new icon is built for each rendering and reads the element's colour when
                // painted, so a repaint after Apply shows the new colour.
                this.setIcon(new Icon() {
                    public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
                        g.setColor(d.getColor());
                        g.fillRect(x, y, 12, 12);
                    }
                    public int getIconWidth() {
                        return 12;
                    }
                    public int getIconHeight() {
                        return 12;
                    }
                });
                return this;
            }
        });
        this.curvesJList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(final javax.swing.event.ListSelectionEvent evt) {
                ColorsDialog.this.curvesJListValueChanged(evt);
            }
        });
        this.jScrollPane1.setViewportView(this.curvesJList);
        this.getContentPane().add(this.jScrollPane1, "West");

        this.getContentPane().add(this.colorChooser, "Center");

        this.applyButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/apply.png")));
        this.applyButton.setText("Apply");
        this.applyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                ColorsDialog.this.applyButtonActionPerformed(evt);
            }
        });
        this.jPanel1.add(this.applyButton);

        this.closeButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/simulations/icons/button_cancel.png")));
        this.closeButton.setText("Close");
        this.closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                ColorsDialog.this.closeButtonActionPerformed(evt);
            }
        });
        this.jPanel1.add(this.closeButton);

        this.getContentPane().add(this.jPanel1, "South");
    }

    private void curvesJListValueChanged(final javax.swing.event.ListSelectionEvent evt) {
        final ColorElement d = (ColorElement) this.curvesJList.getSelectedValue();
        if (d != null) {
            // A null value comes when the selection is cleared, and the chooser then keeps its
            // last colour.
            this.colorChooser.setColor(d.getColor());
        }
    }

    private void applyButtonActionPerformed(final java.awt.event.ActionEvent evt) {
        final ColorElement d = (ColorElement) this.curvesJList.getSelectedValue();
        if (d != null) {
            // Changes the shared element itself, then repaints the list so its square shows the
            // new colour; without a selection the button does nothing.
            d.setColor(this.colorChooser.getColor());
            this.curvesJList.repaint();
        }
    }

    private void closeButtonActionPerformed(final java.awt.event.ActionEvent evt) {
        this.closeDialog(null);
    }

    /**
     * Used both by the window's close box and by Close, which passes null because the event is
     * ignored.
     */
    private void closeDialog(final java.awt.event.WindowEvent evt) {
        this.setVisible(false);
        this.dispose();
    }
}
