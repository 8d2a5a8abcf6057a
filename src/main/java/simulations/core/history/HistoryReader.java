package simulations.core.history;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import simulations.SimulationParameters;

/**
 * Manage file reading.
 * Use a FileReader object
 */
public class HistoryReader {
	private File file;
	private FileReader fileReader;
	private int offset;

	/**
	 * Constructor
	 * @param file file to read
	 */
	public HistoryReader(File file) throws FileNotFoundException {
		this.file = file;
		offset = 0;
		try {
			// The reader stays open until read(), close() or next100LinesFrom() closes or replaces
			// it.
			fileReader = new FileReader(file);
		} catch (FileNotFoundException e) {
			throw e;
		}
	}

	/**
	 * read the entire file
	 * @return a string containing the file content
	 */
	public String read() throws IOException {
		String s = "";
		String tmp;
		int nbch;
		char[] buffer = new char[512];
		try {
			// Reads up to 512 chars per call until end of stream. The reader is closed afterwards,
			// so later reads on this object throw IOException.
			while ((nbch = fileReader.read(buffer)) >= 0) {
				tmp = String.copyValueOf(buffer, 0, nbch);
				s = s.concat(tmp);
			}
			fileReader.close();
			return s;
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * read the next line
	 * @return the next lines
	 */
	public String nextLine() throws IOException {
		// Returns the line with its trailing '\n'. At end of file it returns the remainder without
		// one, or an empty string once nothing is left. Each char read adds one to the offset
		// field.
		String s = "";
		int c;
		try {
			while((c = fileReader.read()) >= 0) {
				offset++;
				char ch = (char)c;
				s = s.concat(String.valueOf(ch));
				if (ch == '\n')
					return s;
			}
			return s;
		} catch (IOException e) {
			throw e;
		}

	}

	/**
         * read the next x (equals 100) next lines from offset lines
         * @param offset the offset by lines
         * @return the next lines
         */
        public String next100LinesFrom(int offset) throws IOException {
                if (SimulationParameters.debug)
                        System.out.println("Offset = "+offset);
                String s = "";
                String line;
                int nb = 0, nbl = 0;
                try {
                        // Reopens the file so line counting always starts at the first line,
                        // whatever was read before. The offset field is not reset.
                        fileReader.close();
                        fileReader = new FileReader(file);
                } catch (FileNotFoundException e) {
                        throw e;
                }
                while (nb <= offset) {
                        nbl = 0;
                        s = "";
                        while(nbl < 100) {
                                try {
                                        line = nextLine();
                                } catch (IOException e) {
                                        throw e;
                                }
                                s = s.concat(line);
                                nbl++;
                        }
                        nb++;
                }
                return s;
        }


	/**
	 * read the current knockout
	 * @return the lines of the current knockout
	 */
	public String nextKo() throws IOException {
		if (SimulationParameters.debug)
			System.out.println("Offset = "+offset);
		
		String s = "";
		int c;
		int nbch = 0;
		char[] buffer = new char[1024];
		try {
			// Takes up to 1024 chars, then reads on to the next '\n', so the result ends on a line
			// boundary unless the file ends first.
			nbch = fileReader.read(buffer, 0, 1024);
			s = String.copyValueOf(buffer, 0, Math.max(nbch, 0));
		} catch (IOException e) {
			throw e;
		}
		// An empty result means the file is exhausted, so callers can loop until they get it.
		if (nbch <= 0)
			return "";

		// The offset counts characters consumed, not lines.
		offset += nbch;

		String s2 = "";
		try {
			while((c = fileReader.read()) >= 0) {
				offset++;
				char ch = (char)c;
				s2 = s2.concat(String.valueOf(ch));
				if (ch == '\n')
					break;
			}
		} catch (IOException e) {
			throw e;
		}
		return s.concat(s2);
	}

	/**
	 * close the file
	 */
	public void close() throws IOException{
		try {
			fileReader.close();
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
	 * getter offset
	 * @return the offset
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * setter offset
	 * @param offset the offset to set
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}
}
