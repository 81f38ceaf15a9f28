/*
 * Holds one subtitle cue: start and end times, text content that starts out empty instead of null,
 * a region, and a style that may be null.
 */
package fi.melrivia.areena.player.subs;

public class Caption {
	public Time start;
	public Time end;
	public String content=""; 
	public Region region;
	public Style style;
	public Caption(){}
	
	/**returns a short debugging description*/
	@Override
	public String toString() {
		return "Caption{" + start + ".." + end + ", " + (style!=null?style.iD:null) + ", " + region + ": " + content + '}';
	}
}
