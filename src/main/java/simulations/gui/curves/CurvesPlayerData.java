/*
 * Builds, for one player, a series of hit points taken from a list of per-turn player lists, and
 * passes the player and a color to its parent.
 */
package simulations.gui.curves;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;

public class CurvesPlayerData extends ColorElement {
	private Player player;
	private Double[] data;
	
	
	
	public CurvesPlayerData(Player player, ArrayList l, Color color) {
		super(player, color);
		this.player = player;
		
		data = new Double[l.size()];
		
		this.setData(l);
	}



	private void setData(ArrayList l) {
		int turn = 0;
		
		Iterator it = l.iterator();
		while(it.hasNext()) {
			ArrayList turnPlayers = (ArrayList)it.next(); //une liste de joueurs

			Iterator it2 = turnPlayers.iterator();
			while(it2.hasNext()) {
				Player p = (Player)it2.next();	
				// Each match fills the next slot, so turn counts matches rather than list
				// positions.
				if(p.equals(player)) {
					data[turn] = new Double(p.getHitPoints());
					turn++;
				}
			}			
		}
		
		// Slots left after the last match hold 0.0; three turn lists with two matches give [h1,
		// h2, 0.0].
		for(; turn<l.size(); turn++)
			data[turn] = new Double(0.0);
	}

	


	public Double[] getData() {
		return data;
	}



	public void setData(Double[] data) {
		this.data = data;
	}



	public Player getPlayer() {
		return player;
	}



	public void setPlayer(Player player) {
		this.player = player;
	}
	
	
}
