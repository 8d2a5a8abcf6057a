/*
 * Maps one JDBC row pairing a coalition id with a player id, and exposes both through getters and
 * setters.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Coalition {


	private int idCoalition;
	private int idPlayer;



	/**
	 * Reads ID_COALITION and ID_PLAYER from the current row; SQL NULL yields 0, and a failure is
	 * printed and then rethrown.
	 */
	public Coalition(ResultSet rs) throws SQLException { // Assume that rs is a Coalition result set

		try {
            this.idCoalition=rs.getInt("ID_COALITION");
            this.idPlayer=rs.getInt("ID_PLAYER");
        }
		catch(SQLException e) {
			System.out.println("new Coalition()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		// For example, coalition 4 with player 7 gives "4 : 7".
		return new StringBuffer().append(this.idCoalition).append(" : ").append(this.idPlayer).toString();
	}



	public int getIdPlayer() {
		return this.idPlayer;
	}



	public void setIdPlayer(int id) {
		this.idPlayer=id;
	}



	public int getIdCoalition() {
		return this.idCoalition;
	}



	public void setIdCoalition(int id) {
		this.idCoalition=id;
	}
}
