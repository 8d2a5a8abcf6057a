/*
 * Builds, for each entry of a ranking list, a curve record (CurvesPlayerData) that holds that
 * player's series from the per-turn player lists and a drawing colour, and lets callers look up a
 * record or its series by player. The constructor first computes the whole colour table with
 * colorDefinition. It then walks the ranking again in the same order, so getColor can match each
 * record to its player's colour. Lookups are linear scans using Player.equals that return null
 * when nothing matches.
 */
package simulations.gui.curves;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import simulations.core.Player;
import simulations.core.strategy.PlayerIntElement;

public class CurvesData {

    /**
     * One CurvesPlayerData per ranking entry, in ranking order; setData replaces this reference
     * with the list it is given.
     */
    private ArrayList data;
    
    /** Creates a new instance of CurvesData */
    public CurvesData(final ArrayList classement, final ArrayList playerListList) {
        data = new ArrayList();
        final Vector colorsVector = this.colorDefinition(classement);
        final Iterator it = classement.iterator();
        while(it.hasNext()) {
            final PlayerIntElement elt = (PlayerIntElement) it.next();
            data.add(new CurvesPlayerData(elt.getPlayer(), playerListList, this.getColor(elt.getPlayer(), colorsVector)));
        }
    }
    
    /**
     * Returns the colour of the first ColorElement whose player equals p, or null if none does;
     * when a player appears twice in the ranking, both records get the first entry's colour.
     */
    private Color getColor(final Player p, final Vector colorsVector) {
        final Iterator it = colorsVector.iterator();
        while(it.hasNext()) {
            final ColorElement elt = (ColorElement) it.next();
            if (((Player) elt.getObject()).equals(p)) {
                return elt.getColor();
            }
        }
        return null;
    }
    
    /**
     * Assigns colours by ranking position: the first eight players get fixed colours (index 0
     * black through index 7 yellow) and each later player gets a random RGB colour with every
     * channel in 0..255. The generator is seeded with the clock's current millisecond, so there
     * are only 1000 possible seeds, and players from position nine on can get different colours
     * from one run to the next.
     */
    public Vector colorDefinition(final ArrayList classement){
        final Vector colorsVector = new Vector();
        final Iterator it = classement.iterator();
        int index = 0;
        final Random random = new Random(new GregorianCalendar().get(Calendar.MILLISECOND));
        while(it.hasNext()) {
            final PlayerIntElement elt = (PlayerIntElement) it.next();
            final Player p = elt.getPlayer();
            switch(index) {
                case 0:
                    colorsVector.add(new ColorElement(p, Color.BLACK));
                    break;
                case 1:
                    colorsVector.add(new ColorElement(p, Color.BLUE));
                    break;
                case 2:
                    colorsVector.add(new ColorElement(p, Color.GRAY));
                    break;
                case 3:
                    colorsVector.add(new ColorElement(p, Color.GREEN));
                    break;
                case 4:
                    colorsVector.add(new ColorElement(p, Color.MAGENTA));
                    break;
                case 5:
                    colorsVector.add(new ColorElement(p, Color.ORANGE));
                    break;
                case 6:
                    colorsVector.add(new ColorElement(p, Color.PINK));
                    break;
                case 7:
                    colorsVector.add(new ColorElement(p, Color.YELLOW));
                    break;
                default:
                    colorsVector.add(new ColorElement(p, new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256))));
                    break;
            }
            index++;
        }
        return colorsVector;
    }
    
    /**
     * Returns the series of the first record whose player equals p, or null when p has no record.
     */
    public Double[] getData(final Player p) {
        final Iterator it = data.iterator();
        while(it.hasNext()) {
            final CurvesPlayerData d = (CurvesPlayerData) it.next();
            if (d.getPlayer().equals(p)) {
                return d.getData();
            }
        }
        return null;
    }
    
    public CurvesPlayerData getCurvesPlayerData(final Player p) {
        final Iterator it = data.iterator();
        while(it.hasNext()) {
            final CurvesPlayerData d = (CurvesPlayerData) it.next();
            if (d.getPlayer().equals(p)) {
                return d;
            }
        }
        return null;
    }

    public ArrayList getData() {
        return data;
    }

    public void setData(final ArrayList data) {
        this.data = data;
    }
}
