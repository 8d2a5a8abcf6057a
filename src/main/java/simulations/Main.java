package simulations;

import java.io.File;
import java.util.ArrayList;

import simulations.core.Game;
import simulations.core.Judge;
import simulations.gui.MainFrame;
import simulations.xml.DataChecker;
import simulations.xml.DocumentTracer;
import simulations.xml.DocumentTracerV2;
import simulations.xml.GameFileTracer;
import simulations.xml.XMLVersionChecker;

/**
 * The start of the program: the main window without argument, else plays the
 * game file given, as the launching scripts call it:
 * <code>java -jar simulations.jar game.xml [-noHistory]</code>
 */
public class Main {

	public static void main(String[] args) {
		if (args.length == 0)
			new MainFrame().setVisible(true);
		else
			// a saved graph leaves AWT threads alive
			System.exit(play(args));
	}

	/**
	 * Plays the game file args[0]; -noHistory writes neither the turns nor
	 * the coalition ranking.
	 * @return the exit status: 1 when two players have the same name.
	 */
	static int play(String[] args) {
		boolean noSave = args.length > 1 && args[1].equals("-noHistory");
		GameFileTracer parser;
		if (new XMLVersionChecker(new File(args[0])).getVersion().equals("2"))
			parser = new DocumentTracerV2(args[0]);
		else
			parser = new DocumentTracer(args[0]);
		if (!new DataChecker().checkName((ArrayList) parser.getPlayerList().clone())) {
			System.out.println("All players must have a different name");
			return 1;
		}
		Game game = new Game(parser.getPlayerList(),
				parser.getSeed(),
				parser.getLoosingPoints(),
				parser.getWinnerPoints(),
				parser.getCoalitionPoints(),
				parser.isProportional(),
				parser.getTraceLevel(),
				parser.getHistoryFile(),
				parser.getGraphFile(),
				parser.getCoalitionDefinition(),
				noSave,
				!noSave);
		// playGame, not start(): run() only initialises the judge
		new Judge(game).playGame();
		return 0;
	}
}
