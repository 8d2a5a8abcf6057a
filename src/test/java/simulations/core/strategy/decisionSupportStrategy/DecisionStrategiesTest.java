/*
 * Tests the decision-support strategies. The checks cover hit-point comparisons against the
 * deciding player, the always-accept strategy and its negative flag, and the three coalitional
 * definitions fed with JudgeTest's fixed turn. The last test runs StrategyLoader in a separate JVM
 * whose class path holds a space and compares its counts with those of this JVM.
 */
package simulations.core.strategy.decisionSupportStrategy;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simulations.core.Player;
import simulations.core.history.Turn;
import simulations.core.strategy.StrategyLoader;

public class DecisionStrategiesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The hit points 10, 50 and 90 place "me" strictly between the weak and the strong player.
	 */
	private final Player weak = new Player("weak", 10, null);
	private final Player me = new Player("me", 50, null);
	private final Player strong = new Player("strong", 90, null);

	/**
	 * "me" is always the deciding player, and the list of other players passed is empty.
	 */
	private boolean support(DecisionSupportStrategy s, Player attacking, Player attacked) {
		return s.supportAttack(me, attacking, attacked, new ArrayList());
	}

	@Test
	public void hitPointsComparisonsFollowTheDescriptions() {
		// A strategy supports when the attacked player's 90 is above me's 50, and refuses when the
		// attacked player's 10 is below it; the weaker variant is the reverse.
		assertTrue(support(new AcceptAttackedPlayersStrongestThanMeStrategy(), weak, strong));
		assertFalse(support(new AcceptAttackedPlayersStrongestThanMeStrategy(), strong, weak));
		assertTrue(support(new AcceptAttackedPlayersWeakestThanMeStrategy(), strong, weak));
		assertFalse(support(new AcceptAttackedPlayersWeakestThanMeStrategy(), weak, strong));
	}

	@Test
	public void alwaysAcceptButNotAgainstItself() {
		AlwaysAcceptToSupportStrategy s = new AlwaysAcceptToSupportStrategy();
		assertTrue(support(s, weak, strong));
		// Even always-accept refuses an attack on the deciding player, and setting negative makes
		// it refuse an attack it accepted before.
		assertFalse(support(s, weak, me));
		s.setNegative(true);
		assertFalse(support(s, weak, strong));
	}

	/**
	 * In the turn of JudgeTest.coalitionTurn, with D and F dead, A is in a
	 * coalition with B and C (definitions 1 and 2) or with B alone (definition 3).
	 */
	@Test
	public void coalitionalDecisionsFollowTheirDefinition() {
		Player[] p = new Player[6];
		for (int i = 0; i < 6; i++)
			p[i] = new Player("" + (char) ('A' + i), 10, null);
		Turn turn = simulations.core.JudgeTest.coalitionTurn(p);
		DecisionSupportStrategy[] strategies = { new CoalitionalDef1DecisionStrategy(),
				new CoalitionalDef2DecisionStrategy(), new CoalitionalDef3DecisionStrategy() };
		boolean[] helpsC = { true, true, false };
		for (int i = 0; i < strategies.length; i++) {
			// A updates from the turn with A, B, C and E as the live players, leaving D and F out.
			strategies[i].updateLastTurn(turn, p[0], new ArrayList(Arrays.asList(new Player[] { p[0], p[1], p[2], p[4] })));
			// Every definition helps B against E and refuses an attack on A itself. Only
			// definition 3 refuses to help C.
			assertTrue(strategies[i].supportAttack(p[0], p[1], p[4], new ArrayList()));
			assertFalse(strategies[i].supportAttack(p[0], p[1], p[0], new ArrayList()));
			assertEquals(helpsC[i], strategies[i].supportAttack(p[0], p[2], p[5], new ArrayList()));
		}
	}

	/**
	 * The strategies are found in a class directory whose path holds a space,
	 * as when the tests run from such a folder.
	 */
	@Test
	public void strategyLoaderReadsAClassDirectoryWithASpace() throws Exception {
		File classes = new File(StrategyLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		File dir = tmp.newFolder("class dir");
		// A symbolic link named "simulations" inside "class dir" makes the compiled package tree
		// reachable under a path with a space, without copying it.
		Files.createSymbolicLink(new File(dir, "simulations").toPath(), new File(classes, "simulations").toPath());
		File probe = tmp.newFile("Probe.java");
		Files.write(probe.toPath(), ("public class Probe { public static void main(String[] a) {"
				+ " simulations.core.strategy.StrategyLoader l = new simulations.core.strategy.StrategyLoader();"
				+ " System.out.print(l.getAllCompleteStrategy().size() + \" \" + l.getAllDecisionStrategy().size()); } }").getBytes());
		// The java launcher compiles and runs the single source file Probe.java, with only the
		// spaced directory on its class path.
		Process p = new ProcessBuilder(new String[] { System.getProperty("java.home") + "/bin/java",
				"-cp", dir.getPath(), probe.getPath() }).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		// The child's output is the failure message if it exits with a non-zero code.
		assertEquals(out, 0, p.waitFor());
		StrategyLoader l = new StrategyLoader();
		// The child must find as many complete and decision strategies as a loader in this JVM.
		assertEquals(l.getAllCompleteStrategy().size() + " " + l.getAllDecisionStrategy().size(), out);
	}
}
