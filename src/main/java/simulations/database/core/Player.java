package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A row of PLAYER: a player of a game, playing a strategy. */
public class Player {


	private int idPlayer;
	private int idGame;
	private int idStrategy;
	private String name;



	/**
	 * Reads the current row, so rs must already be positioned on a row. SQL NULL ids read as 0.
	 * The error is printed and still thrown.
	 */
	public Player(ResultSet rs) throws SQLException { // Assume that rs is a player result set

		try {
			this.idPlayer=rs.getInt("ID_PLAYER");
			this.idGame=rs.getInt("ID_GAME");
			this.idStrategy=rs.getInt("ID_STRATEGY");
			this.name=rs.getString("NAME");
		}
		catch(SQLException e) {
			System.out.println("new Player()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		return this.name;
	}



	public int getIdPlayer() {
		return this.idPlayer;
	}



	public int getIdGame() {
		return this.idGame;
	}



	public int getIdStrategy() {
		return this.idStrategy;
	}



	public String getName() {
		return this.name;
	}
}
