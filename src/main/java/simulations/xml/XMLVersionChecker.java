/*
 * Reads only the first two lines of a configuration file and returns the text after '=' on the
 * second line as its version, or "0" when the line has no '=' or reading fails.
 */
package simulations.xml;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class XMLVersionChecker
{

	 private File xmlFile;

	 public XMLVersionChecker(File f)
	 {
		 xmlFile = f;
	 }

	 /**
	  * Reads one character at a time and returns the line including its '\n', or at end of file
	  * whatever remains, which may be empty.
	  */
	 private String nextLine(FileReader reader) throws IOException
	 {
		 char ch;
		 int c;
		 String s = "";

		 while (true)
		 {
			 try
			 {
				 c = reader.read();
				 if (c>=0)
				 {
					 ch = (char)c;
					 s=s.concat(""+ch);
					 if (ch == '\n')
						 { return s;}
				 }
				 else
				 { return s;}
			 }
			 catch (IOException e)
			 {
				 throw e;
			 }

		 }
	 }

	 public String getVersion()
	 {
		 FileReader reader;
		 String line;
		 try
		 {
			 reader = new FileReader(xmlFile);
			 nextLine(reader);
			 line = nextLine(reader);
			 reader.close();

			 // the second line holds "key=value\n"; the line end is dropped
			 String[] parts = line.split("=");
			 // For example, gameConfigurationFileVersion=2 gives "2", while a second line without
			 // '=' or an empty file gives "0".
			 if (parts.length> 1)
			 {	return parts[1].trim();}
			 else
			 {return "0";}
		}
		 catch (IOException e)
		 {
			 System.err.println(e.toString());
			 return "0";
		 }

	 }

}
