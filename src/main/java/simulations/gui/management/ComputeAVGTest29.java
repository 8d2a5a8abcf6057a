/*
 * Tallies match outcomes per strategy from simulation summary files and writes them as a ranked
 * HTML table plus a space-separated text copy, all driven from a small Swing dialog. Compute walks
 * each subfolder of the chosen root and parses every summary file in its history folder with
 * computeFile. computeFile reduces a 30-block file to two strategy names, their block-number sums
 * and a draw flag, then passes each new pairing once to updateStrat, which bumps five per-strategy
 * count maps. Make AVG instead refills the same maps by summing six fixed text files laid out the
 * way writeResults writes its text copy. Both paths end in writeResults, which empties the five
 * maps while ranking them, so a new Compute or Make AVG must run before results can be written
 * again.
 */
package simulations.gui.management;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JFileChooser;

import simulations.SimulationParameters;
import simulations.gui.MsgBox;
import simulations.gui.StrategyFileFilter;

/**
 * Holds its working state in fields shared across the button handlers: the five count maps, the
 * seen-pairs map and the target file are filled by one handler and consumed by writeResults.
 */
public class ComputeAVGTest29 extends javax.swing.JDialog {
    
    /**
     * Target HTML file, set by the target chooser or by Make AVG; while it is null Compute stops
     * with a message. writeResults also writes a sibling file whose name is this path with .txt
     * appended.
     */
    private File htmlFile;
    /**
     * Victories per strategy, keyed by strategy name with an Integer count. Like the next four
     * maps, it is created afresh by each Compute or Make AVG run and drained by writeResults.
     */
    private HashMap strategyNbVictHashMap;
    /**
     * Victories won with a block sum of exactly 120; updateStrat only increments this map together
     * with the victory map for the same strategy.
     */
    private HashMap strategyNbStraigthVictHashMap;
    /**
     * Defeats per strategy; its leftovers after the first two ranking tiers form the third tier in
     * writeResults.
     */
    private HashMap strategyNbDefHashMap;
    /**
     * Draws per strategy; a drawn match adds one to both of its strategies.
     */
    private HashMap strategyNbNulHashMap;
    /**
     * Count of matches not flagged as drawn whose first block named the strategy.
     */
    private HashMap strategyNbFirstHashMap;
    /**
     * Number of parsed summary files whose two names include the literal strategy name tested in
     * computeFile. It is counted before the duplicate-pair check, is never reset, and is printed
     * after every write.
     */
    private int nbPowerStrat = 0;
    private int nbStupidStrat = 0;
    /**
     * Pairings already counted in the current Compute run, keyed as first name, a dot, then second
     * name, with the value 1; both orders are checked before a pair is added.
     */
    private HashMap matchs;
    /** Creates new form ComputeAVGTest29 */
    public ComputeAVGTest29(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Must run before any handler, because it creates the components whose fields the handlers
        // read.
        initComponents();
    }
    
    /**
     * Reads one character at a time up to and including the next newline and returns the line with
     * that newline kept. At end of stream it returns whatever was read, so an empty result means
     * nothing was left. Callers strip the last character and treat length 0 or 1 as a blank or
     * exhausted line; for example, a blank line comes back as a single newline of length 1.
     */
    public String nextLine(FileReader fileReader) throws IOException
    {
        int c;
        String string = "";
        
        char ch;
        try{
            while ((c = fileReader.read()) >= 0)
            {
                ch = (char) c;
                string = string.concat(String.valueOf(ch));
                if (ch == '\n')
                {
                    return string;
                }
            }
        }catch(IOException err)
        {
            // Only rethrows, so any IOException reaches the caller unchanged.
            throw err;
        }
        return string;
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Builds a two-row grid (label, read-only path field and chooser button for the root
        // folder, then the same for the target file), with a centred title above and the three
        // action buttons below.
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
        makeAVGButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // Closing the window disposes the dialog, just as the Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText("Root folder : ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel1.add(jLabel2, gridBagConstraints);

        rootTextField.setColumns(25);
        // Read-only, so the root path can only come from the folder chooser.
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
        // Read-only as well; it only mirrors the path held in htmlFile.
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
        jLabel1.setText("Compute Avg of test29");
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

        computeButton.setText("Compute");
        computeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                computeButtonActionPerformed(evt);
            }
        });

        jPanel2.add(computeButton);

        makeAVGButton.setText("Make AVG");
        makeAVGButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                makeAVGButtonActionPerformed(evt);
            }
        });

        jPanel2.add(makeAVGButton);

        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel2.add(closeButton);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        // Sizes the dialog to the preferred sizes of the components added above.
        pack();
    }

    /**
     * Sums per-strategy counts from six fixed text files into fresh maps and writes them to a
     * fixed summary path. It reads 29 lines from each file, in order. Each line must use the
     * layout writeResults puts in its text file: rank, strategy, victories, straight victories,
     * firsts, draws, defeats and total, separated by single spaces. The rank and total fields are
     * not read.
     */
    private void makeAVGButtonActionPerformed(java.awt.event.ActionEvent evt) {

        FileReader reader90 = null;
        FileReader reader92 = null;
        FileReader reader95 = null;
        FileReader reader98 = null;
        FileReader reader100 = null;
        FileReader reader105 = null;
        
        // If any open fails, the message is printed and every reader not yet opened stays null.
        try{
            reader90 = new FileReader(new File("/home/user/exp1.html.txt"));
            reader92 = new FileReader(new File("/home/user/exp2.html.txt"));
            reader95 = new FileReader(new File("/home/user/exp3.html.txt"));
            reader98 = new FileReader(new File("/home/user/exp4.html.txt"));
            reader100 = new FileReader(new File("/home/user/exp5.html.txt"));
            reader105 = new FileReader(new File("/home/user/exp6.html.txt"));
        }catch(IOException err){
            System.out.println(err.toString());
        }
        // Fresh maps keep earlier Compute results out of the sums.
        strategyNbDefHashMap= new HashMap();
        strategyNbNulHashMap= new HashMap();
        strategyNbStraigthVictHashMap= new HashMap();
        strategyNbVictHashMap= new HashMap();
        strategyNbFirstHashMap= new HashMap();
        // Reads 29*6 = 174 lines: i from 0 to 28 reads the first file, 29 to 57 the second, and so
        // on, with 145 to 173 from the sixth.
        for (int i=0;i<29*6;i++)
        {
            String string = "";
            try{
                if (i<29)
                {
                    string = nextLine(reader90);
                }else if (i>=29 && i<29*2){
                    string = nextLine(reader92);
                }else if (i>=29*2 && i<29*3){
                    string = nextLine(reader95);
                }else if (i>=29*3 && i<29*4){
                    string = nextLine(reader98);
                }else if (i>=29*4 && i<29*5){
                    string = nextLine(reader100);
                }else{
                    string = nextLine(reader105);
                }
            }catch(IOException err){
                System.out.println(err.toString());
                // An unreadable line ends the whole application with status 0.
                System.exit(0);
            }
            // Drops the trailing newline. A line missing at end of file comes back empty, and
            // substring(0,-1) then throws StringIndexOutOfBoundsException.
            string = string.substring(0,string.length()-1);
            // Field indexes: 1 strategy, 2 victories, 3 straight victories, 4 firsts, 5 draws, 6
            // defeats. Example: the line "3 A 5 1 2 0 4 12" adds 5, 1, 2, 0 and 4 to the five
            // counts of A.
            String[] string2= string.split(" ");
            // A strategy's first sighting stores the value and later sightings add to it, so a
            // strategy listed in all six files ends with the sum of its six values.
            String key = stratNbVictContains(string2[1]);
            int val;
            if (key == null)
            {
                // A non-numeric field makes new Integer throw NumberFormatException, which is not
                // caught here.
                strategyNbVictHashMap.put(string2[1],new Integer(string2[2]));
            }else{
                val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
                strategyNbVictHashMap.put(key,new Integer(val+(new Integer(string2[2])).intValue()));
            }
            key = stratNbStraightVictContains(string2[1]);
            if (key == null)
            {        
                strategyNbStraigthVictHashMap.put(string2[1],new Integer(string2[3]));
            }else{
                val = ((Integer)strategyNbStraigthVictHashMap.get(key)).intValue();
                strategyNbStraigthVictHashMap.put(key,new Integer(val+(new Integer(string2[3])).intValue()));
            }
            key = stratNbFirstContains(string2[1]);
            if (key == null)
            {
        
                strategyNbFirstHashMap.put(string2[1],new Integer(string2[4]));
            }else{
                val = ((Integer)strategyNbFirstHashMap.get(key)).intValue();
                strategyNbFirstHashMap.put(key,new Integer(val+(new Integer(string2[4])).intValue()));
            }
            
            key = stratNbNulContains(string2[1]);
        
            if (key == null)
            {
                strategyNbNulHashMap.put(string2[1],new Integer(string2[5]));
            }else{
                val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
                strategyNbNulHashMap.put(key,new Integer(val+(new Integer(string2[5])).intValue()));
            }
            
            key = stratNbDefContains(string2[1]);
            if (key == null)
            {
                strategyNbDefHashMap.put(string2[1],new Integer(string2[6]));
            }else{
                val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                strategyNbDefHashMap.put(key,new Integer(val+(new Integer(string2[6])).intValue()));
            }
        }
        // Prints the number of distinct strategies held in each of the five maps.
        System.out.println("Total");
        System.out.println(strategyNbVictHashMap.size());
        System.out.println(strategyNbStraigthVictHashMap.size());
        System.out.println(strategyNbFirstHashMap.size());
        System.out.println(strategyNbNulHashMap.size());
        System.out.println(strategyNbDefHashMap.size());
        // Replaces any target chosen in the dialog, so a later Compute also writes here unless a
        // new target is picked.
        htmlFile = new File("/home/user/expSummary.html");
        writeResults();
    }

    /**
     * Recreates all five count maps and the seen-pairs map, parses every file whose name contains
     * summary in each direct subfolder's history folder, then writes the results. Both the root
     * folder and the target must be set first; otherwise a message box is shown and nothing is
     * read or written.
     */
    private void computeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        System.out.println("compute");
        strategyNbDefHashMap= new HashMap();
        strategyNbNulHashMap= new HashMap();
        strategyNbStraigthVictHashMap= new HashMap();
        strategyNbVictHashMap= new HashMap();
        strategyNbFirstHashMap= new HashMap();
        matchs = new HashMap();
        File file = new File(rootTextField.getText());
        // listFiles returns null when the path does not denote a directory, which stops the run
        // with the root message.
        File[] files = file.listFiles();
        if (files == null)
        {
            new MsgBox(null, true, "Please, select the root folder", "", false).setVisible(true);
            return;
        }
        // This check comes after the root check, so when neither is set only the root message
        // appears.
        if (htmlFile == null)
        {
            new MsgBox(null, true, "Please, select the target file", "", false).setVisible(true);
            return;
        }
        for (int i=0;i<files.length;i++)
        {
            if (files[i].isDirectory())
            {
                System.out.println("read "+files[i].getName());
                try{
                    FileReader reader;
                    // Files are looked for only in the history folder of each direct subfolder; a
                    // subfolder without one gives null, and the loop guard skips it.
                    File file2 = new File(files[i].getAbsolutePath()+"/history");
                    File[] files2 = file2.listFiles();
                    for (int j=0;files2 != null && j<files2.length;j++)
                    {
                        // Substring match, so any name containing summary anywhere qualifies.
                        if (files2[j].getName().indexOf("summary") >= 0)
                        {
                            System.out.println("read "+files2[j].getName());
                            reader = new FileReader(files2[j]);
                            // computeFile closes the reader. An IOException while opening skips
                            // the remaining files of this subfolder only.
                            computeFile(reader);
                        }
                    }
                }catch(IOException err){
                    System.out.println(err.toString());
                }
            }
        }
        // Runs even when no summary file was found, producing a table with only the header row.
        writeResults();
    }                                              

    /**
     * Lets the user pick the target through an open dialog whose filter is set to html files; the
     * chosen path is stored as is, with no extension added or checked.
     */
    private void targetButtonActionPerformed(java.awt.event.ActionEvent evt) {
    JFileChooser chooser = new JFileChooser();
    StrategyFileFilter filter = new StrategyFileFilter();
    filter.addExtension("html");
    filter.setDescription("HTML file");
    chooser.setFileFilter(filter);
    int returnVal = chooser.showOpenDialog(this);
    
    if(returnVal == JFileChooser.APPROVE_OPTION) 
    {
        if (SimulationParameters.debug)
        {
            System.out.println("You chose to save this file: " +
            chooser.getSelectedFile().getName());
        }
        String path = chooser.getSelectedFile().getPath();
        try{
            
            System.out.println(path);
        }catch(IndexOutOfBoundsException e)
        {
        }
        // Nothing is created here; writeResults creates or overwrites the file.
        htmlFile = new File(path);
        targetTextField.setText(path);
    }                                          
    }                                           

    /**
     * Restricts the chooser to directories and shows the chosen path in the read-only root field,
     * from which Compute reads it back.
     */
    private void folderButtonActionPerformed(java.awt.event.ActionEvent evt) {
    JFileChooser chooser = new JFileChooser();
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    int returnVal = chooser.showOpenDialog(this);
    
    if(returnVal == JFileChooser.APPROVE_OPTION) 
    {
        if (SimulationParameters.debug)
        {
            System.out.println("You chose to save this file: " +
            chooser.getSelectedFile().getName());
        }
        rootTextField.setText(chooser.getSelectedFile().getPath());
    }                                            
        
    }                                           

    /**
     * Hides and releases the dialog without writing the maps.
     */
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        dispose();
    }                                           
    
    /**
     * Writes a ranked table to htmlFile and the same rows, space-separated, to htmlFile with .txt
     * appended, emptying the maps as it goes. Ranking has three tiers in order: strategies with
     * victories by most victories, then strategies left in the draw map by most draws, then
     * strategies left in the defeat map by fewest defeats. Ranks run on without gaps across tiers.
     */
    private void writeResults()
    {
        try{
            // FileWriter truncates both files, so each run overwrites earlier output.
            FileWriter writer = new FileWriter(htmlFile);
            File txtFile = new File(htmlFile.getAbsolutePath()+".txt");
            FileWriter writerTxt = new FileWriter(txtFile);
            writer.write("<html>");
            writer.write("<body>");
            writer.write("<table border>");
            writer.write("<tr><td><b>Rank</b></td><td><b>Strategy</b></td><td><b>Nb Vict AVG</b></td><td><b>Nb Straight vict</b></td><td><b>Nb First</b></td><td><b>Nb Nuls</b></td><td><b>Nb Def</b></td><td><b>Verif</b></td></tr>\n");
            int rankVict = 1;
            int rank;
            int total = 0; 
            
            // Tier one; ties on victories go to whichever key the HashMap iterates first.
            while (strategyNbVictHashMap.size() > 0)
            {
                total = 0;
                rank = rankVict;
                String key = getMaxNbVict();
                int val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
                writer.write("<tr><td>"+rank+"</td><td>"+key+"</td><td>"+val+"</td>");
                writerTxt.write(rank+" "+key+" "+val);
                // The last column sums victories, draws and defeats but leaves out straight
                // victories and firsts; for example, 5 victories, 2 draws and 3 defeats give 10.
                total+=val;
                if (strategyNbStraigthVictHashMap.get(key) != null)
                {
                    val = ((Integer)strategyNbStraigthVictHashMap.get(key)).intValue();
                    writer.write("<td>"+val+"</td>");
                    writerTxt.write(" "+val);
                }else{
                    writer.write("<td>0</td>");
                    writerTxt.write(" 0");
                }
                if (strategyNbFirstHashMap.get(key) != null)
                {
                    val = ((Integer)strategyNbFirstHashMap.get(key)).intValue();
                    writer.write("<td>"+val+"</td>");
                    writerTxt.write(" "+val);
                }else{
                    writer.write("<td>0</td>");
                    writerTxt.write(" 0");
                }
                if (strategyNbNulHashMap.get(key) != null)
                {
                    val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
                    total+=val;
                    writer.write("<td>"+val+"</td>");
                    writerTxt.write(" "+val);
                }else{
                    writer.write("<td>0</td>");
                    writerTxt.write(" 0");
                }
                if (strategyNbDefHashMap.get(key) != null)
                {
                    val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                    total += val;
                    writer.write("<td>"+val+"</td><td>"+total+"</td></tr>\n");
                    writerTxt.write(" "+val+" "+total+"\n");
                }else{
                    writer.write("<td>0</td><td>"+total+"</td></tr>\n");
                    writerTxt.write(" 0 "+total+"\n");
                }
                // Removing the key from all five maps keeps later tiers from listing it again.
                strategyNbDefHashMap.remove(key);
                strategyNbNulHashMap.remove(key);
                strategyNbStraigthVictHashMap.remove(key);
                strategyNbVictHashMap.remove(key);
                strategyNbFirstHashMap.remove(key);
                rankVict++;
            }
            // Tier two covers strategies that have draws but no victory entry; their victory and
            // straight-victory columns are written as 0.
            int rankNul=rankVict;
            while (strategyNbNulHashMap.size() > 0)
            {
                total = 0;
                rank = rankNul;
                String key = getMaxNbNul();
                writer.write("<tr><td>"+rank+"</td><td>"+key+"</td><td>0</td>");
                // The text row writes both zero columns at once, while the HTML row writes them as
                // two separate cells.
                writerTxt.write(rank+" "+key+" 0 0");
                writer.write("<td>0</td>");
                int val;
                if (strategyNbFirstHashMap.get(key) != null)
                {
                    val = ((Integer)strategyNbFirstHashMap.get(key)).intValue();
                    writer.write("<td>"+val+"</td>");
                    writerTxt.write(" "+val);
                }else{
                    writer.write("<td>0</td>");
                    writerTxt.write(" 0");
                }
                if (strategyNbNulHashMap.get(key) != null)
                {
                    val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
                    total+=val;
                    writer.write("<td>"+val+"</td>");
                    writerTxt.write(" "+val);
                }else{
                    writer.write("<td>0</td>");
                    writerTxt.write(" 0");
                }
                if (strategyNbDefHashMap.get(key) != null)
                {
                    val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                    total+=val;
                    writer.write("<td>"+val+"</td><td>"+total+"</td></tr>\n");
                    writerTxt.write(" "+val+" "+total+"\n");
                }else{
                    writer.write("<td>0</td><td>"+total+"</td></tr>\n");
                    writerTxt.write(" 0 "+total+"\n");
                }
                strategyNbNulHashMap.remove(key);
                strategyNbDefHashMap.remove(key);
                strategyNbFirstHashMap.remove(key);
                rankNul++;
            }
            // Tier three covers strategies with only defeats left, fewest first; their draw column
            // is 0 because tier two ran until the draw map was empty.
            int rankDef = rankNul;
            while (strategyNbDefHashMap.size() > 0)
            {
                total = 0;
                rank = rankDef;
                String key = getMinNbDef();
                writer.write("<tr><td>"+rank+"</td><td>"+key+"</td><td>0</td>");
                writerTxt.write(rank+" "+key+" 0 0");
                writer.write("<td>0</td>");
                int val;
                if (strategyNbFirstHashMap.get(key) != null)
                {
                    val = ((Integer)strategyNbFirstHashMap.get(key)).intValue();
                    writer.write("<td>"+val+"</td>");
                    writerTxt.write(" "+val);
                }else{
                    writer.write("<td>0</td>");
                    writerTxt.write(" 0");
                }
                writer.write("<td>0</td>");
                writerTxt.write(" 0");
                if (strategyNbDefHashMap.get(key) != null)
                {
                    val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                    total += val;
                    writer.write("<td>"+val+"</td><td>"+total+"</td>\n</tr>");
                    writerTxt.write(" "+val+" "+total+"\n");
                }else{
                    writer.write("<td>0</td><td>"+total+"</td></tr>\n");
                    writerTxt.write(" 0 "+total+"\n");
                }
                strategyNbDefHashMap.remove(key);
                strategyNbFirstHashMap.remove(key);
                rankDef++;
            }
            writer.write("</table></body></html>");
            writerTxt.close();
            writer.close();
        }catch(IOException err){
            System.out.println(err.toString());
            // On a write error a message box shows the target path.
            new MsgBox(null, true, "Unable to write file", htmlFile.getPath(), false).setVisible(true);
        }
        // Both counters are printed after every write, including after Make AVG, which never
        // changes them.
        System.out.println("PowerStrat : "+nbPowerStrat);
        System.out.println("StupidStrat : "+nbStupidStrat);
    }
    
    /**
     * Parses one summary file as 30 blocks and reduces it to a single match result. Each block
     * holds an ignored line, a line that is read but only trimmed, the turn count, the strategy
     * name, two ignored lines, and then lines up to a blank one. The first strategy name seen
     * becomes strat1 and the first different name becomes strat2. Each accumulates the 1-based
     * numbers of the blocks that name it. Malformed input ends the application.
     */
    public void computeFile(FileReader reader)
    {
        String strat1 = "";
        String strat2 = "";
        int sommeStrat1 = 0;
        int sommeStrat2 = 0;
        boolean nul = false;
        int lastTurn = 0;
        int firstTurn = 0;
        String firstStrat = "";
        String string = "";
        try{
            // Exactly 30 blocks are read. In a shorter file the later reads return empty lines,
            // trimming one throws, and the application ends.
            for (int m=0;m<30;m++)
            {
                // line 1 est inutile
                nextLine(reader);
                string = nextLine(reader);
                //line 3 est le nb de coup
                String lastTurnStr = nextLine(reader);
                //line 4 est la strat
                String strategy = nextLine(reader);
                try{
                    string = string.substring(0,string.length()-1);
                    lastTurnStr = lastTurnStr.substring(0,lastTurnStr.length()-1);
                    strategy = strategy.substring(0,strategy.length()-1);
                    // A strategy name of zero or one character after trimming is treated as a
                    // format error.
                    if (strategy.length() <= 1)
                    {
                        System.out.println("Pb with "+reader.toString());
                        System.exit(0);
                    }
                    try{
                        // Block 0's turn count is kept in firstTurn so the last block can be
                        // compared with it.
                        lastTurn = (new Integer(lastTurnStr)).intValue();
                        if (m==0)
                        {
                            firstTurn = lastTurn;
                        }
                    }catch(NumberFormatException exc){
                        System.out.println(exc.toString());
                        System.exit(0);
                    }
                    // strat1 is fixed at block 0, since it starts empty; strat2 is the first later
                    // name that differs from it, and any third name adds to neither sum.
                    if (strat1.equals(""))
                    {
                        strat1 = strategy;
                    }
                    if (strat2.equals("") && !strat1.equals("") && !strategy.equals(strat1))
                    {
                        strat2 = strategy;
                    }
                    if (m==0)
                    {
                        firstStrat = strategy;
                    }
                    // Adds the 1-based block number: if strat1 names blocks 1, 2 and 4, it ends
                    // with 1+2+4 = 7. The numbers 1 to 30 add up to 465, so when only two names
                    // appear their sums always total 465.
                    if (strategy.equals(strat1))
                    {
                        sommeStrat1+=m+1;
                    }
                    if (strategy.equals(strat2))
                    {
                        sommeStrat2+=m+1;
                    }
                    // The match is a draw only when the last block's turn count equals the first
                    // block's.
                    if (lastTurn == firstTurn && m==29)
                    {
                        nul=true;
                    }
                }catch(ArrayIndexOutOfBoundsException err)
                {
                    System.out.println(err.toString());
                    System.exit(0);
                }catch(StringIndexOutOfBoundsException err2)
                {
                    System.out.println(err2.toString());
                    System.exit(0);
                }
                // Skips two lines, then every line until one of length 1 or less (a bare newline
                // or end of stream), which closes the block.
                nextLine(reader);
                nextLine(reader);
                String str = nextLine(reader);
                while (str.length() > 1)
                {
                    str = nextLine(reader);
                }
            }
            reader.close();
        }catch(IOException err){
            System.out.println(err.toString());
            System.exit(0);
        }
        // These counts are taken for every parsed file, before the duplicate-pair check below.
        if (strat1.equals("PowerStrategy") || strat2.equals("PowerStrategy"))
        {
            nbPowerStrat++;
        }
        if (strat1.equals("StupidStrategy") || strat2.equals("StupidStrategy"))
        {
            nbStupidStrat++;
        }
        // Only files naming two distinct strategies produce a result.
        if (!strat1.equals("") && !strat2.equals(""))
        {
            // A pairing already seen in this run, in either order, is skipped, so each pair
            // contributes at most one result however many files hold it.
            if (matchsContains(strat1+"."+strat2) == null &&
            matchsContains(strat2+"."+strat1) == null)
            {
            }else
            {
                return;
            }
            matchs.put(strat1+"."+strat2,new Integer(1));
            updateStrat(strat1,strat2,sommeStrat1,sommeStrat2,nul,firstStrat);
            
        }else{
            System.out.println("strat nulle!");
        }
     
    }
    
    /**
     * Returns the stored victory key equal to the argument, or null when absent, by scanning every
     * entry; it answers the same question as containsKey but hands back the stored key.
     */
    private String stratNbVictContains(String string)
    {
        Set set = strategyNbVictHashMap.entrySet(); 
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            String key = (String)me.getKey();
            if (key.equals(string))
            {
                return key;
            }
        }
        return null;
    }
    
    /**
     * Looks up a pairing key of the form first.second in the seen-pairs map with the same full
     * scan, returning the key or null.
     */
    private String matchsContains(String string)
    {
        Set set = matchs.entrySet(); 
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            String key = (String)me.getKey();
            if (key.equals(string))
            {
                return key;
            }
        }
        return null;
    }
    
        
    /**
     * Full-scan lookup in the defeat map; returns the equal stored key or null.
     */
    private String stratNbDefContains(String string)
    {
        Set set = strategyNbDefHashMap.entrySet(); 
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            String key = (String)me.getKey();
            if (key.equals(string))
            {
                return key;
            }
        }
        return null;
    }
    
        
    /**
     * Full-scan lookup in the draw map; returns the equal stored key or null.
     */
    private String stratNbNulContains(String string)
    {
        Set set = strategyNbNulHashMap.entrySet(); 
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            String key = (String)me.getKey();
            if (key.equals(string))
            {
                return key;
            }
        }
        return null;
    }
    
        
    /**
     * Full-scan lookup in the first-block map; returns the equal stored key or null.
     */
    private String stratNbFirstContains(String string)
    {
        Set set = strategyNbFirstHashMap.entrySet(); 
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            String key = (String)me.getKey();
            if (key.equals(string))
            {
                return key;
            }
        }
        return null;
    }
    
        
    /**
     * Full-scan lookup in the straight-victory map; returns the equal stored key or null.
     */
    private String stratNbStraightVictContains(String string)
    {
        Set set = strategyNbStraigthVictHashMap.entrySet(); 
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            String key = (String)me.getKey();
            if (key.equals(string))
            {
                return key;
            }
        }
        return null;
    }
    
    /**
     * Returns the key with the smallest victory count below 1000000, keeping the first one in
     * iteration order on ties, or an empty string when the map is empty.
     */
    private String getMinNbVict()
    {
        int min = 1000000;
        int nb;
        String string = "";
        Set set = strategyNbVictHashMap.entrySet();
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            nb = ((Integer)me.getValue()).intValue();
            if (nb < min)
            {
                min = nb;
                string = (String)me.getKey();
            }
        }
        return string;
    }
    
    /**
     * Same selection for defeats; writeResults uses it to order tier three by fewest defeats.
     */
    private String getMinNbDef()
    {
        int min = 1000000;
        int nb;
        String string = "";
        Set set = strategyNbDefHashMap.entrySet();
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            nb = ((Integer)me.getValue()).intValue();
            if (nb < min)
            {
                min = nb;
                string = (String)me.getKey();
            }
        }
        return string;
    }
        
    private String getMaxNbVict()
    {
        // start below zero so entries with a count of 0 are still picked
        int max = -1;
        // Returns the key with the largest victory count, keeping the first one in iteration order
        // on ties; an empty map yields an empty string.
        int nb;
        String string = "";
        Set set = strategyNbVictHashMap.entrySet();
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            nb = ((Integer)me.getValue()).intValue();
            if (nb > max)
            {
                max = nb;
                string = (String)me.getKey();
            }
        }
        return string;
    }
    
    private String getMaxNbNul()
    {
        // start below zero so entries with a count of 0 are still picked
        int max = -1;
        // Same selection for draws, used to order tier two by most draws.
        int nb;
        String string = "";
        Set set = strategyNbNulHashMap.entrySet();
        Iterator it = set.iterator(); 
        while (it.hasNext())
        {
            Map.Entry me = (Map.Entry)it.next();
            nb = ((Integer)me.getValue()).intValue();
            if (nb > max)
            {
                max = nb;
                string = (String)me.getKey();
            }
        }
        return string;
    }
    
    /**
     * Applies one match result to the count maps. When nul is false, a first is credited to
     * firstStrat, which as computeFile calls this is always strat1; that happens even if equal
     * sums then count the match as a draw. A draw flag or equal sums adds a draw to both
     * strategies. Otherwise the smaller sum wins: it gets a victory, plus a straight victory when
     * the sum is exactly 120 (1+2+...+15), and the other strategy gets a defeat.
     */
    public void updateStrat(String strat1, String strat2, int sommeStrat1, int sommeStrat2, boolean nul,String firstStrat)
    {
        System.out.println("update strat");
        int val;
        String key;
        
        if (!nul)
        {
            key = stratNbFirstContains(firstStrat);
            if (key != null)
            {
                val = ((Integer)strategyNbFirstHashMap.get(key)).intValue();
                val ++;
                strategyNbFirstHashMap.put(key,new Integer(val));
            }else{
                // A new entry is keyed by strat1, which equals firstStrat for calls from
                // computeFile.
                strategyNbFirstHashMap.put(strat1,new Integer(1));
            }
        }
        if (nul)
        {
            key = stratNbNulContains(strat1);
            if (key != null)
            {
                val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
                val ++;
                strategyNbNulHashMap.put(key,new Integer(val));
            }else{
                strategyNbNulHashMap.put(strat1,new Integer(1));
            }
            key = stratNbNulContains(strat2);
            if (key != null)
            {
                val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
                val ++;
                strategyNbNulHashMap.put(key,new Integer(val));
            }else{
                strategyNbNulHashMap.put(strat2,new Integer(1));
            }
        }else if (sommeStrat1 == sommeStrat2)
        {
                key = stratNbNulContains(strat1);
                if (key != null)
                {
                    val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
                    val ++;
                    strategyNbNulHashMap.put(key,new Integer(val));
                }else{
                    strategyNbNulHashMap.put(strat1,new Integer(1));
                }
                key = stratNbNulContains(strat2);
                if (key != null)
                {
                    val = ((Integer)strategyNbNulHashMap.get(key)).intValue();
                    val ++;
                    strategyNbNulHashMap.put(strat2,new Integer(val));
                }else{
                    strategyNbNulHashMap.put(strat2,new Integer(1));
                }
        }else if (sommeStrat1 > sommeStrat2)
            {
                 if (sommeStrat2 == 120)
                 {
                    key = stratNbStraightVictContains(strat2);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbStraigthVictHashMap.get(key)).intValue();
                        val ++;
                        strategyNbStraigthVictHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbStraigthVictHashMap.put(strat2,new Integer(1));
                    }
                    key = stratNbVictContains(strat2);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
                        val ++;
                        strategyNbVictHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbVictHashMap.put(strat2,new Integer(1));
                    }
                    key = stratNbDefContains(strat1);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                        val ++;
                        strategyNbDefHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbDefHashMap.put(strat1,new Integer(1));
                    }
                     
                 }else{
                    key = stratNbVictContains(strat2);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
                        val ++;
                        strategyNbVictHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbVictHashMap.put(strat2,new Integer(1));
                    }
                    key = stratNbDefContains(strat1);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                        val ++;
                        strategyNbDefHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbDefHashMap.put(strat1,new Integer(1));
                    }
                 }
            }else if (sommeStrat1 == 120)
                {
                    key = stratNbStraightVictContains(strat1);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbStraigthVictHashMap.get(key)).intValue();
                        val ++;
                        strategyNbStraigthVictHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbStraigthVictHashMap.put(strat1,new Integer(1));
                    }
                    key = stratNbVictContains(strat1);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
                        val ++;
                        strategyNbVictHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbVictHashMap.put(strat1,new Integer(1));
                    }
                    key = stratNbDefContains(strat2);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                        val ++;
                        strategyNbDefHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbDefHashMap.put(strat2,new Integer(1));
                    }
                }else{
                    key = stratNbVictContains(strat1);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbVictHashMap.get(key)).intValue();
                        val ++;
                        strategyNbVictHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbVictHashMap.put(strat1,new Integer(1));
                    }
                    key = stratNbDefContains(strat2);
                    if (key != null)
                    {
                        val = ((Integer)strategyNbDefHashMap.get(key)).intValue();
                        val ++;
                        strategyNbDefHashMap.put(key,new Integer(val));
                    }else{
                        strategyNbDefHashMap.put(strat2,new Integer(1));
                    }
                }
    
    }
    private javax.swing.JButton closeButton;
    private javax.swing.JButton computeButton;
    private javax.swing.JButton folderButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton makeAVGButton;
    /**
     * Its text is the root path that Compute reads back.
     */
    private javax.swing.JTextField rootTextField;
    private javax.swing.JButton targetButton;
    private javax.swing.JTextField targetTextField;
    // End of variables declaration                   
    
}
