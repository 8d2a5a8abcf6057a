/*
 * Builds an HTML ranking of strategies from duel summary files. Compute walks every subfolder of
 * the chosen root and hands each file in its history folder whose name contains "summary" to
 * computeFile. computeFile parses twenty blocks per file and derives the two strategies met and a
 * position sum for each. updateStrat turns that into one outcome per file and bumps the five
 * per-strategy count maps the dialog shares. writeResults then drains those maps into table rows,
 * so the maps are consumed by each write and rebuilt on the next Compute.
 */
package simulations.gui.management;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFileChooser;

import simulations.gui.MsgBox;
import simulations.gui.StrategyFileFilter;

/**
*Dialog computing duel statistics per strategy from the history summaries of a root folder
*/
public class ComputeAvgTestDuels extends javax.swing.JDialog {
	
	/**
	 * Target of writeResults, set only by the target chooser; it stays null until a file is
	 * chosen, which Compute checks before reading anything.
	 */
	private File htmlFile;
	/**
	 * Per-strategy counts keyed by strategy name with Integer values; a key enters with 1 and only
	 * goes up, so every stored count is at least 1. These maps are null until the first Compute,
	 * so computeFile and updateStrat must not run before it.
	 */
	private HashMap strategyNbVictHashMap, strategyNbStraigthVictHashMap, strategyNbDefHashMap, strategyNbNulHashMap, strategyNbFirstHashMap;
	/**
	 * Number of parsed files where the literal "15-3-9" was one of the two sides; it is only set
	 * at declaration, so it adds up across Compute runs and is only printed.
	 */
	private int totalStrat = 0;
	
    /** Creates new form ComputeAvgTestDuels */
    public ComputeAvgTestDuels(java.awt.Frame parent, boolean modal) {
        // modal decides whether the dialog blocks its parent frame while shown.
        super(parent, modal);
        initComponents();
    }
    
    
    /**
     * Reads one character at a time up to and including '\n', so a blank line comes back with
     * length 1 and end of file with length 0 or a partial line; computeFile strips the last
     * character and uses these lengths to find block ends.
     */
    public String nextLine(FileReader fileReader) throws IOException{
    	String s = "";
    	char c;
    	
        try {
            do {
                int myInt = fileReader.read();
                // read returns -1 at end of file; without this break the cast would give a
                // non-newline character and the loop would never stop on a last line lacking '\n'.
                if (myInt < 0) {
                    break;
                }
                c = (char) myInt;
                s = s.concat(String.valueOf(c));
            } while (c != '\n');
        } catch (IOException e) {
            throw e;
        }
        return s;
    }
    
    
        
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Lays out a two-row GridBagLayout (label, read-only field, chooser button) for the root
        // folder and target file in the centre, the title above and Compute/Close below, then
        // packs to preferred size.
        java.awt.GridBagConstraints gridBagConstraints;

        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        rootTextField = new javax.swing.JTextField();
        folderButton = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        targetTextField = new javax.swing.JTextField();
        targetButton = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        computeButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // Closing the window disposes it, the same as the Close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText("Root folder : ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel1.add(jLabel2, gridBagConstraints);

        rootTextField.setColumns(25);
        // Not editable, so the path only comes from folderButton's chooser; Compute reads the root
        // back from this field's text.
        rootTextField.setEditable(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel1.add(rootTextField, gridBagConstraints);

        folderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        folderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                folderButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel1.add(folderButton, gridBagConstraints);

        jLabel3.setText("Target file :");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel1.add(jLabel3, gridBagConstraints);

        targetTextField.setColumns(25);
        // Display only: Compute uses htmlFile, which is set together with this text.
        targetTextField.setEditable(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanel1.add(targetTextField, gridBagConstraints);

        targetButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        targetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                targetButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jPanel1.add(targetButton, gridBagConstraints);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Compute Avg of Duels");
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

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
    
    /**
     * Runs the whole computation: reset the maps, validate both inputs, parse every summary of
     * every series, then write the table.
     */
    private void computeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_computeButtonActionPerformed
    	//Computation
        System.out.println("compute");
        // Fresh maps per run so counts from an earlier Compute never mix in; writeResults removes
        // entries as it writes them.
        strategyNbDefHashMap = new HashMap();
        strategyNbNulHashMap = new HashMap();
        strategyNbStraigthVictHashMap = new HashMap();
        strategyNbVictHashMap = new HashMap();
        strategyNbFirstHashMap = new HashMap();
        File folder = new File(rootTextField.getText());
        // listFiles gives null when the path is not a directory or cannot be read, which is taken
        // as no root chosen.
        File[] series = folder.listFiles();
        if (series == null){
            new MsgBox(null, true, "Please, select the root folder", "", false).setVisible(true);
            return;
        }
        // Checked after the folder, so a missing root is reported first.
        if (htmlFile == null){
            new MsgBox(null, true, "Please, select the target file", "", false).setVisible(true);
            return;
        }
        for (int i = 0; i < series.length; i++){
            // Only subfolders are series; plain files in the root are ignored.
            if (series[i].isDirectory()){
                //For each serie
                System.out.println("read " + series[i].getName());
                
                //Read the summaries of the serie
                try{
                    // Each series keeps its summaries under a history subfolder.
                    File historyFolder = new File(series[i].getAbsolutePath() + "/history");
                    File[] histories = historyFolder.listFiles();
                    // A series without a history folder lists as null and is skipped by this test.
                    for(int j = 0; histories != null && j < histories.length; j++){
                        // Any file whose name contains "summary" anywhere is parsed; each one is a
                        // single duel.
                        if(histories[j].getName().indexOf("summary") >= 0){
                            System.out.println("read " + histories[j].getName());
                            //For each summary file
                            FileReader reader = new FileReader(histories[j]);
                            // Only opening the file can throw here; that jumps to the catch below
                            // and skips the rest of this series' files, while computeFile handles
                            // its own read errors.
                            computeFile(reader);
                        }
                    }
                }
                catch(IOException err){
                    System.out.println(err.toString());
                }
      
            }
        }
        
        //Write results
        //Sort by vict
        writeResults();
        
        
    }//GEN-LAST:event_computeButtonActionPerformed
    

    /**
     * Writes the table in three passes; each pass picks the best remaining key, writes its row and
     * removes it, so a strategy appears once. Strategies with victories come first by falling
     * victory count, then those with draws but no victory by falling draw count, then those with
     * only defeats by rising defeat count. Rank keeps counting across the passes.
     */
    private void writeResults(){
    	try{
            FileWriter writer = new FileWriter(htmlFile);
            int total = 0; 
            writer.write("<html>");
            writer.write("<body>");
            writer.write("<table border>");
            // Verif is victories + draws + defeats, which equals the number of files where the
            // strategy was one of the two sides, since every file gives each side exactly one of
            // the three.
            writer.write("<tr><td><b>Rank</b></td><td><b>Strategy</b></td><td><b>Nb Vict AVG</b></td><td><b>Nb Straight vict</b></td><td><b>Nb First</b></td><td><b>Nb Nuls</b></td><td><b>Nb Def</b></td><td><b>Verif</b></td></tr>\n");

            int rank=1;
            //print first vict
            int val;
            // Ends because each turn removes the key getMaxNbVict returns, and that key is a real
            // one since every count is at least 1.
            while(strategyNbVictHashMap.size()>0){
            	total = 0;
            	String key = getMaxNbVict();
            	
            	val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
            	writer.write("<tr><td>" + rank + "</td><td>" + key +"</td><td>" + val + "</td>");
            	// Example: 5 victories, 2 draws and 3 defeats give a Verif of 10.
            	total += val;
            	
            	if(strategyNbStraigthVictHashMap.get(key) != null){
                	val = ((Integer)strategyNbStraigthVictHashMap.get(key)).intValue();
                	writer.write("<td>" + val + "</td>");
                }
                else writer.write("<td>0</td>");
            	
            	if(strategyNbFirstHashMap.get(key) != null){
                	val = ((Integer)strategyNbFirstHashMap.get(key)).intValue();
                	writer.write("<td>" + val + "</td>");
                }
                else writer.write("<td>0</td>");
                
                if(strategyNbNulHashMap.get(key) != null){
                	val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
                	total += val;
                	writer.write("<td>" + val + "</td>");
                }
                else writer.write("<td>0</td>");
                
                if(strategyNbDefHashMap.get(key) != null){
                	val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                	total += val;
                	writer.write("<td>" + val + "</td><td>" + total + "</td></tr>\n");
                }
                else writer.write("<td>0</td><td>" + total + "</td></tr>\n");
                
                // Removing the key from all five maps keeps it out of the later passes, which loop
                // on the draw and defeat maps.
                strategyNbDefHashMap.remove(key);
                strategyNbNulHashMap.remove(key);
                strategyNbStraigthVictHashMap.remove(key);
                strategyNbVictHashMap.remove(key);
                strategyNbFirstHashMap.remove(key);
                
                rank++;
            }
            
            // Keys left here never won, so their victory and straight-victory cells are written as
            // 0.
            while(strategyNbNulHashMap.size()>0){
            	total = 0;
            	String key = this.getMaxNbNul();
            	
            	writer.write("<tr><td>" + rank + "</td><td>" + key +"</td><td>0</td>");
            	
            	writer.write("<td>0</td>");
            	
            	if(strategyNbFirstHashMap.get(key) != null){
                	val = ((Integer)strategyNbFirstHashMap.get(key)).intValue();
                	writer.write("<td>" + val + "</td>");
                }
                else writer.write("<td>0</td>");
            	
                if(strategyNbNulHashMap.get(key) != null){
                	val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
                	total += val;
                	writer.write("<td>" + val + "</td>");
                }
                else writer.write("<td>0</td>");
                
                if(strategyNbDefHashMap.get(key) != null){
                	val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                	total += val;
                	writer.write("<td>" + val + "</td><td>" + total + "</td></tr>\n");
                }
                else writer.write("<td>0</td><td>" + total + "</td></tr>\n");
                
                // The victory maps no longer hold this key, so only the three maps still in use
                // are cleared.
                strategyNbDefHashMap.remove(key);
                strategyNbNulHashMap.remove(key);
                strategyNbFirstHashMap.remove(key);
                
                rank++;
            	
            }
            
            //Last def
            while(strategyNbDefHashMap.size()>0){
            	total = 0;
            	// Strategies reaching this pass only lost, so the fewest defeats rank highest;
            	// their victory, straight-victory and draw cells are 0.
            	String key = getMinNbDef();
            	
            	writer.write("<tr><td>" + rank + "</td><td>" + key +"</td><td>0</td>");
            	
            	writer.write("<td>0</td>");
            	
            	if(strategyNbFirstHashMap.get(key) != null){
                	val = ((Integer)strategyNbFirstHashMap.get(key)).intValue();
                	writer.write("<td>" + val + "</td>");
                }
                else writer.write("<td>0</td>");
            	
            	writer.write("<td>0</td>");
            	
            	if(strategyNbDefHashMap.get(key) != null){
                	val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                	total += val;
                	writer.write("<td>" + val + "</td><td>" + total + "</td>\n</tr>");
                }
                else writer.write("<td>0</td><td>" + total + "</td></tr>\n");
            	
            	strategyNbDefHashMap.remove(key);
            	strategyNbFirstHashMap.remove(key);
            	
            	rank++;
            	
            }
                
            
            
            writer.write("</table></body></html>");
            
            
    		
            // Closing flushes the written HTML to the target file.
            writer.close();
        }
        catch(IOException e){
        	// A write failure is shown in a message box with the target path.
        	System.out.println(e.toString());
        	new MsgBox(null, true, "Unable to write file", htmlFile.getPath(), false).setVisible(true);
        }
        
        System.out.println("15-3-9 : " + totalStrat);
    
    }
    
    /**
     * Parses exactly twenty blocks from one summary file. A block is read as a discarded line, a
     * player name, a turn number and a strategy, then lines are skipped up to and including the
     * first of length 1 or less. Block m adds m+1 to the sum of its strategy; strat1 is the first
     * strategy seen, strat2 the first differing one, and any third strategy is ignored. A
     * malformed block stops the whole program through System.exit.
     */
    public void computeFile(FileReader reader){
    	
        String strat1 = "";
        String strat2 = "";
        int lastTurn = 0;
        String lastTurnStr;
        int sommeStrat1 = 0, sommeStrat2 = 0;
        boolean nul = false;
        int firstTurn = 0;
        String firstStrat = "";

        try{
            //For each match
            String line;
            // Always 20 blocks; positions 1 to 20 add up to 210, so with only two strategies the
            // two sums add up to 210.
            for(int m = 0; m<20; m++){
                line = this.nextLine(reader); //empty
                line = this.nextLine(reader); //player name
                lastTurnStr = this.nextLine(reader); //turn
                String strat = this.nextLine(reader); //strategy
                try {
                	// Each line still ends with '\n', which is cut here; an empty line read at end
                	// of file makes substring throw, which ends the program below.
                	line = line.substring(0, line.length()-1); //player name
                	lastTurnStr = lastTurnStr.substring(0, lastTurnStr.length()-1); //turn
                	strat = strat.substring(0, strat.length()-1); //strategy
                    
                	try {
                		// firstTurn is fixed by block 0 and compared only with the turn of block
                		// 19.
                		lastTurn = new Integer(lastTurnStr).intValue();
                		if(m==0)
                			firstTurn = lastTurn;
                    } catch (NumberFormatException e) {
                    	// System.exit ends the whole application, not only this dialog.
                    	System.out.println(e.toString());
                        System.exit(0);
                    }

                    if (strat1.equals("")) {
                        strat1 = strat;
                    }

                    // strat2 is set once, to the first strategy that differs from strat1.
                    if (strat2 == "" && !strat1.equals("") && !strat.equals(strat1)) {
                        strat2 = strat;
                    }
                    
                    if (m == 0)
                    	firstStrat = strat;

                    // Example: strat1 in blocks 0 to 9 sums 1+2+...+10 = 55, strat2 in blocks 10
                    // to 19 sums 11+...+20 = 155; updateStrat treats the lower sum as the winner.
                    if (strat.equals(strat1)) {
                        sommeStrat1 += (m + 1);
                    }
                    
                    if (strat.equals(strat2)) {
                        sommeStrat2 += (m + 1);
                    }
                    
                    // Only the last block's turn is compared with the first; equal turns mark the
                    // file a draw whatever the sums are.
                    if(lastTurn == firstTurn && m == 19)
                    	nul = true;

                } catch (ArrayIndexOutOfBoundsException e) {
                	System.out.println(e.toString());
                    System.exit(0);
                } catch (StringIndexOutOfBoundsException e) {
                	System.out.println(e.toString());
                    System.exit(0);
                }
                
                while(this.nextLine(reader).length()>1){}; //skip the rest of the block
            }
            
            reader.close();
        }
        catch(IOException e){
        	System.out.println(e.toString());
        	System.exit(0);
        }
    	
        // Counted per file whichever side the literal is on.
        if(strat1.equals("15-3-9") || strat2.equals("15-3-9"))
        	totalStrat++;
        
        // One call per file, so each file adds exactly one outcome for each side.
        updateStrat(strat1, strat2, sommeStrat1, sommeStrat2, nul, firstStrat);
    
    }
    
    /**
     * Linear scan for a key equal to strat; returns the stored key or null, so callers know
     * whether a count exists before reading it.
     */
    private String stratNbVictContains(String strat){
    	Iterator it = strategyNbVictHashMap.entrySet().iterator();
    	while(it.hasNext()){
    		Map.Entry entry = (Map.Entry)it.next();
    		String s = (String)entry.getKey();
    		if(s.equals(strat))
    			return s;
    	}
    	return null;
    }
    
    /**
     * Same scan as stratNbVictContains, over the defeat map.
     */
    private String stratNbDefContains(String strat){
    	Iterator it = strategyNbDefHashMap.entrySet().iterator();
    	while(it.hasNext()){
    		Map.Entry entry = (Map.Entry)it.next();
    		String s = (String)entry.getKey();
    		if(s.equals(strat))
    			return s;
    	}
    	return null;
    }
    
    /**
     * Same scan, over the draw map.
     */
    private String stratNbNulContains(String strat){
    	Iterator it = strategyNbNulHashMap.entrySet().iterator();
    	while(it.hasNext()){
    		Map.Entry entry = (Map.Entry)it.next();
    		String s = (String)entry.getKey();
    		if(s.equals(strat))
    			return s;
    	}
    	return null;
    }
    
    /**
     * Same scan, over the first-place map.
     */
    private String stratNbFirstContains(String strat){
    	Iterator it = strategyNbFirstHashMap.entrySet().iterator();
    	while(it.hasNext()){
    		Map.Entry entry = (Map.Entry)it.next();
    		String s = (String)entry.getKey();
    		if(s.equals(strat))
    			return s;
    	}
    	return null;
    }
    
    /**
     * Same scan, over the straight-victory map.
     */
    private String stratNbStraightVictContains(String strat){
    	Iterator it = strategyNbStraigthVictHashMap.entrySet().iterator();
    	while(it.hasNext()){
    		Map.Entry entry = (Map.Entry)it.next();
    		String s = (String)entry.getKey();
    		if(s.equals(strat))
    			return s;
    	}
    	return null;
    }
    
    /**
     * Smallest victory count; a key replaces the current one only on a strictly smaller count, so
     * ties go to the first key in HashMap iteration order.
     */
    private String getMinNbVict(){
    	int min = 1000000;
    	String minKey = "";
    	
    	Iterator it = strategyNbVictHashMap.entrySet().iterator();
    	while(it.hasNext()){
    		Map.Entry entry = (Map.Entry)it.next();
    		int nb = ((Integer)entry.getValue()).intValue();
    		if(nb < min){
    			min = nb;
    			minKey = (String)entry.getKey();
    		}
    	}
    	
    	return minKey;
    }
    
/**
 * Used by the last pass of writeResults: smallest defeat count, starting from 1000000, so a key is
 * found whenever some count is below that; ties go to the first key in HashMap iteration order.
 */
private String getMinNbDef(){
    	int min = 1000000;
    	String minKey = "";
    	
    	Iterator it = strategyNbDefHashMap.entrySet().iterator();
    	while(it.hasNext()){
    		Map.Entry entry = (Map.Entry)it.next();
    		int nb = ((Integer)entry.getValue()).intValue();
    		if(nb < min){
    			min = nb;
    			minKey = (String)entry.getKey();
    		}
    	}
    	
    	return minKey;
    }
    
/**
 * Largest victory count with a strict >, starting from 0; ties go to the first key iterated, and
 * because every count is at least 1 a non-empty map always yields a real key.
 */
private String getMaxNbVict(){
	int max = 0;
	String maxKey = "";
	
	Iterator it = strategyNbVictHashMap.entrySet().iterator();
	while(it.hasNext()){
		Map.Entry entry = (Map.Entry)it.next();
		int nb = ((Integer)entry.getValue()).intValue();
		if(nb > max){
			max = nb;
			maxKey = (String)entry.getKey();
		}
	}
	
	return maxKey;
}

/**
 * Same selection as getMaxNbVict, over the draw map; used by the second pass of writeResults.
 */
private String getMaxNbNul(){
	int max = 0;
	String maxKey = "";
	
	Iterator it = strategyNbNulHashMap.entrySet().iterator();
	while(it.hasNext()){
		Map.Entry entry = (Map.Entry)it.next();
		int nb = ((Integer)entry.getValue()).intValue();
		if(nb > max){
			max = nb;
			maxKey = (String)entry.getKey();
		}
	}
	
	return maxKey;
}

/**
 * Turns one file's result into counts. A turn draw or equal sums give both sides a draw; otherwise
 * the lower sum wins, the winner gains a victory and the loser a defeat. A winning sum of exactly
 * 55 also counts as a straight victory. Each count goes through the matching Contains helper to
 * either increment it or start it at 1.
 */
public void updateStrat(String strat1, String strat2, int sommeStrat1, int sommeStrat2, boolean nul, String firstStrat){
	System.out.println("update strat");
	//Update first
	if(!nul){
		String key = stratNbFirstContains(firstStrat);
		if(key != null){
			int val = ((Integer)strategyNbFirstHashMap.get(key)).intValue();
			val++;
			strategyNbFirstHashMap.put(key, new Integer(val));
		}
		else
			strategyNbFirstHashMap.put(strat1, new Integer(1));
	}
	
	// A turn draw takes precedence over the sums.
	if(nul){
		String key = stratNbNulContains(strat1);
		if(key != null){
			int val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
			val++;
			strategyNbNulHashMap.put(key, new Integer(val));
		}
		else
			strategyNbNulHashMap.put(strat1, new Integer(1));
		key = stratNbNulContains(strat2);
		if(key != null){
			int val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
			val++;
			strategyNbNulHashMap.put(key, new Integer(val));
		}
		else
			strategyNbNulHashMap.put(strat2, new Integer(1));
	}
	else if(sommeStrat1 == sommeStrat2){
		// Equal sums, e.g. 105 each out of 210, count as a draw for both sides.
		String key = stratNbNulContains(strat1);
		if(key != null){
			int val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
			val++;
			strategyNbNulHashMap.put(key, new Integer(val));
		}
		else
			strategyNbNulHashMap.put(strat1, new Integer(1));
		key = stratNbNulContains(strat2);
		if(key != null){
			int val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
			val++;
			strategyNbNulHashMap.put(strat2, new Integer(val));
		}
		else
			strategyNbNulHashMap.put(strat2, new Integer(1));
	}
	else if(sommeStrat1 > sommeStrat2){
		// 55 is 1+2+...+10, the sum strat2 gets when it holds exactly positions 1 to 10; such a
		// win is also tallied as a plain victory below.
		if(sommeStrat2 == 55){ //won the first ten matches
			String key = stratNbStraightVictContains(strat2);
			if(key != null){
				int val = ((Integer)strategyNbStraigthVictHashMap.get(key)).intValue();
				val++;
				strategyNbStraigthVictHashMap.put(key, new Integer(val));
			}
			else
				strategyNbStraigthVictHashMap.put(strat2, new Integer(1));
			
			key = stratNbVictContains(strat2);
			if(key != null){
				int val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
				val++;
				strategyNbVictHashMap.put(key, new Integer(val));
			}
			else
				strategyNbVictHashMap.put(strat2, new Integer(1));
			
			key = stratNbDefContains(strat1);
			if(key != null){
				int val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
				val++;
				strategyNbDefHashMap.put(key, new Integer(val));
			}
			else
				strategyNbDefHashMap.put(strat1, new Integer(1));
		}
		else{
			// Ordinary win for strat2: a victory for it and a defeat for strat1.
			String key = stratNbVictContains(strat2);
			if(key != null){
				int val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
				val++;
				strategyNbVictHashMap.put(key, new Integer(val));
			}
			else
				strategyNbVictHashMap.put(strat2, new Integer(1));
			
			key = stratNbDefContains(strat1);
			if(key != null){
				int val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
				val++;
				strategyNbDefHashMap.put(key, new Integer(val));
			}
			else
				strategyNbDefHashMap.put(strat1, new Integer(1));
		}
	}
	else{
		// Mirror of the branch above with strat1 as the lower sum and winner.
		if(sommeStrat1 == 55){
			String key = stratNbStraightVictContains(strat1);
			if(key != null){
				int val = ((Integer)strategyNbStraigthVictHashMap.get(key)).intValue();
				val++;
				strategyNbStraigthVictHashMap.put(key, new Integer(val));
			}
			else
				strategyNbStraigthVictHashMap.put(strat1, new Integer(1));
			
			key = stratNbVictContains(strat1);
			if(key != null){
				int val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
				val++;
				strategyNbVictHashMap.put(key, new Integer(val));
			}
			else
				strategyNbVictHashMap.put(strat1, new Integer(1));
			
			key = stratNbDefContains(strat2);
			if(key != null){
				int val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
				val++;
				strategyNbDefHashMap.put(key, new Integer(val));
			}
			else
				strategyNbDefHashMap.put(strat2, new Integer(1));
		}
		else{
			// Ordinary win for strat1: a victory for it and a defeat for strat2.
			String key = stratNbVictContains(strat1);
			if(key != null){
				int val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
				val++;
				strategyNbVictHashMap.put(key, new Integer(val));
			}
			else
				strategyNbVictHashMap.put(strat1, new Integer(1));
			
			key = stratNbDefContains(strat2);
			if(key != null){
				int val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
				val++;
				strategyNbDefHashMap.put(key, new Integer(val));
			}
			else
				strategyNbDefHashMap.put(strat2, new Integer(1));
		}
	}
}
    
    
    /**
     * Hides the dialog, then disposes it to release its window resources.
     */
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        this.setVisible(false);
        dispose();
    }//GEN-LAST:event_closeButtonActionPerformed
    
    /**
     * The chosen file is later overwritten by writeResults; the HTML filter only narrows what the
     * chooser lists, and the selected path is used as it is, with no extension added.
     */
    private void targetButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_targetButtonActionPerformed
        //choose the target HTML file
        JFileChooser chooser = new JFileChooser();
        StrategyFileFilter filter = new StrategyFileFilter();
        filter.addExtension("html");
        filter.setDescription("HTML file");
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            if(simulations.SimulationParameters.debug) System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
            
            String fileName = chooser.getSelectedFile().getPath();
            try{
            	System.out.println(fileName);
            }catch(java.lang.IndexOutOfBoundsException e){
            }
            
            // htmlFile is what writeResults writes; the text field only displays the path.
            htmlFile = new File(fileName);
            targetTextField.setText(fileName);
        }
    }//GEN-LAST:event_targetButtonActionPerformed
    
    /**
     * Directories only; the chosen path is stored only as rootTextField's text, which Compute
     * reads back.
     */
    private void folderButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_folderButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            if(simulations.SimulationParameters.debug) System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
            rootTextField.setText(chooser.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_folderButtonActionPerformed
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    private javax.swing.JButton computeButton;
    private javax.swing.JButton folderButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextField rootTextField;
    private javax.swing.JButton targetButton;
    private javax.swing.JTextField targetTextField;
    // End of variables declaration//GEN-END:variables
    
}
