package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A row of STRATEGY: a named complete strategy, composed in COMPO_STRAT. */
public class Strategy {


	private int idStrategy;
	private String name;



	/**
	 * Reads the current row of rs, which must be positioned on a row. The error is printed, then
	 * thrown to the caller.
	 */
	public Strategy(ResultSet rs) throws SQLException { // Assume that rs is a strategy result set

		try {
			this.idStrategy=rs.getInt("ID_STRATEGY");
			this.name=rs.getString("NAME");
		}
		catch(SQLException e) {
			System.out.println("new Strategy()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		return this.name;
	}



	public int getIdStrategy() {
		return this.idStrategy;
	}



	public String getName() {
		return this.name;
	}
}
