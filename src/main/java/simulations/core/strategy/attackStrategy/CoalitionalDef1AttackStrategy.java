package simulations.core.strategy.attackStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import simulations.SimulationParameters;
import simulations.core.Player;
import simulations.core.history.PlayerTurn;
import simulations.core.history.Turn;

/**
 * <b>Statégie d'attaque.</b> <p>
 *
 * On attaque les <b>joueurs qui ne sont pas dans
 * la coalition</b>. En mode complémentaire, on attaque les joueurs dans la coalition.<p>
 * Cette définition est basée sur la première définition de coalition :
 * les membres d'une coalition ne se sont pas attaqués entre eux
 * au dernier tour.
 */
public class CoalitionalDef1AttackStrategy extends AttackStrategy
{
  private ArrayList coalition;
  
  public CoalitionalDef1AttackStrategy()
  {
    super();
    name="CoalitionalDef1AttackStrategy";
    negative=false;
    coalition=new ArrayList();
    memoryParam=false;
    abr="10";
  }  

  /**
   * The text is the same in complementary mode.
   */
  public String getDescription()
  {
    return("Attack strategy : I attack players\nthat are not in my coalition (definition 1)\n");
  }
  
  /**
   * Retourne l'ensemble des joueurs qui ne sont
   * pas dans la liste coalition.
   */
  public ArrayList getPlayerToAttack( Player player, ArrayList playerList )
  {   
    if(SimulationParameters.debug)
      System.out.println("CoalDef1AttackStrat : coalList = "+coalition.toString());
    ArrayList l=new ArrayList();
    Iterator it=coalition.iterator();
    ArrayList tempL;
    Player tempP;
    Iterator it2;
    // Flattens all coalitions into one list, without duplicates and without the caller.
    while(it.hasNext())
    {
      tempL=(ArrayList)it.next();
      it2=tempL.iterator();
      while(it2.hasNext())
      {
        tempP=(Player)it2.next();
        if(!l.contains(tempP) && !tempP.equals(player))
          l.add(tempP);
      }
    }
    // Complementary mode returns the coalition members found at the last update, without checking
    // them against playerList.
    if(negative)
      return(l);
    ArrayList l2=new ArrayList();
    for(int i=0;i<playerList.size();i++)
    {
      tempP=(Player)playerList.get(i);
      // Membership goes through equals, since the coalition lists hold the results of clone().
      if(!l.contains(tempP) && !tempP.equals(player))
        l2.add(tempP);
    }
    return(l2);
  }
  

  /**
   * Construit les coalitions contenant player
   * à partir du dernier tour.
   * <b>Peut prendre du temps de calcul et donc beaucoup ralentir
   * la simulation.</b>
   */
  public void updateLastTurn( Turn turn, Player player, ArrayList remainingPlayers )
  {
    // With n remaining players this builds n candidates with n pairwise checks each, and every
    // check scans the whole turn list. That is the cost noted above.
    ArrayList l=new ArrayList();
    Player p1,p2;
    ArrayList l2;
    for(int i=0;i<remainingPlayers.size();i++)
    {
      p1=(Player)remainingPlayers.get(i);
      // construction du candidat : p1 et les joueurs qui ne se sont pas
      // attaqués avec p1 au dernier tour
      l2=new ArrayList();
      l2.add(p1.clone());
      for(int j=0;j<remainingPlayers.size();j++)
      {
        p2=(Player)remainingPlayers.get(j);
        // A candidate checks each p2 only against p1, not against the other members. It may
        // therefore hold two players that attacked each other, so isCoalition checks every pair
        // below.
        if(!p2.equals(p1) && sameCoalition(p1,p2,turn.getPlayersTurnsList()))
          if(!coalitionContains(l,l2))
            l2.add(p2.clone());
      }
      if(SimulationParameters.debug)
        System.out.println("candidat = "+l2.toString());
      // Only candidates containing the caller are kept. The test goes through equals, since
      // candidates hold the results of clone().
      if(l2.contains(player))
        l.add(l2);
    }
    for(int i=0;i<l.size();i++)
    {
      l2=(ArrayList)l.get(i);
      // A candidate of size one is just p1 with no partner, so it is dropped.
      if(l2.size()<=1)
      {
        l.remove(i);
        i--;
      }
    }
    // Coalitions are rebuilt from the last turn only; nothing carries over from earlier turns.
    coalition.clear();
    for(int i=0;i<l.size();i++)
    {
      l2=(ArrayList)l.get(i);
      // est-ce une coalition ?
      if(isCoalition(l2,turn.getPlayersTurnsList()))
      {
        // dans ce cas, est-ce une nouvelle coalition ?
        if(!coalitionContains(coalition,l2))
        {
          if(SimulationParameters.debug)
            System.out.println("ajout definitif = "+l2.toString());
          coalition.add(l2);
        }
      }
    }
    if(SimulationParameters.debug)
      System.out.println("Coalition list = "+coalition.toString());
  }
  
  /**
   * Retourne vrai si aucun des deux joueurs p1 et p2 n'attaque l'autre
   * dans le tour l. Sinon retourne faux.
   * @param l ArrayList of PlayerTurn
   */
  private boolean sameCoalition(Player p1,Player p2,ArrayList l)
  {
    PlayerTurn pt1=null,pt2=null,pt;
    Iterator it=l.iterator();
    while(it.hasNext())
    {
      pt=(PlayerTurn)it.next();
      if(pt.getPlayer().equals(p1))
        pt1=pt;
      else if(pt.getPlayer().equals(p2))
        pt2=pt;
    }
    // Every player passed in must have a PlayerTurn in l; otherwise pt1 or pt2 stays null and this
    // throws NullPointerException. If a player has several entries, the last one is used.
    if(pt1.getAttackedPlayer().equals(p2))
      return(false);
    if(pt2.getAttackedPlayer().equals(p1))
      return(false);
    return(true);
  }
  
  /**
   * Retourne vrai si p et chaque membre de coal ne se sont pas attaqués
   * d'après le dernier tour l.
   * Retourne aussi vrai si cette liste est vide.
   * @param coal ArrayList of Player composant une partie de la coalition
   * @param p Player qu'on veut ajouter
   * @param l ArrayList of PlayerTurn le dernier tour
   */
  private boolean sameCoalition(ArrayList coal,Player p,ArrayList l)
  {
    if(SimulationParameters.debug)
    {
      System.out.println("sameCoalition : "); 
      System.out.println(coal.toString()+" "+p.toString()+" "+l.toString());
    }
    Iterator it=coal.iterator();
    Player p2;
    while(it.hasNext())
    {
      p2=(Player)it.next();
      if(!sameCoalition(p2,p,l))
      {
        if(SimulationParameters.debug)
          System.out.println("non");
        return(false);
      }
    }
    if(SimulationParameters.debug)
      System.out.println("oui");
    return(true);
  }
  
  private boolean isCoalition(ArrayList coal,ArrayList l)
  {
    if(SimulationParameters.debug)
      System.out.println(coal.toString()+" coal ?");
    int i=0;
    Player p;
    // chaque membre est retiré tour à tour et comparé aux autres, puis remis à sa place
    for(int j=0;j<coal.size();j++)
    {
      // Removing p before the check keeps it from being compared with itself. Putting it back at
      // index i on both paths leaves coal in its original order, and its size is the same at every
      // loop test.
      p=(Player)coal.remove(i);
      if(!sameCoalition(coal,p,l))
      {
        coal.add(i,p);
        if(SimulationParameters.debug)
          System.out.println("Non");
        return(false);
      }
      coal.add(i,p);
      i++;
    }
    if(SimulationParameters.debug)
      System.out.println("Oui");
    return(true);
  }
  
  /**
   * Retourne faux si l n'est pas
   * encore dans la liste des coalitions possibles
   * (en fait retourne vrai si elle est déjà dans la list)
   */
  private boolean coalitionContains(ArrayList list,ArrayList l)
  {
    ArrayList l2;
    for(int i=0;i<list.size();i++)
    {
      l2=(ArrayList)list.get(i);
      // The comparison ignores order: two lists match when they have the same size and one
      // contains all of the other.
      if((l2.size()==l.size()) && l2.containsAll(l))
        return(true);
    }
    return(false);
  }
}
