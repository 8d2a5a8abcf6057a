/*
 * Maps a simulation database of tests, experiments, series, games, players, coalitions, rankings
 * and layered strategies to model objects by building SQL text and running it through one shared
 * Communication. Readers run a query, wrap each row in a model object, close the ResultSet and
 * return a list or the first row; on SQLException they print a label and stack trace and return
 * null. Strategy lookups walk from an attack, asking or decision entry through its COMPO_*_STRAT
 * group to COMPO_STRAT and STRATEGY. Insert methods write rows, and the getLast* readers recover
 * the largest id for given values. Call close once all queries are done.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.completeStrategy.CompleteStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

/**
 * Holds no state besides com, so every method issues fresh queries; nothing is cached and repeated
 * lookups go back to the database.
 */
public class Querys {
	/**
	 * The one Communication used by every read and insert of this instance; made in the
	 * constructor and released by close().
	 */
	private Communication com ;
	
	public Querys() {
		// Each Querys makes its own Communication, so two instances never share one.
		com =new Communication();
	}
	
	/**
	 * Delegates to Communication.close; nothing here checks afterwards whether com is closed, so
	 * call this after the last query.
	 */
	public void close() {
		com.close();
	}
	
	// Doubles single quotes so a value can be placed inside an SQL string literal
	private static String escapeQuotes(String s) {
		// Null is returned as is, and string concatenation then writes the text null between the
		// quotes, giving 'null' in the SQL.
		if (s ==null) return null;
		// Only quotes are doubled, e.g. O'Neil becomes O''Neil; where the value is used with LIKE,
		// % and _ inside it still act as wildcards.
		return s.replace("'", "''");
	}
	
	/**
	 * Reads every TEST row in whatever order the database returns, since there is no ORDER BY; an
	 * empty table gives an empty list but a SQLException gives null, so callers must tell the two
	 * apart.
	 */
	public ArrayList getAllTests() {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM TEST");			
			while (rs.next()) {
				l.add(new Test(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllTests()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Experiments of one test; idT is appended as digits, so idT=7 yields WHERE ID_TEST=7.
	 */
	public ArrayList getAllExps(int idT) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM EXP WHERE ID_TEST="+idT);			
			while (rs.next()) {
				l.add(new Exp(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllExp()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Unfiltered overload of getAllExps(int), returning every experiment of every test.
	 */
	public ArrayList getAllExps() {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM EXP");			
			while (rs.next()) {
				l.add(new Exp(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllExp()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Loads the whole ATTACK_STRAT table; getAttackStrat(AttackStrategy) scans this list, so each
	 * such lookup reads the full table again.
	 */
	public ArrayList getAllAttackStrat() {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM ATTACK_STRAT");			
			while (rs.next()) {
				l.add(new AttackStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllAttackStrat()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Whole ASKING_STRAT table, scanned by getAskingStrat(AskingStrategy).
	 */
	public ArrayList getAllAskingStrat() {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM ASKING_STRAT");			
			while (rs.next()) {
				l.add(new AskingStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllAskingStrat()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Whole DECISION_STRAT table, scanned by getDecisionStrat(DecisionSupportStrategy).
	 */
	public ArrayList getAllDecisionStrat() {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM DECISION_STRAT");			
			while (rs.next()) {
				l.add(new DecisionStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllDecisionStrat()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Series of one experiment, matched on ID_EXP; getAllGames(int,String) calls this for each
	 * experiment of a test.
	 */
	public ArrayList getAllSeries(int idE) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM SERIE WHERE ID_EXP="+idE);			
			while (rs.next()) {
				l.add(new Serie(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllSerie()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Games of one series by ID_SERIE; the other getAllGames overloads take a player list, a name
	 * pattern, or a test id with a name.
	 */
	public ArrayList getAllGames(int idS) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM GAME WHERE ID_SERIE="+idS);			
			while (rs.next()) {
				l.add(new Game(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllGame()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Chains three steps: strategies using any given attack, asking or decision entry, then the
	 * players of those strategies, then their games, each game once. Example: an attack entry used
	 * by strategies 4 and 9, whose three players sat in games 2, 2 and 5, gives games 2 and 5.
	 */
	public ArrayList getAllGamesByStrat(ArrayList attackList,ArrayList askingList,ArrayList decisionList) {	
		ArrayList l =getAllStrategies(attackList, askingList, decisionList);
		ArrayList playersList=getAllPlayers(l);
		ArrayList gameList=getAllGames(playersList);
		return gameList;
	}
	
	/**
	 * Runs one GAME query per player; repeats are dropped through contains, which relies on
	 * Game.equals, and first-seen order is kept. A player whose game row is missing adds a single
	 * null entry, since later nulls are found by contains.
	 */
	public ArrayList getAllGames(ArrayList playersList) {
		ArrayList l =new ArrayList();
		Iterator it =playersList.iterator();
		while (it.hasNext()) {
			Player p =(Player)it.next();
			Game g =getGame(p.getIdGame());
			if(!l.contains(g)) l.add(g);
		}
		return l;
	}
	
	/**
	 * Concatenates the players of each strategy in stratList without removing repeats; the list
	 * must hold Strategy objects or the cast throws ClassCastException.
	 */
	public ArrayList getAllPlayers(ArrayList stratList) {
		ArrayList l =new ArrayList();
		Iterator it =stratList.iterator();
		while (it.hasNext()) {
			Strategy strat =(Strategy)it.next();
			ArrayList l2 =getAllPlayersByStrat(strat.getIdStrategy());
			Iterator it2 =l2.iterator();
			while (it2.hasNext()) {
				l.add(it2.next());
			}			
		}
		return l;
	}
	
	/**
	 * Players whose ID_STRATEGY equals idS, in the order the database returns them.
	 */
	public ArrayList getAllPlayersByStrat(int idS) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM PLAYER WHERE ID_STRATEGY="+idS);			
			while (rs.next()) {
				l.add(new Player(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllPlayersByStrat()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Union of the three strategy sets in this order: all attack matches first, then asking and
	 * decision matches not already present. A strategy reached through both an attack and an
	 * asking entry appears once, provided Strategy.equals treats the two loaded copies as equal.
	 */
	public ArrayList getAllStrategies(ArrayList attackList,ArrayList askingList,ArrayList decisionList) {
		ArrayList ret =new ArrayList();
		// No contains check is needed for this first batch, because getAllStrategiesByAttack
		// already removes repeats.
		ArrayList l =getAllStrategiesByAttack(attackList);
		Iterator it=l.iterator();
		while (it.hasNext()) {
			Strategy strat =(Strategy)it.next();
			ret.add(strat);
		}
		ArrayList l2 =getAllStrategiesByAsking(askingList);
		it=l2.iterator();
		while (it.hasNext()) {
			Strategy strat =(Strategy)it.next();
			if(!ret.contains(strat))ret.add(strat);
		}
		ArrayList l3 =getAllStrategiesByDecision(decisionList);
		it=l3.iterator();
		while (it.hasNext()) {
			Strategy strat =(Strategy)it.next();
			if(!ret.contains(strat))ret.add(strat);
		}
		return ret;
	}
	
	/**
	 * Two passes: gather the distinct CompoStrat rows reachable from every given attack entry,
	 * then load the STRATEGY row for each and remove repeats again, since several CompoStrat rows
	 * can name one strategy.
	 */
	public ArrayList getAllStrategiesByAttack(ArrayList attackList) {
		ArrayList l =new ArrayList();
		Iterator it =attackList.iterator();
		while (it.hasNext()) {
			AttackStrat attStrat =(AttackStrat)it.next();
			ArrayList l2 =getAllCompoStratByAttack(attStrat.getIdAttackStrat());
			Iterator it2 =l2.iterator();
			while (it2.hasNext()) {
				CompoStrat comp =(CompoStrat)it2.next();
				if (!l.contains(comp)) l.add(comp);
			}
		}
		ArrayList stratList =new ArrayList();
		it =l.iterator();
		while (it.hasNext()) {
			CompoStrat comp =(CompoStrat)it.next();
			Strategy strat =getStrategy(comp.getIdStrategy());
			if (!stratList.contains(strat)) stratList.add(strat);
		}		
		return stratList;
	}
	
	/**
	 * Same two-pass walk as getAllStrategiesByAttack, starting from asking entries through
	 * getAllCompoStratByAsking.
	 */
	public ArrayList getAllStrategiesByAsking(ArrayList askingList) {
		ArrayList l =new ArrayList();
		Iterator it =askingList.iterator();
		while (it.hasNext()) {
			AskingStrat askStrat =(AskingStrat)it.next();
			ArrayList l2 =getAllCompoStratByAsking(askStrat.getIdAskingStrat());
			Iterator it2 =l2.iterator();
			while (it2.hasNext()) {
				CompoStrat comp =(CompoStrat)it2.next();
				if (!l.contains(comp)) l.add(comp);
			}
		}
		ArrayList stratList =new ArrayList();
		it =l.iterator();
		while (it.hasNext()) {
			CompoStrat comp =(CompoStrat)it.next();
			Strategy strat =getStrategy(comp.getIdStrategy());
			if (!stratList.contains(strat)) stratList.add(strat);
		}		
		return stratList;
	}
	
	/**
	 * Same two-pass walk, starting from decision entries through getAllCompoStratByDecision.
	 */
	public ArrayList getAllStrategiesByDecision(ArrayList decisionList) {
		ArrayList l =new ArrayList();
		Iterator it =decisionList.iterator();
		while (it.hasNext()) {
			DecisionStrat decStrat =(DecisionStrat)it.next();
			ArrayList l2 =getAllCompoStratByDecision(decStrat.getIdDecisionStrat());
			Iterator it2 =l2.iterator();
			while (it2.hasNext()) {
				CompoStrat comp =(CompoStrat)it2.next();
				if (!l.contains(comp)) l.add(comp);
			}
		}
		ArrayList stratList =new ArrayList();
		it =l.iterator();
		while (it.hasNext()) {
			CompoStrat comp =(CompoStrat)it.next();
			Strategy strat =getStrategy(comp.getIdStrategy());
			if (!stratList.contains(strat)) stratList.add(strat);
		}		
		return stratList;
	}
	
	/**
	 * Resolves an attack entry to the COMPO_STRAT rows that use it: first every COMPO_ATTACK_STRAT
	 * row holding idAtt, then the COMPO_STRAT rows naming each of their group ids. Example: attack
	 * 3 sits in groups 10 and 12, so every COMPO_STRAT row pointing at 10 or 12 is returned once.
	 */
	public ArrayList getAllCompoStratByAttack(int idAtt) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COMPO_ATTACK_STRAT WHERE ID_ATTACK_STRAT="+idAtt);			
			while (rs.next()) {
				l.add(new CompoAttackStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllCompoStratByAttack()");
			e.printStackTrace();
			return null;
		}
		// The second stage runs one query per group row; a group listing the same attack at two
		// ranks is queried twice, but contains keeps the result free of repeats.
		ArrayList l2 =new ArrayList();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			CompoAttackStrat comp =(CompoAttackStrat)it.next();
			ArrayList l3 =getAllCompoStratByAttack2(comp.getIdCompoAttackStrat());
			Iterator it2 =l3.iterator();
			while (it2.hasNext()) {
				CompoStrat comp2 =(CompoStrat)it2.next();
				if (!l2.contains(comp2)) l2.add(comp2);
			}
		}		
		return l2;
	}
	
	/**
	 * Direct COMPO_STRAT lookup by attack group id; the three *2 methods differ only in which
	 * group column they filter on.
	 */
	public ArrayList getAllCompoStratByAttack2(int idCompoAttStrat) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COMPO_STRAT WHERE ID_COMPO_ATTACK_STRAT="+idCompoAttStrat);			
			while (rs.next()) {
				l.add(new CompoStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllCompoStratByAttack2()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	public ArrayList getAllCompoStratByAsking2(int idCompoAskStrat) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COMPO_STRAT WHERE ID_COMPO_ASKING_STRAT="+idCompoAskStrat);			
			while (rs.next()) {
				l.add(new CompoStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllCompoStratByAsking2()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	public ArrayList getAllCompoStratByDecision2(int idCompoDecStrat) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COMPO_STRAT WHERE ID_COMPO_DECISION_STRAT="+idCompoDecStrat);			
			while (rs.next()) {
				l.add(new CompoStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllCompoStratByDecision2()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Asking counterpart of getAllCompoStratByAttack, going through COMPO_ASKING_STRAT and then
	 * getAllCompoStratByAsking2.
	 */
	public ArrayList getAllCompoStratByAsking(int idAsk) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COMPO_ASKING_STRAT WHERE ID_ASKING_STRAT="+idAsk);			
			while (rs.next()) {
				l.add(new CompoAskingStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllCompoStratByAsking()");
			e.printStackTrace();
			return null;
		}
		ArrayList l2 =new ArrayList();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			CompoAskingStrat comp =(CompoAskingStrat)it.next();
			ArrayList l3 =getAllCompoStratByAsking2(comp.getIdCompoAskingStrat());
			Iterator it2 =l3.iterator();
			while (it2.hasNext()) {
				CompoStrat comp2 =(CompoStrat)it2.next();
				if (!l2.contains(comp2)) l2.add(comp2);
			}
		}		
		return l2;
	}
	
	/**
	 * Decision counterpart of getAllCompoStratByAttack, going through COMPO_DECISION_STRAT and
	 * then getAllCompoStratByDecision2.
	 */
	public ArrayList getAllCompoStratByDecision(int idDec) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COMPO_DECISION_STRAT WHERE ID_DECISION_STRAT="+idDec);			
			while (rs.next()) {
				l.add(new CompoDecisionStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllCompoStratByDecision()");
			e.printStackTrace();
			return null;
		}
		ArrayList l2 =new ArrayList();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			CompoDecisionStrat comp =(CompoDecisionStrat)it.next();
			ArrayList l3 =getAllCompoStratByDecision2(comp.getIdCompoDecisionStrat());
			Iterator it2 =l3.iterator();
			while (it2.hasNext()) {
				CompoStrat comp2 =(CompoStrat)it2.next();
				if (!l2.contains(comp2)) l2.add(comp2);
			}
		}		
		return l2;
	}
	
	/**
	 * Games having at least one PLAYERS_RANKING row with LAST_TURN of nb or more. Ids are boxed as
	 * Integer so contains compares by value: rankings for games 5, 5 and 8 give ids [5, 8] and two
	 * GAME queries, in first-seen order.
	 */
	public ArrayList getAllGamesByTurn(int nb) {
		ArrayList l =getAllPlayersRankingByTurn(nb);		
		ArrayList idList =new ArrayList();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			PlayersRanking plr=(PlayersRanking)it.next();
			Integer integer =new Integer(plr.getIdGame());
			if (!idList.contains(integer)) idList.add(integer);
		}
		ArrayList l2 =new ArrayList();
		it =idList.iterator();
		while (it.hasNext()) {
			Integer id =(Integer)it.next();
			l2.add(getGame(id.intValue()));
		}
		return l2;
	}
	
	/**
	 * Games of one series whose NAME matches the LIKE pattern; with no wildcard in name this
	 * compares the whole name under the database's LIKE rules.
	 */
	public ArrayList getAllGamesSerie(int idS,String name) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM GAME WHERE (ID_SERIE="+idS+" AND NAME LIKE'"+escapeQuotes(name)+"')");			
			while (rs.next()) {
				l.add(new Game(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllGameSerie()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Games in any series whose NAME matches the pattern; e.g. g% picks every game whose name
	 * starts with g.
	 */
	public ArrayList getAllGames(String name) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM GAME WHERE NAME LIKE'"+escapeQuotes(name)+"'");			
			while (rs.next()) {
				l.add(new Game(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllGames()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Only ID_GAME, ID_SERIE and NAME are selected, so DISTINCT drops rows equal in all three and
	 * the list is sorted by NAME; each Game is built from a row holding only these columns.
	 */
	public ArrayList getAllDistinctGames() {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT DISTINCT ID_GAME, ID_SERIE, NAME FROM GAME ORDER BY NAME");			
			while (rs.next()) {
				l.add(new Game(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllDistinctGames()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Walks test to experiments to series and collects the games in each series that match name;
	 * results follow experiment then series order and repeats are kept.
	 */
	public ArrayList getAllGames(int idT,String name) {
		ArrayList l3 =new ArrayList();
		ArrayList l =getAllExps(idT);
		Iterator it =l.iterator();
		while (it.hasNext()) {
			Exp exp =(Exp)it.next();
			ArrayList l2 =getAllSeries(exp.getIdExp());
			Iterator it2 =l2.iterator();
			while (it2.hasNext()) {
				Serie serie =(Serie)it2.next();				
				l3.addAll(getAllGamesSerie(serie.getIdSerie(),name));
			}			
		}
		return l3;
	}
	
	/**
	 * Every player row of one game.
	 */
	public ArrayList getAllPlayers(int idG) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM PLAYER WHERE ID_GAME="+idG);			
			while (rs.next()) {
				l.add(new Player(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllTPlayers()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Reads the membership rows of one coalition id, then loads each member's PLAYER row with its
	 * own query; order follows the COALITION rows, and a missing player gives a null entry.
	 */
	public ArrayList getAllPlayersInCoal(int idCoal) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COALITION WHERE ID_COALITION="+idCoal);			
			while (rs.next()) {
				l.add(new Coalition(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getCoalition()");
			e.printStackTrace();
			return null;
		}
		ArrayList l2 =new ArrayList();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			Coalition coal =(Coalition)it.next();
			l2.add(getPlayer(coal.getIdPlayer()));
		}				
		return l2;
	}
	
	/**
	 * Rankings of one game sorted ascending by RANK, so index 0 holds the lowest rank value.
	 */
	public ArrayList getAllPlayersRanking(int idG) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM PLAYERS_RANKING WHERE ID_GAME="+idG+" ORDER BY RANK");			
			while (rs.next()) {
				l.add(new PlayersRanking(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllPlayersRanking()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Rankings from every game with LAST_TURN at or above nb; e.g. nb=10 keeps a row with
	 * LAST_TURN 10 and drops one with 9.
	 */
	public ArrayList getAllPlayersRankingByTurn(int nb) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM PLAYERS_RANKING WHERE LAST_TURN>="+nb);			
			while (rs.next()) {
				l.add(new PlayersRanking(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllPlayersRanking()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Coalition rankings of one game, ascending by RANK.
	 */
	public ArrayList getAllCoalitionsRanking(int idG) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COALITIONS_RANKING WHERE ID_GAME="+idG+" ORDER BY RANK");			
			while (rs.next()) {
				l.add(new CoalitionsRanking(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllCoalitionsRanking()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Finds the composition row of a strategy; only the first matching row is read, and no row, a
	 * null ResultSet or a SQLException all give null.
	 */
	public CompoStrat getCompoStrat(int idS) {
		ResultSet rs =com.execQuery("SELECT * FROM COMPO_STRAT WHERE ID_STRATEGY="+idS);
		// A null ResultSet from execQuery is treated as no match.
		if (rs ==null) return null;
		CompoStrat compo =null;
		try {
			if (rs.next()) compo =new CompoStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getCompoStrat()");
			e.printStackTrace();
			return null;
		}
		return compo;
	}
	
	/**
	 * Takes a COMPO_ATTACK_STRAT group id, not an attack id, and returns that group's attack
	 * entries in RANK order with one ATTACK_STRAT query per member. The order matters because
	 * getStrategy(CompleteStrategy) compares this list position by position with a strategy's
	 * vector.
	 */
	public ArrayList getAllAttackStrat(int idAttS) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COMPO_ATTACK_STRAT WHERE ID_COMPO_ATTACK_STRAT="+idAttS+" ORDER BY RANK");			
			while (rs.next()) {
				l.add(new CompoAttackStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllAttackStrat()");
			e.printStackTrace();
			return null;
		}
		ArrayList l2 =new ArrayList();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			CompoAttackStrat comp =(CompoAttackStrat)it.next();
			AttackStrat strat	=getAttackStrat(comp.getIdAttackStrat());
			l2.add(strat);
		}		
		return l2;
	}
	
	/**
	 * Linear scan returning the first row whose rank equals rank, or null; e.g. ranks [1,2,2] with
	 * rank=2 returns the second element. l must hold CompoAttackStrat objects, else the cast
	 * throws ClassCastException.
	 */
	public CompoAttackStrat getAttackStratRank(ArrayList l,int rank) {
		Iterator it =l.iterator();
		while (it.hasNext()) {
			CompoAttackStrat strat =(CompoAttackStrat)it.next();
			if (strat.getRank()==rank) return strat;
		}
		return null;
	}
	
	/**
	 * Same first-match scan over CompoAskingStrat rows.
	 */
	public CompoAskingStrat getAskingStratRank(ArrayList l,int rank) {
		Iterator it =l.iterator();
		while (it.hasNext()) {
			CompoAskingStrat strat =(CompoAskingStrat)it.next();
			if (strat.getRank()==rank) return strat;
		}
		return null;
	}
	
	/**
	 * Same first-match scan over CompoDecisionStrat rows.
	 */
	public CompoDecisionStrat getDecisionStratRank(ArrayList l,int rank) {
		Iterator it =l.iterator();
		while (it.hasNext()) {
			CompoDecisionStrat strat =(CompoDecisionStrat)it.next();
			if (strat.getRank()==rank) return strat;
		}
		return null;
	}
	
	/**
	 * Asking counterpart of getAllAttackStrat(int): a group id in, AskingStrat entries out in RANK
	 * order.
	 */
	public ArrayList getAllAskingStrat(int idAskS) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COMPO_ASKING_STRAT WHERE ID_COMPO_ASKING_STRAT="+idAskS+" ORDER BY RANK");
			
			while (rs.next()) {		
				l.add(new CompoAskingStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllAskingStrat()");
			e.printStackTrace();
			return null;
		}
		ArrayList l2 =new ArrayList();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			CompoAskingStrat comp =(CompoAskingStrat)it.next();
			AskingStrat strat	=getAskingStrat(comp.getIdAskingStrat());
			l2.add(strat);
		}		
		return l2;
	}
	
	/**
	 * Decision counterpart of getAllAttackStrat(int): a group id in, DecisionStrat entries out in
	 * RANK order.
	 */
	public ArrayList getAllDecisionStrat(int idDecS) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM COMPO_DECISION_STRAT WHERE ID_COMPO_DECISION_STRAT="+idDecS+" ORDER BY RANK");			
			while (rs.next()) {
				l.add(new CompoDecisionStrat(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAllDecisionStrat()");
			e.printStackTrace();
			return null;
		}
		ArrayList l2 =new ArrayList();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			CompoDecisionStrat comp =(CompoDecisionStrat)it.next();
			DecisionStrat strat	=getDecisionStrat(comp.getIdDecisionStrat());
			l2.add(strat);
		}		
		return l2;
	}
	
	/**
	 * All strategies whose NAME matches the pattern; several rows can share a name, which is why
	 * getStrategy(CompleteStrategy) checks each one's composition.
	 */
	public ArrayList getStrategy(String name) {
		ArrayList l =new ArrayList();
		try {			
			ResultSet rs =com.execQuery("SELECT * FROM STRATEGY WHERE NAME LIKE '"+escapeQuotes(name)+"'");			
			while (rs.next()) {
				l.add(new Strategy(rs));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("getStrategy()");
			e.printStackTrace();
			return null;
		}
		return l;
	}
	
	/**
	 * Finds the stored strategy matching strategy: same name, and for each of the three parts the
	 * same number of entries with equal name, memory and negative flag at each position. Returns
	 * the first such candidate, or null when no stored strategy has the name or none matches.
	 */
	public Strategy getStrategy(CompleteStrategy strategy) {
		ArrayList l =getStrategy(strategy.getName());
		if(l.size()==0) return null;		
		Vector attackVector 	=strategy.getAttackStrategyVector();
		Vector askingVector 	=strategy.getAskingStrategyVector();
		Vector decisionVector 	=strategy.getDecisionStrategyVector();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			Strategy strat =(Strategy)it.next();
			CompoStrat compo =getCompoStrat(strat.getIdStrategy());
			ArrayList attackList	 =getAllAttackStrat(compo.getIdCompoAttackStrat());
			ArrayList askingList 	 =getAllAskingStrat(compo.getIdCompoAskingStrat());
			ArrayList decisionList 	 =getAllDecisionStrat(compo.getIdCompoDecisionStrat());
			// The size checks come first because the isXListEquals helpers loop only over the
			// stored list; without them a vector [A,B] against a stored [A] would count as equal.
			if (attackList.size()==attackVector.size() && askingList.size()==askingVector.size() &&
			decisionList.size()==decisionVector.size() && 
			isAttackListEquals(attackVector, attackList) && isAskingListEquals(askingVector,askingList) &&
			isDecisionListEquals(decisionVector, decisionList)) return strat;	
		}
		return null;
	}
	
	/**
	 * Positional comparison that reads attackVector at every index of attackList, so the vector
	 * needs at least as many elements; getStrategy(CompleteStrategy) checks the sizes first.
	 */
	public boolean isAttackListEquals(Vector attackVector,ArrayList attackList) {
		for (int i=0;i<attackList.size();i++) {
			AttackStrat strat =(AttackStrat)attackList.get(i);
			if (!isAttackEquals(strat, (AttackStrategy)attackVector.get(i))) return false;
		}
		return true;
	}
	
	/**
	 * Ids play no part: entries are equal when name, memory and negative flag all agree, which
	 * lets a stored row be compared with an in-memory AttackStrategy.
	 */
	public boolean isAttackEquals(AttackStrat strat1,AttackStrategy strat2) {
		if (!strat1.getName().equals(strat2.getName())) return false;
		if (strat1.getMemory()!=strat2.getMemory()) return false;
		if (strat1.isNegative()!=strat2.isNegative()) return false;
		return true;
	}

	/**
	 * Same three-field test as isAttackEquals, for asking entries.
	 */
	public boolean isAskingEquals(AskingStrat strat1,AskingStrategy strat2) {
		if (!strat1.getName().equals(strat2.getName())) return false;
		if (strat1.getMemory()!=strat2.getMemory()) return false;
		if (strat1.isNegative()!=strat2.isNegative()) return false;
		return true;
	}
	/**
	 * Same three-field test as isAttackEquals, for decision entries.
	 */
	public boolean isDecisionEquals(DecisionStrat strat1,DecisionSupportStrategy strat2) {
		if (!strat1.getName().equals(strat2.getName())) return false;
		if (strat1.getMemory()!=strat2.getMemory()) return false;
		if (strat1.isNegative()!=strat2.isNegative()) return false;
		return true;
	}
	
	/**
	 * Positional comparison of asking entries, reading the vector at every index of askingList.
	 */
	public boolean isAskingListEquals(Vector askingVector,ArrayList askingList) {
		for (int i=0;i<askingList.size();i++) {
			AskingStrat strat =(AskingStrat)askingList.get(i);
			if (!isAskingEquals(strat, (AskingStrategy)askingVector.get(i))) return false;
		}
		return true;
	}
	
	/**
	 * Positional comparison of decision entries, reading the vector at every index of
	 * decisionList.
	 */
	public boolean isDecisionListEquals(Vector decisionVector,ArrayList decisionList) {
		for (int i=0;i<decisionList.size();i++) {
			DecisionStrat strat =(DecisionStrat)decisionList.get(i);
			if (!isDecisionEquals(strat,(DecisionSupportStrategy)decisionVector.get(i))) return false;
		}
		return true;
	}
	
	/**
	 * Loads one STRATEGY row by id, or null when there is none or the query fails.
	 */
	public Strategy getStrategy(int idS) {
		ResultSet rs =com.execQuery("SELECT * FROM STRATEGY WHERE ID_STRATEGY="+idS);
		if (rs ==null) return null;
		Strategy strat =null;
		try {
			if (rs.next()) strat =new Strategy(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getStrategy()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	/**
	 * Builds readable text: the strategy name, then each part's entries numbered from 1 in RANK
	 * order. E.g. strategy S with one attack entry X of memory 3 gives the lines S, Attack :, 1 :
	 * X (3) neg = false, Asking :, Decision :.
	 */
	public String getStrategyDescription(int idS) {
		CompoStrat compo =getCompoStrat(idS);
		ArrayList attackList =getAllAttackStrat(compo.getIdCompoAttackStrat());
		ArrayList askingList =getAllAskingStrat(compo.getIdCompoAskingStrat());
		ArrayList decisionList =getAllDecisionStrat(compo.getIdCompoDecisionStrat());
		
		String s =getStrategy(idS).getName()+"\n";
		s+="Attack : \n";
		Iterator it =attackList.iterator();
		// cpt restarts at 1 in each section, so the numbers give positions within that part.
		int cpt =1;
		while (it.hasNext()) {
			AttackStrat strat =(AttackStrat)it.next();
			s+=cpt+" : "+strat.getName()+" ("+strat.getMemory()+") neg = "+strat.isNegative()+"\n";
			cpt++;
		}
		it =askingList.iterator();
		s+="Asking : \n";
		cpt=1;
		while (it.hasNext()) {
			AskingStrat strat =(AskingStrat)it.next();
			s+=cpt+" : "+strat.getName()+" ("+strat.getMemory()+") neg = "+strat.isNegative()+"\n";
			cpt++;
		}
		it =decisionList.iterator();
		s+="Decision : \n";
		cpt=1;
		while (it.hasNext()) {
			DecisionStrat strat =(DecisionStrat)it.next();
			s+=cpt+" : "+strat.getName()+" ("+strat.getMemory()+") neg = "+strat.isNegative()+"\n";
			cpt++;
		}
		return s;
	}
	
	/**
	 * Maps an in-memory AttackStrategy to its stored row: loads the whole table and returns the
	 * first entry equal by name, memory and negative flag, or null.
	 */
	public AttackStrat getAttackStrat(AttackStrategy strat) {
		ArrayList l =getAllAttackStrat();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			AttackStrat strat2 =(AttackStrat)it.next();
			if (isAttackEquals(strat2, strat)) return strat2;
		}
		return null;
	}
	
	/**
	 * Same full-table match for an AskingStrategy.
	 */
	public AskingStrat getAskingStrat(AskingStrategy strat) {
		ArrayList l =getAllAskingStrat();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			AskingStrat strat2 =(AskingStrat)it.next();
			if (isAskingEquals(strat2, strat)) return strat2;
		}
		return null;
	}
	
	/**
	 * Same full-table match for a DecisionSupportStrategy.
	 */
	public DecisionStrat getDecisionStrat(DecisionSupportStrategy strat) {
		ArrayList l =getAllDecisionStrat();
		Iterator it =l.iterator();
		while (it.hasNext()) {
			DecisionStrat strat2 =(DecisionStrat)it.next();
			if (isDecisionEquals(strat2, strat)) return strat2;
		}
		return null;
	}
	
	/**
	 * One ATTACK_STRAT row by id, first row only, null when absent.
	 */
	public AttackStrat getAttackStrat(int idAttS) {
		ResultSet rs =com.execQuery("SELECT * FROM ATTACK_STRAT WHERE ID_ATTACK_STRAT="+idAttS);
		if (rs ==null) return null;
		AttackStrat strat =null;
		try {
			if (rs.next()) strat =new AttackStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAttackStrat()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	public AskingStrat getAskingStrat(int idAskS) {
		ResultSet rs =com.execQuery("SELECT * FROM ASKING_STRAT WHERE ID_ASKING_STRAT="+idAskS);
		if (rs ==null) return null;
		AskingStrat strat =null;
		try {
			if (rs.next()) strat =new AskingStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getAskingStrat()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	public DecisionStrat getDecisionStrat(int idDecS) {
		ResultSet rs =com.execQuery("SELECT * FROM DECISION_STRAT WHERE ID_DECISION_STRAT="+idDecS);
		if (rs ==null) return null;
		DecisionStrat strat =null;
		try {
			if (rs.next()) strat =new DecisionStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getDecisionStrat()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	/**
	 * Test having both this id and a NAME matching the pattern; null unless both agree.
	 */
	public Test getTest(int idTest,String name) {
		ResultSet rs =com.execQuery("SELECT * FROM TEST WHERE (ID_TEST="+idTest+" AND NAME LIKE '"+escapeQuotes(name)+"')");
		if (rs ==null) return null;
		Test t =null;
		try {
			if (rs.next()) t =new Test(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getTest()");
			e.printStackTrace();
			return null;
		}
		return t;
	}
	
	public Test getTest(int idTest) {
		ResultSet rs =com.execQuery("SELECT * FROM TEST WHERE ID_TEST="+idTest);
		if (rs ==null) return null;
		Test t =null;
		try {
			if (rs.next()) t =new Test(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getTest()");
			e.printStackTrace();
			return null;
		}
		return t;
	}
	
	/**
	 * Matches an experiment on test id, name pattern and seed together; only the first match is
	 * returned.
	 */
	public Exp getExp(int idTest,String name,int seed) {
		ResultSet rs =com.execQuery(
		"SELECT * FROM EXP WHERE (ID_TEST="+idTest+" AND NAME LIKE '"+escapeQuotes(name)+"' AND SEED="+seed+")");
		if (rs ==null) return null;
		Exp exp =null;
		try {
			if (rs.next()) exp =new Exp(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getExp()");
			e.printStackTrace();
			return null;
		}
		return exp;
	}
	
	public Exp getExp(int idExp) {
		ResultSet rs =com.execQuery(
		"SELECT * FROM EXP WHERE ID_EXP="+idExp);
		if (rs ==null) return null;
		Exp exp =null;
		try {
			if (rs.next()) exp =new Exp(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getExp()");
			e.printStackTrace();
			return null;
		}
		return exp;
	}
	
	/**
	 * First series of the experiment whose name matches the pattern.
	 */
	public Serie getSerie(int idExp,String name) {
		ResultSet rs =com.execQuery("SELECT * FROM SERIE WHERE (ID_EXP="+idExp+" AND NAME LIKE '"+escapeQuotes(name)+"')");
		if (rs ==null) return null;
		Serie serie =null;
		try {
			if (rs.next()) serie =new Serie(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getSerie()");
			e.printStackTrace();
			return null;
		}
		return serie;
	}
	
	public Serie getSerie(int idS) {
		ResultSet rs =com.execQuery("SELECT * FROM SERIE WHERE ID_SERIE="+idS);
		if (rs ==null) return null;
		Serie serie =null;
		try {
			if (rs.next()) serie =new Serie(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getSerie()");
			e.printStackTrace();
			return null;
		}
		return serie;
	}
	
	/**
	 * First game of the series whose name matches the pattern.
	 */
	public Game getGame(int idSerie,String name) {
		ResultSet rs =com.execQuery("SELECT * FROM GAME WHERE (ID_SERIE="+idSerie+" AND NAME LIKE '"+escapeQuotes(name)+"')");
		if (rs ==null) return null;
		Game game =null;
		try {
			if (rs.next()) game =new Game(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getGame()");
			e.printStackTrace();
			return null;
		}
		return game;
	}
	
	public Game getGame(int idG) {
		ResultSet rs =com.execQuery("SELECT * FROM GAME WHERE ID_GAME="+idG);
		if (rs ==null) return null;
		Game game =null;
		try {
			if (rs.next()) game =new Game(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getGame()");
			e.printStackTrace();
			return null;
		}
		return game;
	}
	
	
	/**
	 * Gives the largest ID_STRATEGY among strategies with this name, as a Strategy built from a
	 * row holding only ID_STRATEGY and NAME. If the pattern matches several names, GROUP BY NAME
	 * yields one row per name and only the first row read is used.
	 */
	public Strategy getLastStrategy(String name) {
		ResultSet rs =com.execQuery(
		"SELECT MAX(ID_STRATEGY) AS ID_STRATEGY, NAME FROM STRATEGY WHERE NAME LIKE '"+
		escapeQuotes(name)+"' GROUP BY NAME");
		if (rs ==null) return null;
		Strategy strat =null;
		try {
			if (rs.next()) strat =new Strategy(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastStrategy()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	/**
	 * Largest ATTACK_STRAT id whose name, memory and flag match; neg is stored as 0 or 1, so
	 * neg=true with mem=2 filters NEGATIVE=1 AND MEMORY=2.
	 */
	public AttackStrat getLastAttackStrat(String name,int mem,boolean neg) {
		int negative =0;
		// 1 stands for true and 0 for false, the same encoding insertAttackStrat writes.
		if (neg) negative=1;
		ResultSet rs =com.execQuery(
		"SELECT MAX(ID_ATTACK_STRAT) AS ID_ATTACK_STRAT, NAME, MEMORY, NEGATIVE FROM ATTACK_STRAT " +
		"WHERE (NAME LIKE '"+escapeQuotes(name)+"' AND MEMORY="+mem+" AND NEGATIVE="+negative+") GROUP BY NAME");
		if (rs ==null) return null;
		AttackStrat strat =null;
		try {
			if (rs.next()) strat =new AttackStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastAttackStrat()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	/**
	 * Asking counterpart of getLastAttackStrat, with the same 0/1 encoding of neg.
	 */
	public AskingStrat getLastAskingStrat(String name,int mem,boolean neg) {
		int negative =0;
		if (neg) negative=1;
		ResultSet rs =com.execQuery(
		"SELECT MAX(ID_ASKING_STRAT) AS ID_ASKING_STRAT, NAME, MEMORY, NEGATIVE FROM ASKING_STRAT " +
		"WHERE (NAME LIKE '"+escapeQuotes(name)+"' AND MEMORY="+mem+" AND NEGATIVE="+negative+") GROUP BY NAME");
		if (rs ==null) return null;
		AskingStrat strat =null;
		try {
			if (rs.next()) strat =new AskingStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastAskingStrat()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	/**
	 * Decision counterpart of getLastAttackStrat, with the same 0/1 encoding of neg.
	 */
	public DecisionStrat getLastDecisionStrat(String name,int mem,boolean neg) {
		int negative =0;
		if (neg) negative=1;
		ResultSet rs =com.execQuery(
		"SELECT MAX(ID_DECISION_STRAT) AS ID_DECISION_STRAT, NAME, MEMORY, NEGATIVE FROM DECISION_STRAT " +
		"WHERE (NAME LIKE '"+escapeQuotes(name)+"' AND MEMORY="+mem+" AND NEGATIVE="+negative+") GROUP BY NAME");
		if (rs ==null) return null;
		DecisionStrat strat =null;
		try {
			if (rs.next()) strat =new DecisionStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastDecisionStrat()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	/**
	 * Largest group id among COMPO_ATTACK_STRAT rows that put attack idAtt at this rank; when
	 * idAtt has that rank in several groups, MAX picks the highest group id.
	 */
	public CompoAttackStrat getLastCompoAttackStrat(int idAtt,int rank) {
		ResultSet rs =com.execQuery(
		"SELECT MAX(ID_COMPO_ATTACK_STRAT) AS ID_COMPO_ATTACK_STRAT, ID_ATTACK_STRAT, RANK " +
		"FROM COMPO_ATTACK_STRAT WHERE (ID_ATTACK_STRAT="+idAtt+" AND RANK="+rank+")" +
		" GROUP BY ID_ATTACK_STRAT");
		if (rs ==null) return null;
		CompoAttackStrat strat =null;
		try {
			if (rs.next()) strat =new CompoAttackStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastCompoAttackStrat()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	/**
	 * Asking counterpart of getLastCompoAttackStrat.
	 */
	public CompoAskingStrat getLastCompoAskingStrat(int idAsk,int rank) {
		ResultSet rs =com.execQuery(
		"SELECT MAX(ID_COMPO_ASKING_STRAT) AS ID_COMPO_ASKING_STRAT, ID_ASKING_STRAT, RANK " +
		"FROM COMPO_ASKING_STRAT WHERE (ID_ASKING_STRAT="+idAsk+" AND RANK="+rank+")" +
		" GROUP BY ID_ASKING_STRAT");
		if (rs ==null) return null;
		CompoAskingStrat strat =null;
		try {
			if (rs.next()) strat =new CompoAskingStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastCompoAskingStrat()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}
	
	/**
	 * Decision counterpart of getLastCompoAttackStrat.
	 */
	public CompoDecisionStrat getLastCompoDecisionStrat(int idDec,int rank) {
		ResultSet rs =com.execQuery(
		"SELECT MAX(ID_COMPO_DECISION_STRAT) AS ID_COMPO_DECISION_STRAT, ID_DECISION_STRAT, RANK " +
		"FROM COMPO_DECISION_STRAT WHERE (ID_DECISION_STRAT="+idDec+" AND RANK="+rank+")" +
		" GROUP BY ID_DECISION_STRAT");
		if (rs ==null) return null;
		CompoDecisionStrat strat =null;
		try {
			if (rs.next()) strat =new CompoDecisionStrat(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastCompoDecisionStrat()");
			e.printStackTrace();
			return null;
		}
		return strat;
	}

	/**
	 * Largest player id for this game, strategy and name pattern, one row per matching name with
	 * only the first used.
	 */
	public Player getLastPlayer(int idG,int idS,String name) {
		ResultSet rs =com.execQuery(
		"SELECT MAX(ID_PLAYER) AS ID_PLAYER, ID_GAME, ID_STRATEGY, NAME " +
		"FROM PLAYER WHERE (ID_GAME="+idG+" AND ID_STRATEGY="+idS+
		" AND NAME LIKE '"+escapeQuotes(name)+"') GROUP BY NAME");
		if (rs ==null) return null;
		Player pl =null;
		try {
			if (rs.next()) pl =new Player(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastPlayer()");
			e.printStackTrace();
			return null;
		}
		return pl;
	}
	
	/**
	 * Counts the COALITION rows listing the player; count(*) without GROUP BY returns exactly one
	 * row, so the result of rs.next() goes unchecked and getInt(1) reads the count. A null
	 * ResultSet or a failure gives 0, the same as no coalitions.
	 */
	public int getNbTimesInCoalitions(int idP) {
		ResultSet rs =com.execQuery(
		"SELECT count(*) AS NB FROM COALITION WHERE ID_PLAYER="+idP
		);
		if (rs ==null) return 0;
		int ret =0;
		try {
			rs.next();
			ret =rs.getInt(1);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastPlayer()");
			e.printStackTrace();
			return 0;
		}
		return ret;
	}
	
	/**
	 * Largest coalition id containing the player; grouping by the single player id leaves at most
	 * one row.
	 */
	public Coalition getLastCoalition(int idP) {
		ResultSet rs =com.execQuery(
		"SELECT MAX(ID_COALITION) AS ID_COALITION, ID_PLAYER FROM COALITION " +
		"WHERE ID_PLAYER="+idP+" GROUP BY ID_PLAYER");
		if (rs ==null) return null;
		Coalition coal =null;
		try {
			if (rs.next()) coal =new Coalition(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getLastCoalition()");
			e.printStackTrace();
			return null;
		}
		return coal;
	}
	
	/**
	 * First player of the game whose name matches the pattern.
	 */
	public Player getPlayer(int idG,String name) {
		ResultSet rs =com.execQuery(
		"SELECT * FROM PLAYER WHERE (ID_GAME="+idG+" AND NAME LIKE '"+escapeQuotes(name)+"')");
		if (rs ==null) return null;
		Player pl =null;
		try {
			if (rs.next()) pl =new Player(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getPlayer()");
			e.printStackTrace();
			return null;
		}
		return pl;
	}
	
	public Player getPlayer(int idP) {
		ResultSet rs =com.execQuery(
		"SELECT * FROM PLAYER WHERE ID_PLAYER="+idP);
		if (rs ==null) return null;
		Player pl =null;
		try {
			if (rs.next()) pl =new Player(rs);
			rs.close();
		} catch (SQLException e) {
			System.out.println("getPlayer()");
			e.printStackTrace();
			return null;
		}
		return pl;
	}
	
	/**
	 * Adds an experiment without an ID_EXP, so the stored id comes from the table;
	 * getExp(idTest,name,seed) can read the row back. The return value is whatever
	 * Communication.execUpdate reports.
	 */
	public int insertExp(int idTest,String name,int seed) {
		int ret =com.execUpdate(
		"INSERT INTO EXP (ID_TEST,NAME,SEED) VALUES("+
		idTest+",'"+escapeQuotes(name)+"',"+seed+")");
		return ret;
	}
	
	/**
	 * Only NAME is written; getTest or getAllTests gives the new row's id.
	 */
	public int insertTest(String name) {
		int ret =com.execUpdate(
		"INSERT INTO TEST (NAME) VALUES('"+escapeQuotes(name)+"')");
		return ret;
	}
	
	/**
	 * Adds a series under an experiment; getSerie(idExp,name) reads it back.
	 */
	public int insertSerie(int idExp,String name) {
		int ret =com.execUpdate(
		"INSERT INTO SERIE (ID_EXP,NAME) VALUES("+
		idExp+",'"+escapeQuotes(name)+"')");
		return ret;
	}
	
	/**
	 * Adds a game under a series; getGame(idSerie,name) reads it back.
	 */
	public int insertGame(int idS,String name) {
		int ret =com.execUpdate(
		"INSERT INTO GAME (ID_SERIE,NAME) VALUES("+
		idS+",'"+escapeQuotes(name)+"')");
		return ret;
	}
	
	/**
	 * Inserting the same name twice creates two rows; getLastStrategy then returns the one with
	 * the larger id.
	 */
	public int insertStrategy(String name) {
		int ret =com.execUpdate(
		"INSERT INTO STRATEGY (NAME) VALUES('"+
		escapeQuotes(name)+"')");
		return ret;
	}
	
	/**
	 * Starts a coalition with ID_COALITION left to the table; getLastCoalition(idP) reads back the
	 * largest one for this player, and insertCoalition(idC,idP) then adds more members.
	 */
	public int insertCoalition(int idP) {
		int ret =com.execUpdate(
		"INSERT INTO COALITION (ID_PLAYER) VALUES("+
		idP+")");
		return ret;
	}
	
	/**
	 * Adds a player to an existing coalition id.
	 */
	public int insertCoalition(int idC,int idP) {
		int ret =com.execUpdate(
		"INSERT INTO COALITION (ID_COALITION,ID_PLAYER) VALUES("+
		idC+","+idP+")");
		return ret;
	}
	
	/**
	 * Adds a player to a game under a strategy; getLastPlayer with the same values recovers its
	 * id.
	 */
	public int insertPlayer(int idG,int idS,String name) {
		int ret =com.execUpdate(
		"INSERT INTO PLAYER (ID_GAME,ID_STRATEGY,NAME) VALUES("+
		idG+","+idS+",'"+escapeQuotes(name)+"')");
		return ret;
	}
	
	/**
	 * neg is written as 1 or 0; getLastAttackStrat looks the row up with the same encoding.
	 */
	public int insertAttackStrat(String name,int mem,boolean neg) {
		int negative =0;
		if(neg) negative =1;
		int ret =com.execUpdate(
		"INSERT INTO ATTACK_STRAT (NAME,MEMORY,NEGATIVE) VALUES ('"+
		escapeQuotes(name)+"',"+mem+","+negative+")");
		return ret;
	}
	
	/**
	 * Same 1/0 encoding of neg as insertAttackStrat, for asking entries.
	 */
	public int insertAskingStrat(String name,int mem,boolean neg) {
		int negative =0;
		if(neg) negative =1;
		int ret =com.execUpdate(
		"INSERT INTO ASKING_STRAT (NAME,MEMORY,NEGATIVE) VALUES ('"+
		escapeQuotes(name)+"',"+mem+","+negative+")");
		return ret;
	}
	
	/**
	 * Same 1/0 encoding of neg as insertAttackStrat, for decision entries.
	 */
	public int insertDecisionStrat(String name,int mem,boolean neg) {
		int negative =0;
		if(neg) negative =1;
		int ret =com.execUpdate(
		"INSERT INTO DECISION_STRAT (NAME,MEMORY,NEGATIVE) VALUES ('"+
		escapeQuotes(name)+"',"+mem+","+negative+")");
		return ret;
	}
	
	/**
	 * Adds a member to a known group id at a rank; getAllAttackStrat(int) later returns the
	 * group's members sorted by this rank.
	 */
	public int insertCompoAttackStrat(int idCompoAtt,int idAttStrat,int rank) {
		int ret =com.execUpdate(
		"INSERT INTO COMPO_ATTACK_STRAT (ID_COMPO_ATTACK_STRAT,ID_ATTACK_STRAT,RANK) VALUES ("+
		idCompoAtt+","+idAttStrat+","+rank+")");
		return ret;
	}
	
	/**
	 * Adds an asking member to a known group id at a rank.
	 */
	public int insertCompoAskingStrat(int idCompoAsk,int idAskStrat,int rank) {
		int ret =com.execUpdate(
		"INSERT INTO COMPO_ASKING_STRAT (ID_COMPO_ASKING_STRAT,ID_ASKING_STRAT,RANK) VALUES ("+
		idCompoAsk+","+idAskStrat+","+rank+")");
		return ret;
	}
	
	/**
	 * Adds a decision member to a known group id at a rank.
	 */
	public int insertCompoDecisionStrat(int idCompoDec,int idDecStrat,int rank) {
		int ret =com.execUpdate(
		"INSERT INTO COMPO_DECISION_STRAT (ID_COMPO_DECISION_STRAT,ID_DECISION_STRAT,RANK) VALUES ("+
		idCompoDec+","+idDecStrat+","+rank+")");
		return ret;
	}
	
	/**
	 * Starts a new group by leaving ID_COMPO_ATTACK_STRAT to the table;
	 * getLastCompoAttackStrat(idAttStrat,rank) recovers that id for the three-argument form.
	 */
	public int insertCompoAttackStrat(int idAttStrat,int rank) {
		int ret =com.execUpdate(
		"INSERT INTO COMPO_ATTACK_STRAT (ID_ATTACK_STRAT,RANK) VALUES ("+
		idAttStrat+","+rank+")");
		return ret;
	}
	
	/**
	 * Starts a new asking group; getLastCompoAskingStrat recovers its id.
	 */
	public int insertCompoAskingStrat(int idAskStrat,int rank) {
		int ret =com.execUpdate(
		"INSERT INTO COMPO_ASKING_STRAT (ID_ASKING_STRAT,RANK) VALUES ("+
		idAskStrat+","+rank+")");
		return ret;
	}
	
	/**
	 * Starts a new decision group; getLastCompoDecisionStrat recovers its id.
	 */
	public int insertCompoDecisionStrat(int idDecStrat,int rank) {
		int ret =com.execUpdate(
		"INSERT INTO COMPO_DECISION_STRAT (ID_DECISION_STRAT,RANK) VALUES ("+
		idDecStrat+","+rank+")");
		return ret;
	}
	
	/**
	 * Ties a strategy to its three group ids; getCompoStrat reads the first such row for the
	 * strategy.
	 */
	public int insertCompoStrat(int idStrat,int idAttStrat,int idAskStrat,int idDecStrat) {
		int ret =com.execUpdate(
		"INSERT INTO COMPO_STRAT (ID_STRATEGY,ID_COMPO_ATTACK_STRAT," +
		"ID_COMPO_ASKING_STRAT,ID_COMPO_DECISION_STRAT) VALUES ("+
		idStrat+","+idAttStrat+","+idAskStrat+","+idDecStrat+")");
		return ret;
	}
	
	/**
	 * rank sets the order of getAllPlayersRanking, and lastTurn is the value
	 * getAllPlayersRankingByTurn filters on.
	 */
	public int insertPlayersRanking(int idG,int idP,int rank,int lastTurn) {
		int ret =com.execUpdate(
		"INSERT INTO PLAYERS_RANKING (ID_GAME,ID_PLAYER,RANK,LAST_TURN) VALUES(" +
		idG+","+idP+","+rank+","+lastTurn+")");
		return ret;
	}
	
	/**
	 * Records one coalition's rank in a game with its NB_OCC, NB_SEQ_OCC and LG_MAX values;
	 * getAllCoalitionsRanking returns these rows ordered by rank.
	 */
	public int insertCoalitionsRanking(int idC,int idG,int rank,int nbOcc,int nbSeq,int lg) {
		int ret =com.execUpdate(
		"INSERT INTO COALITIONS_RANKING (ID_COALITION,ID_GAME,RANK,NB_OCC,NB_SEQ_OCC,LG_MAX) VALUES(" +
		idC+","+idG+","+rank+","+nbOcc+","+nbSeq+","+lg+")");
		return ret;
	}
}
