/*
 * Tests ServerApplication end to end: one server over an in-memory H2 database and one GreenMail
 * SMTP server are started for the class, and each test sends an entry over a socket and checks the
 * reply, the table and the mailbox. Both stores are cleared before every test; the static
 * confirmation flag is set by each test and reset after all. The helpers here also serve the form
 * and window tests.
 */
package velvavia.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import velvavia.Data;
import velvavia.NetData;
import velvavia.ServerData;

public class ServerApplicationTest {
	private static final String JDBC = "jdbc:h2:mem:serverTest;DB_CLOSE_DELAY=-1";
	private static GreenMail greenMail;
	private static Connection db;
	private static int port;

	/** A port that nothing listens on. */
	public static int freePort() throws Exception {
		// Binding port 0 lets the system pick a free port; the socket is closed on return, so
		// nothing listens there until someone binds it.
		try (ServerSocket free = new ServerSocket(0)) {
			return free.getLocalPort();
		}
	}

	/** Settings for the H2 database at jdbc, served on port, with mail to localhost. */
	public static ServerData settings(String jdbc, String port) {
		ServerData settings = new ServerData();
		settings.setJdbc(jdbc);
		settings.setDriverName("org.h2.Driver");
		settings.setPortNum(port);
		settings.setMailServer("localhost");
		return settings;
	}

	/** Loads timesheet.sql into the database and starts a ServerApplication for it on a free port. */
	public static int startServer(Connection db, String jdbc) throws Exception {
		db.createStatement().execute("RUNSCRIPT FROM 'classpath:/timesheet.sql'");
		int port = freePort();
		ServerApplication server = new ServerApplication();
		// The spaces around the port check that run trims it before parsing.
		server.setServerData(settings(jdbc, " " + port + " "));
		server.start();
		// Polls up to 50 times, 100 ms apart, about five seconds in all, for the server to accept.
		// Each probe closes without sending, so the server's read fails, is printed and its loop
		// carries on.
		for (int i = 0; i < 50; i++) {
			try (Socket probe = new Socket("localhost", port)) {
				return port;
			} catch (ConnectException notYet) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("server did not start");
	}

	@BeforeClass
	public static void start() throws Exception {
		greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		greenMail.start();
		// sendConfirmation builds its session from the system properties, so this port, with the
		// host localhost from settings, sends its mail to GreenMail.
		System.setProperty("mail.smtp.port", String.valueOf(greenMail.getSmtp().getPort()));
		db = DriverManager.getConnection(JDBC);
		port = startServer(db, JDBC);
	}

	@AfterClass
	public static void stop() {
		greenMail.stop();
		// The flag is static, so resetting it keeps later test classes in the same JVM from
		// sending mail.
		VelvaVia.sendConfirmEmail = false;
	}

	@Before
	public void clear() throws Exception {
		// The server is shared by all tests, so rows and mails from one test would otherwise show
		// up in the next.
		db.createStatement().execute("DELETE FROM timesheet");
		greenMail.purgeEmailFromAllMailboxes();
	}

	private static Data entry(String hours) {
		Data data = new Data();
		data.setEmail("ann@example.com");
		data.setFirstName("Ann");
		data.setLastName("Lee");
		data.setProjectNumber("P-7");
		data.setProjectName("Bridge");
		data.setClientName("Acme");
		data.setDate("2026-12-17");
		data.setHoursNum(hours);
		data.setComment("design review");
		return data;
	}

	private static Data send(Data data) throws Exception {
		NetData netData = new NetData();
		netData.setData(data);
		try (Socket socket = new Socket("localhost", port)) {
			// The client writes its stream header before opening its input, matching the server,
			// which reads first; the other way round both ObjectInputStream constructors would
			// wait for each other's header.
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(netData);
			out.flush();
			return ((NetData) new ObjectInputStream(socket.getInputStream()).readObject()).getData();
		}
	}

	private static int rows() throws Exception {
		ResultSet rs = db.createStatement().executeQuery("SELECT COUNT(*) FROM timesheet");
		rs.next();
		return rs.getInt(1);
	}

	@Test
	public void entryIsStoredAndConfirmedByMail() throws Exception {
		VelvaVia.sendConfirmEmail = true;
		Data reply = send(entry("7.5"));
		assertEquals("Entry stored in the database", reply.getDataBaseMessage());
		assertEquals("Confirmation sent to ann@example.com", reply.getEmailMessage());

		ResultSet rs = db.createStatement().executeQuery("SELECT * FROM timesheet");
		assertTrue(rs.next());
		assertEquals("ann@example.com", rs.getString("email"));
		assertEquals("Ann", rs.getString("first_name"));
		assertEquals("Lee", rs.getString("last_name"));
		assertEquals("P-7", rs.getString("project_number"));
		assertEquals("Bridge", rs.getString("project_name"));
		assertEquals("Acme", rs.getString("client_name"));
		assertEquals("2026-12-17", rs.getString("entry_date"));
		assertEquals(7.5, rs.getDouble("hours"), 0);
		assertEquals("design review", rs.getString("comments"));
		assertFalse(rs.next());

		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("ann@example.com", mails[0].getAllRecipients()[0].toString());
		assertTrue(((String) mails[0].getContent()).contains("Bridge"));
	}

	@Test
	public void noMailWhenConfirmationIsUnticked() throws Exception {
		VelvaVia.sendConfirmEmail = false;
		Data reply = send(entry("3"));
		assertEquals("Entry stored in the database", reply.getDataBaseMessage());
		assertEquals(0, greenMail.getReceivedMessages().length);
		assertEquals(1, rows());
	}

	@Test
	public void badHoursAreAnsweredAndTheServerGoesOn() throws Exception {
		VelvaVia.sendConfirmEmail = false;
		Data reply = send(entry("many"));
		// The database cannot read the text as a number, and its error message becomes the reply
		// instead of a stored row.
		assertTrue(reply.getDataBaseMessage(), reply.getDataBaseMessage().startsWith("Data conversion error"));
		assertEquals(0, rows());
		assertEquals("Entry stored in the database", send(entry("2")).getDataBaseMessage());
		assertEquals(1, rows());
	}
}
