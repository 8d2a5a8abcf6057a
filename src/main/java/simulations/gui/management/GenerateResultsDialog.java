/*
 * A dialog in which the user picks a source folder and a target HTML file, then writes an HTML
 * table that merges game summaries from six experiment trees under that folder. The generate
 * handler finds the series folders and game numbers, then opens six matching summary files for
 * each game. It writes one table row per rank, filling each row with one record from each file
 * through write, which reads lines with nextLine. A failure to read or write shows a MsgBox and
 * stops the run.
 */
package simulations.gui.management;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import simulations.SimulationParameters;
import simulations.gui.MsgBox;
import simulations.gui.StrategyFileFilter;

public class GenerateResultsDialog extends JDialog{

	private JButton closeButton;
	private JButton generateButton;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JButton sourceButton;
	/**
	 * Holds the source folder path. It is read only when Generate is pressed, so a typed path
	 * works the same as one chosen with the browse button.
	 */
	private JTextField sourceTextField;
	private JButton targetButton;
	/**
	 * Holds the target HTML path. The file is created or overwritten only when Generate runs.
	 */
	private JTextField targetTextField;
	
	// CONSTRUCTOR ------------------------------------------------------
	
	public GenerateResultsDialog(Frame parent, boolean modal) {
        // The modal flag passes straight to JDialog, so a modal dialog blocks its caller until
        // closeDialog hides it.
        super(parent, modal);
        initComponents();
    }
	
	// COMPONENTS ------------------------------------------------------
	
	private void initComponents(){//GEN-BEGIN:initComponents
        // The title sits north, the Generate and Close buttons south, and a two-row grid in the
        // center holds a label, a text field and a browse button on each row.
        java.awt.GridBagConstraints gridBagConstraints;

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        generateButton = new JButton();
        closeButton = new JButton();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        sourceTextField = new JTextField();
        sourceButton = new JButton();
        jLabel3 = new JLabel();
        targetTextField = new JTextField();
        targetButton = new JButton();

        // Closing the window and pressing Close both go through closeDialog.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Generate result from test");
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

        generateButton.setText("Generate");
        generateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        jPanel1.add(generateButton);

        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText("Source folder : ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel2.add(jLabel2, gridBagConstraints);

        sourceTextField.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel2.add(sourceTextField, gridBagConstraints);

        // Both browse buttons load the same folder icon from the classpath.
        sourceButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        sourceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sourceButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel2.add(sourceButton, gridBagConstraints);

        jLabel3.setText("Target file : ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel2.add(jLabel3, gridBagConstraints);

        targetTextField.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanel2.add(targetTextField, gridBagConstraints);

        targetButton.setIcon(new ImageIcon(getClass().getResource("/simulations/icons/folder.png")));
        targetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                targetButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jPanel2.add(targetButton, gridBagConstraints);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents
	
	// ACTIONS ---------------------------------------------------------
	
	private void generateButtonActionPerformed(ActionEvent evt) {
		File targetFile = new File(targetTextField.getText());
		File sourceFile = new File(sourceTextField.getText());
		FileWriter writer = null;
		try{
			// Opening the writer first means an unwritable target is reported before any source
			// folder is scanned.
			writer = new FileWriter(targetFile);
			writer.write("<html>\n");
			writer.write("<body>\n");
			writer.write("<center><h2>Summary of test1</h2></center>\n");
			writer.write("<table border>\n");
			// The header has 19 cells: the rank, then player, strategy and last turn for each of
			// the six experiments. This matches the three cells that write emits per record.
			writer.write("<tr><td>Rank</td><td>Player exp1</td><td>Strategy</td><td>Last turn</td><td>Player exp2</td><td>Strategy</td><td>Last turn</td><td>Player exp3</td><td>Strategy</td><td>Last turn</td><td>Player exp4</td><td>Strategy</td><td>Last turn</td><td>Player exp5</td><td>Strategy</td><td>Last turn</td><td>Players exp6</td><td>Strategy</td><td>Last turn</td></tr>");
		}
		catch(IOException e){
			System.out.println(e.toString());
			new MsgBox(null, true, "Unable to write file", targetFile.getPath(), false).setVisible(true);
			return;
		}
		// Series are probed as serie1, serie2 and so on under experimentations1 only, and the loop
		// stops at the first missing index. The same index is then assumed to exist in the other
		// five trees.
		for(int i = 1; new File(sourceFile.getPath() + "/experimentations1/serie" + i).isDirectory(); i++){
			File serieFolder = new File(sourceFile.getPath() + "/experimentations1/serie" + i);
			File xmlFolder = new File(serieFolder.getPath() + "/xmlGameFiles");
			// The order of games in the output follows the order that listFiles returns, which the
			// file system decides.
			File[] xmlList = xmlFolder.listFiles();
			for(int j = 0; j < xmlList.length; j++){
				File xmlFile = xmlList[j];
				String name = xmlFile.getName();
				// The game number is the file name without ".xml" and without its first four
				// characters. For example, "game12.xml" gives "game12" and then "12".
				String[] parts = name.split(".xml");
				String num = parts[0].substring(4,parts[0].length());
				// The same series index and game number pick one summary file from each of
				// experimentations1 to experimentations6.
				File histFile1 = new File(sourceFile.getPath() + "/experimentations1/serie" + i + "/history/history" + num + "_summary.txt");
				File histFile2 = new File(sourceFile.getPath() + "/experimentations2/serie" + i + "/history/history" + num + "_summary.txt");
				File histFile3 = new File(sourceFile.getPath() + "/experimentations3/serie" + i + "/history/history" + num + "_summary.txt");
				File histFile4 = new File(sourceFile.getPath() + "/experimentations4/serie" + i + "/history/history" + num + "_summary.txt");
				File histFile5 = new File(sourceFile.getPath() + "/experimentations5/serie" + i + "/history/history" + num + "_summary.txt");
				File histFile6 = new File(sourceFile.getPath() + "/experimentations6/serie" + i + "/history/history" + num + "_summary.txt");
				
				try{
				FileReader reader1 = new FileReader(histFile1);
				FileReader reader2 = new FileReader(histFile2);
				FileReader reader3 = new FileReader(histFile3);
				FileReader reader4 = new FileReader(histFile4);
				FileReader reader5 = new FileReader(histFile5);
				FileReader reader6 = new FileReader(histFile6);
				boolean fini = false;
				// A label row such as "game12" comes before each game's ranked rows.
				writer.write("<tr><td>game" + num + "</td></tr>\n");
				int rank = 1;
				// Each pass writes one rank row with a cell group from each of the six readers.
				// Only the result from the sixth reader ends the loop, so that file sets how many
				// rows a game gets. The final pass still closes its row with </tr>.
				while(!fini){
	
					System.out.println("rank = " + rank);
					writer.write("<tr><td>" + rank + "</td>");
					System.out.println(histFile1.getPath());
					write(writer,reader1);
					System.out.println(histFile2.getPath());
					write(writer,reader2);
					System.out.println(histFile3.getPath());
					write(writer,reader3);
					System.out.println(histFile4.getPath());
					write(writer,reader4);
					System.out.println(histFile5.getPath());
					write(writer,reader5);
					System.out.println(histFile6.getPath());
					fini = write(writer,reader6);
					writer.write("</tr>\n");
					rank++;
				}
				reader1.close();
				reader2.close();
				reader3.close();
				reader4.close();
				reader5.close();
				reader6.close();
				}
				catch(IOException e){
					System.out.println(e.toString());
					new MsgBox(null, true, "Unable to read the summary", e.getMessage(), false).setVisible(true);
					try{
						writer.close();
					}
					catch(IOException e2){
					}
					return;
				}
			}
		}
		try{
			writer.write("</table>\n");
			writer.write("</html>\n");
			writer.close();
		}
		catch(IOException e){
			System.out.println(e.toString());
			// A failure while finishing the table ends the whole program, not just this dialog.
			System.exit(0);
		}
	}
	
	/**
	 * Reads one record from reader and writes it as three cells: player, description and last
	 * turn. It returns true when no record is left, which tells the caller to stop.
	 */
	private boolean write(FileWriter writer, FileReader reader){
		
		try{
			// The record's own rank line is read only to detect the end. The row number comes from
			// the caller's counter instead.
			String rank = nextLine(reader);
			// A line shorter than two characters marks the end of the records. This is either a
			// lone "\n" or the "" that nextLine returns at end of stream.
			if(rank.length() < 2){
				return true;
			}
			// nextLine keeps the trailing '\n', so each value drops its last character. For
			// example, "p1\n" becomes "p1".
			rank = rank.substring(0,rank.length() - 1);
			String player = nextLine(reader);
			player = player.substring(0,player.length() - 1);
			String lastTurn = nextLine(reader);
			lastTurn = lastTurn.substring(0,lastTurn.length() - 1);
			// The seed value is longer than one character, so the loop body runs at least once.
			String s = "Description";
			String descr = "";
			// Description lines are gathered until a line of at most one character. That blank
			// line also adds a "<br>", so "aggressive\n" followed by "\n" gives
			// "aggressive<br><br>".
			while(s.length() > 1){
				s = nextLine(reader);
				descr += s.substring(0,s.length() - 1);
				descr += "<br>";
			}
			
			writer.write("<td>" + player + "</td><td>" + descr + "</td><td>" + lastTurn + "</td>");
			System.out.println("adding : <td>" + player + "</td><td>" + descr + "</td><td>" + lastTurn + "</td>");
			return false;
			
		}
		catch(IOException e){
			System.out.println(e.toString());
			e.printStackTrace();
			// A read error is treated like the end of the records.
			return true;
		}
	}
	
	// Reads up to and including the next '\n'; at end of stream returns what was read so far
	public String nextLine(FileReader reader)throws IOException{
		char ch;
		int c;
		String s = "";
		try{
			while((c = reader.read()) >= 0){
				ch = (char)(c);
				// Characters are added one at a time and the '\n' is kept. Callers rely on that
				// final character being there to strip it.
				s = s.concat(String.valueOf(ch));
				if(ch == '\n'){
					return s;
				}
			}
			return s;
		}
		catch(IOException e){
			// The exception is rethrown unchanged, so callers see the same IOException that read
			// raised.
			throw e;
		}
	}
	
	private void closeButtonActionPerformed(ActionEvent evt) {
		closeDialog(null);
	}
	
	private void targetButtonActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        // The filter is built with "html". The chooser only fills the text field, and nothing is
        // written until Generate runs.
        StrategyFileFilter filter = new StrategyFileFilter("html");
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            if(SimulationParameters.debug){
            	System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
            }
            targetTextField.setText(chooser.getSelectedFile().getPath());
        }
    }
	
	private void sourceButtonActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        // Only directories can be picked, because the source must be the folder that contains the
        // experimentations trees.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
        	if(SimulationParameters.debug){
        		System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
        	}
            sourceTextField.setText(chooser.getSelectedFile().getPath());
        }
    }
	
	private void closeDialog(WindowEvent evt) {
		// The dialog is hidden before dispose releases its window resources.
		setVisible(false);
		dispose();
	}
}
