package com.ds.lcajworkflow.lcajwfrels;

import java.util.ArrayList;
import java.util.List;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

/**
 * Java object for on-demand inquiry of attribute's value.
 */
public class ENOVWebObjectWFTemplateRels
{
	/**
	 * Define the Trace name
	 */
    private static final String TRACE_NAME = "ENOVWorkflow.EWF0WFServices.Apputils.ENOVWebObjectWFTemplateRels";

	/**
	 * Method to calculate inquiry value for processes, a relationship
	 * 
	 * @param i_fromDataObject w_wfTemplate object instance from where  action is launched
	 * @param i_token           Session token
	 * @return The WFProcess objects started from this template
	 */
	public ENOVIDataObject[] getProcesses(ENOVIDataObject i_fromDataObject, ENOVILogonToken i_token)
	{
		// Delegates to the static lookup, which holds no state.
		return staticGetProcesses(i_fromDataObject, i_token);
	}
	
	/**
	 * Method to calculate inquiry value for processes, a relationship
	 * 
	 * @param i_fromDataObject w_wfTemplate object instance from where  action is launched
	 * @param i_token           Session token
	 * @return The WFProcess objects started from this template
	 */
	private static ENOVIDataObject[] staticGetProcesses(ENOVIDataObject i_fromDataObject, ENOVILogonToken i_token)
	{
	  	WSTrace l_trace = WSTraceMgr.startMethod(ENOVWebObjectWFTemplateRels.TRACE_NAME, "ENOVWebObjectWFTemplateRels::staticGetProcesses");
	  	
	  	try
	  	{
		    // Get the template document id
			String  l_docIdAttr = "ENOVIA_VPMTPDocumentMaster@V_ID";
		    // A non-String attribute value makes this cast throw, which ends in the empty-array
		    // return.
		    String  l_doc = (String)i_fromDataObject.getAttrValue(l_docIdAttr);
			ENOVIDataObject[] l_res = null; 
			
			// if Present, query the processes whose abstract starts with the document id
			if ((l_doc != null) && (l_doc.length() > 0) ) {
				ENOVIQuery l_query = ENOVQueryFactory.getQueryEngine(i_token);
				l_query.initialize("WFProcess");
				l_query.setCaseSensitive(true);
				// The trailing "*" makes this a prefix match, and the id is not upper-cased, so
				// case must agree.
				l_query.addCriteria("ENOVIA_AFLAction@V_abstract", l_doc + "*" );

				l_res = l_query.getQueryResults();

				// Id "D1" also matches abstracts starting "D10": leave out the processes of a
				// template whose longer id starts with this one
				ENOVIQuery l_tplQuery = ENOVQueryFactory.getQueryEngine(i_token);
				l_tplQuery.initialize("WFTemplate");
				l_tplQuery.setCaseSensitive(true);
				l_tplQuery.addCriteria(l_docIdAttr, l_doc + "*");
				ENOVIDataObject[] l_templates = l_tplQuery.getQueryResults();
				List<ENOVIDataObject> l_own = new ArrayList<ENOVIDataObject>();
				for (int l_i = 0; (l_res != null) && (l_i < l_res.length); l_i++) {
					String l_abstract = (String)l_res[l_i].getAttrValue("ENOVIA_AFLAction@V_abstract");
					boolean l_other = false;
					for (int l_j = 0; (l_templates != null) && (l_j < l_templates.length); l_j++) {
						String l_otherDoc = (String)l_templates[l_j].getAttrValue(l_docIdAttr);
						l_other = l_other || ((l_otherDoc.length() > l_doc.length()) && l_abstract.startsWith(l_otherDoc));
					}
					if (!l_other) {
						l_own.add(l_res[l_i]);
					}
				}
				l_res = l_own.toArray(new ENOVIDataObject[0]);
			}

			// Default case
			if (l_res == null) {
				l_res = new ENOVIDataObject[0];
			}
			return(l_res);
	  	}
	  	catch(Exception l_exc)
		{
			// Every exception is logged and swallowed, so callers see an empty array rather than
			// an error.
			WSTraceMgr.printError(l_exc);
		}
		finally
		{
			// Closes the trace on every exit.
			l_trace.endMethod();
		}

	  	return(new ENOVIDataObject[0]);
	}

}
