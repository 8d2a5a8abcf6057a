/*
 * Builds the player list of a first-version game file while the SAX parse runs in the constructor.
 * Each Player element gives one Player, whose composed strategy is filled from three
 * comma-separated lists.
 */
package simulations.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import simulations.core.Player;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;

/**
 * Reads a game file as XMLGameWriter writes it (version 1): each Player element holds
 * strategy="name:memory" and its attack, asking and decision strategies as
 * "name:memory:negative" separated by commas.
 */
public class DocumentTracer extends GameFileTracer
{

	public DocumentTracer(String file)
	{
		parse(file);
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		if (qName.equals("Game")) {readGame(attributes);}
		else if (qName.equals("Player"))
		{
			String strategy = attributes.getValue("strategy");
			// The last colon splits the name from the memory; for example, "Mixed:3" gives name
			// Mixed and memory 3.
			int colon = strategy.lastIndexOf(':');
			GenericComposedStrategy composed = new GenericComposedStrategy(strategy.substring(0, colon));
			composed.setMemory(Integer.parseInt(strategy.substring(colon + 1)));
			addStrategies(composed, "attackStrategy", attributes);
			addStrategies(composed, "askingStrategy", attributes);
			addStrategies(composed, "decisionStrategy", attributes);
			playerList.add(new Player(attributes.getValue("name"), Float.parseFloat(attributes.getValue("points")), composed));
		}
	}

	private void addStrategies(GenericComposedStrategy composed, String attribute, Attributes attributes) throws SAXException
	{
		String value = attributes.getValue(attribute);
		// An empty list adds nothing. A missing attribute throws, and parse turns that into an
		// IllegalArgumentException.
		if (value.length() == 0) {return;}
		String[] list = value.split(",");
		for (int i = 0; i < list.length; i++)
		{
			String[] s = list[i].split(":");
			// Each entry splits into name, memory and flag; any flag other than the exact text
			// true reads as false.
			addStrategy(composed, attribute, s[0], Integer.parseInt(s[1]), s[2].equals("true"));
		}
	}

}
