/*
 * Maps one JDBC row that ties a strategy id to three composition ids, one each for the attack,
 * asking and decision parts. It holds only these integer ids, not the matching CompoAttackStrat,
 * CompoAskingStrat or CompoDecisionStrat objects, so getting their details needs separate rows.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CompoStrat {


	private int idStrategy;
	private int idCompoAttackStrat;
	private int idCompoAskingStrat;
	private int idCompoDecisionStrat;



	/**
	 * Reads all four columns from the current row; a NULL id column reads as 0, which cannot be
	 * told apart here from a stored 0, and errors are printed and rethrown.
	 */
	public CompoStrat(ResultSet rs) throws SQLException {

		try {
            this.idStrategy=rs.getInt("ID_STRATEGY");
            this.idCompoAttackStrat=rs.getInt("ID_COMPO_ATTACK_STRAT");
            this.idCompoAskingStrat=rs.getInt("ID_COMPO_ASKING_STRAT");
            this.idCompoDecisionStrat=rs.getInt("ID_COMPO_DECISION_STRAT");
        }
		catch(SQLException e) {
			System.out.println("new CompoStrat()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		// The order is strategy, attack, asking, decision: the ids 5, 1, 2 and 3 give "5 : 1 : 2 :
		// 3".
		return new StringBuffer().append(this.idStrategy).append(" : ").append(this.idCompoAttackStrat).append(" : ").append(this.idCompoAskingStrat).append(" : ").append(this.idCompoDecisionStrat).toString();
	}



	public int getIdCompoAskingStrat() {
		return this.idCompoAskingStrat;
	}



	public void setIdCompoAskingStrat(int idCompoAskingStrat) {
		this.idCompoAskingStrat=idCompoAskingStrat;
	}



	public int getIdCompoAttackStrat() {
		return this.idCompoAttackStrat;
	}



	public void setIdCompoAttackStrat(int idCompoAttackStrat) {
		this.idCompoAttackStrat=idCompoAttackStrat;
	}



	public int getIdCompoDecisionStrat() {
		return this.idCompoDecisionStrat;
	}



	public void setIdCompoDecisionStrat(int idCompoDecisionStrat) {
		this.idCompoDecisionStrat=idCompoDecisionStrat;
	}



	public int getIdStrategy() {
		return this.idStrategy;
	}



	public void setIdStrategy(int idStrategy) {
		this.idStrategy=idStrategy;
	}
}
