package simulations.gui;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.strategy.PlayerIntElement;

/**
 * Saves the summary of a finished game, read back by the management dialogs:
 * for each player, best first, the lines "rank #N", the player's name, the last turn,
 * the strategy's name and its description, then a blank line.
 */
public class GameSummarySaver {

	private ArrayList ranking;

	public GameSummarySaver(ArrayList ranking) {
		this.ranking = ranking;
	}

	public void save(File f) {
		try {
			FileWriter writer = new FileWriter(f);
			Iterator it = ranking.iterator();
			int cpt = 1;
			while (it.hasNext()) {
				PlayerIntElement elt = (PlayerIntElement) it.next();
				Player p = elt.getPlayer();
				writer.write("rank #" + cpt + "\n");
				writer.write(p.getName() + "\n");
				writer.write(elt.getNb() + "\n");
				writer.write(p.getStrategy().getName() + "\n");
				// the readers stop a player's block at the first empty line
				String[] lines = p.getStrategy().getDescription().split("\n");
				for (int i = 0; i < lines.length; i++) {
					if (lines[i].length() > 0)
						writer.write(lines[i] + "\n");
				}
				writer.write("\n");
				cpt++;
			}
			writer.close();
		}
		catch (IOException e) {
			System.out.println("unable to write the summary file " + f.getPath());
		}
	}
}
