/*
 * Opens one connection in the constructor and uses it for every query and update until close(). No
 * exception leaves these methods, so callers must check for a null result set or a zero count.
 */
package simulations.database.core;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * One JDBC connection to the simulations database, opened with the url, user and password
 * of the settings file simulations/database/database.properties.
 * An SQL error is printed; the query then gives null and the update 0.
 */
public class Communication {

	private Connection con;



	public Communication() {

		try {
			Properties settings=new Properties();
			InputStream in=Communication.class.getResourceAsStream("/simulations/database/database.properties");
			settings.load(in);
			in.close();
			// Any failure while reading the settings or connecting is printed and leaves con null.
			// Later calls then fail inside their own try blocks and return null or 0.
			this.con=DriverManager.getConnection(settings.getProperty("url"),settings.getProperty("user"),settings.getProperty("password"));
		}
		catch(Exception e) {
			System.out.println("new Communication()");
			e.printStackTrace();
		}
	}



	public ResultSet execQuery(String query) {

		try {
			Statement st=this.con.createStatement();
			try {
				// The statement closes itself once the returned ResultSet is closed, so the caller
				// owns the result set and must close it to release the statement.
				st.closeOnCompletion();
				return st.executeQuery(query);
			}
			catch(SQLException e) {
				// No result set exists that could close this statement, so it is closed here
				// before the error reaches the outer handler.
				st.close();
				throw e;
			}
		}
		catch(Exception e) {
			System.out.println("execQuery() : "+query);
			e.printStackTrace();
			return null;
		}
	}



	public int execUpdate(String query) {

		try {
			Statement st=this.con.createStatement();
			try {
				int ret=st.executeUpdate(query);
				return ret;
			}
			finally {
				// The statement is closed whether the update succeeds or fails.
				st.close();
			}
		}
		catch(Exception e) {
			System.out.println("execUpdate() : "+query);
			e.printStackTrace();
			return 0;
		}
	}



	public void close() {

		try {
			// con is null when the constructor failed.
			if(this.con!=null) this.con.close();
		}
		catch(SQLException e) {
			e.printStackTrace();
		}
	}
}
