/*
 * Maps one JDBC row holding a game id, a player id, a rank and a last-turn value, and only stores
 * and exposes these integers.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class PlayersRanking {

	private int idGame;
	private int idPlayer;
	private int rank;
	private int lastTurn;



	/**
	 * Reads the current row; each of the four integer columns yields 0 when NULL, and errors are
	 * printed and rethrown.
	 */
	public PlayersRanking(ResultSet rs) throws SQLException {

		try {
            this.idGame=rs.getInt("ID_GAME");
            this.idPlayer=rs.getInt("ID_PLAYER");
            this.rank=rs.getInt("RANK");
            this.lastTurn=rs.getInt("LAST_TURN");
        }
		catch(SQLException e) {
			System.out.println("new PlayersRanking()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		// For example, game 2, player 7, rank 1 and last turn 40 give "2 : 7 : 1 : 40".
		return new StringBuffer().append(this.idGame).append(" : ").append(this.idPlayer).append(" : ").append(this.rank).append(" : ").append(this.lastTurn).toString();
	}



	public int getIdGame() {
		return this.idGame;
	}



	public void setIdGame(int idGame) {
		this.idGame=idGame;
	}



	public int getIdPlayer() {
		return this.idPlayer;
	}



	public void setIdPlayer(int id) {
		this.idPlayer=id;
	}



	public int getLastTurn() {
		return this.lastTurn;
	}



	public void setLastTurn(int lastTurn) {
		this.lastTurn=lastTurn;
	}



	public int getRank() {
		return this.rank;
	}



	public void setRank(int rank) {
		this.rank=rank;
	}
}
