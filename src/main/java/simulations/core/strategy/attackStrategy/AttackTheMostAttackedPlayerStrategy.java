package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;
import simulations.core.strategy.ObjectIntElement;
import simulations.core.strategy.PlayerIntElement;

/**
 * <b>Statégie d'attaque.</b> <p>
 *
 * On attaque le ou les joueurs qui ont été <b>le plus attaqués</b>
 * pendant les derniers tours retenus en mémoire. Si SimulationParameters.debug est vrai
 * on affiche les statistiques des joueurs.
 */
public class AttackTheMostAttackedPlayerStrategy extends AttackStrategy
{
  /**
   * ArrayList of ObjectIntElement(PlayerIntElement , Int = les x plus derniers tours)
   */  
  private ArrayList playersStatList;
  
  public AttackTheMostAttackedPlayerStrategy()
  {
    super();
    name="AttackTheMostAttackedPlayerStrategy";
    playersStatList=new ArrayList();
    memoryParam=true;
    abr="6";
  }
  
  public String getDescription()
  {
    if(negative)
      return("Attack strategy \nI attack the player that have been\nthe most attacked memory="+memory+"\n"+"COMPLEMENTARY");
    return("Attack strategy \nI attack the player that have been\nthe most attacked memory="+memory+"\n");
  }
  
  /**
   * Returns the players to attack
   */
  public ArrayList getPlayerToAttack( Player player, ArrayList playerList )
  {
      
    Iterator it=playersStatList.iterator();
    ObjectIntElement obj=null;
    
    PlayerIntElement elt;
    if(SimulationParameters.debug)
      System.out.println("PlayersStatList : ");
    ArrayList l=new ArrayList();
    // Starting at -1 lets the first counted player set the maximum. Players tied at the maximum
    // all end up in l, in list order.
    int max=-1;
    while(it.hasNext())
    {
      obj=(ObjectIntElement)it.next();
      elt=(PlayerIntElement)obj.getObject();
      if(SimulationParameters.debug)
        System.out.println(elt.getPlayer()+" "+elt.getNb()+" "+obj.getNb());
      // The caller is never chosen, even if it was the most attacked.
      if(elt.getPlayer().equals(player))
          continue;
      if(elt.getNb()==max)
        l.add(elt.getPlayer());
      else if(elt.getNb()>max)
      {
        max=elt.getNb();
        l.clear();
        l.add(elt.getPlayer());
      }
    }
    // Complementary mode returns every player of playerList except the caller and the most
    // attacked ones. With an empty stat list this returns all other players, while normal mode
    // returns an empty list.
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
  
  private boolean containsPlayer(Player p)
  {
    for(int i=0;i<playersStatList.size();i++)
    {
      ObjectIntElement elt=(ObjectIntElement)playersStatList.get(i);
      if(((PlayerIntElement)elt.getObject()).getPlayer().equals(p))
        return(true);
    }
    return(false);
  }
  
  private void updatePlayerMemory(Player p)
  {
    for(int i=0;i<playersStatList.size();i++)
    {
      ObjectIntElement elt=(ObjectIntElement)playersStatList.get(i);
      PlayerIntElement elt2=(PlayerIntElement)elt.getObject();
      if(elt2.getPlayer().equals(p))
      {
        // Only the countdown is reset here. The attack count in the PlayerIntElement keeps growing
        // for as long as the entry stays in the list.
        elt.setNb(memory);
        break;
      }
    }
  }
  
  /**
   * Retire les joueurs disparus de la playersStatList et
   * met à jour les données
   * @param turn le dernier tour
   * @param player le joueur auquel on a demandé l'attaque
   * @param remainingPlayers les joueurs restant
   */
  public void updateLastTurn( Turn turn, Player player, ArrayList remainingPlayers )
  {
    // remise à jour de la mémoire au fur et à mesure
    for(int i=0;i<playersStatList.size();i++)
    {
      // All countdowns drop by one before this turn's attacks are read, so a player attacked now
      // keeps the full memory value. For example, with memory=3 an entry added this turn reads 3.
      // If its player is not attacked again, it reads 2, then 1, then 0, and is removed at the
      // third following update.
      ObjectIntElement elt=(ObjectIntElement)playersStatList.get(i);
      elt.setNb( elt.getNb()-1 );
    }  
    
    Iterator it=turn.getPlayersTurnsList().iterator();
    PlayerTurn pt;
    while(it.hasNext())
    {
      pt=(PlayerTurn)it.next();
      
      // Each attack counts on its own. A player attacked by three players in the same turn gains
      // 3, not 1.
      if(containsPlayer(pt.getAttackedPlayer()))
      {
        updatePlayerMemory(pt.getAttackedPlayer());
        increment(pt.getAttackedPlayer());
      }
      else
        playersStatList.add(new ObjectIntElement(new PlayerIntElement(pt.getAttackedPlayer(),1),memory));
    }
    
    // retire les entrées expirées et les joueurs disparus
    PlayerIntElement elt2;
    ObjectIntElement elt=null;
    for(int i=0;i<playersStatList.size();i++)
    {
      try
      {
        elt=(ObjectIntElement)playersStatList.get(i);
      }
      catch(IndexOutOfBoundsException e)
      {
        continue;
      }
      // Entries reaching 0 are dropped. With memory 0, every new entry is removed in this same
      // call and the list stays empty.
      if(elt.getNb()==0)
      {
        playersStatList.remove(i);
        // Step back, because remove shifted the next entry into index i.
        i--;
      }
      else
      {
        elt2=(PlayerIntElement)elt.getObject();
        // Players no longer in remainingPlayers are dropped, so later choices only count players
        // still in the game.
        if(!remainingPlayers.contains(elt2.getPlayer()))
        {
          if(SimulationParameters.debug)
            System.out.println("remove "+elt2.getPlayer().toString());
          playersStatList.remove(i);
          i--;
        }
      }
    }
  }
  

  private void  increment(Player p)
  {
    Iterator it=playersStatList.iterator();
    while(it.hasNext())
    {
      ObjectIntElement elt=(ObjectIntElement)it.next();
      PlayerIntElement elt2=(PlayerIntElement)elt.getObject();
      if(elt2.getPlayer().equals(p))
      {
        elt2.setNb(elt2.getNb()+1);
        break;
      }
    }
  }
}
