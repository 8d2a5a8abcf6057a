package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.core.Player;
import simulations.core.history.Turn;

/**
 * <b>Statégie d'attaque.</b> <p>
 *
 * On attaque le <b>joueur le plus faible
 * </b>. Si plusieurs ont le même nombre de points, les autres avec le même nombre
 * sont sélectionnés.
 */
public class AttackWeakestStrategy extends AttackStrategy
{
  
  public AttackWeakestStrategy()
  {
    super();
    name="AttackWeakestStrategy";
    memoryParam=false;
    abr="8";
  }
  
  /**
   * Returns the players to attack
   */
  public ArrayList getPlayerToAttack( Player player, ArrayList playerList )
  {
    Iterator it=playerList.iterator();
    Player p1;
    
    // Starting at Float.MAX_VALUE lets the first other player set the minimum. Hit points are
    // compared with ==, so only exact ties join l.
    float min=Float.MAX_VALUE;
    ArrayList l=new ArrayList();

    while(it.hasNext())
    {
      p1=(Player)it.next();
      // The caller is skipped even if it is the weakest.
      if(p1.equals(player))
        continue;
      if(p1.getHitPoints()<min)
      {
        l.clear();
        l.add(p1);
        min=p1.getHitPoints();
      }
      else if(p1.getHitPoints()==min)
        l.add(p1);
    }
    // If the caller is alone in playerList, both modes return an empty list.
    if(negative)
    {
      ArrayList l2=new ArrayList();
      it=playerList.iterator();
      Player p;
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
  
  public String getDescription()
  {
    if(negative)
      return("Attack strategy :\nI always attack the weakest of the list"+"\nCOMPLEMENTARY");
    return("Attack strategy :\nI always attack the weakest of the list\n");
  }
}
