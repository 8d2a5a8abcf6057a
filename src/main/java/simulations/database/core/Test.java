package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A row of TEST: a named set of experiments. */
public class Test {


	private int idTest;
	private String name;



	/**
	 * Reads the current row of rs, which must be positioned on a row. The error is printed, then
	 * still thrown.
	 */
	public Test(ResultSet rs) throws SQLException { // Assume that rs is a test result set

		try {
			this.idTest=rs.getInt("ID_TEST");
			this.name=rs.getString("NAME");
		}
		catch(SQLException e) {
			System.out.println("new Test()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		return this.name;
	}



	public int getIdTest() {
		return this.idTest;
	}



	public String getName() {
		return this.name;
	}
}
