/*
 * Maps one JDBC row carrying an id, a test id, a name and an integer seed, all of them mutable
 * through setters.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Exp {


	private int idExp;
	private int idTest;
	private String name;
    private int seed;



	/**
	 * Reads the current row; a NULL SEED reads as 0 and a NULL NAME as null, and any failure is
	 * printed and rethrown.
	 */
	public Exp(ResultSet rs) throws SQLException {

		try {
            this.idExp=rs.getInt("ID_EXP");
            this.idTest=rs.getInt("ID_TEST");
            this.name=rs.getString("NAME");
            this.seed=rs.getInt("SEED");
        }
		catch(SQLException e) {
			System.out.println("new Exp()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		// Returns only the name, so it yields null when NAME was NULL.
		return this.name;
	}



	public int getIdExp() {
		return this.idExp;
	}



	public void setIdExp(int idExp) {
		this.idExp=idExp;
	}



	public String getName() {
		return this.name;
	}



	public void setName(String name) {
		this.name=name;
	}



	public int getIdTest() {
		return this.idTest;
	}



	public void setIdTest(int idTest) {
		this.idTest=idTest;
	}



	public int getSeed() {
		return this.seed;
	}



	public void setSeed(int seed) {
		this.seed=seed;
	}
}
