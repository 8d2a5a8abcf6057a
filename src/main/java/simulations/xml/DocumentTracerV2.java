package simulations.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import simulations.core.Player;
import simulations.core.strategy.completeStrategy.GenericComposedStrategy;

/**
 * Reads a game file as XMLGameWriterV2 writes it (version 2): each Player element holds
 * a Strategy element, which holds one AttackStrategy, AskingStrategy or DecisionStrategy
 * element (name, memory, negative) per strategy.
 */
public class DocumentTracerV2 extends GameFileTracer
{

	private GenericComposedStrategy strategy;

	public DocumentTracerV2(String file)
	{
		parse(file);
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		if (qName.equals("Game")) {readGame(attributes);}
		else if (qName.equals("Player"))
		{
			playerList.add(new Player(attributes.getValue("name"), Float.parseFloat(attributes.getValue("points")), null));
		}
		else if (qName.equals("Strategy"))
		{
			strategy = new GenericComposedStrategy(attributes.getValue("name"));
			((Player) playerList.get(playerList.size() - 1)).setStrategy(strategy);
		}
		else if (qName.endsWith("Strategy"))
		{
			addStrategy(strategy, qName, attributes.getValue("name"),
					Integer.parseInt(attributes.getValue("memory")), attributes.getValue("negative").equals("true"));
		}
	}

}
