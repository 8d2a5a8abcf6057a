/*
 * Maps one JDBC row holding a game id, a serie id and a name, and defines equality over all three
 * so that instances can serve as hash keys.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Game {


	private int idGame;
	private int idSerie;
	private String name;



	public Game(ResultSet rs) throws SQLException { // Assume that rs is a game result set

		try {
            this.idGame=rs.getInt("ID_GAME");
            this.idSerie=rs.getInt("ID_SERIE");
            this.name=rs.getString("NAME");
        }
		catch(SQLException e) {
			System.out.println("new Game()");
			e.printStackTrace();
			throw e;
		}
	}



	/**
	 * Two games are equal only when the name, idGame and idSerie all match; the other object's
	 * name is compared against this one's.
	 */
	public boolean equals(Object o) {

		if(o instanceof Game) {
			Game g=(Game)o;
			if(!g.getName().equals(this.name))return false;
			if(g.getIdGame()!=this.idGame)return false;
			if(g.getIdSerie()!=this.idSerie)return false;
			return true;
		}
		else return false;
	}



	/**
	 * Uses idGame alone, which stays consistent with equals because equal games share idGame;
	 * changing idGame after putting the game in a hash set hides the entry.
	 */
	public int hashCode() {
		return this.idGame;
	}



	public String toString() {
		return this.name;
	}



	public int getIdGame() {
		return this.idGame;
	}



	public void setIdGame(int id) {
		this.idGame=id;
	}



	public int getIdSerie() {
		return this.idSerie;
	}



	public void setIdSerie(int id) {
		this.idSerie=id;
	}



	public String getName() {
		return this.name;
	}



	public void setName(String name) {
		this.name=name;
	}
}
