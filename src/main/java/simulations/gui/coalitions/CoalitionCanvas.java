/*
 * Draws coalitions on an AWT canvas as a grid of 4-pixel cells, with one row per coalition and one
 * filled square per member, coloured by that member's strategy. colorDefinition runs in the
 * constructor: it gives each distinct strategy a colour and then records a colour for each player
 * from that mapping. paint looks up each player's colour in the per-player table, so the coalition
 * list set through setCoalitionList has to hold only players given to colorDefinition.
 */
package simulations.gui.coalitions;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.strategy.Strategy;
import simulations.gui.curves.ColorElement;

public class CoalitionCanvas extends Canvas {


    private Color[][] table;
    private ArrayList coalitionList;
    private int dim;
    /**
     * Pairs of player and colour, searched in order by getColor(Player).
     */
    private Vector colorsPlayerVector;
    /**
     * Pairs of strategy and colour, rebuilt by each call to colorDefinition.
     */
    private Vector colorsStrategyVector;
    private ArrayList strategyList;


    /**
     * The canvas is 4 pixels per cell, so size 10 gives a 40x40 canvas.
     */
    public CoalitionCanvas(ArrayList playerList, int size) {

        table = new Color[size][size];
        coalitionList = new ArrayList();
        colorsPlayerVector = new Vector();
        colorsStrategyVector = new Vector();
        colorDefinition(playerList);
        dim = size;
        setBackground(new Color(255, 255, 255));
        setSize(4 * dim, 4 * dim);
    }


    /**
     * Matches with equals and returns the first pair found, or null when the player has no colour.
     */
    private Color getColor(Player p) {
        Iterator it = colorsPlayerVector.iterator();
        while (it.hasNext()) {
            ColorElement elt = (ColorElement) it.next();
            if (elt.getObject().equals(p))
                return elt.getColor();
        }
        return null;
    }

    private Color getColor(Strategy s) {
        Iterator it = colorsStrategyVector.iterator();
        while (it.hasNext()) {
            ColorElement elt = (ColorElement) it.next();
            if (elt.getObject().equals(s))
                return elt.getColor();
        }
        return null;
    }

    /**
     * Distinct strategies are gathered in order of first appearance, with equals deciding
     * duplicates, so players who share a strategy share a colour.
     */
    public void colorDefinition(ArrayList playerList) {
        strategyList = new ArrayList();
        colorsStrategyVector.removeAllElements();
        Iterator it = playerList.iterator();
        while (it.hasNext()) {
            Player p = (Player) it.next();
            Strategy strat = p.getStrategy();
            if (!strategyList.contains(strat))
                strategyList.add(strat);
        }

        if (SimulationParameters.debug) {
            System.out.println("StrategyList = ");
            System.out.println(strategyList.toString());
        }

        it = strategyList.iterator();
        // The seed is the current millisecond within the second, so any colours after the eighth
        // usually change from one run to the next.
        Random random = new Random(new GregorianCalendar().get(GregorianCalendar.MILLISECOND));
        int index = 0;
        // The first eight strategies get fixed colors, the others random ones
        while (it.hasNext()) {
            Strategy strat = (Strategy) it.next();
            switch (index) {
                case 0:
                    colorsStrategyVector.add(new ColorElement(strat, Color.BLACK));
                    break;
                case 1:
                    colorsStrategyVector.add(new ColorElement(strat, Color.BLUE));
                    break;
                case 2:
                    colorsStrategyVector.add(new ColorElement(strat, Color.GRAY));
                    break;
                case 3:
                    colorsStrategyVector.add(new ColorElement(strat, Color.GREEN));
                    break;
                case 4:
                    colorsStrategyVector.add(new ColorElement(strat, Color.MAGENTA));
                    break;
                case 5:
                    colorsStrategyVector.add(new ColorElement(strat, Color.ORANGE));
                    break;
                case 6:
                    colorsStrategyVector.add(new ColorElement(strat, Color.PINK));
                    break;
                case 7:
                    colorsStrategyVector.add(new ColorElement(strat, Color.YELLOW));
                    break;
                default:
                    colorsStrategyVector.add(new ColorElement(strat, new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256))));
                    break;
            }
            index++;

        }

        // Must come after the strategy colours are built, because each player's colour is looked
        // up from the strategy table.
        it = playerList.iterator();
        while (it.hasNext()) {
            Player p = (Player) it.next();

            colorsPlayerVector.add(new ColorElement(p, getColor(p.getStrategy())));
        }


    }

    /**
     * Lines are drawn at x and y = 0, 4, ... 4*(dim-1), and then the closing right and bottom
     * edges at 4*dim; for dim 10 that gives lines at 0 through 36 plus 40.
     */
    public void drawGrid(Graphics g) {
        int size = 4 * dim;
        for (int i = 0; i < dim; i++) {
            g.drawLine(0, 4 * i, size, 4 * i);
            g.drawLine(4 * i, 0, 4 * i, size);
        }
        g.drawLine(0, size, size, size);
        g.drawLine(size, 0, size, size);
    }



    /**
     * Fills a 3x3 block with three horizontal lines, which fits inside a cell between its grid
     * lines when x and y are one pixel past a line.
     */
    public void drawCube(Graphics g, int x, int y, Color color) {
        g.setColor(color);
        g.drawLine(x, y, x + 2, y);
        g.drawLine(x, y + 1, x + 2, y + 1);
        g.drawLine(x, y + 2, x + 2, y + 2);
    }


    /**
     * Coalition r, member c is drawn at x = 1 + 4c, y = 1 + 4r; for example, the second player of
     * the third coalition lands at (5, 9).
     */
    public void paint(Graphics g) {
        drawGrid(g);

        // Each coalition is drawn as one row of cells, one cell per player
        Iterator it = coalitionList.iterator();
        int x, y;
        ArrayList row;
        y = 1;
        while (it.hasNext()) {
            row = (ArrayList) it.next();
            Iterator it2 = row.iterator();
            x = 1;
            while (it2.hasNext()) {
                Player p = (Player) it2.next();

                Color color = getColor(p);
                this.drawCube(g, x, y, color);
                x += 4;
            }
            y += 4;
        }


    }


    public ArrayList getCoalitionList() {
        return coalitionList;
    }

    /**
     * Stores the reference; the canvas shows the new list at its next paint, and each element must
     * be an ArrayList of Player.
     */
    public void setCoalitionList(ArrayList coalitionList) {
        this.coalitionList = coalitionList;
    }

    public Vector getColorsPlayerVector() {
        return colorsPlayerVector;
    }

    public void setColorsPlayerVector(Vector colorsPlayerVector) {
        this.colorsPlayerVector = colorsPlayerVector;
    }

    public Vector getColorsStrategyVector() {
        return colorsStrategyVector;
    }

    public void setColorsStrategyVector(Vector colorsStrategyVector) {
        this.colorsStrategyVector = colorsStrategyVector;
    }


}
