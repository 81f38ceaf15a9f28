package fi.melrivia.areena.player.subs;

public class FatalParsingException extends Exception{
	
	private static final long serialVersionUID = 6798827566637277804L;
	private String parsingErrror;
	/**creates a new instance*/
	public FatalParsingException(String err){
		super(err);
		parsingErrror=err;
	}
	/**returns an explain message for the error occurred*/
	@Override
	public String getLocalizedMessage(){
		// Returns the constructor's message text, the same text that getMessage returns.
		return parsingErrror;
	}
}
