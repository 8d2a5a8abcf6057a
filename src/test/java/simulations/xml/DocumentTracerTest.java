/*
 * Checks that game configurations survive a write and read cycle. players() builds a fixed list,
 * XMLGameWriter or XMLGameWriterV2 writes it to a temporary file, and DocumentTracer or
 * DocumentTracerV2 reads it back. assertSamePlayers and the getter assertions then compare the
 * players and every game setting. XMLVersionChecker must tell the two formats apart, even with
 * CRLF line ends or a version line with no line end. DataChecker.checkName must refuse a list
 * holding one name twice.
 */
package simulations.xml;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simulations.core.Player;
import simulations.core.strategy.Strategy;
import simulations.core.strategy.askingSupportStrategy.CoalitionalDef1AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackRandomlyStrategy;
import simulations.core.strategy.attackStrategy.SpitefulAttackStrategy;
import simulations.core.strategy.completeStrategy.CompleteStrategy;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;
import simulations.core.strategy.completeStrategy.PowerStrategy;
import simulations.core.strategy.decisionSupportStrategy.CoalitionalDef1DecisionStrategy;
import simulations.core.strategy.decisionSupportStrategy.NeverAcceptToSupportStrategy;

/**
 * The parsers read back what XMLGameWriter (v1) and XMLGameWriterV2 write.
 */
public class DocumentTracerTest {

	/**
	 * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so tests reusing
	 * the name game2.xml never collide.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A composed strategy with memory, a negative strategy, a coalitional one; a built-in one; one without asking strategy. */
	private ArrayList players() {
		// Memory 5 is set on the composed strategy and on its spiteful part, and negative flags on
		// two parts, so the reader must carry each of these attributes back.
		GenericComposedStrategy mixed = new GenericComposedStrategy("Mixed");
		mixed.setMemory(5);
		SpitefulAttackStrategy spiteful = new SpitefulAttackStrategy();
		spiteful.setMemory(5);
		spiteful.setNegative(true);
		mixed.getAttackStrategyVector().add(spiteful);
		mixed.getAttackStrategyVector().add(new AttackRandomlyStrategy());
		mixed.getAskingStrategyVector().add(new CoalitionalDef1AskingStrategy());
		NeverAcceptToSupportStrategy never = new NeverAcceptToSupportStrategy();
		never.setNegative(true);
		// The coalitional decision strategy goes in before the negative one; the compositions are
		// compared in order, so a reader that reorders parts fails.
		mixed.getDecisionStrategyVector().add(new CoalitionalDef1DecisionStrategy());
		mixed.getDecisionStrategyVector().add(never);
		// Lonely never gets an asking strategy, so an empty component list must be written and
		// read back empty.
		GenericComposedStrategy lonely = new GenericComposedStrategy("Lonely");
		lonely.getAttackStrategyVector().add(new AttackRandomlyStrategy());
		lonely.getDecisionStrategyVector().add(new NeverAcceptToSupportStrategy());
		ArrayList list = new ArrayList();
		list.add(new Player("Ann", 10f, mixed));
		list.add(new Player("Bob", 7.5f, new PowerStrategy()));
		// Bob's 7.5 checks that a fractional hit-point value survives, since hit points are
		// compared with a tolerance of zero.
		list.add(new Player("Cid", 3f, lonely));
		return list;
	}

	private void assertSamePlayers(ArrayList written, ArrayList read, boolean composedMemory) {
		assertEquals(written.size(), read.size());
		for (int i = 0; i < written.size(); i++) {
			Player w = (Player) written.get(i);
			Player r = (Player) read.get(i);
			assertEquals(w.getName(), r.getName());
			assertEquals(w.getHitPoints(), r.getHitPoints(), 0f);
			CompleteStrategy ws = w.getStrategy();
			CompleteStrategy rs = r.getStrategy();
			// Every player's strategy, Bob's built-in PowerStrategy included, is expected back as
			// a GenericComposedStrategy, so the comparison goes by name, memory and compositions
			// rather than by class.
			assertEquals(GenericComposedStrategy.class, rs.getClass());
			assertEquals(ws.getName(), rs.getName());
			// The composed memory is expected back only when the caller passes true, as the
			// version 1 test does; the version 2 test expects 0.
			assertEquals(composedMemory ? ws.getMemory() : 0, rs.getMemory());
			// names, negative flags and memories of the component strategies, in order
			assertEquals(ws.getAttackComposition(), rs.getAttackComposition());
			assertEquals(ws.getAskingComposition(), rs.getAskingComposition());
			assertEquals(ws.getDecisionComposition(), rs.getDecisionComposition());
			Vector[] wv = {ws.getAttackStrategyVector(), ws.getAskingStrategyVector(), ws.getDecisionStrategyVector()};
			Vector[] rv = {rs.getAttackStrategyVector(), rs.getAskingStrategyVector(), rs.getDecisionStrategyVector()};
			for (int k = 0; k < 3; k++) {
				for (int j = 0; j < wv[k].size(); j++) {
					assertEquals(wv[k].get(j).getClass(), rv[k].get(j).getClass());
					// The reader must build new component instances rather than hand back the
					// written objects.
					assertNotSame(wv[k].get(j), rv[k].get(j));
				}
			}
		}
	}

	@Test
	public void readsVersion1FileAsXMLGameWriterWritesIt() throws Exception {
		File xml = folder.newFile("game1.xml");
		ArrayList players = players();
		// Relative history and graph paths must come back as equal File objects, so the reader
		// keeps them unresolved.
		new XMLGameWriter().create(xml, 42L, 2, 1.5f, 0.5f, 1, 3, true,
				new File("../history/history1.txt"), new File("../graph/graph1.png"), players);
		// Only requires that a version 1 file is not reported as version 2; the exact string it
		// reports is left open.
		assertFalse(new XMLVersionChecker(xml).getVersion().equals("2"));

		DocumentTracer parser = new DocumentTracer(xml.getPath());
		assertSamePlayers(players, parser.getPlayerList(), true);
		assertEquals(42L, parser.getSeed());
		assertEquals(2, parser.getLoosingPoints());
		assertEquals(1.5f, parser.getWinnerPoints(), 0f);
		assertEquals(0.5f, parser.getCoalitionPoints(), 0f);
		assertTrue(parser.isProportional());
		assertEquals(1, parser.getTraceLevel());
		assertEquals(3, parser.getCoalitionDefinition());
		assertEquals(new File("../history/history1.txt"), parser.getHistoryFile());
		assertEquals(new File("../graph/graph1.png"), parser.getGraphFile());
	}

	@Test
	public void readsVersion2FileAsXMLGameWriterV2WritesIt() throws Exception {
		File xml = folder.newFile("game2.xml");
		ArrayList players = players();
		File history = new File(folder.getRoot(), "history.txt");
		// The negative seed checks that the sign survives, and the null graph file must come back
		// as null.
		new XMLGameWriterV2().create(xml, -7L, 1, 1.0f, 0.0f, 0, 4, false, history, null, players);
		assertEquals("2", new XMLVersionChecker(xml).getVersion());

		DocumentTracerV2 parser = new DocumentTracerV2(xml.getPath());
		assertSamePlayers(players, parser.getPlayerList(), false);
		assertEquals(-7L, parser.getSeed());
		assertEquals(1, parser.getLoosingPoints());
		assertEquals(1.0f, parser.getWinnerPoints(), 0f);
		assertEquals(0.0f, parser.getCoalitionPoints(), 0f);
		assertFalse(parser.isProportional());
		assertEquals(0, parser.getTraceLevel());
		assertEquals(4, parser.getCoalitionDefinition());
		assertEquals(history, parser.getHistoryFile());
		assertNull(parser.getGraphFile());
	}

	@Test
	public void versionOfACrLfFileOrOfAnUnendedSecondLine() throws Exception {
		File xml = folder.newFile("game2.xml");
		new XMLGameWriterV2().create(xml, 1L, 1, 1.0f, 0.0f, 0, 0, false, new File("history.txt"), null, players());
		// Every line feed becomes CRLF, and the checker must still report version 2.
		Files.write(xml.toPath(), new String(Files.readAllBytes(xml.toPath())).replaceAll("\n", "\r\n").getBytes());
		assertEquals("2", new XMLVersionChecker(xml).getVersion());
		File unended = folder.newFile("unended.xml");
		// The version line here ends the file without a line feed, and the checker must still read
		// it.
		Files.write(unended.toPath(), "<!--\ngameConfigurationFileVersion=2".getBytes());
		assertEquals("2", new XMLVersionChecker(unended).getVersion());
	}

	@Test
	public void checkNameRefusesTwoPlayersOfOneName() {
		ArrayList players = players();
		DataChecker checker = new DataChecker();
		assertTrue(checker.checkName(players));
		// This second Bob differs in hit points and strategy, so the refusal shows that the name
		// alone counts.
		players.add(new Player("Bob", 1f, new PowerStrategy()));
		assertFalse(checker.checkName(players));
	}

}
