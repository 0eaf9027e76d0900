package edu.melsadex.ptgenerator.core.exceptions;

/**
 * Exception in case of invalid grammar
 */

public class InvalidGrammarException extends PTGException
{
	/**
	 * Both constructors only pass through to PTGException, so no grammar details are stored.
	 */
	public InvalidGrammarException() 
	{
		super();
	}

	public InvalidGrammarException(String aMessage)
	{
		super(aMessage);
	}
}
