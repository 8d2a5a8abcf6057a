/*
 * Maps one JDBC row that links a composition id to a decision-strategy id with a rank; the values
 * are stored and exposed without any checks.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CompoDecisionStrat {


	private int idCompoDecisionStrat;
	private int idDecisionStrat;
	private int rank;



	/**
	 * Reads the three integer columns from the cursor's current row; a NULL column becomes 0, and
	 * any SQLException is printed and rethrown.
	 */
	public CompoDecisionStrat(ResultSet rs) throws SQLException {

		try {
            this.idCompoDecisionStrat=rs.getInt("ID_COMPO_DECISION_STRAT");
            this.idDecisionStrat=rs.getInt("ID_DECISION_STRAT");
            this.rank=rs.getInt("RANK");
        }
		catch(SQLException e) {
			System.out.println("new CompoDecisionStrat()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		// For example, composition 1, strategy 4 and rank 3 give "1 : 4 : 3".
		return new StringBuffer().append(this.idCompoDecisionStrat).append(" : ").append(this.idDecisionStrat).append(" : ").append(this.rank).toString();
	}



	public int getIdCompoDecisionStrat() {
		return this.idCompoDecisionStrat;
	}



	public void setIdCompoDecisionStrat(int idCompoDecisionStrat) {
		this.idCompoDecisionStrat=idCompoDecisionStrat;
	}



	public int getIdDecisionStrat() {
		return this.idDecisionStrat;
	}



	public void setIdDecisionStrat(int idDecisionStrat) {
		this.idDecisionStrat=idDecisionStrat;
	}



	public int getRank() {
		return this.rank;
	}



	public void setRank(int rank) {
		this.rank=rank;
	}
}
