/*
 * Checks the two outputs written from a players ranking: GameSummarySaver's summary, read back by
 * GenerateResultsDialog's private write method, and ClassementSaver's html table. Both tests use
 * the same two-player ranking, with the winner first.
 */
package simulations.gui;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simulations.core.Player;
import simulations.core.strategy.PlayerIntElement;
import simulations.core.strategy.completeStrategy.PowerStrategy;
import simulations.core.strategy.completeStrategy.StupidStrategy;
import simulations.gui.management.GenerateResultsDialog;

public class GameSummarySaverTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ArrayList ranking() {
		ArrayList ranking = new ArrayList();
		// The number paired with each player is what the outputs show in the last column: 7 for
		// the winner, 3 for the loser.
		ranking.add(new PlayerIntElement(new Player("winner", 10, new PowerStrategy()), 7));
		ranking.add(new PlayerIntElement(new Player("loser", 0, new StupidStrategy()), 3));
		return ranking;
	}

	/** GenerateResultsDialog reads back each player's block of the summary, then sees its end. */
	@Test
	public void summaryIsReadByGenerateResults() throws Exception {
		File f = tmp.newFile("history1_summary.txt");
		new GameSummarySaver(ranking()).save(f);

		// write is private and takes a FileWriter and a FileReader, so it is reached by
		// reflection.
		Method write = GenerateResultsDialog.class.getDeclaredMethod("write", FileWriter.class, FileReader.class);
		write.setAccessible(true);
		GenerateResultsDialog dialog = new GenerateResultsDialog(null, false);
		File out = tmp.newFile("out.html");
		FileWriter writer = new FileWriter(out);
		FileReader reader = new FileReader(f);
		// The same reader and writer are passed to each call, so reading goes on where the last
		// call stopped. The first two calls each read one player's block and return false; the
		// third finds the end of the file and returns true.
		assertEquals(Boolean.FALSE, write.invoke(dialog, writer, reader));
		assertEquals(Boolean.FALSE, write.invoke(dialog, writer, reader));
		assertEquals(Boolean.TRUE, write.invoke(dialog, writer, reader));
		reader.close();
		writer.close();
		dialog.dispose();

		String html = new String(java.nio.file.Files.readAllBytes(out.toPath()));
		// Runs of newlines in the description become one <br>, as they do in the html.
		String powerDescr = new PowerStrategy().getDescription().replaceAll("\n+", "<br>");
		assertEquals("<td>winner</td><td>PowerStrategy<br>" + powerDescr + "<br></td><td>7</td>"
				+ "<td>loser</td><td>StupidStrategy<br>", html.substring(0, html.indexOf("StupidStrategy<br>") + 18));
		// The html ends on the loser's number 3, with nothing written after the last block.
		assertTrue(html.endsWith("<br></td><td>3</td>"));
	}

	/** The players ranking lists the players best first, with their strategy and last turn. */
	@Test
	public void classementHoldsRowsInOrder() throws Exception {
		File f = tmp.newFile("history1_players_ranking.html");
		new ClassementSaver(ranking()).save(f);
		String html = new String(java.nio.file.Files.readAllBytes(f.toPath()));
		// contains, not equals: only the header row, the two rows in rank order and the table's
		// end are checked.
		assertTrue(html.contains("<tr><td>Rank</td><td>Player</td><td>Strategy</td><td>Last turn</td></tr>\n"
				+ "<tr><td>1</td><td>winner</td><td>PowerStrategy</td><td>7</td></tr>\n"
				+ "<tr><td>2</td><td>loser</td><td>StupidStrategy</td><td>3</td></tr>\n"
				+ "</table>"));
	}
}
