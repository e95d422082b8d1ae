// Stand-in for the host server's session: the data objects and the inquiries; not the real host code.
package stubhost;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

/**
 * A session of the host: its data objects by id, in load order, and its inquiries by type and relation.
 */
public class Session implements ENOVILogonToken
{
	private final Map<String, DataObject> objects = new LinkedHashMap<>();
	private final Map<String, BiFunction<ENOVIDataObject, ENOVILogonToken, ENOVIDataObject[]>> inquiries = new HashMap<>();

	/**
	 * Loads the lines of a data file: per line the id, the type, then name=value or name-&gt;id,id fields, tab-separated.
	 *
	 * @param i_lines the file's lines
	 */
	public void load(List<String> i_lines)
	{
		for (String l_line : i_lines)
		{
			if (l_line.trim().isEmpty() || l_line.startsWith("#"))
			{
				continue;
			}
			String[] l_fields = l_line.split("\t");
			DataObject l_object = new DataObject(this, l_fields[0], l_fields.length > 1 ? l_fields[1] : "");
			for (int l_i = 2; l_i < l_fields.length; l_i++)
			{
				String l_field = l_fields[l_i];
				int l_equal = l_field.indexOf('=');
				int l_arrow = l_field.indexOf("->");
				if (l_arrow >= 0 && (l_equal < 0 || l_arrow < l_equal))
				{
					l_object.relations.put(l_field.substring(0, l_arrow), Arrays.asList(l_field.substring(l_arrow + 2).split(",")));
				}
				else if (l_equal >= 0)
				{
					l_object.attributes.put(l_field.substring(0, l_equal), l_field.substring(l_equal + 1));
				}
			}
			objects.put(l_object.id, l_object);
		}
	}

	/**
	 * Registers the inquiry that answers a relation of a type.
	 *
	 * @param i_type type of the objects
	 * @param i_relation relation name
	 * @param i_inquiry the inquiry's get method
	 */
	public void register(String i_type, String i_relation, BiFunction<ENOVIDataObject, ENOVILogonToken, ENOVIDataObject[]> i_inquiry)
	{
		inquiries.put(i_type + "/" + i_relation, i_inquiry);
	}

	/**
	 * @param i_id object id
	 * @return the object of that id, or null
	 */
	public DataObject get(String i_id)
	{
		return objects.get(i_id);
	}

	Collection<DataObject> objects()
	{
		return objects.values();
	}

	BiFunction<ENOVIDataObject, ENOVILogonToken, ENOVIDataObject[]> inquiry(String i_type, String i_relation)
	{
		return inquiries.get(i_type + "/" + i_relation);
	}
}
