package edu.melsadex.ptgenerator.core.exceptions;

/**
 * Exception in case of invalid symbol alias
 */

public class InvalidAliasException extends PTGException
{
	/**
	 * Both constructors only pass through to PTGException, so no alias details are stored.
	 */
	public InvalidAliasException() 
	{
		super();
	}

	public InvalidAliasException(String aMessage)
	{
		super(aMessage);
	}
}
