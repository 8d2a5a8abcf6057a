/*
 * Maps one JDBC row with a serie id, the ID_EXP value it carries and a name, exposed through
 * getters and setters.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Serie {

	private int idSerie;
	private int idExp;
	private String name;

	
	
	/**
	 * Reads the current row; NULL ids become 0 and a NULL name stays null, which toString then
	 * returns as is.
	 */
	public Serie(ResultSet rs) throws SQLException {

		try {
            this.idSerie=rs.getInt("ID_SERIE");
            this.idExp=rs.getInt("ID_EXP");
            this.name=rs.getString("NAME");
        }
		catch(SQLException e) {
			System.out.println("new Serie()");
			e.printStackTrace();
			throw e;
		}
	}
	
	

	public String toString() {
		return this.name;
	}
	
	
	
	public int getIdExp() {
		return this.idExp;
	}
	
	
	
	public void setIdExp(int idExp) {
		this.idExp=idExp;
	}
	
		
	
	public int getIdSerie() {
		return this.idSerie;
	}
	
	
	
	public void setIdSerie(int idSerie) {
		this.idSerie=idSerie;
	}
	
	
	
	public String getName() {
		return this.name;
	}

	
	
	public void setName(String name) {
		this.name=name;
	}
}
