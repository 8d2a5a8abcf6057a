package simulations.xml;

import java.util.ArrayList;

/**
 * Checks the players read from a game file.
 */
public class DataChecker
{

	/**
	 * @return false when two players of the list share a name (players are equal by name)
	 */
	public boolean checkName(ArrayList players)
	{
		for (int i = 0; i < players.size(); i++)
		{
			if (players.lastIndexOf(players.get(i)) != i) {return false;}
		}
		return true;
	}

}
