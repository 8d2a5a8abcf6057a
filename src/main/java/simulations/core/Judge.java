package simulations.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import simulations.SimulationParameters;
import simulations.core.exceptions.AttackDeadPlayerException;
import simulations.core.exceptions.AttackMySelfException;
import simulations.core.exceptions.ManyPlayerToAttackException;
import simulations.core.exceptions.NoPlayerToAttackException;
import simulations.core.history.GameHistory;
import simulations.core.history.HistoryWriter;
import simulations.core.history.PlayerTurn;
import simulations.core.history.PlayersStats;
import simulations.core.history.Turn;
import simulations.core.strategy.PlayerIntElement;
import simulations.gui.ClassementSaver;
import simulations.gui.GameSummarySaver;
import simulations.gui.coalitions.CoalitionData;
import simulations.gui.coalitions.CoalitionRankingSaver;
import simulations.gui.coalitions.CoalitionView;
import simulations.gui.curves.CurvesDialog;

/**
 * This class contains the methods to run the game.
 * It implements the game rules: it asks each player whom to attack and
 * whom to ask for support, and resolves the attacks.
 */
public class Judge extends Thread {

    /**
     * Reference to the game we want to run.
     */
    private Game game;

    /**
     * Number of turn of the current game.
     */
    private int currentTurn;

    /**
     * Maximum number of turn. When we reach this number, the game is stopped.
     */
    private final int maxTurn = 10000;

    /**
     * Reference to the history writer : we put into this object all the
     * informations about the game.
     */
    private HistoryWriter historyWriter;

    /**
     * Temporary list which contains all the points to remove (or add) to the players.
     */
    private ArrayList scoresUpdateToDo;

    /**
     * History of the turns of the game.
     */
    private GameHistory gameHistory;

    /**
     * This object contains all the information about the 3 last turns of the game.
     * The game is automatically stopped if the same state is existing three times.
     */
    private ArrayList threeLastTurn;

    /**
     * List of list of players.
     * We will put into this array all the state of the players.
     * The indice of first list refers to the turn when the player state is recorded.
     * The second list indice is the index of the player into the game player list.
     */
    private ArrayList playerListList;

    /**
     * Reference to the object which display the current game.
     */
    private CoalitionView coalitionView;

    /**
     * Current list of coalition.
     */
    private ArrayList coalitionList;

    /**
     * Reference to an array which contains the statistics over each player.
     * This list is filled with PlayersStats objects.
     */
    private ArrayList statisticsList;

    /**
     * Description of the current turn of the game.
     */
    private String turnDescription;

    /**
     * List of players. This array is sorted : the winner is at index 0.
     * Dead players are added during the game, the remaining players are
     * added at the end of the game.
     */
    private ArrayList classement;

    /**
     * List of all the possible coalitions of the game.
     * This Object is cleared at the beginning of the game.
     */
    private ArrayList allCoalitionsList;

    /**
     * Array of array of coalition data.
     * One element of this array is the list of coalition existing at the turn of
     * this indice.
     */
    private ArrayList coalitionListList;

    /**
     * This array is filled during the game (and not at the end).
     * For each possible coalition, this array contains the following information :
     * - number of occurence over the game,
     * - number of sequence of occurences of this coalition,
     * - current length of the sequence,
     * - max length of coalition sequence.
     */
    private Hashtable coalitionsRanking;

    /**
     * Constructor of the class. this method take a reference to a game and will
     * run this game when you call the playGame method.
     * @param game Game that you want to run.
     */
    public Judge(Game game) {
        // Initialize the reference to the game
        this.game = game;

        // Initialize all the arrays to an empty array
        scoresUpdateToDo = new ArrayList();
        playerListList = new ArrayList();
        coalitionList = new ArrayList();
        statisticsList = new ArrayList();
        classement = new ArrayList();
        allCoalitionsList = new ArrayList();
        coalitionListList = new ArrayList();
        coalitionsRanking = new Hashtable();

        // initialize the lastest information
        turnDescription = "";
        currentTurn = 0;
    }

    /**
     * Retourne vrai si p1 et p2 peuvent etre dans une meme coalition,
     * d'apres la definition de coalition du jeu et les actions du tour l.
     */
    private boolean sameCoalition(Player p1, Player p2, ArrayList l) {
        // Recherche des actions de p1 et de p2 dans la liste du tour
        PlayerTurn pt1 = null;
        PlayerTurn pt2 = null;

        // Both players need a PlayerTurn in l. If either is missing, pt1 or pt2 stays null and the
        // switch below throws a NullPointerException. If p1 equals p2, only pt1 is set.
        Iterator it = l.iterator();
        while(it.hasNext()){
            PlayerTurn pt = (PlayerTurn)it.next();
            if(pt.getPlayer().equals(p1))
                pt1 = pt;
            else if(pt.getPlayer().equals(p2))
                pt2 = pt;
        }
        // The definitions are cumulative filters. 0: neither player attacks the other. 1: also
        // neither supported an attack against the other. 2: rule 1 plus each accepted to support
        // the other's attack. 3: rule 1 plus both attack the same player. 4: rules 2 and 3
        // together.
        switch(game.getCoalitionDefinition()){
        // coalition definition classique
        case 0:
            // p1 attaque p2 = pas de coalition possible
            // C1 C2 => C1/C2
            if(pt1.getAttackedPlayer().equals(p2))
                return false;
            // p2 attaque p1 = pas de coalition possible
            // C2 C1 => C1/C2
            if(pt2.getAttackedPlayer().equals(p1))
                return false;
            // Sinon coalition possible
            else
                return true;
        // coalition avec definition sans intermediaire
        case 1:
            // p1 attaque p2 = pas de coalition possible
            // C1 C2 => C1/C2
            if(pt1.getAttackedPlayer().equals(p2))
                return false;
            // p2 attaque p1 = pas de coalition possible
            // C2 C1 => C1/C2
            if(pt2.getAttackedPlayer().equals(p1))
                return false;
            // si p1 a soutenu une attaque contre p2 (ou l'inverse),
            // pas de coalition possible
            it = l.iterator();
            // This scans every attack of the turn. An attack aimed at one of the two players, and
            // supported by the other, rules the pair out.
            while(it.hasNext()){
                PlayerTurn pt = (PlayerTurn)it.next();
                if(pt.getAttackedPlayer().equals(p1)){
                    Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                    while(it2.hasNext()){
                        Player p = (Player)it2.next();
                        // p2 a soutenu une attaque contre p1
                        if(p.equals(p2))
                            return false;
                    }
                }else if(pt.getAttackedPlayer().equals(p2)){
                    Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                    while(it2.hasNext()){
                        Player p = (Player)it2.next();
                        // p1 a soutenu une attaque contre p2
                        if(p.equals(p1))
                            return false;
                    }
                }
            }
            // sinon coalition possible
            return true;
        // coalition bilaterale sans intermediaire
        case 2:
            // p1 attaque p2 = pas de coalition possible
            // C1 C2 => C1/C2
            if(pt1.getAttackedPlayer().equals(p2))
                return false;
            // p2 attaque p1 = pas de coalition possible
            // C2 C1 => C1/C2
            if(pt2.getAttackedPlayer().equals(p1))
                return false;

            // Les deux doivent s'etre entraide
            // C1 A C2 B(o)C1 C(o)C2 => C1/C2
            if(!pt1.getPlayersAcceptingSupport().contains(p2))
                return false;
            // pt1's accepting list holding p2 means p2 supported p1's attack. Both directions are
            // required.
            if(!pt2.getPlayersAcceptingSupport().contains(p1))
                return false;

            // si p1 a soutenu une attaque contre p2 (ou l'inverse),
            // pas de coalition possible
            it = l.iterator();
            while(it.hasNext()){
                PlayerTurn pt = (PlayerTurn)it.next();
                if(pt.getAttackedPlayer().equals(p1)){
                    Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                    while(it2.hasNext()){
                        Player p = (Player)it2.next();
                        // p2 a soutenu une attaque contre p1
                        if(p.equals(p2))
                            return false;
                    }
                }else if(pt.getAttackedPlayer().equals(p2)){
                    Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                    while(it2.hasNext()){
                        Player p = (Player)it2.next();
                        // p1 a soutenu une attaque contre p2
                        if(p.equals(p1))
                            return false;
                    }
                }
            }

            // sinon coalition possible
            return true;
        // coalition unilaterale sans intermediaire
        case 3:
            // p1 attaque p2 = pas de coalition possible
            // C1 C2 => C1/C2
            if(pt1.getAttackedPlayer().equals(p2))
                return false;
            // p2 attaque p1 = pas de coalition possible
            // C2 C1 => C1/C2
            if(pt2.getAttackedPlayer().equals(p1))
                return false;
            // si p1 a soutenu une attaque contre p2 (ou l'inverse),
            // pas de coalition possible
            it = l.iterator();
            while(it.hasNext()){
                PlayerTurn pt = (PlayerTurn)it.next();
                if(pt.getAttackedPlayer().equals(p1)){
                    Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                    while(it2.hasNext()){
                        Player p = (Player)it2.next();
                        // p2 a soutenu une attaque contre p1
                        if(p.equals(p2))
                            return false;
                    }
                }else if(pt.getAttackedPlayer().equals(p2)){
                    Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                    while(it2.hasNext()){
                        Player p = (Player)it2.next();
                        // p1 a soutenu une attaque contre p2
                        if(p.equals(p1))
                            return false;
                    }
                }
            }
            // p1 et p2 doivent attaquer le meme joueur
            if(!pt1.getAttackedPlayer().equals(pt2.getAttackedPlayer()))
                return false;

            // sinon coalition possible
            return true;
        // coalition bilaterale avec attaque commune
        case 4:
            // p1 attaque p2 = pas de coalition possible
            // C1 C2 => C1/C2
            if(pt1.getAttackedPlayer().equals(p2))
                return false;
            // p2 attaque p1 = pas de coalition possible
            // C2 C1 => C1/C2
            if(pt2.getAttackedPlayer().equals(p1))
                return false;

            // p1 et p2 doivent attaquer le meme joueur
            if(!pt1.getAttackedPlayer().equals(pt2.getAttackedPlayer()))
                return false;

            // Les deux doivent s'etre entraide
            // C1 A C2 B(o)C1 C(o)C2 => C1/C2
            if(!pt1.getPlayersAcceptingSupport().contains(p2))
                return false;
            if(!pt2.getPlayersAcceptingSupport().contains(p1))
                return false;

            // si p1 a soutenu une attaque contre p2 (ou l'inverse),
            // pas de coalition possible
            it = l.iterator();
            while(it.hasNext()){
                PlayerTurn pt = (PlayerTurn)it.next();
                if(pt.getAttackedPlayer().equals(p1)){
                    Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                    while(it2.hasNext()){
                        Player p = (Player)it2.next();
                        // p2 a soutenu une attaque contre p1
                        if(p.equals(p2))
                            return false;
                    }
                }else if(pt.getAttackedPlayer().equals(p2)){
                    Iterator it2 = pt.getPlayersAcceptingSupport().iterator();
                    while(it2.hasNext()){
                        Player p = (Player)it2.next();
                        // p1 a soutenu une attaque contre p2
                        if(p.equals(p1))
                            return false;
                    }
                }
            }

            // sinon coalition possible
            return true;
        // An unknown definition number never forms a coalition.
        default:
            return false;
        }
    }

    /**
     * Return true if the player p can be in the same coalition as every
     * player of coal, according to the turn l.
     */
    private boolean sameCoalition(ArrayList coal, Player p, ArrayList l) {

        if (SimulationParameters.debug) {
            System.out.println("sameCoalition : ");
            System.out.println(coal.toString()+" "+p.toString()+" "+l.toString());
        }

        // The player has to pair with every member. An empty coalition returns true.
        Iterator it = coal.iterator();

        // pour chaque element de la coalition :
        while (it.hasNext()) {
            // joueur de la coalition
            Player p2 = (Player) it.next();
            // si un seul joueur de la coalition n'est pas dans une coalition
            // alors la coalition n'est pas valide
            if(!sameCoalition(p2, p, l)){
                if(SimulationParameters.debug)
                    System.out.println("non");
                return false;
            }
        }
        if(SimulationParameters.debug)
            System.out.println("oui");
        return true;
    }

    /**
     * Return true if this coalition is possible :
     * all the people into the coalition are together.
     */
    private boolean isCoalition(ArrayList coal, ArrayList l){

        if(SimulationParameters.debug){
                System.out.println(coal.toString()+" coal ?");
        }
        // on verifie que pour chaque joueur de la liste
        // les autres joueurs soient dans une meme coalition
        int i = 0;
        for (int j = 0; j < coal.size(); j++) {

            // Each player is taken out in turn and checked against all the others. It is put back
            // at the same index on both paths, so the caller's list keeps its order whatever the
            // result.
            Player p = (Player) coal.remove(i);

            if(!sameCoalition(coal, p, l)){
                coal.add(i, p);
                if(SimulationParameters.debug)
                    System.out.println("Non");
                return false;
            }

            coal.add(i, p);
            i++;
        }

        if(SimulationParameters.debug)
            System.out.println("Oui");
        return true;
    }

    private ArrayList getAllCoalitions() {
        ArrayList list = getAllCoalitionsOf2Players();

        // Each call adds lists one player larger than lists already present, skipping groups that
        // already exist in any order.
        for (int i = 0; i < game.getPlayerList().size()-2; i++) {
            incrementCoalitionList(list);
        }

        for(int i=0;i<list.size();i--,i++){
            ArrayList l = (ArrayList)list.get(i);
            if(l.size()==1)
                    list.remove(i);
            else
                break;
        }

        return list;
    }

    /**
     * Adds to the list every coalition made of a coalition of the largest
     * size plus one more player.
     */
    private void incrementCoalitionList(ArrayList list){

        // taille des listes a remplir
        int eltSize = ((ArrayList)list.get(list.size()-1)).size();

        for(int i=0;i<list.size();i++){
            ArrayList l = (ArrayList)list.get(i);
            if(l.size()<eltSize)
                continue;
            Iterator it2 = game.getPlayerList().iterator();
            while(it2.hasNext()){
                ArrayList l2 = new ArrayList();
                Iterator it3 = l.iterator();
                while(it3.hasNext()){
                    Player p = (Player)it3.next();
                    l2.add(p);
                }
                Player pl = (Player)it2.next();
                if(!l2.contains(pl)){
                    l2.add(pl);
                    if(coalitionContains(list, l2))
                        continue;
                    list.add(l2);
                    System.out.println("adding "+l2.toString());
                }
            }
        }

    }

    /**
     * True when list holds a group of the same size containing every player of l, in any order.
     */
    private boolean coalitionContains(ArrayList list, ArrayList l){
        for(int i=0;i<list.size();i++){
            ArrayList l2 = (ArrayList)list.get(i);
            if(l2.size()!=l.size())
                continue;
            if(l2.containsAll(l))
                return true;
        }
        return false;
    }

    /**
     * Each inner list holds one clone of a player, one list per player of the game.
     */
    private ArrayList getAllCoalitionsOf2Players(){
        ArrayList list = new ArrayList();
        Iterator it = game.getPlayerList().iterator();
        while(it.hasNext()){
            ArrayList l = new ArrayList();
            Player p = (Player)it.next();
            l.add(p.clone());
            list.add(l);
        }
        return list;
    }

    /**
     * Si cette liste de joueurs contient un joueur mort on retourne true.
     */
    private boolean containDeadPlayer(ArrayList l){
        // True when any player of l is not among the remaining players. An empty list gives false.
        if(game.getRemainingPlayer().containsAll(l))
            return false;
        return true;
    }

    /**
     * Always returns true: every pair of players is a candidate.
     */
    private boolean isCandidate(Player p1, Player p2, ArrayList l){
        return true;
    }

    /**
     * Compute the coalitions of this turn and update the coalition ranking.
     */
    private void updateCoalitionList(Turn turn){

        ArrayList l = new ArrayList();

        // Into this loop we fill a list l with the candidate coalitions
        for(int i=0;i<game.getRemainingPlayer().size();i++){
            // For each remaining player, the candidate is that player plus every other remaining
            // player it pairs with. Pairing alone does not make the whole group a coalition, so
            // isCoalition checks all pairs below.
            Player p1 = (Player)game.getRemainingPlayer().get(i);
            ArrayList l2 = new ArrayList();
            l2.add(p1.clone());
            for(int j=0;j<game.getRemainingPlayer().size();j++){
                Player p2 = (Player)game.getRemainingPlayer().get(j);
                if(!p2.equals(p1)){
                    if( sameCoalition(p1,p2,turn.getPlayersTurnsList()) )
                        // the coalition is new
                        if(!coalitionContains(l, l2))
                            l2.add(p2.clone());
                }
            }
            if(SimulationParameters.debug)
                System.out.println("candidat = "+l2.toString());
            l.add(l2);
        }

        // All the one player coalition are removed from the candidate list
        for(int i=0;i<l.size();i++){
            ArrayList l2 = (ArrayList)l.get(i);
            // i-- keeps the index on the element that shifted into the removed slot.
            if(l2.size()<=1){
                l.remove(i);
                i--;
            }
        }

        // Into this loop, we keep the candidates which are real coalitions,
        // each one only once.
        coalitionList.clear();
        // Only candidates whose members all pair with each other are kept. A group found from
        // several of its members is kept once, whatever the order of its players.
        for(int i=0;i<l.size();i++){
            ArrayList l2 = (ArrayList)l.get(i);
            if(isCoalition(l2, turn.getPlayersTurnsList())){
                if(!coalitionContains(coalitionList, l2)){
                    if(SimulationParameters.debug)
                        System.out.println("ajout definitif = "+l2.toString());
                    coalitionList.add(l2);
                }
            }
        }


        if (SimulationParameters.debug) {
            System.out.println("Coalition list = "+coalitionList.toString());
        }
        // on ajoute des la coalition courante dans la liste des 
        // coalitions possibles du tour courant.
        coalitionListList.add((ArrayList)coalitionList.clone());
        // coalitionListList gets one entry per turn for which coalitions are computed, so its
        // indices follow those turns.
        Iterator it = ((ArrayList)coalitionList.clone()).iterator();
        while(it.hasNext()){
            ArrayList coal = (ArrayList)it.next();
            ArrayList list = coalitionRankingContains(coal);
            
            // ArrayList.equals and hashCode depend on order, so the same group in another order
            // would not match a Hashtable key. coalitionRankingContains returns the stored key
            // instead, and that key is used for get and put.
            if(list!=null){
                    // on re-recupere la liste parceque ca.equals ne correspond a 
                    // une identite comme ca pouvrait le faire.. donc on retourne
                    // une reference sur un element deja dans la liste
                CoalitionData data = (CoalitionData)coalitionsRanking.get(list);

                // For a coalition seen on turns 1 and 2, missing on turn 3 and seen again on turn
                // 4, there are 3 occurrences in 2 sequences. The longest run is 2 and the current
                // run is 1.
                data.setNbOcc(data.getNbOcc()+1);
                // si la coalition existait deja au tour precedent
                if(data.isLastTurn()){
                    data.setCurrentLength(data.getCurrentLength()+1);
                    if(data.getMaxLength()<data.getCurrentLength()){
                        data.setMaxLength(data.getCurrentLength());
                    }
                }else{
                    data.setSeqNbOcc(data.getSeqNbOcc()+1);
                    data.setLastTurn(true);
                    data.setCurrentLength(1);
                }
                    coalitionsRanking.put(list,data);
            }else{
                coalitionsRanking.put(coal, new CoalitionData(1,1,1,1,true));
            }
        }

        // pour chaque element de la liste
        it = coalitionsRanking.entrySet().iterator();
        // Coalitions missing from this turn lose their lastTurn flag, so their next appearance
        // starts a new sequence. put on a key already present only replaces the value, so
        // iterating the entry set carries on.
        while(it.hasNext()){
            Map.Entry coal = (Map.Entry)it.next();
            if(!coalitionContains(coalitionList, (ArrayList)coal.getKey())){
                CoalitionData data = (CoalitionData)coal.getValue();
                data.setLastTurn(false);
                coalitionsRanking.put(coal.getKey(),data);
            }
        }

        if(coalitionView!=null)
            coalitionView.display(coalitionList, turn, turnDescription);
    }

    /**
     * Matching ignores order: the sizes must be equal and every member must be present. This is a
     * linear scan over all stored coalitions.
     */
    private ArrayList coalitionRankingContains(ArrayList coal){
        Iterator it = coalitionsRanking.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry)it.next();
            ArrayList l = (ArrayList)entry.getKey();
            if(l.size()!=coal.size())
                continue;
            if(coal.containsAll(l))
                return (ArrayList)entry.getKey();
        }
        return null;
    }

    /**
     * Return the piece of information about the player p.
     */
    private PlayersStats getPlayerStatistic(Player p){
        // Returns null when no statistics object matches p.
        Iterator it = statisticsList.iterator();
        while(it.hasNext()){
            PlayersStats ps = (PlayersStats)it.next();
            if(ps.getPlayer().equals(p))
                return ps;
        }
        return null;
    }

    /**
     * Update the statistics of each player,
     * based on these actions in this turn.
     */
    private void updateStatistics(Turn turn){

        Iterator it = turn.getPlayersTurnsList().iterator();
        while(it.hasNext()){
            PlayerTurn pt = (PlayerTurn)it.next();
            PlayersStats ps = getPlayerStatistic(pt.getPlayer());
            ps.update(pt);
        }
    }


    /**
     * What most be done at the beginning of the game.
     */
    public void initGame(){

        // the writer opened by setGame is replaced by a new one
        try{
            // setGame opens a writer on the same file, and it is closed here before a new one is
            // opened. A failure to close is ignored.
            if(historyWriter!=null)
                historyWriter.close();
        }catch(IOException e){
            // already closed by the end of the last game
        }

        // Create the history writer from the game parameters
        try{
            historyWriter = new HistoryWriter(game.getHistoryFile(), game.getTraceLevel() );
        }catch(IOException e){
            System.out.println("unable to open the history file " + game.getHistoryFile().getPath());
            historyWriter = null;
        }

        // Write the beginning of the game in the history file.
        GregorianCalendar date = new GregorianCalendar();
        // Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
        String s = date.get(Calendar.DATE) + "/" + (date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.YEAR);
        s += " " + date.get(Calendar.HOUR_OF_DAY)+ "h" + date.get(Calendar.MINUTE)+ "m" + date.get(Calendar.SECOND) + "s" + date.get(Calendar.MILLISECOND) + "ms";
        s += " - Begin of the game with " + game.getPlayerList().size() + " players\n";
        Iterator it = game.getPlayerList().iterator();

        // initialize the statistics
        // independently of the strategy saving
        statisticsList.clear();

        while (it.hasNext()) {
            Player player = (Player) it.next();
            s += player.getName();
            s += " - ";
            s += player.getStrategy().toString();
            s += "\n";
            s += "Strategy description : \n";

            s += "Attack : \n";
            s += player.getStrategy().getAttackComposition();
            s += "Asking : \n";
            s += player.getStrategy().getAskingComposition();
            s += "Decision : \n";
            s += player.getStrategy().getDecisionComposition();

                // initialize the statistics
                statisticsList.add(new PlayersStats(player));
        }

        try {
            if(historyWriter!=null)
                historyWriter.write(s);
        }catch (IOException e) {
            System.out.println("unable to write in history file");
        }

        // create a new game history
        gameHistory = new GameHistory();

        // init the three last turn history
        threeLastTurn = new ArrayList();

        // empty the arrays
        classement = new ArrayList();
        coalitionListList = new ArrayList();
        coalitionsRanking = new Hashtable();

        allCoalitionsList.clear();

        // The window starts with three nulls, so the stability test below cannot fire before three
        // turns have been played.
        threeLastTurn.add(null);
        threeLastTurn.add(null);
        threeLastTurn.add(null);

        playerListList.clear();

        // With a view attached, the displayed coalition list starts as a single list holding every
        // player.
        if(coalitionView!=null){
            coalitionList.clear();
            coalitionList.add(game.getClonePlayerList());
        }

        addToGraph();
    }

    /**
     * Run next turn of the game.
     * @return true if the game is finished by a "no winner tag".
     */
    public boolean nextGameTurn() {

        Turn turn = nextTurn();

        // On fait cette sauvegarde si ca a ete demande et s'il y a plus de 2 joueurs
        if(game.getPlayerList().size()>2){
            // Coalitions are computed only when the game has more than two players in total,
            // counting dead ones. Otherwise coalitionList keeps whatever it held before.
            if(game.isCoalitionSave())
                updateCoalitionList(turn);
        }

        // ecriture de la liste des coalitions dans l'historique
        try {
            // This writes coalitionList even when it was not recomputed this turn. It may then
            // hold the previous turn's list, or the initial list set in initGame.
            if(!game.isNoSave() && historyWriter!=null){
                historyWriter.write("Coalition list :\n");
                historyWriter.write(coalitionList.toString()+"\n");
            }
        }catch(IOException e){
            System.out.println("Unable to write into the history file");
        }

        // save the last turn information
        threeLastTurn.remove(0);
        threeLastTurn.add(turn);

        // for each remaining players
        Iterator it2 = game.getRemainingPlayer().iterator();
        while(it2.hasNext()){
            Player p = (Player)it2.next();

            // update the last turn information of each player
            p.getStrategy().updateLastTurn(turn,
                (Player)p.clone(),
                game.getCloneRemainingPlayer());
        }

       // getPlayerStatistic returns null for a player that initGame did not register. Statistics
       // are built for every player of the game, so every PlayerTurn finds one.
       if(!game.isNoSave())
           updateStatistics(turn);

        // if there is no possible stability
        Turn turn1 = (Turn)threeLastTurn.get(0);
        Turn turn2 = (Turn)threeLastTurn.get(1);
        Turn turn3 = (Turn)threeLastTurn.get(2);
        
        // The game stops with no winner when three turns in a row are equal according to
        // Turn.equals.
        if (turn1!=null && turn2!=null && turn3!=null){
            if( turn1.equals(turn2) && turn2.equals(turn3) ) {
                try {
                    if(historyWriter!=null)
                        historyWriter.write("Game finished with no winner because the three last turns are the same\n");
                }catch (IOException e) {
                    System.out.println("unable to write in history file");
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * One value per coalition, giving its number of players. For example, [[A,B],[C,D,E]] gives
     * {2.0, 3.0}.
     */
    public double[] coalitionListToData(ArrayList l){
    	double[] data = new double[l.size()];
    	for(int i=0;i<l.size();i++)
    		data[i] = ((ArrayList)l.get(i)).size();
    	return data;
    }

    /**
     * What to do at the end of the game :
     * - write the reached ranking into the history file
     * - save the summary, the graph and the rankings
     */
    public void endGame(){

        Iterator it = game.getRemainingPlayer().iterator();
        while (it.hasNext()) {
            Player p = (Player) it.next();
            // The survivors are inserted at index 0 one after the other, so they end up ahead of
            // every dead player. A later survivor in the list ranks above an earlier one. Their
            // finishing turn is the last turn played.
            classement.add(0,new PlayerIntElement((Player)p.clone(), currentTurn));
        }

        try {
            if(historyWriter!=null)
                historyWriter.write("Ranking : \n");
            it = classement.iterator();
            PlayerIntElement elt = null;
            // Ranks count from 1, following the order of classement.
            int cpt = 1;

            while (it.hasNext()) {
                elt = (PlayerIntElement) it.next();
                if(!game.isNoSave() && historyWriter!=null)
                    historyWriter.write("rank #" + cpt + " : " + elt.getPlayer()+ " " +elt.getPlayer().getStrategy() + " finshed on turn " + elt.getNb() + "\n");
                // always write ranking on stdout
                System.out.println("rank #" + cpt + " : " + elt.getPlayer()+ " " +elt.getPlayer().getStrategy() + " finshed on turn " + elt.getNb());

                cpt++;
            }
            if(historyWriter!=null)
                historyWriter.close();
        } catch (IOException e) {
            System.out.println("unable to write in history file");
        }

	    String sumFile = game.getHistoryFile().getPath();
        // This drops the last four characters, which assumes an extension such as ".txt". For
        // example, "game.txt" becomes "game_summary.txt". A path shorter than four characters
        // makes substring throw.
        sumFile = sumFile.substring(0,sumFile.length()-4);
        sumFile +="_summary.txt";
        if (SimulationParameters.debug){
            System.out.println("saving summary...");
        }
        new GameSummarySaver(classement).save(new File(sumFile));
        if (SimulationParameters.debug){
            System.out.println("saving done.");
        }
        
        // Enregistrement du graphique
        if (game.getGraphFile()!=null && !game.isNoSave()) {
        	if (SimulationParameters.debug){
        		System.out.println("saving graph...");
        	}
        	CurvesDialog cv = new CurvesDialog(null,false,classement, playerListList);
        	cv.save(game.getGraphFile());
        	if (SimulationParameters.debug){
        		System.out.println("saving done.");
        		System.out.println("saving coal graph...");
        	}
        }

        if (SimulationParameters.debug){
            System.out.println("coalitionListList");
            it = coalitionListList.iterator();
            while(it.hasNext())
                System.out.println(it.next().toString());
            System.out.println("coalition ranking");
            Set set = coalitionsRanking.entrySet();
            it = set.iterator();
            while(it.hasNext())
                System.out.println("-->"+it.next().toString());
        }
	    
        if(game.isCoalitionSave()){
            String coalFile = game.getHistoryFile().getPath();
            coalFile = coalFile.substring(0,coalFile.length()-4);
            coalFile +="_coalition_ranking.html";

            if (SimulationParameters.debug){
                System.out.println("saving coalition ranking...");
            }

            new CoalitionRankingSaver(coalitionsRanking,"").save(new File(coalFile));

            if (SimulationParameters.debug){
                System.out.println("saving done.");
            }
        }
        
        // Saving the players ranking

        // generate the filename
        String rankFile = game.getHistoryFile().getPath();
        rankFile = rankFile.substring(0,rankFile.length()-4);
        rankFile +="_players_ranking.html";

        if (SimulationParameters.debug){
            System.out.println("saving players ranking...");
        }

        new ClassementSaver(classement).save(new File(rankFile));
        
        if (SimulationParameters.debug){
            System.out.println("saving done.");
        }
    }

    /**
     * @return true if this game have finished because no winner with 3 last turns
     */
    public boolean playGame() {

        if (game == null)
            return false;
        
        // will be set to true if there is no possible winner
        boolean b = false;

        initGame();
        
        // The game runs until Game reports it is finished, maxTurn turns have been played, or
        // three equal turns end it. endGame runs in every case.
        while (!game.isFinish() && currentTurn < maxTurn) {
            
            turnDescription = new String("");
            b = nextGameTurn();
            // true here means the three last turns were equal, and that is also what playGame
            // returns.
            if (b==true)
                // the three last turn are same
                // and the game finished with no winner
                break;
        }

        endGame();
        
        // return false if the three last turn are differents,
        // return true if no possible stability
        return b;
    }

    public Turn returnLastTurn() {

        return ((Turn) gameHistory.getTurnList().get(gameHistory.getTurnList().size() - 1)).getClone();
    }

    public ArrayList getCloneRemainingPlayers() {

        return game.getCloneRemainingPlayer();
    }

    /**
     * We will put into playerListList the cloned list of players of the game.
     */
    public void addToGraph() {
        // One snapshot is taken in initGame and one at the end of every turn, so index k holds the
        // players' state after turn k.
        playerListList.add(game.getClonePlayerList());     
    }

    /**
     * Describe what happens during one turn of the game.
     */
    public Turn nextTurn() {

        // We clear the list of score to update to 0 for this specific turn
        scoresUpdateToDo.clear();

        // For each player we add a score zero hitpoint
        Iterator it = game.getPlayerList().iterator();
        // There is one zero Score per player, including dead ones. Every attack in this turn adds
        // to or subtracts from these scores, and no hit points change until endTurn. So all
        // attacks of a turn are resolved against the hit points from the start of the turn,
        // whatever order they run in.
        while (it.hasNext()) {
            scoresUpdateToDo.add(new Score((Player) it.next(), 0F));
        }

        // increment the turn number
        currentTurn++;

        turnDescription = "";

        if (SimulationParameters.debug) {
            System.out.println("turn #" + currentTurn);
        }
        try {
            if (!game.isNoSave() && historyWriter!=null) {
                historyWriter.write("---------------------------------------------------------\n");
                historyWriter.write("turn #" + currentTurn + "\n");
            }
        } catch (IOException e) {
            System.out.println("Unable to write into history file");
        }

        // initialize playerList and newPlayerList to a clone of the remaining player list
        ArrayList playerTurnList = new ArrayList();
        ArrayList playerListClone = (ArrayList) game.getCloneRemainingPlayer().clone();

        ArrayList attackList = new ArrayList();

        // Create the list of attack.
        for (int i = 0; i < ((ArrayList) game.getRemainingPlayer().clone()).size(); i++) {

            // get an attacking player
            Player attackingPlayer = (Player) ((ArrayList) game.getRemainingPlayer().clone()).get(i);
            Player playerToAttack = null;

            Player realPlayerToAttack = null;
            
            try {
                playerToAttack = attackingPlayer.getStrategy().getPlayerToAttack((Player)attackingPlayer.clone(), (ArrayList)game.getCloneRemainingPlayer().clone());
                
                // The strategy gets clones, so its answer is mapped back to the game's own player
                // object. That object is what the Attack stores.
                realPlayerToAttack = game.getPlayer(playerToAttack);
                
            } catch (NoPlayerToAttackException e) {
                // An invalid choice of target ends the whole JVM with status 0 through
                // System.exit. No later step of the turn or of the game runs.
                System.out.println("turn #" + currentTurn + " / Player : " + attackingPlayer.toString() + e.toString());
                interrupt();
                System.exit(0);
            } catch (ManyPlayerToAttackException e) {
                System.out.println("turn #" + currentTurn + " / Player : " + attackingPlayer.toString() + e.toString());
                interrupt();
                System.exit(0);
            }

            // test if the returned player is dead
            if (!game.getRemainingPlayer().contains(playerToAttack)) {
                Exception e = new AttackDeadPlayerException();
                System.out.println("turn #" + currentTurn + " / Player : " + attackingPlayer.toString() + e.toString());
                interrupt();
                System.exit(0);
            }

            // test if the returned player is null
            if (playerToAttack == null) {
                Exception e = new NoPlayerToAttackException();
                System.out.println("turn #" + currentTurn + " / Player : " + attackingPlayer.toString() + e.toString());
                interrupt();
                System.exit(0);
            }

            // if attacking myself
            if (playerToAttack.equals(attackingPlayer)) {
                Exception e = new AttackMySelfException();
                System.out.println("turn #" + currentTurn + " / Player : " + attackingPlayer.toString() + e.toString());
                interrupt();
                System.exit(0);
            }

            try {
                if (!game.isNoSave() && historyWriter!=null) {
                    historyWriter.write(attackingPlayer.toString() + " decided to attack " + playerToAttack.toString() + "\n");
                }
            } catch (IOException e) {
                System.out.println("Unable to write into history file");
            }

            turnDescription += attackingPlayer.toString() + " decided to attack "
                + playerToAttack.toString() + "\n";

            ArrayList playersToAskSupport = new ArrayList();
            ArrayList realPlayersToAskSupport = new ArrayList();

            // Strategies receive clones of the players and of the remaining list, not the game's
            // own lists.
            playersToAskSupport = attackingPlayer.getStrategy().getPlayersToAskSupport((Player)attackingPlayer.clone(),
                (Player)playerToAttack.clone(),
                (ArrayList)game.getCloneRemainingPlayer().clone());

            // auto asking is not allowed.
            playersToAskSupport.remove(attackingPlayer);

            // if dead players is in the list, remove it, because we cannot 
            // ask support to dead player.
            for(int j=0;j<playersToAskSupport.size();j++){
                try{
                    // remove(Object) drops the first equal element and shifts the rest left. j--
                    // makes the next check look at the element that moved into slot j.
                    if(!game.getRemainingPlayer().contains(playersToAskSupport.get(j))){
                        playersToAskSupport.remove(playersToAskSupport.get(j));
                        j--;
                    }
                }catch(IndexOutOfBoundsException e){
                    // ignored
                }
            }

            // obtain the real object by a research into the real list of players
            Iterator it2 = playersToAskSupport.iterator();

            while (it2.hasNext()) {
                realPlayersToAskSupport.add(game.getPlayer((Player)it2.next()) );
            }

            try {

                if(game.getTraceLevel() >= 1 && !game.isNoSave() && historyWriter!=null)

                    historyWriter.write(attackingPlayer.toString() + " decided to ask support to " + playersToAskSupport.toString() + "\n");

            } catch (IOException e) {
                System.out.println("Unable to write into history file");
            }

            turnDescription += attackingPlayer.toString() + " decided to ask support to "
                + playersToAskSupport.toString() + "\n";

            // ArrayList.clone is shallow, so attackingPlayer is the game's own object too. The
            // target and supporters are the game objects found through getPlayer.
            attackList.add(new Attack(attackingPlayer,realPlayerToAttack,realPlayersToAskSupport) );
        }

        // a tous les joueurs, on envoie la liste des atatques
        // pour les informer
        it = game.getRemainingPlayer().iterator();

        // Every remaining strategy is shown the full list of attacks before any attack is
        // resolved.
        while(it.hasNext()){
            Player p = (Player)it.next();
            p.getStrategy().updateAttacksInfos((Player)p.clone(),(ArrayList)attackList.clone());
        }

        // on effectue l'attaque sur la liste d'attaque
        for (int cpt = 0; cpt < game.getRemainingPlayer().size(); cpt++) {

            // attackList holds one Attack per remaining player, in remaining-player order, so this
            // loop bound matches it. Each doAttack returns one PlayerTurn, so the turn has one
            // entry per attacker.
            PlayerTurn pt = doAttack(((Attack)attackList.get(cpt) ).getAttackingPlayer(),
                    ((Attack)attackList.get(cpt) ).getAttackedPlayer(),
                    ((Attack)attackList.get(cpt) ).getAskingList() );

            playerTurnList.add(pt);
        }

        endTurn();

        return new Turn(playerTurnList);
    }

    public boolean isInClassement(Player p){
       Iterator it = classement.iterator();
       while(it.hasNext()){
           PlayerIntElement elt = (PlayerIntElement)it.next();
           if(elt.getPlayer().equals(p))
               return true;
       }
       return false;
    }

    public void endTurn() {

        try {
            if (!game.isNoSave() && historyWriter!=null) {
                historyWriter.write("End of attack\n");
            }
        } catch (IOException e) {
            System.out.println("Unable to write into history file");
        }
        // update hitpoints of each player
        // into the real player list
        Iterator it = scoresUpdateToDo.iterator();
        Player playerToUpdate;
        while (it.hasNext()) {
            Score score = (Score) it.next();
            playerToUpdate = score.getPlayer();

            // update the score in the list of player of the game
            Iterator it2 = game.getPlayerList().iterator();
            // Each Score is applied to the first player equal to it, and only once.
            while (it2.hasNext()) {
                Player player = (Player) it2.next();
                if (player.equals(playerToUpdate)) {
                    // A negative score raises the hit points. A player who lost 10 and regained 5
                    // in the same turn ends with HP - 5.
                    player.setHitPoints(player.getHitPoints() - score.getScore());
                    break;
                }
            }
        }

        // add the dead players into the ranking
        it = game.getPlayerList().iterator();
        // Each newly dead player goes to index 0, so a later death ranks above an earlier one.
        // Players who died in the same turn are ordered by the player list. A player already
        // ranked is not added again.
        while(it.hasNext()){
            Player player = (Player) it.next();
            if(player.getHitPoints()<=0)
                if(!isInClassement(player))
                    classement.add(0, new PlayerIntElement((Player)player.clone(), currentTurn));
        }

        it = game.getPlayerList().iterator();
        while(it.hasNext()){
            Player player = (Player) it.next();

            try {
                if (!game.isNoSave() && historyWriter!=null) {
                    historyWriter.write(player.toString() + " : " + player.getHitPoints() + " HP remaining\n");
                }
            } catch (IOException e) {
                System.out.println("Unable to write into history file");
            }
        }

        // On ajoute cette liste dans la liste des tours de joueurs
        addToGraph();
    }

    /**
     * Simulate one attack.
     */
    public PlayerTurn doAttack(Player attackingPlayer,
        Player playerToAttack,
        ArrayList playersToAskSupport) {

        // this variable will be the return value of this routine
        // it contains all the info about this turn of the attack.
        PlayerTurn playerTurn = new PlayerTurn();

        // The PlayerTurn keeps clones taken before any hit points change in this turn.
        playerTurn.setAttackedPlayer((Player)playerToAttack.clone());
        playerTurn.setPlayer((Player)attackingPlayer.clone());

        Iterator it = playersToAskSupport.iterator();

        // this list contains the player list who accept to support this attack.
        ArrayList playersSupportingAttack = new ArrayList();

        // this list contains the player list who refuse to support this attack.
        ArrayList playersRefusingSupport = new ArrayList();

        try {
            if(game.getTraceLevel() >= 2 && !game.isNoSave() && historyWriter!=null)
                historyWriter.write("----------decision of support ---------------------------------\n");
        } catch (IOException e) {
            System.out.println("Unable to write into history file");
        }

        turnDescription += "----------decision of support ---------------------------------\n";

        // Attack power starts at the attacker's own hit points, and each player who accepts adds
        // theirs below. For example, an attacker with 40 HP and supporters with 25 and 20 HP
        // attack with 85.
        float sum = attackingPlayer.getHitPoints();

        playersRefusingSupport.clear();
        playersSupportingAttack.clear();

        // pour chaque joueur a qui on demande du soutien
        while (it.hasNext()) {
            Player player = (Player) it.next();

            // s'il decide de donner son aide (a partir des infos passees en parametre)
            if (player.getStrategy().supportAttack((Player)player.clone(),    	// c'est lui
                                                   (Player)attackingPlayer.clone(),    	// j'attaque
                                                   (Player)playerToAttack.clone(),		  	// lui
                                                   (ArrayList)game.getRemainingPlayer().clone()))

            {
                // Supporters are stored as clones taken now. Hit points change only in endTurn, so
                // the HP used later for proportional shares is the HP the player had at the start
                // of the turn.
                playersSupportingAttack.add(player.clone());
                try {
                    if(game.getTraceLevel() >= 2 && !game.isNoSave() && historyWriter!=null)
                        historyWriter.write(player.toString() + " accept to support the attack of " + attackingPlayer.toString() + " against " + playerToAttack.toString() + "\n");
                    
                    turnDescription += player.toString() + " accept to support the attack of " + attackingPlayer.toString() + " against " + playerToAttack.toString() + "\n";
                    sum += player.getHitPoints();

                } catch (IOException e) {
                    System.out.println("unable to write into history file");
                }
            } else {
                playersRefusingSupport.add(player.clone());
                try {
                    if(game.getTraceLevel() >= 2 && !game.isNoSave() && historyWriter!=null) {
                        historyWriter.write(player.toString() + " refuse to support the attack of " + attackingPlayer.toString() + " against " + playerToAttack.toString() + "\n");
                    }
                    turnDescription += player.toString() + " refuse to support the attack of " + attackingPlayer.toString() + " against " + playerToAttack.toString() + "\n";
                } catch (IOException e) {
                    System.out.println("unable to write into history file");
                }
            }
        }

        playerTurn.setPlayersAcceptingSupport((ArrayList)playersSupportingAttack.clone());
        playerTurn.setPlayersRefusingSupport((ArrayList)playersRefusingSupport.clone());

        //	 combat
        boolean win = false;

        try {
            if(game.getTraceLevel() >= 1 && !game.isNoSave() && historyWriter!=null) {
                historyWriter.write("Power of the attack : " + sum + " - Power of defense : " + playerToAttack.getHitPoints() + "\n");
            }
        } catch (IOException e) {
            System.out.println("Unable to write into history file");
        }

        turnDescription += "Power of the attack : " + sum + " - Power of defense : "
            + playerToAttack.getHitPoints() + "\n";

        // The attacker has to be strictly stronger, so a tie goes to the defender. An attack of 80
        // against a defense of 80 misses.
        if (sum > playerToAttack.getHitPoints()) {
            // if the attacker wins!
            win = true;
            try {
                if (!game.isNoSave() && historyWriter!=null) {
                    historyWriter.write("Attack succeed!\n");
                }
            } catch (IOException e) {
                System.out.println("Unable to write into history file");
            }

            turnDescription += "Attack succeed!\n";
            
            playerTurn.setSuccess(true);
        } else {
            // attacker lose
            try {
                if (!game.isNoSave() && historyWriter!=null) {
                    historyWriter.write("Attack missed!\n");
                }
            } catch (IOException e) {
                System.out.println("Unable to write into history file");
            }

            turnDescription += "Attack missed!\n";
            
            playerTurn.setSuccess(false);
        }

        boolean alone = false;

        // le joueur attaquant a-t-il gagne ?
        if (win) {

            // Go through all the score to update and find the good one
            it = scoresUpdateToDo.iterator();

            while (it.hasNext()) {
                Score score = (Score) it.next();

                // update the loosing player score
                if (score.getPlayer().equals(playerToAttack)) {
                    // A Score holds hit points to take away, and endTurn subtracts it from the
                    // player. Adding loosingPoints here costs the defender that many HP.
                    // Subtracting it from the attacker's score below gives the attacker HP.
                    score.setScore(score.getScore() + game.getLoosingPoints());
                    try {
                        if(game.getTraceLevel() >= 1 && !game.isNoSave() && historyWriter!=null) {
                            historyWriter.write(playerToAttack.getName() + " loose " + game.getLoosingPoints() + " HP\n");
                        }
                    } catch (IOException e) {
                        System.out.println("Unable to write into history file");
                    }
                }

                // update the winning player score
                if (score.getPlayer().equals(attackingPlayer)) {
                    // An attacker with no supporters gains the full loosingPoints. With at least
                    // one supporter it gains loosingPoints * winnerPoints. For example, with
                    // loosingPoints 10 and winnerPoints 0.5 the attacker gains 5 HP, and the
                    // supporters share the coalition part.
                    if (playersSupportingAttack.size() == 0) {
                        score.setScore(score.getScore() - game.getLoosingPoints());
                        alone = true;
                        try {
                             if(game.getTraceLevel() >= 1 && !game.isNoSave() && historyWriter!=null) {
                                 historyWriter.write(attackingPlayer.getName() + " wins " + game.getLoosingPoints() + " HP\n");
                             }
                        } catch (IOException e) {
                             System.out.println("Unable to write into history file");
                        }
                    } else {
                        score.setScore(score.getScore() - game.getLoosingPoints() * game.getWinnerPoints());
                            try {
                                if(game.getTraceLevel() >= 1 && !game.isNoSave() && historyWriter!=null) {
                                    historyWriter.write(attackingPlayer.getName() + " wins " + game.getLoosingPoints() * game.getWinnerPoints() + " HP\n");
                                }
                        } catch (IOException e) {
                            System.out.println("Unable to write into history file");
                        }
                    }
                }
            }

            if(game.isProportional() && !alone){
                
                if(SimulationParameters.debug)
                    System.out.println("Redistribution proportionnelle");
                
                // Option redistribution proportionnelle
                // le points sont repartis
                // proportionnellement a la puissance de defense
                // propre de chaque coalisé
                it = playersSupportingAttack.iterator();
                // sum is reused here. It now holds only the supporters' hit points, and the
                // attacker is no longer in it. This branch needs !alone, which means at least one
                // supporter, so the divisions by the supporter count below never divide by zero.
                sum = 0;
                while(it.hasNext()){
                    Player p = (Player)it.next();
                    sum += p.getHitPoints();
                }

                // puissance moyen de defense
                float avg = sum/playersSupportingAttack.size();

                // points depart par chaque alliés
                float redistributedPoints = game.getLoosingPoints() * game.getCoalitionPoints() / playersSupportingAttack.size();

                // Each supporter gets redistributedPoints scaled by its HP over the supporters'
                // average HP, so the shares still add up to loosingPoints * coalitionPoints. For
                // example, with loosingPoints 10, coalitionPoints 1 and supporters of 30 and 10
                // HP, redistributedPoints is 5 and avg is 20. The supporters gain 7.5 and 2.5 HP.
                it = playersSupportingAttack.iterator();

                while(it.hasNext()){

                    Player player = (Player)it.next();

                    Iterator it2 = scoresUpdateToDo.iterator();
                    while (it2.hasNext()) {

                        Score score = (Score) it2.next();

                        if (score.getPlayer().equals(player)) {

                            // proportion relative
                            float winPts = redistributedPoints*player.getHitPoints()/avg;

                            score.setScore(score.getScore() - winPts);
                            try {

                                if(game.getTraceLevel() >= 1 && !game.isNoSave() && historyWriter!=null)
                                
                                    historyWriter.write(score.getPlayer().getName()+ " wins " + winPts + " HP\n");

                            } catch (IOException e) {
                                System.out.println("Unable to write into history file");
                            }
                        }
                    }
                }
            } else if(!alone){
                // Equal split. With loosingPoints 10, coalitionPoints 0.5 and two supporters, each
                // supporter gains 2.5 HP.
                float redistributedPoints = game.getLoosingPoints() * game.getCoalitionPoints() / playersSupportingAttack.size();

                it = playersSupportingAttack.iterator();

                while (it.hasNext()) {

                        Player player = (Player) it.next();

                        Iterator it2 = scoresUpdateToDo.iterator();

                        while (it2.hasNext()) {

                            Score score = (Score) it2.next();

                            if (score.getPlayer().equals(player)) {
                                // equal repartition for every players
                                score.setScore(score.getScore() - redistributedPoints);
                                try {
                                    if(game.getTraceLevel() >= 1 && !game.isNoSave() && historyWriter!=null)
                                        historyWriter.write(score.getPlayer().getName() + " wins " + redistributedPoints + " HP\n");

                                } catch (IOException e) {
                                    System.out.println("Unable to write into history file");
                                }
                        }
                    }
                }
            }

        }

        return playerTurn;
    }
	
	public Game getGame() {
        return game;
    }
    
    public void setGame(Game game) {
        
        // Turn counting restarts, and the writer opened here is replaced when initGame runs.
        this.game = game;
	
        try {
            historyWriter = new HistoryWriter(game.getHistoryFile(), game.getTraceLevel() );
        } catch (IOException e) {
            historyWriter = null;
        }
        
        currentTurn = 0;
    }

    public int getCurrentTurn() {
        return currentTurn;
    }

    public void setCurrentTurn(int currentTurn) {
        this.currentTurn = currentTurn;
    }

    public HistoryWriter getHistoryWriter() {
        return historyWriter;
    }

    public void setHistoryWriter(HistoryWriter historyWriter) {
        this.historyWriter = historyWriter;
    }

    public ArrayList getPlayerListList() {
        return playerListList;
    }

    public void setPlayerListList(ArrayList playerListList) {
        this.playerListList = playerListList;
    }

    /**
     * As a thread, this only prepares the game. Turns are played through playGame or nextGameTurn.
     */
    public void run(){
        initGame();
    }

    public CoalitionView getCoalitionView() {
        return coalitionView;
    }

    public void setCoalitionView(CoalitionView coalitionView) {
        this.coalitionView = coalitionView;
    }

    public ArrayList getStatisticsList() {
        return statisticsList;
    }

    public void setStatisticsList(ArrayList statisticsList) {
        this.statisticsList = statisticsList;
    }

    public String getTurnDescription() {
        return turnDescription;
    }

    public void setTurnDescription(String turnDescription) {
        this.turnDescription = turnDescription;
    }

    public ArrayList getClassement() {
        return classement;
    }

    public void setClassement(ArrayList classement) {
        this.classement = classement;
    }

    public ArrayList getCoalitionListList() {
        return coalitionListList;
    }

    public void setCoalitionListList(ArrayList coalitionListList) {
        this.coalitionListList = coalitionListList;
    }

    public Hashtable getCoalitionsRanking() {
        return coalitionsRanking;
    }

    public void setCoalitionsRanking(Hashtable coalitionsRanking) {
        this.coalitionsRanking = coalitionsRanking;
    }
}
