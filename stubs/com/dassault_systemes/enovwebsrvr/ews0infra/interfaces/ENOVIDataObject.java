// Stand-in for the host server's type, written from its callers; not the real host code.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;

/**
 * An object of the host's data.
 */
public interface ENOVIDataObject
{
	/**
	 * @param i_name attribute name
	 * @return the attribute's value, or null
	 */
	Object getAttrValue(String i_name) throws ENOVWebException;

	/**
	 * @param i_name attribute name
	 * @return the attribute's value as text, or null
	 */
	String getAttrString(String i_name) throws ENOVWebException;

	/**
	 * @param i_relation relation name
	 * @return the related objects, never null
	 */
	ENOVIDataObject[] getRelatedObjects(String i_relation) throws ENOVWebException;
}
