/*
 * Maps one JDBC row that links a composition id to an asking-strategy id with a rank; the values
 * are stored and exposed without any checks.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CompoAskingStrat {


	private int idCompoAskingStrat;
	private int idAskingStrat;
	private int rank;



	/**
	 * Reads the cursor's current row, which must already be positioned; SQL NULL in any column
	 * becomes 0, and errors are printed and rethrown.
	 */
	public CompoAskingStrat(ResultSet rs) throws SQLException {

		try {
            this.idCompoAskingStrat=rs.getInt("ID_COMPO_ASKING_STRAT");
            this.idAskingStrat=rs.getInt("ID_ASKING_STRAT");
            this.rank=rs.getInt("RANK");
        }
		catch(SQLException e) {
			System.out.println("new CompoAskingStrat()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		// For example, composition 2, strategy 5 and rank 1 give "2 : 5 : 1".
		return new StringBuffer().append(this.idCompoAskingStrat).append(" : ").append(this.idAskingStrat).append(" : ").append(this.rank).toString();
	}



	public int getIdAskingStrat() {
		return this.idAskingStrat;
	}



	public void setIdAskingStrat(int idAskingStrat) {
		this.idAskingStrat=idAskingStrat;
	}



	public int getIdCompoAskingStrat() {
		return this.idCompoAskingStrat;
	}



	public void setIdCompoAskingStrat(int idCompoAskingStrat) {
		this.idCompoAskingStrat=idCompoAskingStrat;
	}



	public int getRank() {
		return this.rank;
	}



	public void setRank(int rank) {
		this.rank=rank;
	}
}
