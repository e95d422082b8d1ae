// Stand-in for the host server's type, written from its callers; not the real host code.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;

/**
 * A search of the host's objects of one type.
 */
public interface ENOVIQuery
{
	/**
	 * @param i_type type of the objects searched
	 */
	void initialize(String i_type) throws ENOVWebException;

	/**
	 * @param i_caseSensitive whether criteria match case exactly
	 */
	void setCaseSensitive(boolean i_caseSensitive) throws ENOVWebException;

	/**
	 * @param i_attribute attribute name
	 * @param i_value value it must match, '*' matching any run of characters
	 */
	void addCriteria(String i_attribute, String i_value) throws ENOVWebException;

	/**
	 * @return the objects matching every criterion
	 */
	ENOVIDataObject[] getQueryResults() throws ENOVWebException;
}
