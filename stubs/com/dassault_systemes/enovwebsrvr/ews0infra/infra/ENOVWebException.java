// Stand-in for the host server's type, written from its callers; not the real host code.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

/**
 * Error of the host's services.
 */
public class ENOVWebException extends Exception
{
	/**
	 * @param i_message what went wrong
	 */
	public ENOVWebException(String i_message)
	{
		super(i_message);
	}
}
