/*
 * Maps one JDBC row keyed by a coalition id and a game id, which carries a rank and three further
 * integer counts; the class only stores and exposes these values.
 */
package simulations.database.core;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CoalitionsRanking {

	private int idCoalition;
	private int idGame;
	private int rank;
	private int nbOcc;
	/**
	 * Filled from the NB_SEQ_OCC column, not from a column named NB_SEQ.
	 */
	private int nbSeq;
	private int lgMax;



	/**
	 * Each getInt maps SQL NULL to 0, and a wrong column name raises SQLException, which is
	 * printed and rethrown.
	 */
	public CoalitionsRanking(ResultSet rs) throws SQLException {

		try {
            this.idCoalition=rs.getInt("ID_COALITION");
            this.idGame=rs.getInt("ID_GAME");
            this.rank=rs.getInt("RANK");
            this.nbOcc=rs.getInt("NB_OCC");
            this.nbSeq=rs.getInt("NB_SEQ_OCC");
            this.lgMax=rs.getInt("LG_MAX");
        }
		catch(SQLException e) {
			System.out.println("new CoalitionsRanking()");
			e.printStackTrace();
			throw e;
		}
	}



	public String toString() {
		// Fields are joined with " : " in declaration order: the values 4, 2, 1, 10, 3 and 5 give
		// "4 : 2 : 1 : 10 : 3 : 5".
		return new StringBuffer().append(this.idCoalition).append(" : ").append(this.idGame).append(" : ").append(this.rank).append(" : ").append(this.nbOcc).append(" : ").append(this.nbSeq).append(" : ").append(this.lgMax).toString();
	}



	public int getIdCoalition() {
		return this.idCoalition;
	}



	public void setIdCoalition(int idCoalition) {
		this.idCoalition=idCoalition;
	}



	public int getIdGame() {
		return this.idGame;
	}



	public void setIdGame(int idGame) {
		this.idGame=idGame;
	}



	public int getLgMax() {
		return this.lgMax;
	}



	public void setLgMax(int lgMax) {
		this.lgMax=lgMax;
	}


	
	public int getNbOcc() {
		return this.nbOcc;
	}



	public void setNbOcc(int nbOcc) {
		this.nbOcc=nbOcc;
	}



	public int getNbSeq() {
		return this.nbSeq;
	}



	public void setNbSeq(int nbSeq) {
		this.nbSeq=nbSeq;
	}



	public int getRank() {
		return this.rank;
	}



	public void setRank(int rank) {
		this.rank=rank;
	}
}
