package simulations.core.strategy.decisionSupportStrategy;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import simulations.core.Player;
import simulations.core.history.Turn;

public class DecisionStrategiesTest {

	private final Player weak = new Player("weak", 10, null);
	private final Player me = new Player("me", 50, null);
	private final Player strong = new Player("strong", 90, null);

	private boolean support(DecisionSupportStrategy s, Player attacking, Player attacked) {
		return s.supportAttack(me, attacking, attacked, new ArrayList());
	}

	@Test
	public void hitPointsComparisonsFollowTheDescriptions() {
		assertTrue(support(new AcceptAttackedPlayersStrongestThanMeStrategy(), weak, strong));
		assertFalse(support(new AcceptAttackedPlayersStrongestThanMeStrategy(), strong, weak));
		assertTrue(support(new AcceptAttackedPlayersWeakestThanMeStrategy(), strong, weak));
		assertFalse(support(new AcceptAttackedPlayersWeakestThanMeStrategy(), weak, strong));
	}

	@Test
	public void alwaysAcceptButNotAgainstItself() {
		AlwaysAcceptToSupportStrategy s = new AlwaysAcceptToSupportStrategy();
		assertTrue(support(s, weak, strong));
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
			strategies[i].updateLastTurn(turn, p[0], new ArrayList(Arrays.asList(new Player[] { p[0], p[1], p[2], p[4] })));
			assertTrue(strategies[i].supportAttack(p[0], p[1], p[4], new ArrayList()));
			assertFalse(strategies[i].supportAttack(p[0], p[1], p[0], new ArrayList()));
			assertEquals(helpsC[i], strategies[i].supportAttack(p[0], p[2], p[5], new ArrayList()));
		}
	}
}
