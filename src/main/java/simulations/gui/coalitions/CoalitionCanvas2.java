package simulations.gui.coalitions;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws the "who attacked whom" table of a turn: the cell of row i, column j
 * is filled when player i attacked player j.
 */
public class CoalitionCanvas2 extends Canvas {

    private boolean[][] table;
    private int dim;


    public CoalitionCanvas2(int nbPlayers) {
        dim = nbPlayers;
        table = new boolean[dim][dim];
        setBackground(new Color(255, 255, 255));
        setSize(4 * dim, 4 * dim);
    }


    public void drawGrid(Graphics g) {
        int size = 4 * dim;
        for (int i = 0; i < dim; i++) {
            g.drawLine(0, 4 * i, size, 4 * i);
            g.drawLine(4 * i, 0, 4 * i, size);
        }
        g.drawLine(0, size, size, size);
        g.drawLine(size, 0, size, size);
    }


    public void paint(Graphics g) {
        g.setColor(Color.BLACK);
        drawGrid(g);
        g.setColor(Color.RED);
        for (int i = 0; i < dim; i++) {
            for (int j = 0; j < dim; j++) {
                if (table[i][j])
                    g.fillRect(4 * j + 1, 4 * i + 1, 3, 3);
            }
        }
    }


    public void setTable(boolean[][] table) {
        this.table = table;
    }

}
