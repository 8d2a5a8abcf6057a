package simulations.core;

import java.io.File;
import java.io.IOException;

/**
 * Runs a launching script written by NewShellLauncherDialog with the shell its kind names
 * (sh for .sh, ksh for .ksh, cmd for .bat), from the script's folder, printing what it prints
 * and waiting for its end.
 */
public class ScriptLauncher implements Runnable
{
	/** Script to run */
	private File script;

	/**
	 * Constructor
	 * 
	 * @param script
	 *            script file to run
	 */
	public ScriptLauncher(File script)
	{
		this.script = script;
	}

	/**
	 * Runs the script and waits for its end
	 */
	public void run()
	{
		String path = this.script.getAbsolutePath();
		String[] command = new String[] { "sh", path };
		if (path.endsWith(".ksh"))
		{
			command = new String[] { "ksh", path };
		} else if (path.endsWith(".bat"))
		{
			command = new String[] { "cmd", "/c", path };
		}
		try
		{
			ProcessBuilder builder = new ProcessBuilder(command);
			builder.directory(this.script.getAbsoluteFile().getParentFile());
			Process process = builder.inheritIO().start();
			process.waitFor();
		} catch (IOException e)
		{
			System.out.println(e.toString());
		} catch (InterruptedException e)
		{
			System.out.println(e.toString());
		}
	}
}
