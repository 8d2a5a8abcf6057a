package simulations.database.core;

/**
 * Test data, filled through Querys' own insert/getLast methods into emptied tables:
 * test T1 with experiments E1 and E2; serie S1 of E1 with games G1 (players p1 p2 p3)
 * and G2 (q1 q2 q3); Strat1 = attack [AttA, AttB], Strat2 = attack [AttB], both asking [AskA]
 * and decision [DecA]; p1 plays Strat1, the others Strat2. Last turns: p1 50, p2 30, p3 10,
 * q1 20, q2 20, q3 5. Coalitions {p1,p2} (ranked 1st in G1), {p1,p3} (2nd in G1), {q1,q2} (G2).
 */
public class SampleDatabase {

	/**
	 * Every table the sample fills is listed, so each run starts with no earlier rows.
	 */
	private static final String[] TABLES ={"TEST","EXP","SERIE","GAME","STRATEGY","PLAYER",
		"ATTACK_STRAT","ASKING_STRAT","DECISION_STRAT","COMPO_ATTACK_STRAT","COMPO_ASKING_STRAT",
		"COMPO_DECISION_STRAT","COMPO_STRAT","COALITION","PLAYERS_RANKING","COALITIONS_RANKING"};

	/** Empties the tables, fills them; returns the open Querys. */
	public static Querys fill() {
		Communication com =new Communication();
		// Results are not checked: a DELETE that fails prints its error and gives 0, as
		// sqlErrorGivesNullOrZero shows.
		for (int i=0;i<TABLES.length;i++) com.execUpdate("DELETE FROM "+TABLES[i]);
		com.close();

		Querys q =new Querys();
		q.insertTest("T1");
		// T1 is the only test after emptying, so index 0 is T1.
		int t =((Test)q.getAllTests().get(0)).getIdTest();
		q.insertExp(t,"E1",1);
		q.insertExp(t,"E2",2);
		int e1 =q.getExp(t,"E1",1).getIdExp();
		q.insertSerie(e1,"S1");
		int s =q.getSerie(e1,"S1").getIdSerie();
		q.insertGame(s,"G1");
		q.insertGame(s,"G2");
		int g1 =q.getGame(s,"G1").getIdGame();
		int g2 =q.getGame(s,"G2").getIdGame();

		q.insertAttackStrat("AttA",0,false);
		q.insertAttackStrat("AttB",3,true);
		q.insertAskingStrat("AskA",1,false);
		q.insertDecisionStrat("DecA",2,false);
		// The inserts give back no ids, so each one is read back by the same values it was
		// inserted with.
		int attA =q.getLastAttackStrat("AttA",0,false).getIdAttackStrat();
		int attB =q.getLastAttackStrat("AttB",3,true).getIdAttackStrat();
		int ask =q.getLastAskingStrat("AskA",1,false).getIdAskingStrat();
		int dec =q.getLastDecisionStrat("DecA",2,false).getIdDecisionStrat();
		int strat1 =strategy(q,"Strat1",attA,attB,ask,dec);
		// att2 0 means Strat2 has a single attack strategy.
		int strat2 =strategy(q,"Strat2",attB,0,ask,dec);

		int p1 =player(q,g1,strat1,"p1",1,50);
		int p2 =player(q,g1,strat2,"p2",2,30);
		int p3 =player(q,g1,strat2,"p3",3,10);
		int q1 =player(q,g2,strat2,"q1",1,20);
		int q2 =player(q,g2,strat2,"q2",2,20);
		player(q,g2,strat2,"q3",3,5);
		// The numbers after the game are the rank, then three counts that the coalitions-ranking
		// view shows as "1, [p1, p2], 5, 2, 3".
		q.insertCoalitionsRanking(coalition(q,p1,p2),g1,1,5,2,3);
		q.insertCoalitionsRanking(coalition(q,p1,p3),g1,2,1,1,1);
		q.insertCoalitionsRanking(coalition(q,q1,q2),g2,1,4,4,4);
		return q;
	}

	/** A strategy of one or two attack strategies (att2 0: none), one asking and one decision strategy. */
	private static int strategy(Querys q,String name,int att1,int att2,int ask,int dec) {
		q.insertCompoAttackStrat(att1,1);
		// The second attack entry is stored under the first entry's id with rank 2, so both hang
		// under one composed attack.
		int compoAtt =q.getLastCompoAttackStrat(att1,1).getIdCompoAttackStrat();
		if (att2!=0) q.insertCompoAttackStrat(compoAtt,att2,2);
		q.insertCompoAskingStrat(ask,1);
		q.insertCompoDecisionStrat(dec,1);
		q.insertStrategy(name);
		int s =q.getLastStrategy(name).getIdStrategy();
		q.insertCompoStrat(s,compoAtt,q.getLastCompoAskingStrat(ask,1).getIdCompoAskingStrat(),
			q.getLastCompoDecisionStrat(dec,1).getIdCompoDecisionStrat());
		return s;
	}

	private static int player(Querys q,int g,int s,String name,int rank,int lastTurn) {
		q.insertPlayer(g,s,name);
		int p =q.getLastPlayer(g,s,name).getIdPlayer();
		q.insertPlayersRanking(g,p,rank,lastTurn);
		return p;
	}

	private static int coalition(Querys q,int p1,int p2) {
		q.insertCoalition(p1);
		int c =q.getLastCoalition(p1).getIdCoalition();
		// The coalition is created with p1, then p2 joins under its id.
		q.insertCoalition(c,p2);
		return c;
	}
}
