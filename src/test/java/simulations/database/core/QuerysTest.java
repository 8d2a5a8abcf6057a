package simulations.database.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Querys against the server of database.properties, as the views use it (data: SampleDatabase). */
public class QuerysTest {

	private Querys q;

	@Before
	public void fill() {
		// Tables are emptied and refilled before every test, so ids change between tests; each
		// test looks them up by name.
		q =SampleDatabase.fill();
	}

	@After
	public void close() {
		q.close();
	}

	/** ViewGameDialog: test, experiment, serie, game, players, then a player's composed strategy. */
	@Test
	public void walksDownToAPlayersStrategy() {
		ArrayList tests =q.getAllTests();
		assertEquals("[T1]",tests.toString());
		ArrayList exps =q.getAllExps(((simulations.database.core.Test)tests.get(0)).getIdTest());
		assertEquals("[E1, E2]",exps.toString());
		ArrayList series =q.getAllSeries(((Exp)exps.get(0)).getIdExp());
		assertEquals("[S1]",series.toString());
		// E2 has no serie.
		assertEquals("[]",q.getAllSeries(((Exp)exps.get(1)).getIdExp()).toString());
		ArrayList games =q.getAllGames(((Serie)series.get(0)).getIdSerie());
		assertEquals("[G1, G2]",games.toString());
		ArrayList players =q.getAllPlayers(((Game)games.get(0)).getIdGame());
		assertEquals("[p1, p2, p3]",players.toString());
		// Attack strategies are listed by their rank in the composition: AttA first, then AttB.
		assertEquals("Strat1\nAttack : \n1 : AttA (0) neg = false\n2 : AttB (3) neg = true\n"+
			"Asking : \n1 : AskA (1) neg = false\nDecision : \n1 : DecA (2) neg = false\n",
			q.getStrategyDescription(((Player)players.get(0)).getIdStrategy()));
		assertEquals("Strat2\nAttack : \n1 : AttB (3) neg = true\n"+
			"Asking : \n1 : AskA (1) neg = false\nDecision : \n1 : DecA (2) neg = false\n",
			q.getStrategyDescription(((Player)players.get(1)).getIdStrategy()));
	}

	/** A test's games of a name: those of each serie of each experiment, not only the last serie's. */
	@Test
	public void findsATestsGamesByName() {
		int t =((simulations.database.core.Test)q.getAllTests().get(0)).getIdTest();
		int s1 =q.getSerie(q.getExp(t,"E1",1).getIdExp(),"S1").getIdSerie();
		int e2 =q.getExp(t,"E2",2).getIdExp();
		// A second serie, under E2, with a game also named G1. The search by name must reach
		// across experiments and series.
		q.insertSerie(e2,"S2");
		int s2 =q.getSerie(e2,"S2").getIdSerie();
		q.insertGame(s2,"G1");
		ArrayList games =new ArrayList();
		games.add(q.getGame(s1,"G1"));
		games.add(q.getGame(s2,"G1"));
		// The games are expected in the order of their series: S1's game before S2's.
		assertEquals(games,q.getAllGames(t,"G1"));
	}

	/** ViewGameByStrategy: the games where a player's strategy holds one of the chosen strategies. */
	@Test
	public void findsGamesByStrategy() {
		ArrayList attacks =q.getAllAttackStrat();
		assertEquals("[AttA (0) false, AttB (3) true]",attacks.toString());
		ArrayList chosen =new ArrayList();
		chosen.add(attacks.get(0));
		// Only AttA is chosen, and only p1's Strat1 holds it, so only G1 matches.
		assertEquals("[G1]",q.getAllGamesByStrat(chosen,new ArrayList(),new ArrayList()).toString());
		// Every strategy shares AskA and DecA, so choosing all of them matches both games.
		assertEquals("[G1, G2]",
			q.getAllGamesByStrat(new ArrayList(),q.getAllAskingStrat(),q.getAllDecisionStrat()).toString());
		// With nothing chosen, no game matches.
		assertEquals("[]",q.getAllGamesByStrat(new ArrayList(),new ArrayList(),new ArrayList()).toString());
	}

	/** ViewGameByTurnDialog: the games lasting at least N turns, each once. */
	@Test
	public void findsGamesByTurns() {
		// Best last turns are 50 in G1 and 20 in G2. At 20, G1 has two players who reach it but is
		// listed once. Nobody reaches 51.
		assertEquals("[G1]",q.getAllGamesByTurn(50).toString());
		assertEquals("[G1, G2]",q.getAllGamesByTurn(20).toString());
		assertEquals("[]",q.getAllGamesByTurn(51).toString());
	}

	/** An SQL error is printed and gives null / 0, as Querys expects. */
	@Test
	public void sqlErrorGivesNullOrZero() {
		Communication com =new Communication();
		assertNull(com.execQuery("SELECT * FROM NO_SUCH_TABLE"));
		assertEquals(0,com.execUpdate("DELETE FROM NO_SUCH_TABLE"));
		com.close();
	}
}
