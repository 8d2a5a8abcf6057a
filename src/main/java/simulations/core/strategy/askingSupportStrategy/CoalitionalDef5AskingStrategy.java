package simulations.core.strategy.askingSupportStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;

/**
 * At first i make a list of the coalitions to which i belong (definition 5)
 * of coalition.
 * Then, the players of these coalitions are asked for support.
 *
 *
 */
public class CoalitionalDef5AskingStrategy
        extends AskingStrategy{
    /**
     * list of coalitions considering the definition 5 of the coalition.
     */
    private ArrayList coalition;


    /**
     * Build a coalitionnal asking strategy with definition 5.
     */
    public CoalitionalDef5AskingStrategy(){
        this.name = "CoalitionalDef5AskingStrategy";
        this.negative = false;
        // The coalition list is rebuilt from scratch by every updateLastTurn call. Until the first
        // call it is empty, so nobody is asked for support.
        this.coalition = new ArrayList();
        this.memoryParam = false;
        this.abr = "12";
    }



    /**
     * Return the complete description of the class.
     * @return the complete description of the class.
     */
    public String getDescription(){
        return "Asking strategy : I ask players\n" +
               "that are in my coalition (definition 2)\n";
    }

    /**
     * Return an ArrayList that contains players to ask the support to.
     * @param player the player that this strategy belongs to.
     * @param attackedPlayer the player that is going to be attacked.
     * @param playerList the list of players left.
     * @return an ArrayList.
     */
    public ArrayList getPlayersToAskSupport(Player player,
                                            Player attackedPlayer,
                                            ArrayList playerList){
        if(SimulationParameters.debug){
            System.out.println("CoalDef5AskingStrat : coalList = "+
                coalition.toString());
        }
        Player p;
        Iterator it;
        ArrayList l = new ArrayList();
        // Flatten every stored coalition into one list of distinct players and leave out the
        // asking player. A player found in several coalitions is asked only once; contains relies
        // on Player.equals.
        it = coalition.iterator();
        while(it.hasNext()){
            ArrayList l2 = (ArrayList)it.next();
            Iterator it2 = l2.iterator();
            while(it2.hasNext()){
                p = (Player)it2.next();
                if(!l.contains(p)&&!p.equals(player))
                    l.add(p);
            }
        }
        // In negative mode the result is the complement: every player in playerList who is neither
        // the asker nor in any coalition. attackedPlayer is not read in either branch.
        if(this.negative){
            ArrayList l2 = new ArrayList();
            for(int i=0;i<playerList.size();i++){
                p = (Player)playerList.get(i);
                if(!l.contains(p)&&!p.equals(player))
                    l2.add(p);
            }
            return l2;
        }
        return l;
    }



    /**
     * Update a list which contains the cooperative players.
     * @param turn the last turn that occured in the game.
     * @param player that belongs to this strategy.
     * @param remainingPlayers list of the players left in the game.
     */
    public void updateLastTurn(Turn turn,
                               Player player,
                               ArrayList remainingPlayers){
        // Pass one builds a candidate group for each remaining player: that player plus every
        // other remaining player that sameCoalition pairs with it in this turn. Group members are
        // the results of clone(), so every later lookup depends on Player.equals.
        ArrayList l = new ArrayList();
        ArrayList candidat;
        Player player1, player2;
        for(int i=0;i<remainingPlayers.size();i++){
            player1 = (Player)remainingPlayers.get(i);
            candidat = new ArrayList();
            candidat.add(player1.clone());
            for(int j=0;j<remainingPlayers.size();j++){
                player2 = (Player)remainingPlayers.get(j);
                if((!player2.equals(player1))&&
                    sameCoalition(player1,player2,turn.getPlayersTurnsList())){
                    if(!coalitionContains(l,candidat))
                        candidat.add(player2.clone());
                }
            }
            if(SimulationParameters.debug){
                System.out.println("candidat = "+candidat.toString());
            }

            // Only candidates that contain this strategy's own player are kept.
            if(candidat.contains(player)){
                l.add(candidat);
            }
        }
        // Drop candidates with a single member, where no partner was found. i is decremented after
        // a removal so the element shifted into slot i is still checked.
        for(int i=0;i<l.size();i++){
            candidat = (ArrayList)l.get(i);
            if(candidat.size()<=1){
                l.remove(i);
                i--;
            }
        }
        // Pass two keeps a candidate only if every pair of its members passes sameCoalition. It
        // also skips a candidate whose members are already stored, even in another order.
        this.coalition.clear();
        for(int i=0;i<l.size();i++){
            candidat = (ArrayList)l.get(i);
            if(isCoalition(candidat,
                           turn.getPlayersTurnsList())&&!coalitionContains(
                    this.coalition,candidat)){
                if(SimulationParameters.debug){
                    System.out.println("ajout definitif = "+
                        candidat.toString());
                }
                this.coalition.add(candidat);
            }
        }


        if(SimulationParameters.debug){
            System.out.println("Coalition list = "+
                this.coalition.toString());
        }
    }


    /**
     * Provide if the given players belong to the same coalition (def 5)
     * @param p1 a player.
     * @param p2 another player.
     * @param l a list of playerTurn
     * @return true if they belong to the same coalition.
     */
    private boolean sameCoalition(Player p1,Player p2,ArrayList l){
        // Both players count as one coalition only when all the rules below hold for this one
        // turn; earlier turns are not consulted. If a player has several records in the list, the
        // last one is used.
        Iterator it;
        PlayerTurn pt1=null,pt2=null;

        it = l.iterator();
        while(it.hasNext()){
            PlayerTurn pt = (PlayerTurn)it.next();
            if(pt.getPlayer().equals(p1)){
                pt1 = pt;
            }
            else if(pt.getPlayer().equals(p2)){
                pt2 = pt;
            }
        }
        //they must not attack each other
        if(pt1.getAttackedPlayer().equals(p2))
            return false;
        if(pt2.getAttackedPlayer().equals(p1))
            return false;
        //they have to attack the same player
        if(!pt1.getAttackedPlayer().equals(pt2.getAttackedPlayer()))
            return false;
        //they have to support each other
        if(!pt1.getPlayersAcceptingSupport().contains(p2))
            return false;
        if(!pt2.getPlayersAcceptingSupport().contains(p1))
            return false;
        //neither of them supports an attack against the other
        it = l.iterator();
        while(it.hasNext()){
            PlayerTurn pt = (PlayerTurn)it.next();
            if(pt.getAttackedPlayer().equals(p1)){
                Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                while(it2.hasNext()){
                    Player p = (Player)it2.next();
                    if(p.equals(p2))
                        return false;
                }
            }
            else if(pt.getAttackedPlayer().equals(p2)){
               Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                while(it2.hasNext()){
                    Player p = (Player)it2.next();
                    if(p.equals(p1))
                        return false;
                } 
            }
        }

        return true;
    }


    /**
     * Provide if the given player belong to the same coalition as the players
     * of the given coalition.
     * @param coal the coalition represented by an ArrayList.
     * @param p a player.
     * @param l list of PlayerTurn.
     * @return true if the player has to be put in the coalition.
     */
    private boolean sameCoalition(ArrayList coal,Player p,ArrayList l){
        if(SimulationParameters.debug){
            System.out.println("sameCoalition : ");
            System.out.println(coal.toString()+" "+p.toString()+
                " "+l.toString());
        }
        // A player may join a group only if it pairs with every current member. An empty group
        // accepts anyone.
        Iterator it = coal.iterator();
        while(it.hasNext()){
            Player p2 = (Player)it.next();
            if(!sameCoalition(p2,p,l)){
                if(SimulationParameters.debug){
                    System.out.println("non");
                }
                return false;
            }
        }
        if(SimulationParameters.debug){
            System.out.println("oui");
        }
        return true;
    }

    /**
     * Provide if the given players belong to the coalition.
     * @param coal a list of player that belong to a supposed coalition.
     * @param l a list of playerTurn
     * @return true if this is a coalition.
     */
    private boolean isCoalition(ArrayList coal,ArrayList l){
        if(SimulationParameters.debug){
            System.out.println(coal.toString()+" coal ?");
        }
        // Each member is taken out in turn, tested against the rest, then put back at the same
        // index, so the list keeps its order on both return paths. For [A,B,C] this tests A
        // against [B,C], then B against [A,C], then C against [A,B].
        int i=0;
        Player player;
        for(int j=0;j<coal.size();j++){
            player = (Player)coal.remove(i);
            if(!sameCoalition(coal,player,l)){
                coal.add(i,player);
                if(SimulationParameters.debug){
                    System.out.println("Non");
                }
                return false;
            }
            coal.add(i,player);
            i++;
        }
        if(SimulationParameters.debug){
            System.out.println("Oui");
        }
        return true;
    }

    /**
     * Provide if the list of coalition contains the given coalition
     * @param list list of coalitions
     * @param l coalition to be checked.
     * @return true if the list already contains the coalition.
     */
    private boolean coalitionContains(ArrayList list,ArrayList l){
        // Coalitions match when they have the same size and one contains all members of the other,
        // so member order does not matter.
        for(int i=0;i<list.size();i++){
            ArrayList l2 = (ArrayList)list.get(i);
            if(l2.size()==l.size()){
                if(l2.containsAll(l))
                    return true;
            }
        }
        return false;
    }

}
