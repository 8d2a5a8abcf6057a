/*
 * Maps one decision-strategy row read through JDBC, or builds one from a name, memory and flag;
 * every field is a plain mutable value behind a getter and setter.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DecisionStrat {


	private int idDecisionStrat;
	private String name;
	private int memory;
	private boolean negative;



	/**
	 * Reads the row the cursor currently points at, so next() must come first; SQL NULL gives 0,
	 * null or false, and a failure is printed and then rethrown.
	 */
	public DecisionStrat(ResultSet rs) throws SQLException {

		try {
            this.idDecisionStrat=rs.getInt("ID_DECISION_STRAT");
            this.name=rs.getString("NAME");
            this.memory=rs.getInt("MEMORY");
            this.negative=rs.getBoolean("NEGATIVE");
        }
		catch(SQLException e) {
			System.out.println("new DecisionStrat()");
			e.printStackTrace();
			throw e;
		}
	}



	/**
	 * The id keeps the int default of 0 until setIdDecisionStrat assigns one.
	 */
	public DecisionStrat(String name,int mem,boolean neg) {

		this.name=name;
		this.memory=mem;
		this.negative=neg;
	}



	public String toString() {
		// For example, name C, memory 5 and negative true give "C (5) true".
		return new StringBuffer().append(this.name).append(" (").append(this.memory).append(") ").append(this.negative).toString();
	}



	public int getIdDecisionStrat() {
		return this.idDecisionStrat;
	}



	public void setIdDecisionStrat(int idDecisionStrat) {
		this.idDecisionStrat=idDecisionStrat;
	}



	public int getMemory() {
		return this.memory;
	}



	public void setMemory(int memory) {
		this.memory=memory;
	}



	public String getName() {
		return this.name;
	}



	public void setName(String name) {
		this.name=name;
	}



	public boolean isNegative() {
		return this.negative;
	}



	public void setNegative(boolean negative) {
		this.negative=negative;
	}
}
