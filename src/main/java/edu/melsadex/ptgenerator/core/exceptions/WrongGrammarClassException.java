package edu.melsadex.ptgenerator.core.exceptions;

/**
 * Superclass for the exceptions indicating that the grammar is not in the required class
 */

public class WrongGrammarClassException extends PTGException
{
	/**
	 * Catching this type handles the LL(1), LR(0), SLR(1) and precedence failures together.
	 */
	public WrongGrammarClassException() 
	{
		super();
	}

	public WrongGrammarClassException(String aMessage)
	{
		super(aMessage);
	}
}
