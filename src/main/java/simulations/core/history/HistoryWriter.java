package simulations.core.history;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import simulations.SimulationParameters;

/**
 * Manage file writing.
 * Use a FileWriter object
 */
public class HistoryWriter {
	/**
	 * FileWriter object for file writing
	 */
	private FileWriter fileWriter;
	/**
	 * the file
	 */
	private File file;
	private int traceLevel;

	/**
	 * Constructor with a file
	 * @param file file to write
	 */
	public HistoryWriter(File file, int traceLevel) throws IOException {
		this.file = file;
		// Any existing file is deleted first, so each writer starts from an empty file rather than
		// appending.
		file.delete();
		try {
			file.createNewFile();
			if (SimulationParameters.debug)
				System.out.println("create file : "+file.getAbsolutePath());
			fileWriter = new FileWriter(file);
		} catch (IOException e) {
			throw e;
		}
		this.traceLevel = traceLevel;
	}

	/**
	 * write a string
	 * @param text text to write
	 */
	public void write(String text) throws IOException {
		try {
			fileWriter.write(text);
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * close the file
	 */
	public void close() throws IOException {
		// Appends a separator and a timestamp footer before closing. Any write() after this throws
		// IOException.
		write("----------------------------------------------\n");
		GregorianCalendar date = new GregorianCalendar();
		// Fields are not zero-padded. For example, 9:05:03 prints as "9h5m3s".
		String s = date.get(Calendar.DAY_OF_MONTH)+"/"+
		(date.get(Calendar.MONTH)+1)+"/"+
		date.get(Calendar.YEAR)+" "+
		date.get(Calendar.HOUR_OF_DAY)+"h"+
		date.get(Calendar.MINUTE)+"m"+
		date.get(Calendar.SECOND)+"s"+
		date.get(Calendar.MILLISECOND)+"ms";
		s += " - End of the game\n";
		write(s);
		try {
			fileWriter.close();
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * getter file
	 * @return the file
	 */
	public File getFile() {
		return file;
	}

	/**
	 * setter file
	 * @param file the file to set
	 */
	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * getter traceLevel
	 * @return the traceLevel
	 */
	public int getTraceLevel() {
		return traceLevel;
	}

	/**
	 * setter traceLevel
	 * @param traceLevel the traceLevel to set
	 */
	public void setTraceLevel(int traceLevel) {
		this.traceLevel = traceLevel;
	}
}
