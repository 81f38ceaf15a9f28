package fi.melrivia.areena.player.subs;

import java.io.IOException;
import java.io.InputStream;

/**The common interface for parsing subtitle files in timed text files.*/
public interface TimedTextFileFormat {
	
	/**parse the input stream as a timed text object
	 *@return TimedTextObject the parsed file
	 *@throws IOException if reading the file fails 
	 *@throws FatalParsingException if parsing the file fails
	 *@param input the stream to be parsed
	 * */
	public TimedTextObject parseFile(String tag, InputStream input) throws IOException, FatalParsingException;
	
	/**converts the timed text object into this format's output*/
	public Object toFile(TimedTextObject tto);
}
