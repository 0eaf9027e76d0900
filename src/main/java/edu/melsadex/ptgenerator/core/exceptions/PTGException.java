package edu.melsadex.ptgenerator.core.exceptions;

/**
 * Superclass for all the exceptions in PT Generator
 *
 */

public class PTGException extends Exception
{
	/**
	 * A checked exception, so callers must catch or declare it and its subclasses.
	 */
	public PTGException() 
	{
		super();
	}

	public PTGException(String aMessage)
	{
		super(aMessage);
	}
}
