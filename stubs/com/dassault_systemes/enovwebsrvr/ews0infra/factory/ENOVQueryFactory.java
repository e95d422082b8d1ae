// Stand-in for the host server's type, written from its callers; not the real host code.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;

import stubhost.Query;
import stubhost.Session;

/**
 * Gives the query engine of a session.
 */
public class ENOVQueryFactory
{
	/**
	 * @param i_token Session token
	 * @return a new query over the session's objects
	 * @throws ENOVWebException when the token is no session
	 */
	public static ENOVIQuery getQueryEngine(ENOVILogonToken i_token) throws ENOVWebException
	{
		if (!(i_token instanceof Session))
		{
			throw new ENOVWebException("no session: " + i_token);
		}
		return new Query((Session)i_token);
	}
}
