/*
 * Plots each player's hit points per turn as coloured polylines on a 750 by 550 pixel area whose
 * origin is pixel (50, 550). drawCurves stores the colour table, clears the per-player last
 * points, draws the axes through drawAxes, then maps each in-range value to pixels. The private
 * lookups search both vectors with Player.equals. pointsVector only links points within one
 * drawCurves call.
 */
package simulations.gui.curves;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import simulations.SimulationParameters;
import simulations.core.Player;

public class CurvesFactory {
    /**
     * Vector<ColorElement<Player>>
     */
    private Vector colorsVector;

    /**
     * Vector<PointElement>
     */
    private Vector pointsVector;

    /**
     * Only pointsVector is created here. colorsVector stays null until drawCurves assigns it, so
     * getColor must not run before then.
     */
    public CurvesFactory() {
        pointsVector = new Vector();
    }

    /**
     * The Y range maps onto 550 pixels, from y=550 for minY up to y=0 for maxY. The X range maps
     * onto 750 pixels, from x=50 for minX to x=800 for maxX.
     */
    public void drawAxes(Graphics g, int minX, int maxX, int minY, int maxY) {

        g.drawLine(50, 550, 50, 0);
        g.drawLine(50, 550, 49, 550);

        g.drawString(minY + "", 20, 550);

        g.drawString(maxY + "", 5, 10);
        g.drawLine(50, 0, 49, 0);

        /* l'axe des X */
        g.drawLine(50, 550, 800, 550);

        g.drawString(minX + "", 50, 570);//largeur de l'axe = 750

        g.drawLine(50, 550, 50, 551);

        g.drawString(maxX + "", 750, 570);

        g.drawLine(800, 550, 800, 551);

        // These are pixels per unit on each axis. For example, minY=0, maxY=100 gives 5.5, and
        // minX=0, maxX=10 gives 75.
        Double pxOnePoint = new Double(550.0 / (maxY - minY));
        Double pxOneTurn = new Double(750.0 / (maxX - minX));

        if (SimulationParameters.debug) {
            System.out.println(
                    "minX = " + minX + " maxX = " + maxX + " minY = " + minY + " maxY = " + maxY);
            System.out.println("(maxY-minY)/550 = " + ((maxY - minY) / 550));
            System.out.println("(maxX-minX)/750 = " + ((maxX - minX) / 750));
            System.out.println(pxOnePoint.doubleValue() + "");
            System.out.println(pxOneTurn.doubleValue() + "");
        }
        g.drawLine(800, 550, 800, 551);

        /* milieu de l'axe des Y (PV) */
        g.drawLine(50, 550, 49, 550);
        // The middle tick sits at half the range times the scale, about 275 pixels down. For
        // 0..100, label 50 goes at y=275. For an odd range such as 0..101, integer halving gives
        // 50 and the added 0.5 makes 50.5, so 50.5*550/101 is again 275; the label (int)(50+0.5)
        // reads 50.
        if ((maxY - minY) % 2 == 0) {
            g.drawLine(50, (int) ((maxY - minY) / 2 * pxOnePoint), 49,
                    (int) ((maxY - minY) / 2 * pxOnePoint));
            g.drawString((maxY + minY) / 2 + "", 20,
                    (int) ((maxY - minY) / 2 * pxOnePoint.doubleValue()));
        } else {
            g.drawLine(50, (int) (((maxY - minY) / 2 + 0.5) * pxOnePoint), 49,
                    (int) (((maxY - minY) / 2 + 0.5) * pxOnePoint));
            g.drawString((int) ((maxY + minY) / 2 + 0.5) + "", 20,
                    (int) (((maxY - minY) / 2 + 0.5) * pxOnePoint.doubleValue()));
        }
        /* milieu de l'axe des X (Tours) */
        if ((maxX - minX) % 2 == 0) {
            // The turn axis uses the same halving, shifted by the 50-pixel margin. With 0..10,
            // tick and label 5 land at x=50+5*75=425.
            g.drawLine((int) (50 + (maxX - minX) / 2 * pxOneTurn), 550,
                    (int) (50 + (maxX - minX) / 2 * pxOneTurn), 551);
            g.drawString((maxX + minX) / 2 + "", (int) (50 + (maxX - minX) / 2 * pxOneTurn.doubleValue()),
                    570);
        } else {
            g.drawLine((int) (50 + ((maxX - minX) / 2 + 0.5) * pxOneTurn), 550,
                    (int) (50 + ((maxX - minX) / 2 + 0.5) * pxOneTurn), 551);
            g.drawString((int) ((maxX + minX) / 2 + 0.5) + "",
                    (int) (50 + ((maxX - minX) / 2 + 0.5) * pxOneTurn.doubleValue()), 570);
        }

    }

    /**
     * Returns the colour of the first entry whose object equals p, or null if p has none.
     */
    private Color getColor(Player p) {
        Iterator it = colorsVector.iterator();
        while (it.hasNext()) {
            ColorElement elt = (ColorElement) it.next();
            if (((Player) elt.getObject()).equals(p)) {
                return elt.getColor();
            }
        }
        return null;
    }

    /**
     * Returns p's last recorded pixel point in this pass, or null if p has not been plotted yet.
     * Callers use null to choose between adding an entry and drawing a segment.
     */
    private Point getPreviousPoint(Player p) {
        Iterator it = pointsVector.iterator();
        while (it.hasNext()) {
            PointElement elt = (PointElement) it.next();
            if (elt.getPlayer().equals(p)) {
                return elt.getPoint();
            }
        }
        return null;
    }

    /**
     * Overwrites the first entry matching p and does nothing if there is none. Callers only call
     * it after getPreviousPoint found a point.
     */
    private void updatePreviousPoint(Player p, Point point) {
        Iterator it = pointsVector.iterator();
        while (it.hasNext()) {
            PointElement elt = (PointElement) it.next();
            if (elt.getPlayer().equals(p)) {
                elt.setPoint(point);
                break;
            }
        }
    }

    /**
     * @param colorsVector Vector<ColorElement<Player>>
     */
    public void drawCurves(Graphics g, ArrayList playerListList, int minPoint, int maxPoint,
                           int minTurn, int maxTurn, Vector colorsVector) {
        this.colorsVector = colorsVector;

        // Clearing here keeps a new pass from joining its first point to the last point of an
        // earlier pass.
        pointsVector.removeAllElements();

        drawAxes(g, minTurn, maxTurn, minPoint, maxPoint);

        Double pxOnePoint = new Double(550.0 / (maxPoint - minPoint));
        Double pxOneTurn = new Double(750.0 / (maxTurn - minTurn));

        Iterator it = playerListList.iterator();
        int cpt = 0;
        // playerListList holds one player list per turn, starting at turn 0. Skipping minTurn
        // entries leaves cpt equal to the turn of the next list.
        while (it.hasNext() && cpt < minTurn) {
            it.next();
            cpt++;
        }
        /* pour chaque tour */
        while (it.hasNext() && cpt <= maxTurn) {
            ArrayList pl = (ArrayList) it.next();

            if (SimulationParameters.debug)
                System.out.println("Analyse du tour " + cpt);

            Iterator it2 = pl.iterator();
            while (it2.hasNext()) {
                Player p = (Player) it2.next();

                // Out-of-range players are neither drawn nor recorded, so their next in-range
                // point links back to their last in-range one.
                if (p.getHitPoints() < minPoint || p.getHitPoints() > maxPoint) {
                    continue;
                }

                if (SimulationParameters.debug) {
                    System.out.println(
                            "Analyse du joueur " + p.toString() + " : " + p.getHitPoints());

                    System.out.println("pxOneTurn = " + pxOneTurn.doubleValue() + " cpt = " + cpt
                            + " * = " + ((cpt - minTurn) * pxOneTurn.doubleValue()));

                    System.out.println("Point x= " + (int) (50 + (cpt - minTurn) * pxOneTurn) +
                            " y= " + (int) ((p.getHitPoints() - minPoint) * pxOnePoint.doubleValue()));
                }


                g.setColor(getColor(p));

                // The pixel x is 50 + (cpt - minTurn) * pxOneTurn, so turn 4 of 0..10 gives x=350.
                // Players at zero or fewer hit points are pinned to y=550 and get only a short
                // dash.
                if (p.getHitPoints() <= 0) {
                    g.drawLine((int) (50 + (cpt - minTurn) * pxOneTurn - 1), 550,
                               (int) (50 + (cpt - minTurn) * pxOneTurn + 1), 550);
                    g.drawLine((int) (50 + (cpt - minTurn) * pxOneTurn), 550,
                               (int) (50 + (cpt - minTurn) * pxOneTurn), 550);
                    Point point = getPreviousPoint(p);
                    if (point != null) {
                        g.drawLine((int) point.getX(), (int) point.getY(),
                                   (int) (50 + (cpt - minTurn) * pxOneTurn), 550);
                        updatePreviousPoint(p,
                                            new Point((int) (50 + (cpt - minTurn) * pxOneTurn.doubleValue()),
                                                      550));
                    } else {
                        pointsVector.addElement(
                                new PointElement(p, new Point(
                                        (int) (50 + (cpt - minTurn) * pxOneTurn.doubleValue()),
                                        550)));
                    }
                } else {
                    // A live player gets a 3-pixel plus sign at y = 550 - (hitPoints - minPoint) *
                    // pxOnePoint. For example, 40 hit points on a 0..100 scale gives y=330.
                    g.drawLine((int) (50 + (cpt - minTurn) * pxOneTurn - 1),
                               (int) (550 - (p.getHitPoints() - minPoint) * pxOnePoint),
                               (int) (50 + (cpt - minTurn) * pxOneTurn + 1),
                               (int) (550 - (p.getHitPoints() - minPoint) * pxOnePoint));
                    g.drawLine((int) (50 + (cpt - minTurn) * pxOneTurn),
                               (int) (550 - (p.getHitPoints() - minPoint) * pxOnePoint - 1),
                               (int) (50 + (cpt - minTurn) * pxOneTurn),
                               (int) (550 - (p.getHitPoints() - minPoint) * pxOnePoint + 1));

                    // If a previous point exists, a segment joins it to this one and the stored
                    // point moves forward. The first sighting only records the point.
                    Point point = getPreviousPoint(p);
                    if (point != null) {
                        g.drawLine((int) point.getX(), (int) point.getY(),
                                   (int) (50 + (cpt - minTurn) * pxOneTurn),
                                   (int) (550 - (p.getHitPoints() - minPoint) * pxOnePoint));
                        updatePreviousPoint(p,
                                            new Point(
                                                    (int) (50 + (cpt - minTurn) * pxOneTurn.doubleValue()),
                                                    (int) (550 - (p.getHitPoints() - minPoint) * pxOnePoint.doubleValue())));
                    } else {
                        pointsVector.addElement(
                                new PointElement(p, new Point(
                                        (int) (50 + (cpt - minTurn) * pxOneTurn.doubleValue()),
                                        (int) (550 - (p.getHitPoints() - minPoint) * pxOnePoint.doubleValue()))));
                    }
                }
            }
            // Keeps cpt equal to the turn number of the list the iterator returns next.
            cpt++;
        }
    }
}
