/*
 * Tests Judge and Game. One turn is scored with lone, supported and supporting attacks under equal
 * and proportional sharing. The tests also cover the choice of remaining players and the end of a
 * game, a game played when its history file can't be opened, and cloned turns sharing no lists
 * with their source. The five coalition definitions are tested through the private sameCoalition,
 * reached by reflection. coalitionTurn is public and static so that other tests can reuse its
 * fixed turn.
 */
package simulations.core;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;
import simulations.core.strategy.Strategy;
import simulations.core.strategy.askingSupportStrategy.AskingEveryoneStrategy;
import simulations.core.strategy.askingSupportStrategy.AskingNoBodyStrategy;
import simulations.core.strategy.attackStrategy.AttackStrongestStrategy;
import simulations.core.strategy.attackStrategy.AttackWeakestStrategy;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;
import simulations.core.strategy.decisionSupportStrategy.AlwaysAcceptToSupportStrategy;
import simulations.core.strategy.decisionSupportStrategy.NeverAcceptToSupportStrategy;

public class JudgeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The composed strategy holds exactly one attack, one asking and one decision strategy, and is
	 * named after the player plus "Strategy".
	 */
	static Player player(String name, float hp, Strategy attack, Strategy asking, Strategy decision) {
		GenericComposedStrategy s = new GenericComposedStrategy(name + "Strategy");
		s.getAttackStrategyVector().add(attack);
		s.getAskingStrategyVector().add(asking);
		s.getDecisionStrategyVector().add(decision);
		return new Player(name, hp, s);
	}

	/**
	 * A and B beat D alone, C beats D with A and B's support, D misses A.
	 */
	private ArrayList playOneTurn(boolean proportional) throws Exception {
		ArrayList players = new ArrayList(Arrays.asList(new Player[] {
				player("A", 100, new AttackWeakestStrategy(), new AskingNoBodyStrategy(), new AlwaysAcceptToSupportStrategy()),
				player("B", 50, new AttackWeakestStrategy(), new AskingNoBodyStrategy(), new AlwaysAcceptToSupportStrategy()),
				player("C", 30, new AttackWeakestStrategy(), new AskingEveryoneStrategy(), new NeverAcceptToSupportStrategy()),
				player("D", 10, new AttackStrongestStrategy(), new AskingNoBodyStrategy(), new NeverAcceptToSupportStrategy()) }));
		// The two calls differ only in the proportional flag, so comparing their results shows how
		// a supported attack's gain is shared.
		Game game = new Game(players, 1, 10, 0.5F, 0.6F, proportional, 2,
				tmp.newFile(), null, 0, false, true);
		Judge judge = new Judge(game);
		judge.initGame();
		// The game is set up with initGame, then exactly one turn is played.
		judge.nextGameTurn();
		return game.getPlayerList();
	}

	@Test
	public void scoresAloneSupportedAndProportional() throws Exception {
		// alone: +10; supported attacker: +10*0.5; 2 supporters share 10*0.6
		float[] equal = { 113, 63, 35, -20 };
		// Equal sharing: A gets 100+10 for its own hit on D, plus 3 as one of C's two supporters
		// splitting 6, giving 113. B gets 50+10+3 = 63. C gets 30+5 = 35. D is hit three times for
		// 10 each, giving 10-30 = -20, and its miss leaves A unchanged. Proportional sharing
		// splits the 6 by hit points 100:50, giving 4 and 2, so A has 114 and B has 62.
		float[] proportional = { 114, 62, 35, -20 };
		ArrayList l = playOneTurn(false);
		ArrayList p = playOneTurn(true);
		for (int i = 0; i < 4; i++) {
			assertEquals(equal[i], ((Player) l.get(i)).getHitPoints(), 0.001);
			assertEquals(proportional[i], ((Player) p.get(i)).getHitPoints(), 0.001);
		}
	}

	@Test
	public void gameRemainingPlayersAndFinish() throws Exception {
		// A starts at 0 hit points and is not counted among the remaining players, so only B and C
		// are.
		ArrayList players = new ArrayList(Arrays.asList(new Player[] {
				player("A", 0, new AttackWeakestStrategy(), new AskingNoBodyStrategy(), new NeverAcceptToSupportStrategy()),
				player("B", 5, new AttackWeakestStrategy(), new AskingNoBodyStrategy(), new NeverAcceptToSupportStrategy()),
				player("C", 5, new AttackWeakestStrategy(), new AskingNoBodyStrategy(), new NeverAcceptToSupportStrategy()) }));
		Game game = new Game(players, 1, 10, 1, 1, false, 0, null, null, 0, true, false);
		assertEquals(Arrays.asList(new Object[] { players.get(1), players.get(2) }), game.getRemainingPlayer());
		assertFalse(game.isFinish());
		((Player) players.get(1)).setHitPoints(-1);
		assertTrue(game.isFinish());
		// Looking up a clone returns the game's own instance, not the clone passed in.
		assertSame(players.get(2), game.getPlayer((Player) ((Player) players.get(2)).clone()));
	}

	@Test
	public void playsWhenTheHistoryFileCannotBeOpened() throws Exception {
		ArrayList players = new ArrayList(Arrays.asList(new Player[] {
				player("A", 100, new AttackWeakestStrategy(), new AskingNoBodyStrategy(), new NeverAcceptToSupportStrategy()),
				player("B", 50, new AttackWeakestStrategy(), new AskingNoBodyStrategy(), new NeverAcceptToSupportStrategy()) }));
		// The history file sits in a folder that doesn't exist. The game must still play to the
		// end and rank both players.
		Game game = new Game(players, 1, 10, 0.5F, 0.5F, false, 2,
				new File(tmp.getRoot(), "missing/history.txt"), null, 0, false, true);
		Judge judge = new Judge(game);
		judge.playGame();
		assertEquals(2, judge.getClassement().size());
	}

	@Test
	public void clonedTurnsShareNoList() {
		Player[] p = new Player[6];
		for (int i = 0; i < 6; i++)
			p[i] = new Player("" + (char) ('A' + i), 10, null);
		Turn turn = coalitionTurn(p);
		// Adding to the cloned list must leave the source turn with its six player turns.
		turn.getClone().add(new PlayerTurn());
		assertEquals(6, turn.getPlayersTurnsList().size());
		PlayerTurn pt = (PlayerTurn) turn.getPlayersTurnsList().get(0);
		PlayerTurn clone = pt.getClone();
		// The clone's support lists are changed, and A's original turn must keep B as its only
		// supporter and no refusers.
		clone.getPlayersAcceptingSupport().add(p[2]);
		clone.getPlayersRefusingSupport().add(p[3]);
		assertEquals(Arrays.asList(new Player[] { p[1] }), pt.getPlayersAcceptingSupport());
		assertTrue(pt.getPlayersRefusingSupport().isEmpty());
	}

	/**
	 * One turn: A-&gt;E supported by B, B-&gt;E by A, C-&gt;E, D-&gt;F by E,
	 * E-&gt;C by D, F-&gt;D by C.
	 */
	public static Turn coalitionTurn(Player[] p) {
		Turn turn = new Turn();
		// Each triple is attacker, attacked, supporter index, with -1 for no supporter; for
		// example {3, 5, 4} is D attacking F, supported by E.
		int[][] attacks = { { 0, 4, 1 }, { 1, 4, 0 }, { 2, 4, -1 }, { 3, 5, 4 }, { 4, 2, 3 }, { 5, 3, 2 } };
		for (int i = 0; i < attacks.length; i++) {
			ArrayList supporters = new ArrayList();
			if (attacks[i][2] >= 0)
				supporters.add(p[attacks[i][2]]);
			turn.add(new PlayerTurn(p[attacks[i][0]], p[attacks[i][1]], supporters, new ArrayList(), true));
		}
		return turn;
	}

	@Test
	public void fiveCoalitionDefinitions() throws Exception {
		Player[] p = new Player[6];
		for (int i = 0; i < 6; i++)
			p[i] = player("" + (char) ('A' + i), 10, new AttackWeakestStrategy(), new AskingNoBodyStrategy(), new NeverAcceptToSupportStrategy());
		Turn turn = coalitionTurn(p);
		// pairs (A,B) (A,C) (C,D) (D,E); one row a definition
		int[][] pairs = { { 0, 1 }, { 0, 2 }, { 2, 3 }, { 3, 4 } };
		boolean[][] expected = {
				{ true, true, true, true },
				{ true, true, false, true },
				{ true, false, false, true },
				{ true, true, false, false },
				{ true, false, false, false } };
		// sameCoalition is private, so it is looked up and opened by reflection with its exact
		// parameter types.
		Method same = Judge.class.getDeclaredMethod("sameCoalition", new Class[] { Player.class, Player.class, ArrayList.class });
		same.setAccessible(true);
		for (int def = 0; def < 5; def++) {
			// Each pass builds a new judge whose game differs only in the definition argument def.
			Judge judge = new Judge(new Game(new ArrayList(Arrays.asList(p)), 1, 10, 1, 1, false, 0, null, null, def, true, true));
			for (int i = 0; i < pairs.length; i++) {
				Object r = same.invoke(judge, new Object[] { p[pairs[i][0]], p[pairs[i][1]], turn.getPlayersTurnsList() });
				assertEquals("definition " + def + " pair " + i, Boolean.valueOf(expected[def][i]), r);
			}
		}
	}
}
