/*
 * Runs Main.play on game files written by both XML writers into a temporary folder. It checks the
 * return code and the files written next to the history file: the turns, the summary, the players'
 * ranking page and the coalition ranking page. It also checks that the no-history flag leaves out
 * the turn lines and the coalition page, and that two players of one name give code 1 with no
 * summary.
 */
package simulations;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simulations.core.Player;
import simulations.core.strategy.completeStrategy.PowerStrategy;
import simulations.core.strategy.completeStrategy.SimpleCoalitionalDef1Strategy;
import simulations.core.strategy.completeStrategy.SpitefulStrategyMemory5;
import simulations.core.strategy.completeStrategy.StupidStrategy;
import simulations.xml.XMLGameWriter;
import simulations.xml.XMLGameWriterV2;

public class MainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * There are four players of 100 hit points each, and the caller names the last one so that a
	 * duplicate name can be made. The two writers get the same arguments except the eighth.
	 */
	private File gameFile(boolean v2, String lastName) {
		ArrayList players = new ArrayList();
		players.add(new Player("Ann", 100, new PowerStrategy()));
		players.add(new Player("Bob", 100, new SimpleCoalitionalDef1Strategy()));
		players.add(new Player("Cid", 100, new SpitefulStrategyMemory5()));
		players.add(new Player(lastName, 100, new StupidStrategy()));
		File game = new File(tmp.getRoot(), "game.xml");
		File history = new File(tmp.getRoot(), "history.txt");
		if (v2)
			new XMLGameWriterV2().create(game, 3, 10, 0.5F, 0.5F, 2, 0, false, history, null, players);
		else
			new XMLGameWriter().create(game, 3, 10, 0.5F, 0.5F, 2, 0, true, history, null, players);
		return game;
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()));
	}

	@Test
	public void playsV1AndV2GameFiles() throws Exception {
		// Both passes write to the same files. Each pass deletes the coalition page at its end, so
		// the second delete shows that the V2 run wrote that page again.
		for (int v = 0; v < 2; v++) {
			assertEquals(0, Main.play(new String[] { gameFile(v == 1, "Dan").getPath() }));
			assertTrue(read("history.txt").contains("turn #1\n"));
			assertTrue(read("history.txt").contains("rank #4 : "));
			assertTrue(read("history_summary.txt").startsWith("rank #1\n"));
			assertTrue(read("history_players_ranking.html").contains("Dan"));
			assertTrue(new File(tmp.getRoot(), "history_coalition_ranking.html").delete());
		}
	}

	@Test
	public void noHistoryWritesNeitherTurnsNorCoalitionRanking() throws Exception {
		// History.txt is still written, since read would throw otherwise, but it holds no turn
		// lines.
		assertEquals(0, Main.play(new String[] { gameFile(true, "Dan").getPath(), "-noHistory" }));
		assertFalse(read("history.txt").contains("turn #1"));
		assertTrue(read("history_summary.txt").contains("Dan\n"));
		assertFalse(new File(tmp.getRoot(), "history_coalition_ranking.html").exists());
	}

	@Test
	public void refusesTwoPlayersOfOneName() throws Exception {
		// "Ann" repeats the first player's name.
		assertEquals(1, Main.play(new String[] { gameFile(false, "Ann").getPath() }));
		assertFalse(new File(tmp.getRoot(), "history_summary.txt").exists());
	}
}
