// Stand-in for the host server's data object; not the real host code.
package stubhost;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

/**
 * An object of a session: id, type, attributes and related object ids.
 */
public class DataObject implements ENOVIDataObject
{
	final Session session;
	final String id;
	final String type;
	final Map<String, String> attributes = new LinkedHashMap<>();
	final Map<String, List<String>> relations = new LinkedHashMap<>();

	DataObject(Session i_session, String i_id, String i_type)
	{
		session = i_session;
		id = i_id;
		type = i_type;
	}

	/**
	 * @param i_name attribute name
	 * @return the attribute's value, or null
	 */
	public Object getAttrValue(String i_name)
	{
		return attributes.get(i_name);
	}

	/**
	 * @param i_name attribute name
	 * @return the attribute's value as text, or null
	 */
	public String getAttrString(String i_name)
	{
		return attributes.get(i_name);
	}

	/**
	 * Answers the relation with the session's inquiry for it, as the host does, else with the stored related objects.
	 *
	 * @param i_relation relation name
	 * @return the related objects, never null
	 */
	public ENOVIDataObject[] getRelatedObjects(String i_relation)
	{
		BiFunction<ENOVIDataObject, ENOVILogonToken, ENOVIDataObject[]> l_inquiry = session.inquiry(type, i_relation);
		if (l_inquiry != null)
		{
			ENOVIDataObject[] l_res = l_inquiry.apply(this, session);
			return l_res == null ? new ENOVIDataObject[0] : l_res;
		}
		List<String> l_ids = relations.get(i_relation);
		if (l_ids == null)
		{
			return new ENOVIDataObject[0];
		}
		return l_ids.stream().map(session::get).filter(Objects::nonNull).toArray(ENOVIDataObject[]::new);
	}

	/**
	 * @return the id, the type and the attributes as name=value, tab-separated
	 */
	public String toString()
	{
		StringBuilder l_line = new StringBuilder(id).append('\t').append(type);
		attributes.forEach((l_name, l_value) -> l_line.append('\t').append(l_name).append('=').append(l_value));
		return l_line.toString();
	}
}
