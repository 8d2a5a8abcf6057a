/*
 * Turns a table from coalition to CoalitionData into rows ranked by occurrence count, and can
 * write those rows as an HTML table. The constructor runs three steps in order: copy the keys into
 * a work list, empty that list into a list ordered by number of occurrences, then turn each
 * ordered pair into a row of strings. getDataVector() and save() both read the rows built in that
 * last step.
 */
package simulations.gui.coalitions;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTable;

import simulations.core.strategy.ObjectObjectElement;

public class CoalitionRankingSaver {
    /**
     * Keys are coalitions (ArrayLists); values are their CoalitionData counters.
     */
    private Hashtable coalitionRanking;
    /**
     * Work list of key copies; orderCoalitionList() removes entries until it is empty.
     */
    private ArrayList allCoalitions;
    private ArrayList orderedCoalitionList;
    private JTable table;

    /**
     * One Vector of five strings per coalition: rank, coalition text, occurrences, sequence
     * occurrences, max length.
     */
    private Vector dataVector;


    public CoalitionRankingSaver (Hashtable coalitionRanking, String def) {
        this.coalitionRanking=coalitionRanking;
        initAllCoalitions();
        orderCoalitionList();
        display();
    }


    private void display() {
        // create column names
        Vector titleVector = new Vector();
        titleVector.add("rank");
        titleVector.add("coalition");
        titleVector.add("nb occ");
        titleVector.add("nb seq occ");
        titleVector.add("lg max");

       dataVector = new Vector();
        Iterator it = orderedCoalitionList.iterator();
        int cpt =1;
        while (it.hasNext()) {
            ObjectObjectElement elt =(ObjectObjectElement)it.next();
            CoalitionData data=(CoalitionData)elt.getObject2();
            Vector line = new Vector();
            // Rank is the position in the ordered list, starting at 1.
            line.add(""+cpt);
            line.add(elt.getObject1().toString());
            line.add(""+data.getNbOcc());
            line.add(""+data.getSeqNbOcc());
            line.add(""+data.getMaxLength());
            dataVector.add(line);
            cpt++;
        }
       
    }


    private void initAllCoalitions() {
        allCoalitions = new ArrayList();
        Iterator it = coalitionRanking.entrySet().iterator();
        while  (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            // clone() gives a shallow copy that is equal to the key. ArrayList equality and
            // hashing depend on content, so coalitionRanking.get() on the copy still finds the
            // entry.
            allCoalitions.add(((ArrayList)entry.getKey()).clone());
        }
    }


    /**
     * Selection by largest getNbOcc(): each pass finds the current maximum, appends it with its
     * data, and removes it from allCoalitions. Because the test is strict, ties go to the one met
     * first in the order the Hashtable gave. For example, counts A=3, B=5, C=5 give B, C, A.
     */
    private void orderCoalitionList() {
        orderedCoalitionList= new ArrayList();
        for (int i=0;i<allCoalitions.size();i++) {
            try {
                int max=-1;
                int maxIndex=-1;
                for (int j=0;j<allCoalitions.size();j++) {
                    CoalitionData data=(CoalitionData)coalitionRanking.get(allCoalitions.get(j));
                    if (data.getNbOcc()>max) {
                        maxIndex=j;
                        max=data.getNbOcc();
                    }
                }
                orderedCoalitionList.add(new ObjectObjectElement(allCoalitions.get(maxIndex),coalitionRanking.get(allCoalitions.get(maxIndex))));
                allCoalitions.remove(maxIndex);
                // After the removal, i-- cancels the loop's i++, so i stays 0 and the loop ends
                // only once allCoalitions is empty.
                i--;
            }
            catch (ArrayIndexOutOfBoundsException e) {
            }
        }
    }


    /** @return the table's lines (rank, coalition, nb occ, nb seq occ, lg max) */
    public Vector getDataVector() {
        return dataVector;
    }


    /** @return false when the file could not be written */
    public boolean save(File f) {
        try {
            FileWriter writer = new FileWriter(f);
            writer.write("<html>\n");
            writer.write("<title>Coalition ranking</title>\n");
            writer.write("<body>\n");
            writer.write("<h2><center>Coalition ranking</center></h2>\n");
            writer.write("<br>\n");
            // table headers
            writer.write("<center><table border>\n");
            writer.write("<tr><td>Rank</td><td>Coalition</td><td>Nb occ</td><td>Nb seq occ</td><td>Lg max</td></tr>\n");
            // add data lines
            Iterator it = dataVector.iterator();
            while (it.hasNext()) {
                Vector line = (Vector)it.next();
                writer.write("<tr><td>"+line.get(0).toString()+"</td>"+
                        "<td>"+line.get(1).toString()+"</td>"+
                        "<td>"+line.get(2).toString()+"</td>"+
                        "<td>"+line.get(3).toString()+"</td>"+
                        "<td>"+line.get(4).toString()+"</td></tr>\n");
            }
            
            // end html
            writer.write("</table></center>\n");
            writer.write("</body>\n");
            writer.write("</html>\n");

            writer.close();
            return true;
        }
        catch (IOException e) {
            System.out.println("unable to write the coalition ranking file " + f.getPath());
            return false;
        }
    }

}
