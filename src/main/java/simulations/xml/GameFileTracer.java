/*
 * Holds what a SAX parse of a game file leaves behind: the Game element's settings and a player
 * list that subclasses fill from their own startElement. Subclasses call parse from their
 * constructors, so every getter reads values that are already set by then. Strategy objects are
 * made by reflection from the class name in the file, under a package chosen by the kind.
 */
package simulations.xml;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.completeStrategy.CompleteStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

/**
 * What DocumentTracer and DocumentTracerV2 share: the settings of the Game element,
 * the player list and the building of the strategies named in a game file.
 */
public abstract class GameFileTracer extends DefaultHandler
{

	/**
	 * Filled by the subclasses during parsing; the getter hands out this same list.
	 */
	protected ArrayList playerList = new ArrayList();
	private long seed;
	private int loosingPoints;
	private float winnerPoints;
	private float coalitionPoints;
	private boolean proportional;
	private int traceLevel;
	private File historyFile;
	private File graphFile;
	private int coalitionDefinition;

	/**
	 * Reads the file with the JDK's SAX parser, this object being the handler.
	 */
	protected void parse(String file)
	{
		try
		{
			// Any exception raised in the handler methods ends up here and is rethrown as an
			// IllegalArgumentException carrying the file name. This includes a SAXException from
			// addStrategy and a parse error in readGame.
			SAXParserFactory.newInstance().newSAXParser().parse(new File(file), this);
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Unable to read the game file " + file + " : " + e);
		}
	}

	/**
	 * Reads the attributes of the Game element.
	 */
	protected void readGame(Attributes attributes)
	{
		seed = Long.parseLong(attributes.getValue("seed"));
		loosingPoints = Integer.parseInt(attributes.getValue("loosingPoints"));
		winnerPoints = Float.parseFloat(attributes.getValue("winnerPoints"));
		coalitionPoints = Float.parseFloat(attributes.getValue("coalitionPoints"));
		// Only the exact text 1 means proportional; any other value reads as false.
		proportional = attributes.getValue("prop").equals("1");
		traceLevel = Integer.parseInt(attributes.getValue("traceLevel"));
		historyFile = new File(attributes.getValue("historyFile"));
		// The graph file is optional and stays null when absent. Every other attribute is
		// required, and a missing one makes the parse fail.
		if (attributes.getValue("graphFile") != null) {graphFile = new File(attributes.getValue("graphFile"));}
		coalitionDefinition = Integer.parseInt(attributes.getValue("coalitionDefinition"));
	}

	/**
	 * Adds to the complete strategy a new instance of the named strategy class,
	 * an attack, asking or decision one as kind begins ("attack...", "asking...", else decision).
	 */
	protected void addStrategy(CompleteStrategy strategy, String kind, String name, int memory, boolean negative) throws SAXException
	{
		try
		{
			// Lowercasing lets element names such as AttackStrategy and attribute names such as
			// attackStrategy both match.
			kind = kind.toLowerCase();
			if (kind.startsWith("attack"))
			{
				// The class needs an accessible no-argument constructor. A class of the wrong kind
				// fails the cast, which is not caught here but by parse.
				AttackStrategy strat = (AttackStrategy) Class.forName("simulations.core.strategy.attackStrategy." + name).newInstance();
				strat.setMemory(memory);
				strat.setNegative(negative);
				strategy.getAttackStrategyVector().add(strat);
			}
			else if (kind.startsWith("asking"))
			{
				AskingStrategy strat = (AskingStrategy) Class.forName("simulations.core.strategy.askingSupportStrategy." + name).newInstance();
				strat.setMemory(memory);
				strat.setNegative(negative);
				strategy.getAskingStrategyVector().add(strat);
			}
			else
			{
				DecisionSupportStrategy strat = (DecisionSupportStrategy) Class.forName("simulations.core.strategy.decisionSupportStrategy." + name).newInstance();
				strat.setMemory(memory);
				strat.setNegative(negative);
				strategy.getDecisionStrategyVector().add(strat);
			}
		}
		catch (ReflectiveOperationException e)
		{
			// Covers a class that is missing or cannot be instantiated.
			throw new SAXException("Unknown strategy " + name + " : " + e);
		}
	}

	public ArrayList getPlayerList() {return playerList;}

	public long getSeed() {return seed;}

	public int getLoosingPoints() {return loosingPoints;}

	public float getWinnerPoints() {return winnerPoints;}

	public float getCoalitionPoints() {return coalitionPoints;}

	public boolean isProportional() {return proportional;}

	public int getTraceLevel() {return traceLevel;}

	public File getHistoryFile() {return historyFile;}

	public File getGraphFile() {return graphFile;}

	public int getCoalitionDefinition() {return coalitionDefinition;}

}
