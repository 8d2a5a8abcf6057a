package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.history.Turn;

/**
 * <b>Statégie d'attaque.</b> <p>
 *
 * On attaque les <b>joueurs plus faibles que soi</b>
 * . Attaque un joueur si et seulement si l'attaquant a strictement plus de points que le défenseur au moment de choisir.
 */
public class AttackWeakestThanMeStrategy extends AttackStrategy
{
  
  public AttackWeakestThanMeStrategy()
  {
    super();
    name="AttackWeakestThanMeStrategy";
    memoryParam=false;
    abr="9";
  }
  
  public String getDescription()
  {
    if(negative)
      return("attack : I attack all players\nthat have less points than me"+"\nCOMPLEMENTARY");
    return("attack : I attack all players\nthat have less points than me\n");
  }
  
  /**
   * @return the players to attack
   */
  public ArrayList getPlayerToAttack( Player player, ArrayList playerList )
  {
    ArrayList l=new ArrayList();
    Player p=null;
    Iterator it=playerList.iterator();
    while(it.hasNext())
    {
      p=(Player)it.next();
      // The comparison is strict, so players level with the caller are not attacked. The caller
      // never passes this test, so no self check is needed here. If the caller is the weakest, the
      // list is empty.
      if(p.getHitPoints()<player.getHitPoints())
        l.add(p);
    }
    // Complementary mode keeps the other players with at least as many points as the caller.
    if(negative)
    {
      ArrayList l2=new ArrayList();
      it=playerList.iterator();
      while(it.hasNext())
      {
        p=(Player)it.next();
        if(p.equals(player) || l.contains(p))
            continue;
        l2.add(p);
      }
      return(l2);
    }
    return(l);
  }

  /**
   * Nothing is recorded, because the choice uses only current hit points.
   */
  public void updateLastTurn( Turn turn, Player player, ArrayList remainingPlayers )
  {
  }

}
