/*
 * Writes a list of PlayerIntElement, in the order given, as an HTML table of rank, player name,
 * strategy name and last turn.
 */
package simulations.gui;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.strategy.PlayerIntElement;

/**
 * Saves the players ranking of a finished game as an HTML table, best first.
 */
public class ClassementSaver {

	private ArrayList ranking;

	public ClassementSaver(ArrayList ranking) {
		this.ranking = ranking;
	}

	/** @return false when the file could not be written */
	public boolean save(File f) {
		FileWriter writer = null;
		try {
			writer = new FileWriter(f);
			writer.write("<html>\n");
			writer.write("<title>Players ranking</title>\n");
			writer.write("<body>\n");
			writer.write("<h2><center>Players ranking</center></h2>\n");
			writer.write("<br>\n");
			writer.write("<center><table border>\n");
			writer.write("<tr><td>Rank</td><td>Player</td><td>Strategy</td><td>Last turn</td></tr>\n");
			Iterator it = ranking.iterator();
			// Ranks start at 1 and follow the list order, so the first element is listed as rank 1
			// whatever its last turn is.
			int cpt = 1;
			while (it.hasNext()) {
				PlayerIntElement elt = (PlayerIntElement) it.next();
				writer.write("<tr><td>" + cpt + "</td>" +
						"<td>" + elt.getPlayer().getName() + "</td>" +
						"<td>" + elt.getPlayer().getStrategy().getName() + "</td>" +
						"<td>" + elt.getNb() + "</td></tr>\n");
				cpt++;
			}
			writer.write("</table></center>\n");
			writer.write("</body>\n");
			writer.write("</html>\n");
			// Closing inside the try flushes the text, so a failure at that point still returns
			// false. The close in finally handles the error path; after this close it has no
			// effect.
			writer.close();
			return true;
		}
		catch (IOException e) {
			System.out.println("unable to write the players ranking file " + f.getPath());
			return false;
		}
		finally {
			try {
				if (writer != null) writer.close();
			}
			catch (IOException e) {
			}
		}
	}
}
