/*
 * Maps one JDBC row that links a composition id to an attack-strategy id with a rank; the values
 * are stored and exposed without any checks.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CompoAttackStrat {


	private int idCompoAttackStrat;
	private int idAttackStrat;
	private int rank;



	/**
	 * Reads all three integer columns from the current row, so next() must already have been
	 * called; NULL reads as 0, and failures are printed and rethrown.
	 */
	public CompoAttackStrat(ResultSet rs) throws SQLException {

		try {
            this.idCompoAttackStrat=rs.getInt("ID_COMPO_ATTACK_STRAT");
            this.idAttackStrat=rs.getInt("ID_ATTACK_STRAT");
            this.rank=rs.getInt("RANK");
        }
		catch(SQLException e) {
			System.out.println("new CompoAttackStrat()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		// For example, composition 3, strategy 8 and rank 2 give "3 : 8 : 2".
		return new StringBuffer().append(this.idCompoAttackStrat).append(" : ").append(this.idAttackStrat).append(" : ").append(this.rank).toString();
	}



	public int getIdAttackStrat() {
		return this.idAttackStrat;
	}



	public void setIdAttackStrat(int idAttackStrat) {
		this.idAttackStrat=idAttackStrat;
	}



	public int getIdCompoAttackStrat() {
		return this.idCompoAttackStrat;
	}



	public void setIdCompoAttackStrat(int idCompoAttackStrat) {
		this.idCompoAttackStrat=idCompoAttackStrat;
	}



	public int getRank() {
		return this.rank;
	}



	public void setRank(int rank) {
		this.rank=rank;
	}
}
