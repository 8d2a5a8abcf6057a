/*
 * Writes a game configuration to an XML file. It first replaces any existing file, then writes a
 * comment block that restates the parameters and each player's strategy makeup in prose. After
 * that it writes a Game element whose attributes hold the parameters, and a Players element with
 * one self-closing Player per list entry. Each player's three strategy lists are flattened into
 * comma-separated attribute strings. Failures to create or write the file are shown in a modal
 * MsgBox and the method returns without throwing. playerList must contain only Player objects,
 * since each entry is cast.
 */
package simulations.xml;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;
import simulations.gui.MsgBox;

public class XMLGameWriter
{

	/**
	 * Gives the lowercase literal written as the negative flag of every strategy entry.
	 */
	private String booleanToString(boolean b)
	{
		if (b) {return "true";}
		else {return "false";}
	}


	public void create(File xmlFile,
			long seed,
			int loosingPoints, float winnerPoints, float coalitionPoints,
			int traceLevel,
			int coalitionDefinition,
			boolean proportional,
			File historyFile,
			File graphFile,
			ArrayList playerList)
	{
		// Stays null only if opening fails, and that path returns at once, so the writer is always
		// set when the second try block runs.
		FileWriter fileWriter =null;
		Iterator it;
		// The result of delete is ignored; FileWriter truncates the file on open, so leftover
		// content is not kept either way.
		xmlFile.delete();
		try
		{
			xmlFile.createNewFile();
			if (SimulationParameters.debug){System.out.println("create file : "+xmlFile.getAbsolutePath());}
			fileWriter= new FileWriter(xmlFile);
		}
		catch (IOException e)
		{
			// Nothing has been written at this point; the dialog is modal and the method returns
			// normally.
			MsgBox msgBox = new MsgBox(null,true,"Unable to create ",xmlFile.getAbsolutePath(),false);
			msgBox.setVisible(true);
			return;
		}

		try
		{
			// The prop attribute encodes the flag as 1 or 0, while the comment block below states
			// it in words.
			int prop = 0;
			if (proportional) {prop=1;}
			
			// XML parsers ignore everything between <!-- and -->, so this block restates the
			// settings in prose without affecting the parsed values.
			fileWriter.write("<!--\n");
			fileWriter.write("XML game configuration file\n");
			fileWriter.write("This file describes a "+playerList.size()+" players game with :\n");
			fileWriter.write("Seed = "+seed+"\n");
			fileWriter.write("Points lost by attacked player = "+loosingPoints+"\n");
			fileWriter.write("Points won by attacking player = "+winnerPoints+"\n");
			fileWriter.write("Points won by players supporting attack = "+ coalitionPoints+"\n");
			fileWriter.write("Trace level for history = "+traceLevel+"\n");
			fileWriter.write("History file= "+historyFile+"\n");
			fileWriter.write("Coalition definition="+coalitionDefinition+"\n");
			if (proportional) {fileWriter.write("Proportional side-payments\n");}
			else {fileWriter.write("Non proportional side-payments\n");}
			fileWriter.write("Players list : \n");

			for (int i=0;i<playerList.size();i++)
			{
				Player player = (Player)(playerList.get(i));
				// Names and strategy compositions are written here without escaping, because they
				// sit inside the comment rather than in an attribute.
				fileWriter.write(player.getName()+" begin with "+player.getHitPoints()+" and play with "+player.getStrategy().toString()+"\n");
				fileWriter.write("Attack :\n"+player.getStrategy().getAttackComposition());
				fileWriter.write("Asking :\n"+player.getStrategy().getAskingComposition());
				fileWriter.write("Decision :\n"+player.getStrategy().getDecisionComposition());

			}
			fileWriter.write("-->\n\n\n");


			// graphFile is optional: when it is null the graphFile attribute is left out.
			// Otherwise both branches write the same attributes in the same order.
			if (graphFile!=null)
			{
				fileWriter.write("<Game "+
						"seed = \""+seed+"\" "
						+ "loosingPoints=\""+loosingPoints+"\" "
						+"winnerPoints=\""+winnerPoints+"\" "
						+"coalitionPoints=\""+coalitionPoints+"\" "
						+"prop=\""+prop+"\""+
						" traceLevel=\""+traceLevel+"\""+
						" historyFile=\""+historyFile.getPath()+"\""+
						" graphFile=\""+graphFile.getPath()+"\""+
						" coalitionDefinition=\""+coalitionDefinition+"\">\n");
			}
			else
			{
				fileWriter.write("<Game "+
						"seed = \""+seed+"\" "
						+ "loosingPoints=\""+loosingPoints+"\" "
						+"winnerPoints=\""+winnerPoints+"\" "
						+"coalitionPoints=\""+coalitionPoints+"\" "
						+"prop=\""+prop+"\""+
						" traceLevel=\""+traceLevel+"\""+
						" historyFile=\""+historyFile.getPath()+"\""+
						" coalitionDefinition=\""+coalitionDefinition+"\">\n");

			}

			fileWriter.write("  <Players>\n");
			for (int i=0;i<playerList.size();i++)
			{
				Player player = (Player)(playerList.get(i));
				fileWriter.write("      <Player "
						+"name=\"" +player.getName().replaceAll("&","&amp;").replaceAll("\"","&quot;").replaceAll("<","&lt;")+"\" "
						+"points=\""+player.getHitPoints()+"\" "
						+"strategy=\""+player.getStrategy().toString()+":"+player.getStrategy().getMemory()+"\"");


				fileWriter.write(" attackStrategy=\"");
				// Each entry becomes name:memory:negative. Checking hasNext after next adds a
				// comma only between entries, so two entries give X:2:false,Y:0:true and an empty
				// list gives an empty attribute.
				it = player.getStrategy().getAttackStrategyVector().iterator();
				while (it.hasNext())
				{
					AttackStrategy strat = (AttackStrategy)it.next();
					if (it.hasNext())	{fileWriter.write(strat.toString()+":"+strat.getMemory()+":"+booleanToString(strat.isNegative())+",");}
					else {fileWriter.write(strat.toString()+":"+strat.getMemory()+":"+booleanToString(strat.isNegative()));}
				}

				// One write closes the previous attribute's quote and opens the next one.
				fileWriter.write("\" askingStrategy=\"");
				it = player.getStrategy().getAskingStrategyVector().iterator();
				while (it.hasNext())
				{
					AskingStrategy strat = (AskingStrategy)it.next();
					if (it.hasNext())	{fileWriter.write(strat.toString()+":"+strat.getMemory()+":"+booleanToString(strat.isNegative())+",");}
					else {fileWriter.write(strat.toString()+":"+strat.getMemory()+":"+booleanToString(strat.isNegative()));}
				}

				fileWriter.write("\" decisionStrategy=\"");
				it = player.getStrategy().getDecisionStrategyVector().iterator();
				while (it.hasNext())
				{
					DecisionSupportStrategy strat = (DecisionSupportStrategy)it.next();
					if (it.hasNext())	{fileWriter.write(strat.toString()+":"+strat.getMemory()+":"+booleanToString(strat.isNegative())+",");}
					else {fileWriter.write(strat.toString()+":"+strat.getMemory()+":"+booleanToString(strat.isNegative()));}
				}

				// Closes the decisionStrategy value before the element is ended.
				fileWriter.write("\"");

				fileWriter.write(" />\n");
			}
			fileWriter.write("  </Players>\n");
			fileWriter.write("</Game>\n");
			// Closing flushes the buffered text to disk; on this path the file is complete.
			fileWriter.close();
		}
		catch (IOException e)
		{
			// On a write failure the writer is closed quietly and the partly written file stays on
			// disk before the error dialog appears.
			try {fileWriter.close();} catch (IOException e2) {}
			MsgBox msgBox = new MsgBox(null,true,"Error while editing the ","configuration file",false);
			msgBox.setVisible(true);
			return;
		}

	}

}
