package com.ds.lcajworkflow.lcajwfrels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

/**
 * Java object for on-demand inquiry of attribute's value.
 */
public class ENOVWebObjectWFProcessRels
{
	/**
	 * Define the Trace name
	 */
    private static final String TRACE_NAME = "ENOVWorkflow.EWF0WFServices.Apputils.ENOVWebObjectWFProcessRels";

	/**
	 * Method to calculate inquiry value for rsp, a relationship
	 * 
	 * @param i_fromDataObject w_Process object instance from where  action is launched
	 * @param i_token           Session token
	 * @return The RscProject object for this V_Rsp No
	 */
	public ENOVIDataObject[] getRscProject(ENOVIDataObject i_fromDataObject, ENOVILogonToken i_token)
	{
		// Public entry point; the lookup itself is the static method, so it needs no instance
		// state.
		return staticRscProject(i_fromDataObject, i_token);
	}
	/**
	 * Method to calculate inquiry value for rsp, a relationship
	 * 
	 * @param i_fromDataObject w_Process object instance from where  action is launched
	 * @param i_token           Session token
	 * @return The RscProject object for this V_Rsp No
	 */
	private static ENOVIDataObject[] staticRscProject(ENOVIDataObject i_fromDataObject, ENOVILogonToken i_token)
	{
	  	WSTrace l_trace = WSTraceMgr.startMethod(ENOVWebObjectWFProcessRels.TRACE_NAME, "ENOVWebObjectWFProcessRels::staticRscProject");
	  	
	  	try
	  	{
		    // Get the RSP via This
		    String  l_rsp = (String)i_fromDataObject.getAttrValue("V_resourceCtxt");
			ENOVIDataObject[] l_res = null; 
			
			// if Present, create the Query Object for getting the Project
			if ((l_rsp != null) && (l_rsp.length() > 0) ) {
				ENOVIQuery l_query = ENOVQueryFactory.getQueryEngine(i_token);
				l_query.initialize("RscProject");
				l_query.setCaseSensitive(true);
				// Upper-cased key against a case-sensitive search: "abc" queries V_id "ABC", so
				// lower-case stored ids never match.
				l_query.addCriteria("V_id", l_rsp.toUpperCase());
				l_res = l_query.getQueryResults();
			}

			// Default case
			if (l_res == null) {
				l_res = new ENOVIDataObject[0];
			}
			return(l_res);
	  	}
	  	catch(Exception l_exc)
		{
			// Any Exception, including a failed String cast of the attribute, is logged and turns
			// into the empty array returned below.
			WSTraceMgr.printError(l_exc);
		}
		finally
		{
			// Ends the trace on both the normal return and the error path.
			l_trace.endMethod();
		}

	  	return(new ENOVIDataObject[0]);
	}

}
