package com.ds.lcajappbase.lcajpnoservices;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

/**
 * Services on resource projects (RscProject).
 */
public class RscProjectServices
{
	/**
	 * Define the Trace name
	 */
	private static final String TRACE_NAME = "LCAJAppBase.LCAJPnoServices.RscProjectServices";

	/**
	 * Method to find a resource context of a project by name
	 * 
	 * @param i_rsp     RscProject object
	 * @param i_name    name of the RscContext, matched upper-cased against its V_id
	 * @param i_token   Session token
	 * @return The RscContext related to the project under that name, or null
	 * @throws ENOVWebException when the project's contexts cannot be read
	 */
	public static ENOVIDataObject getRscContext(ENOVIDataObject i_rsp, String i_name, ENOVILogonToken i_token) throws ENOVWebException
	{
		WSTrace l_trace = WSTraceMgr.startMethod(RscProjectServices.TRACE_NAME, "RscProjectServices::getRscContext");

		try
		{
			String l_id = i_name.toUpperCase();
			ENOVIDataObject[] l_contexts = i_rsp.getRelatedObjects("RscContext");
			for (int l_i = 0; l_i < l_contexts.length; l_i++)
			{
				if (l_id.equals(l_contexts[l_i].getAttrString("V_id")))
				{
					return l_contexts[l_i];
				}
			}
			return null;
		}
		finally
		{
			l_trace.endMethod();
		}
	}
}
