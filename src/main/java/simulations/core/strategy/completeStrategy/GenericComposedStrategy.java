/*
 * Implements the complete strategy by delegating every decision to the component vectors inherited
 * from CompleteStrategy. Target selection chains the attack components as successive filters until
 * one player remains. Asking for support passes the candidate list through each asking component
 * in turn. Granting support requires every decision component to agree. Attack info goes only to
 * decision components and turn updates go to all three kinds; subclasses mainly fill the vectors
 * in their constructors.
 */
package simulations.core.strategy.completeStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.exceptions.ManyPlayerToAttackException;
import simulations.core.exceptions.NoPlayerToAttackException;
import simulations.core.history.Turn;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

public class GenericComposedStrategy extends CompleteStrategy implements Serializable {
	public GenericComposedStrategy() {name = "GenericComposedStrategy";}
	public GenericComposedStrategy(String name) {this.name = name;}

	/*
	 * retourne une chaine décrivant la combinaison des strategies de la classe
	 */
	public String getDescription() {
	
		Iterator it =attackStrategyVector.iterator();
		String description = "";
		int cpt = 1;
		while (it.hasNext()){
			AttackStrategy strat = (AttackStrategy) it.next();
			description += cpt +" : ";
			description += strat.getDescription();
			cpt++;
		}
		
		it =askingStrategyVector.iterator();
		while (it.hasNext()){
			AskingStrategy strat = (AskingStrategy) it.next();
			description += strat.getDescription();
		}
		
		it  =decisionStrategyVector.iterator();
		while (it.hasNext()){
			DecisionSupportStrategy strat = (DecisionSupportStrategy) it.next();
			description += strat.getDescription();
		}
		return description;
	}
    /*
     * Retape sur ses classes component pour savoir qui attaquer
     * 
     */
    public Player getPlayerToAttack(Player player, ArrayList playerList) throws ManyPlayerToAttackException, NoPlayerToAttackException {
        boolean ok = false;
        // The first component works on a clone; lastList starts as the caller's list and then
        // holds the latest non-empty result, which is the fallback when a component returns
        // nothing.
        ArrayList remaining = (ArrayList) playerList.clone();
        ArrayList lastList = playerList;
        Iterator it = attackStrategyVector.iterator();
        while (it.hasNext()) {
            AttackStrategy strat = (AttackStrategy) it.next();
            // Example with A,B,C,D: a first component returning [] leaves A,B,C,D; a second
            // returning [B,C] narrows to B,C; a third returning [C] returns C at once, and later
            // components are never called.
            ArrayList result = strat.getPlayerToAttack(player, remaining);
            if (result.size() > 0)
                lastList = result;
            //L'algorithme a trouvé
            if (result.size() == 1)
                return (Player) result.get(0);
            // Il n'y a pas de joueur à attaquer
            if (result.size() == 0)
                remaining = lastList;
            else
                remaining = result;
       			
        }
        // remaining is empty here only when playerList was empty, since otherwise it is always
        // lastList or a result of two or more; an empty attack vector with a non-empty list also
        // ends in ManyPlayerToAttackException.
        if (remaining.size() == 0)
            throw new NoPlayerToAttackException();
        else
            throw new ManyPlayerToAttackException();
    }

	/*
	 * Retape sur ses classes component pour savoir à qui demander de l'aide
	 * 
	 */
    public ArrayList getPlayersToAskSupport(Player player, Player attackedPlayer, ArrayList playerList) {
        Iterator it = askingStrategyVector.iterator();
        // Each asking component's output becomes the next one's input; with no components the
        // caller's own list object is returned.
        ArrayList remaining = playerList;
        for (int i = 0; i < askingStrategyVector.size(); i++) {
            AskingStrategy askingStrat = (AskingStrategy) it.next();
            remaining = askingStrat.getPlayersToAskSupport(player, attackedPlayer, remaining);
        }
        return remaining;
    }

	/*
	 * Appelle l'ensemble de ses strategies component pour décider si le joueur est d'accord. La procedure
	 * decisionStrat.supportAttack(player, attackingPlayer, attackedPlayer, playerList) peut modifier l'objet player
	 * !!!!
	 *  
	 */
    public boolean supportAttack(Player player, Player attackingPlayer, Player attackedPlayer, ArrayList playerList) {
        Iterator it = decisionStrategyVector.iterator();
        while (it.hasNext()) {
            DecisionSupportStrategy decisionStrategy = (DecisionSupportStrategy) it.next();
            // The first refusal returns false at once, so later decision components are not
            // consulted and any changes they would make to player are skipped; with no components
            // the answer is true.
            if (!decisionStrategy.supportAttack(player, attackingPlayer, attackedPlayer, playerList)) {
                if (SimulationParameters.debug)
                    System.out.println(player.toString() + "refuse d'aider " + attackingPlayer.toString() + " vs " + attackedPlayer.toString());
                return false;
            }
        }
        if (SimulationParameters.debug)
            System.out.println(player.toString() + "accepte d'aider " + attackingPlayer.toString() + " vs " + attackedPlayer.toString());
        return true;
    }
   
	/*
	 * Appelle l'ensemble de ses strategies component de decision
	 */
    
    public void updateAttacksInfos(Player player, ArrayList attacksList) {
       
        // Only decision components receive attack information; attack and asking components get
        // nothing from this call.
        Iterator it = decisionStrategyVector.iterator();
        while (it.hasNext()) {
            DecisionSupportStrategy strat = (DecisionSupportStrategy) it.next();
            strat.updateAttacksInfos(player, attacksList);
        }
    }
    
    /**
     * 
     *  Appelle l'ensemble de ses strategies component pour update les infos du turn
     */
     
        public void updateLastTurn(Turn turn, Player player, ArrayList remainingPlayers) {
        	// Components are updated in the fixed order attack, asking, decision.
        	Iterator it = attackStrategyVector.iterator();
        	while (it.hasNext()) {
        	    AttackStrategy strat = (AttackStrategy) it.next();
        	    strat.updateLastTurn(turn, player, remainingPlayers);
        	}
        	it = askingStrategyVector.iterator();
        	while (it.hasNext()) {
        	    AskingStrategy strat = (AskingStrategy) it.next();
        	    strat.updateLastTurn(turn, player, remainingPlayers);
        	}
        	it = decisionStrategyVector.iterator();
        	while (it.hasNext()) {
        	    DecisionSupportStrategy strat = (DecisionSupportStrategy) it.next();
        	    strat.updateLastTurn(turn, player, remainingPlayers);
        	}
        }
}
