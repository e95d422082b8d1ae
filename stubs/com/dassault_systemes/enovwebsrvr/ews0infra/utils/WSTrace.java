// Stand-in for the host server's type, written from its callers; not the real host code.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/**
 * Trace of one method call; this stand-in records nothing.
 */
public class WSTrace
{
	/**
	 * Ends the method's trace.
	 */
	public void endMethod()
	{
	}
}
