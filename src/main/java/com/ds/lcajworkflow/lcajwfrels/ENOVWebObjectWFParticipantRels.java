package com.ds.lcajworkflow.lcajwfrels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.ds.lcajappbase.lcajpnoservices.RscProjectServices;

/**
 * ResourceParticipant
 * Java object for on-demand inquiry of the Participant relation's value.
 */
public class ENOVWebObjectWFParticipantRels
{

    private static final String TRACE_NAME = "ENOVWorkflow.EWF0WFServices.Apputils.ENOVWebObjectWFParticipantRels";
	
	/**
	 * Method to calculate inquiry value for Participant, a relation object
	 * 
	 * @param i_fromDataObject relation object instance from where  action is launched
	 * @param i_token Session token
	 * @return array of dataObjects belonging to Participant
	 */
	public ENOVIDataObject[] getParticipant(ENOVIDataObject i_fromDataObject, ENOVILogonToken i_token)
	{
		// Delegates to the static form, which needs no instance.
		return staticParticipant(i_fromDataObject, i_token);
	}
	
	/**
	 * Method to calculate inquiry value for Participant, a relation object
	 * 
	 * @param i_fromDataObject relation object instance from where  action is launched
	 * @param i_token Session token
	 * @return array of dataObjects belonging to Participant
	 */
	public static ENOVIDataObject[] staticParticipant(ENOVIDataObject i_fromDataObject, ENOVILogonToken i_token)
	{
		//WSTrace for method entrance and exit
    	WSTrace l_trace = WSTraceMgr.startMethod(ENOVWebObjectWFParticipantRels.TRACE_NAME, "ENOVWebObjectWFParticipantRels::staticParticipant");
    	
		try
		{
			ENOVIDataObject[] l_res = null;
			String l_type = (String)i_fromDataObject.getAttrValue("V_type");
				 
			String l_id = i_fromDataObject.getAttrString("V_resourceName");
			// Type names match in any case, but only HUMAN, ORG and ROLE are handled.
			if ( l_type.equalsIgnoreCase("HUMAN")) {
				// Get the RscPerson with V_id
				// Create the Query Object for getting the RscPerson with V_id
				ENOVIQuery l_query = ENOVQueryFactory.getQueryEngine(i_token);
				l_query.initialize("RscPerson");
				// The search is case-sensitive on an upper-cased key, so "abc" is looked up as
				// "ABC" and only upper-case stored ids match.
				l_query.setCaseSensitive(true);
				l_query.addCriteria("V_id", l_id.toUpperCase()); 
				l_res = l_query.getQueryResults();
			}
			else
			if ( l_type.equalsIgnoreCase("ORG")) {
				// Get the RscOrg with V_id
				// Create the Query Object for getting the RscOrg with V_id
				ENOVIQuery l_query = ENOVQueryFactory.getQueryEngine(i_token);
				l_query.initialize("RscOrg");
				l_query.setCaseSensitive(true);
				l_query.addCriteria("V_id", l_id.toUpperCase()); 
				l_res = l_query.getQueryResults();
			}
			else
			if ( l_type.equalsIgnoreCase("ROLE")) {
				// Find the Connected RscProject
				//   and find the related RscContext of given name
				l_res = new ENOVIDataObject[0];
				// staticRscProject always returns an array, never null, so reading length here
				// needs no null check.
				ENOVIDataObject l_rsps[] = staticRscProject(i_fromDataObject, i_token );
				// Only the first matching project is used when several are found.
				ENOVIDataObject l_rsp = l_rsps.length > 0 ? l_rsps[0] : null;
				if ( l_rsp == null ) {
					// try get the rsp from the parent (wfProcess) node ...
					ENOVIDataObject l_wfps[] = i_fromDataObject.getRelatedObjects("Process");
					if ( l_wfps.length > 0 ) {
						l_rsps = l_wfps[0].getRelatedObjects("RscProject");
						l_rsp = l_rsps.length > 0 ? l_rsps[0] : null;
					}
				}
				if ( l_rsp != null ) {
					ENOVIDataObject l_data = RscProjectServices.getRscContext(l_rsp, l_id, i_token);
					if ( l_data == null ) {
						l_res = new ENOVIDataObject[0];
					}
					else {
						l_res = new ENOVIDataObject[1];
						l_res[0] = l_data;
					}
				}
			}
			// Any other V_type leaves l_res null, so null is returned here rather than an empty
			// array.
			return l_res;
		}
		catch (ENOVWebException l_exc)
		{
			// Logged and swallowed; execution continues to the empty-array return after the
			// finally block.
			WSTraceMgr.printError(l_exc);
		}
		finally
		{
			l_trace.endMethod();
		}

		return (new ENOVIDataObject[0]);
   	}

	/**
	 * Method to calculate inquiry value for RscProject, a relation object
	 * 
	 * @param i_fromDataObject relation object instance from where  action is launched
	 * @param i_token Session token
	 * @return array of dataObjects belonging to RscProject
	 */
	public ENOVIDataObject[] getRscProject(ENOVIDataObject i_fromDataObject, ENOVILogonToken i_token)
	{
		return staticRscProject(i_fromDataObject, i_token);
	}
	
	/**
	 * Method to calculate inquiry value for RscProject, a relation object
	 * 
	 * @param i_fromDataObject relation object instance from where  action is launched
	 * @param i_token Session token
	 * @return array of dataObjects belonging to RscProject
	 */
	public static ENOVIDataObject[] staticRscProject(ENOVIDataObject i_fromDataObject, ENOVILogonToken i_token)
	{
		//WSTrace for method entrance and exit
    	WSTrace l_trace = WSTraceMgr.startMethod(ENOVWebObjectWFParticipantRels.TRACE_NAME, "ENOVWebObjectWFParticipantRels::getRscProject");
    	
		try
		{  
			// Get the resource Context from given node
			String l_id = i_fromDataObject.getAttrString("V_resourceCtxt");
			
			//Check if any Rsp is there to search, then perform a query based on this information 
			ENOVIDataObject[] l_res = null;
			// A null or empty V_resourceCtxt skips the query and yields an empty array.
			if ((l_id != null) && (l_id.length() > 0) )
			{   
				// if Present, create the Query Object for getting the Resource Project
				ENOVIQuery l_query = ENOVQueryFactory.getQueryEngine(i_token);
				l_query.initialize("RscProject");
				l_query.setCaseSensitive(true);
				l_query.addCriteria("V_id", l_id.toUpperCase());
				l_res = l_query.getQueryResults();
			}    
			// If no project is found, return empty array.
			if (l_res == null)
			{
				l_res = new ENOVIDataObject[0];   
			}

			return (l_res);
		}
		catch (ENOVWebException l_exc)
		{
			// Only ENOVWebException is swallowed here; after logging, the empty array below is
			// returned.
			WSTraceMgr.printError(l_exc);
		}
		finally
		{
			l_trace.endMethod();
		}

		return (new ENOVIDataObject[0]);
   	}



}
