// Stand-in for the host server's query engine, over a session's objects; not the real host code.
package stubhost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;

/**
 * A search of a session's objects of one type, each criterion matching an attribute's text.
 */
public class Query implements ENOVIQuery
{
	private final Session session;
	private final List<String> attributes = new ArrayList<>();
	private final List<String> values = new ArrayList<>();
	private String type;
	private boolean caseSensitive;

	/**
	 * @param i_session the session searched
	 */
	public Query(Session i_session)
	{
		session = i_session;
	}

	/**
	 * @param i_type type of the objects searched
	 */
	public void initialize(String i_type)
	{
		type = i_type;
	}

	/**
	 * @param i_caseSensitive whether criteria match case exactly
	 */
	public void setCaseSensitive(boolean i_caseSensitive)
	{
		caseSensitive = i_caseSensitive;
	}

	/**
	 * @param i_attribute attribute name
	 * @param i_value value it must match, '*' matching any run of characters
	 */
	public void addCriteria(String i_attribute, String i_value)
	{
		attributes.add(i_attribute);
		values.add(i_value);
	}

	/**
	 * @return the objects of the type matching every criterion, in load order
	 */
	public ENOVIDataObject[] getQueryResults()
	{
		List<Pattern> l_patterns = new ArrayList<>();
		for (String l_value : values)
		{
			String l_regex = Arrays.stream(l_value.split("\\*", -1)).map(Pattern::quote).collect(Collectors.joining(".*"));
			l_patterns.add(Pattern.compile(l_regex, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));
		}
		List<ENOVIDataObject> l_res = new ArrayList<>();
		for (DataObject l_object : session.objects())
		{
			boolean l_match = l_object.type.equals(type);
			for (int l_i = 0; l_match && l_i < attributes.size(); l_i++)
			{
				String l_text = l_object.getAttrString(attributes.get(l_i));
				l_match = l_text != null && l_patterns.get(l_i).matcher(l_text).matches();
			}
			if (l_match)
			{
				l_res.add(l_object);
			}
		}
		return l_res.toArray(new ENOVIDataObject[0]);
	}
}
