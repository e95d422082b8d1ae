// The example, a stand-in for the host server that loads and calls the inquiries; not the real host code.
package stubhost;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajworkflow.lcajwfrels.ENOVWebObjectWFParticipantRels;
import com.ds.lcajworkflow.lcajwfrels.ENOVWebObjectWFProcessRels;
import com.ds.lcajworkflow.lcajwfrels.ENOVWebObjectWFTemplateRels;

/**
 * Usage: stubhost.Main DATAFILE OBJECT-ID RELATION; prints a line per related object.
 */
public class Main
{
	/**
	 * Loads a session from data lines and registers the inquiries, as the host does.
	 *
	 * @param i_lines the data file's lines
	 * @return the session
	 */
	public static Session start(List<String> i_lines)
	{
		Session l_session = new Session();
		l_session.load(i_lines);
		ENOVWebObjectWFParticipantRels l_participantRels = new ENOVWebObjectWFParticipantRels();
		l_session.register("WFParticipant", "Participant", l_participantRels::getParticipant);
		l_session.register("WFParticipant", "RscProject", l_participantRels::getRscProject);
		l_session.register("WFProcess", "RscProject", new ENOVWebObjectWFProcessRels()::getRscProject);
		l_session.register("WFTemplate", "Processes", new ENOVWebObjectWFTemplateRels()::getProcesses);
		return l_session;
	}

	/**
	 * @param i_args DATAFILE OBJECT-ID RELATION
	 * @throws Exception when the data file cannot be read
	 */
	public static void main(String[] i_args) throws Exception
	{
		if (i_args.length != 3)
		{
			System.err.println("usage: stubhost.Main DATAFILE OBJECT-ID RELATION");
			System.exit(1);
		}
		DataObject l_object = start(Files.readAllLines(Paths.get(i_args[0]), StandardCharsets.UTF_8)).get(i_args[1]);
		if (l_object == null)
		{
			System.err.println("no object of id " + i_args[1] + " in " + i_args[0]);
			System.exit(1);
		}
		for (ENOVIDataObject l_related : l_object.getRelatedObjects(i_args[2]))
		{
			System.out.println(l_related);
		}
	}
}
