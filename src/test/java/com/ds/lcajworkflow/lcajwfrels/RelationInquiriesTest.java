/*
 * Checks the workflow relation inquiries by building a session from tab-separated data lines and
 * asking its objects for related objects, so each call runs the inquiry the session registered for
 * that type and relation. Expected arrays hold the session's own objects, and DataObject keeps
 * Object equality, so assertArrayEquals compares them by identity.
 */
package com.ds.lcajworkflow.lcajwfrels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import stubhost.Main;
import stubhost.Session;

/**
 * The four relation inquiries, navigated through a session loaded and registered as the example does it.
 */
public class RelationInquiriesTest
{
	/**
	 * After id and type, each field is name=value or relation->ids; PRJ's RscContext->C1,C2 is a
	 * stored list, read because RscProject has no registered inquiry.
	 */
	private final Session session = Main.start(Arrays.asList(
		"JDOE	RscPerson	V_id=JDOE",
		"ACME	RscOrg	V_id=ACME",
		"PRJ	RscProject	V_id=PRJ	RscContext->C1,C2",
		"C1	RscContext	V_id=REVIEWER",
		"C2	RscContext	V_id=APPROVER",
		"W1	WFProcess	V_resourceCtxt=prj	ENOVIA_AFLAction@V_abstract=D1 review",
		"W2	WFProcess	V_resourceCtxt=	ENOVIA_AFLAction@V_abstract=D10 check",
		"W3	WFProcess	ENOVIA_AFLAction@V_abstract=d1 lower",
		"W4	WFProcess	ENOVIA_AFLAction@V_abstract=XD1",
		"T1	WFTemplate	ENOVIA_VPMTPDocumentMaster@V_ID=D1",
		"T2	WFTemplate	ENOVIA_VPMTPDocumentMaster@V_ID=D10",
		"P1	WFParticipant	V_type=HUMAN	V_resourceName=jdoe	V_resourceCtxt=prj",
		"P2	WFParticipant	V_type=org	V_resourceName=acme	V_resourceCtxt=",
		"P3	WFParticipant	V_type=ROLE	V_resourceName=reviewer	V_resourceCtxt=prj",
		"P4	WFParticipant	V_type=ROLE	V_resourceName=approver	Process->W1",
		"P5	WFParticipant	V_type=ROLE	V_resourceName=reviewer	Process->W2",
		"P6	WFParticipant	V_type=ROLE	V_resourceName=nobody	V_resourceCtxt=prj",
		"P7	WFParticipant	V_type=GROUP	V_resourceName=jdoe"));

	/**
	 * Never null: an unregistered relation falls back to the stored ids, else an empty array.
	 */
	private ENOVIDataObject[] related(String i_id, String i_relation) throws Exception
	{
		return session.get(i_id).getRelatedObjects(i_relation);
	}

	private ENOVIDataObject[] objects(String... i_ids)
	{
		// An unknown id becomes a null entry.
		return Arrays.stream(i_ids).map(session::get).toArray(ENOVIDataObject[]::new);
	}

	@Test
	public void humanParticipantResolvesToPersonOfUpperCasedName() throws Exception
	{
		assertArrayEquals(objects("JDOE"), related("P1", "Participant"));
	}

	@Test
	public void orgParticipantResolvesToOrg() throws Exception
	{
		assertArrayEquals(objects("ACME"), related("P2", "Participant"));
	}

	@Test
	public void participantFindsItsProject() throws Exception
	{
		assertArrayEquals(objects("PRJ"), related("P1", "RscProject"));
	}

	@Test
	public void processFindsItsProject() throws Exception
	{
		assertArrayEquals(objects("PRJ"), related("W1", "RscProject"));
	}

	@Test
	public void templateListsProcessesByCaseSensitivePrefixNotThoseOfLongerId() throws Exception
	{
		// W2's text also begins with D1, and W3 differs only in case; neither is expected.
		assertArrayEquals(objects("W1"), related("T1", "Processes"));
		assertArrayEquals(objects("W2"), related("T2", "Processes"));
	}

	@Test
	public void emptyResourceCtxtGivesNoProject() throws Exception
	{
		// P2 and W2 carry V_resourceCtxt as an empty string.
		assertEquals(0, related("P2", "RscProject").length);
		assertEquals(0, related("W2", "RscProject").length);
	}

	@Test
	public void tokenThatIsNoSessionIsLoggedAndGivesEmptyArray()
	{
		// System.err is restored in finally so later tests still write to the real stream.
		PrintStream l_err = System.err;
		ByteArrayOutputStream l_log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(l_log));
		try
		{
			// A null token is no Session, so the query factory throws ENOVWebException.
			assertEquals(0, new ENOVWebObjectWFProcessRels().getRscProject(session.get("W1"), null).length);
		}
		finally
		{
			System.setErr(l_err);
		}
		assertTrue(l_log.toString().contains("ENOVWebException"));
	}

	@Test
	public void otherParticipantTypeGivesNoRelatedObjects() throws Exception
	{
		// Only types HUMAN, org and ROLE get results in these tests.
		assertEquals(0, related("P7", "Participant").length);
	}

	// ROLE participants, through RscProjectServices.getRscContext

	@Test
	public void roleResolvesToContextOfOwnOrParentProcessProject() throws Exception
	{
		// P3's reviewer upper-cases to REVIEWER, C1's V_id; P4 has no context, so its process W1
		// supplies prj.
		assertArrayEquals(objects("C1"), related("P3", "Participant"));
		assertArrayEquals(objects("C2"), related("P4", "Participant"));
	}

	@Test
	public void roleWithoutProjectOrContextOfThatNameGivesEmptyArray() throws Exception
	{
		// P5's process W2 has an empty context; P6's NOBODY matches no V_id, so getRscContext
		// returns null.
		assertEquals(0, related("P5", "Participant").length);
		assertEquals(0, related("P6", "Participant").length);
	}
}
