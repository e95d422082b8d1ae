// Stand-in for the host server's type, written from its callers; not the real host code.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/**
 * The host's trace and error log.
 */
public class WSTraceMgr
{
	/**
	 * @param i_traceName trace name of the class
	 * @param i_methodName method entered
	 * @return the trace to end on exit
	 */
	public static WSTrace startMethod(String i_traceName, String i_methodName)
	{
		return new WSTrace();
	}

	/**
	 * Writes the exception to standard error.
	 *
	 * @param i_exc the error
	 */
	public static void printError(Exception i_exc)
	{
		i_exc.printStackTrace();
	}
}
