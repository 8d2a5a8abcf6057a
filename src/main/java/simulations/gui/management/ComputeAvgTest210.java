/*
 * A Swing dialog that totals rank-based points for simulation strategies over many series and
 * writes the ranking as an HTML table. The user sets a root folder and a target file with the two
 * chooser buttons. compute then reads history/history1_summary.txt in each subfolder and adds
 * points to four HashMaps: one keyed by the full strategy string and one for each of its three
 * dash-separated parts. writeHTMLFile then empties each map by repeatedly taking and removing its
 * highest entry. The maps are created only in compute, so compute must run before writeHTMLFile,
 * which is reached only from compute.
 */
package simulations.gui.management;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import simulations.SimulationParameters;
import simulations.gui.MsgBox;
import simulations.gui.StrategyFileFilter;

public class ComputeAvgTest210 extends javax.swing.JDialog {

    /**
     * Target of the HTML output, set only by the target chooser; compute refuses to run while it
     * is null.
     */
    private File htmlFile;
    /**
     * Maps each full strategy string to the Integer sum of its points over all series; rebuilt at
     * the start of compute and emptied by writeHTMLFile.
     */
    private HashMap strategyPtsHashMap;
    /**
     * Same totals keyed by the first dash-separated part of each strategy; the two maps below hold
     * the second and third parts.
     */
    private HashMap strategyAttPtsHashMap;
    private HashMap strategyAskPtsHashMap;
    private HashMap strategyDecPtsHashMap;

    /**
     * Creates new form ComputeAvgTest210
     */
    public ComputeAvgTest210(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Builds the widgets and wires the button listeners; the text fields read by compute exist
        // only after this runs.
        initComponents();
    }


    /**
     * Reads one character at a time up to and including '\n' and returns the line with its
     * newline, so "abc\n" comes back with length 4. At end of file it returns what was left
     * without a newline, or "" if nothing was left. A blank line returns "\n" of length 1, which
     * the separator skip in compute relies on.
     */
    public String nextLine(FileReader fileReader) throws IOException {
        String str = "";
        int ch;
        try {
            while ((ch = fileReader.read()) >= 0) {
                str = str.concat(String.valueOf((char) ch));
                if ((char) ch == '\n') {
                    return str;
                }
            }
            return str;
        } catch (IOException ex) {
            throw ex;
        }
    }


    /**
     * Returns the key with the smallest value below 1000000, or "" if the map is empty or no value
     * is that low; on ties the first key in HashMap iteration order wins.
     */
    private String getMin() {
        int min = 1000000;
        Iterator it;
        Map.Entry entry;
        int nb;

        String minKey = "";

        it = strategyPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            nb = ((Integer) entry.getValue()).intValue();

            if (nb < min) {
                min = nb;
                minKey = (String) entry.getKey();
            }

        }

        return minKey;
    }

    /**
     * Returns the key with the largest value above 0, or "" if no value exceeds 0. On ties the
     * first key in HashMap iteration order wins, so equal totals appear in an unspecified order.
     */
    private String getMax() {
        int max = 0;
        Iterator it;
        Map.Entry entry;
        int nb;

        String maxKey = "";

        it = strategyPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            nb = ((Integer) entry.getValue()).intValue();

            if (nb > max) {
                max = nb;
                maxKey = (String) entry.getKey();
            }

        }

        return maxKey;
    }


    /**
     * Same search as getMin over the first-part map.
     */
    private String getMinAtt() {
        int min = 1000000;
        Iterator it;
        Map.Entry entry;
        int nb;

        String minKey = "";

        it = strategyAttPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            nb = ((Integer) entry.getValue()).intValue();

            if (nb < min) {
                min = nb;
                minKey = (String) entry.getKey();
            }

        }

        return minKey;
    }

    /**
     * Same search as getMax over the first-part map; writeHTMLFile uses it to pick the next
     * first-part row.
     */
    private String getMaxAtt() {
        int max = 0;
        Iterator it;
        Map.Entry entry;
        int nb;

        String maxKey = "";

        it = strategyAttPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            nb = ((Integer) entry.getValue()).intValue();

            if (nb > max) {
                max = nb;
                maxKey = (String) entry.getKey();
            }

        }

        return maxKey;
    }


    /**
     * Same search as getMin over the second-part map.
     */
    private String getMinAsk() {
        int min = 1000000;
        Iterator it;
        Map.Entry entry;
        int nb;

        String minKey = "";

        it = strategyAskPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            nb = ((Integer) entry.getValue()).intValue();

            if (nb < min) {
                min = nb;
                minKey = (String) entry.getKey();
            }

        }

        return minKey;
    }

    /**
     * Same search as getMax over the second-part map.
     */
    private String getMaxAsk() {
        int max = 0;
        Iterator it;
        Map.Entry entry;
        int nb;

        String maxKey = "";

        it = strategyAskPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            nb = ((Integer) entry.getValue()).intValue();

            if (nb > max) {
                max = nb;
                maxKey = (String) entry.getKey();
            }

        }

        return maxKey;
    }


    /**
     * Same search as getMin over the third-part map.
     */
    private String getMinDec() {
        int min = 1000000;
        Iterator it;
        Map.Entry entry;
        int nb;

        String minKey = "";

        it = strategyDecPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            nb = ((Integer) entry.getValue()).intValue();

            if (nb < min) {
                min = nb;
                minKey = (String) entry.getKey();
            }

        }

        return minKey;
    }

    /**
     * Same search as getMax over the third-part map.
     */
    private String getMaxDec() {
        int max = 0;
        Iterator it;
        Map.Entry entry;
        int nb;

        String maxKey = "";

        it = strategyDecPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            nb = ((Integer) entry.getValue()).intValue();

            if (nb > max) {
                max = nb;
                maxKey = (String) entry.getKey();
            }

        }

        return maxKey;
    }

    /**
     * Returns the stored key equal to strat, or null if there is none, found by a linear scan with
     * equals; a null strat is never found.
     */
    private String stratContains(String strat) {
        Iterator it;
        Map.Entry entry;
        String s;

        it = strategyPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            s = (String) entry.getKey();

            if (s.equals(strat)) {
                return s;
            }
        }

        return null;
    }


    /**
     * Same lookup as stratContains over the first-part map.
     */
    private String stratAttContains(String strat) {
        Iterator it;
        Map.Entry entry;
        String s;

        it = strategyAttPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            s = (String) entry.getKey();

            if (s.equals(strat)) {
                return s;
            }
        }

        return null;
    }

    /**
     * Same lookup as stratContains over the second-part map.
     */
    private String stratAskContains(String strat) {
        Iterator it;
        Map.Entry entry;
        String s;

        it = strategyAskPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            s = (String) entry.getKey();

            if (s.equals(strat)) {
                return s;
            }
        }

        return null;
    }

    /**
     * Same lookup as stratContains over the third-part map.
     */
    private String stratDecContains(String strat) {
        Iterator it;
        Map.Entry entry;
        String s;

        it = strategyDecPtsHashMap.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            s = (String) entry.getKey();

            if (s.equals(strat)) {
                return s;
            }
        }

        return null;
    }




    /**
     * Adds value to the strategy's running total, or starts the total at value. For example, a
     * strategy at 210 that gets 205 more ends at 415.
     */
    private void updateStratPts(String strat, int value) {
        String key;
        int val;

        key = stratContains(strat);
        if (key != null) {
            val = ((Integer) strategyPtsHashMap.get(key)).intValue();
            val += value;
            // The found key equals strat, so this put replaces the old total instead of adding a
            // second entry.
            strategyPtsHashMap.put(strat, new Integer(val));
        } else {
            strategyPtsHashMap.put(strat, new Integer(value));
        }
    }


    /**
     * Same accumulation as updateStratPts for a first-part key.
     */
    private void updateAttStratPts(String strat, int value) {
        String key;
        int val;

        key = stratAttContains(strat);
        if (key != null) {
            val = ((Integer) strategyAttPtsHashMap.get(key)).intValue();
            val += value;
            strategyAttPtsHashMap.put(strat, new Integer(val));
        } else {
            strategyAttPtsHashMap.put(strat, new Integer(value));
        }
    }

    /**
     * Same accumulation as updateStratPts for a second-part key.
     */
    private void updateAskStratPts(String strat, int value) {
        String key;
        int val;

        key = stratAskContains(strat);
        if (key != null) {
            val = ((Integer) strategyAskPtsHashMap.get(key)).intValue();
            val += value;
            strategyAskPtsHashMap.put(strat, new Integer(val));
        } else {
            strategyAskPtsHashMap.put(strat, new Integer(value));
        }
    }

    /**
     * Same accumulation as updateStratPts for a third-part key.
     */
    private void updateDecStratPts(String strat, int value) {
        String key;
        int val;

        key = stratDecContains(strat);
        if (key != null) {
            val = ((Integer) strategyDecPtsHashMap.get(key)).intValue();
            val += value;
            strategyDecPtsHashMap.put(strat, new Integer(val));
        } else {
            strategyDecPtsHashMap.put(strat, new Integer(value));
        }
    }

    /**
     * Sums rank-based points for each strategy (and for its attack, ask and
     * decision parts) over the summary files of every serie in the root folder,
     * then writes the ranking to the target HTML file.
     */
    public void compute()  {
        File currentSerie;
        File rootFolder;
        File summaryFile;
        File[] rootFolderList;
        FileReader reader;
		String playerName;
		String rankLine;
		String lastTurnStr;
		String tmpLastTurnStr;
		String strat;
        String tmpStrat;

        // Fresh maps make each run start from zero and remove anything left over from an earlier
        // run.
        strategyAskPtsHashMap = new HashMap();
        strategyAttPtsHashMap = new HashMap();
        strategyDecPtsHashMap = new HashMap();
        strategyPtsHashMap = new HashMap();
        rootFolder = new File(rootTextField.getText());
        // listFiles returns null when the path is not a readable directory, which is caught just
        // below before any file is opened.
        rootFolderList = rootFolder.listFiles();
        if (rootFolderList == null) {
            new MsgBox(null, true, "Please, select the root folder", "", false).setVisible(true);
            return;
        }
        // The target is checked only after the root folder, so a missing folder is reported first.
        if (htmlFile == null) {
            new MsgBox(null, true, "Please, select the target file", "", false).setVisible(true);
            return;
        }

        try {
            for (int i = 0; i < rootFolderList.length; i++) {
                currentSerie = rootFolderList[i];
                // Each direct child of the root is treated as one serie whose summary sits at this
                // fixed relative path.
                summaryFile = new File(currentSerie.getAbsolutePath() + "/history/" + "history1_summary.txt");
                // the root also holds the description, the scripts and the jar
                if (!summaryFile.exists()) continue;

                reader = new FileReader(summaryFile);

				// Reads up to 210 ranked players, stopping early on a malformed entry
				for (int m = 0; m < 210; m++) {
					// The rank line is read to move past it; the points depend on m, not on its
					// text.
					rankLine = nextLine(reader);
					playerName = nextLine(reader);
					tmpLastTurnStr = nextLine(reader);
					tmpStrat = nextLine(reader);
					try {
						// Each substring drops the trailing newline. At end of file nextLine
						// returns "", so length-1 is -1, the substring throws and the loop for
						// this file ends.
						playerName = playerName.substring(0, playerName.length()-1);
						lastTurnStr = tmpLastTurnStr.substring(0, tmpLastTurnStr.length()-1);
						strat = tmpStrat.substring(0, tmpStrat.length()-1);
						
						// Insert the strategy and its number of points on the list
						updateStratPts(strat, 210-m);
						// A strategy such as "a-b-c" yields the parts a, b and c, and any parts
						// after the third are ignored. With fewer than three parts, the index
						// error comes after the full strategy, and maybe the first part, have
						// already been credited.
						String[] tmp = strat.split("-");
						
						// Insert the strat for the attack
						updateAttStratPts(tmp[0], 210-m);

						// Insert the strat for the ask
						updateAskStratPts(tmp[1], 210-m);

						// Insert the strat for the decision
						updateDecStratPts(tmp[2], 210-m);
						
						
					} catch (ArrayIndexOutOfBoundsException aiooe) {
						// Ends reading this summary only; the reader is closed and the next serie
						// begins.
						break;
					} catch (java.lang.StringIndexOutOfBoundsException soob) {
						break;
					}
					// A last-turn line that is not an integer is ignored and does not stop the
					// loop.
					try {
						int lastTurn = new Integer(lastTurnStr).intValue();
					} catch (NumberFormatException nfe) {
					}
					// After logging, lines are skipped until one of length 1 or less, meaning a
					// bare newline or end of file, so the next pass starts at the next entry's
					// rank line.
					System.out.println("player name = " + playerName);
					while (nextLine(reader).length() > 1);
				}
                // Closes the summary before the next serie is opened.
                reader.close();
            }
        } catch (java.io.IOException ioe) {
            // Any read error aborts the whole run, so no HTML is written for partial data.
            System.out.println(ioe.toString());
            new MsgBox(null, true, "Unable to read the summary", ioe.getMessage(), false).setVisible(true);
            return;
        }



        // Reached only when every serie was read without an IOException.
        writeHTMLFile();

    }

    /**
     * Each row pairs the n-th highest full strategy with the n-th highest first, second and third
     * parts, ranked separately. For example, "p-a-b" at 410 and "q-a-c" at 200 give the row p-a-b
     * 410, p 410, a 610, b 410, then the row q-a-c 200, q 200, blank, c 200. Each part map has at
     * most as many keys as the full map, so all their entries are written.
     */
    private void writeHTMLFile() {
        int nb;
        String key;
        FileWriter writer;

        try {
            // FileWriter replaces any existing content of the target file.
            writer = new FileWriter(htmlFile);

            writer.write("<html>\n");
            writer.write("<body>\n");
			writer.write("<table border><tr><td>Strat</td><td>Pts</td><td>Att. strat</td><td>Pts</td><td>Ask. strat</td><td>Pts</td><td>Dec. strat</td><td>Pts</td></tr>\n");

            // The maps are drained as the table is built, so after this method they are empty
            // until compute refills them.
            while (!strategyPtsHashMap.isEmpty()) {
                key = getMax();
                nb = ((Integer)strategyPtsHashMap.get(key)).intValue();

                writer.write("<tr><td>" + key + "</td>" +
                        "<td>" + nb + "</td>");
                // Removing the written key lets the next getMax call return the next highest
                // strategy.
                strategyPtsHashMap.remove(key);
				
                // A part map can run out before the full map; its cells are then left blank so the
                // row keeps eight columns.
                if (!strategyAttPtsHashMap.isEmpty()) {
                key = getMaxAtt();
                nb = ((Integer)strategyAttPtsHashMap.get(key)).intValue();
                writer.write("<td>" + key + "</td>" +
                        "<td>" + nb + "</td>");
                strategyAttPtsHashMap.remove(key);
                } else writer.write("<td></td><td></td>");
				
                if (!strategyAskPtsHashMap.isEmpty()) {
                key = getMaxAsk();
                nb = ((Integer)strategyAskPtsHashMap.get(key)).intValue();
                writer.write("<td>" + key + "</td>" +
                        "<td>" + nb + "</td>");
                strategyAskPtsHashMap.remove(key);
                } else writer.write("<td></td><td></td>");
				
                if (!strategyDecPtsHashMap.isEmpty()) {
                key = getMaxDec();
                nb = ((Integer)strategyDecPtsHashMap.get(key)).intValue();
                writer.write("<td>" + key + "</td>" +
                        "<td>" + nb + "</td>");
                strategyDecPtsHashMap.remove(key);
                } else writer.write("<td></td><td></td>");
                writer.write("</tr>\n");
				
            }

			writer.write("</table>\n");
            writer.write("</body>\n");
            writer.write("</html>\n");

            // The file is complete only after this close.
            writer.close();

        } catch (IOException ioe) {
           // On a write failure the target path is shown and nothing more is written.
           System.out.println(ioe.toString());
           new MsgBox(null, true, "Unable to write file", htmlFile.getPath(), false).setVisible(true);
        }
    }


    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        rootTextField = new JTextField();
        folderButton = new JButton();
        jLabel3 = new JLabel();
        targetTextField = new JTextField();
        targetButton = new JButton();
        jPanel2 = new JPanel();
        computeButton = new JButton();
        closeButton = new JButton();

        // Closing the window disposes of the dialog rather than just hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jLabel1.setFont(new Font("Arial", 1, 12));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Compute Avg of Test 210");
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

        jPanel1.setLayout(new GridBagLayout());

        jLabel2.setText("Root folder : ");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel1.add(jLabel2, gridBagConstraints);

        rootTextField.setColumns(25);
        // Not editable, so the root path can change only through the folder chooser.
        rootTextField.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel1.add(rootTextField, gridBagConstraints);

        // The button icon is loaded from the classpath, so the resource must be packaged with the
        // classes.
        folderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        folderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                folderButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel1.add(folderButton, gridBagConstraints);

        jLabel3.setText("Target file :");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel1.add(jLabel3, gridBagConstraints);

        targetTextField.setColumns(25);
        // Not editable; it only displays the chosen target, while compute uses htmlFile.
        targetTextField.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanel1.add(targetTextField, gridBagConstraints);

        targetButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        targetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                targetButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jPanel1.add(targetButton, gridBagConstraints);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        computeButton.setText("Compute");
        computeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                computeButtonActionPerformed(evt);
            }
        });

        jPanel2.add(computeButton);

        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel2.add(closeButton);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    private void computeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_computeButtonActionPerformed
        // Runs the whole read-and-write pass on the event thread, so the dialog does not respond
        // until it finishes.
        compute();
    }//GEN-LAST:event_computeButtonActionPerformed

    /**
     * Opens a chooser filtered to the html extension and stores the chosen path both in htmlFile
     * and in the display field.
     */
    private void targetButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_targetButtonActionPerformed
        javax.swing.JFileChooser chooser;
        StrategyFileFilter filter;
        int returnVal;
        String fileName;
        chooser = new javax.swing.JFileChooser();
        filter = new StrategyFileFilter();
        filter.addExtension("html");
        filter.setDescription("HTML file");

        chooser.setFileFilter(filter);

        returnVal = chooser.showOpenDialog(this);
        if(returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug) {
                System.out.println("You chose to save this file: " +
                        chooser.getSelectedFile().getName());
            }
            fileName = chooser.getSelectedFile().getPath();
            try {
                System.out.println(fileName);
            } catch (IndexOutOfBoundsException ioobe) {
            }

            // compute checks this field, not the text field, to decide whether a target was
            // chosen.
            htmlFile = new File(fileName);

            targetTextField.setText(fileName);
        }
    }//GEN-LAST:event_targetButtonActionPerformed

    /**
     * Directory-only chooser; the chosen path goes into rootTextField, which compute reads as the
     * root of the series.
     */
    private void folderButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_folderButtonActionPerformed
        javax.swing.JFileChooser chooser;
        chooser = new javax.swing.JFileChooser();
        chooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);

        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {
            if (SimulationParameters.debug) {
                System.out.println("You chose to save this file: " +
                        chooser.getSelectedFile().getName());
            }
            rootTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_folderButtonActionPerformed

    /**
     * Hides the dialog and releases its window resources; any map contents are dropped with it.
     */
    private void closeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton closeButton;
    private JButton computeButton;
    private JButton folderButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Holds the root folder path that compute lists for series subfolders.
     */
    private JTextField rootTextField;
    private JButton targetButton;
    /**
     * Shows the chosen target path; writing uses htmlFile.
     */
    private JTextField targetTextField;
    // End of variables declaration//GEN-END:variables

}
