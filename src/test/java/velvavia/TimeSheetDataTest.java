/*
 * Drives the TimeSheetData client form against a real ServerApplication over an in-memory H2
 * database, reaching its private widgets through the shared reflection helper. Typing is a setText
 * followed by a key-released event and pressing Done is a mouse-released event, so the form reacts
 * as it would to a person. The tests check that Done waits for the hours and turns off again for a
 * blank name, that a sent entry lands in the table, and what the form shows when nothing listens.
 */
package velvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velvavia.server.VelvaViaTest.field;

import java.awt.Button;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

import velvavia.server.ServerApplicationTest;

public class TimeSheetDataTest {

	private static void type(TimeSheetData form, String name, String text) throws Exception {
		TextField textField = field(form, name);
		textField.setText(text);
		// setText alone fires no key listener, so this event is what the form sees as typing.
		textField.dispatchEvent(new KeyEvent(textField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
	}

	private static void typeAllButHours(TimeSheetData form) throws Exception {
		type(form, "textFieldFirstName", "Bob");
		type(form, "textFieldLastName", "Ray");
		type(form, "textFieldEmail", "bob@example.com");
		type(form, "textFieldProjectNumber", "P-9");
		type(form, "textFieldProjectName", "Tunnel");
		type(form, "textFieldClientName", "Initech");
		type(form, "textFieldDate", "2026-12-18");
	}

	@Test
	public void doneWaitsForTheRequiredFieldsThenSendsTheEntry() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the
		// server's own connection by the same URL sees this table.
		String jdbc = "jdbc:h2:mem:formTest;DB_CLOSE_DELAY=-1";
		Connection db = DriverManager.getConnection(jdbc);
		TimeSheetData form = new TimeSheetData("localhost", ServerApplicationTest.startServer(db, jdbc));
		form.setVisible(true);
		Button done = field(form, "buttonDone");

		typeAllButHours(form);
		assertFalse(done.isEnabled());
		type(form, "textFieldHours", "4");
		assertTrue(done.isEnabled());
		// Spaces only count as empty, turning Done off again.
		type(form, "textFieldFirstName", "   ");
		assertFalse(done.isEnabled());
		type(form, "textFieldFirstName", "Bob");
		assertTrue(done.isEnabled());

		done.dispatchEvent(new MouseEvent(done, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
		Label prompt = field(form, "label24");
		assertTrue(prompt.getText(), prompt.getText().startsWith("Entry stored in the database"));
		ResultSet rs = db.createStatement().executeQuery("SELECT first_name, email, hours FROM timesheet");
		assertTrue(rs.next());
		assertEquals("Bob", rs.getString(1));
		assertEquals("bob@example.com", rs.getString(2));
		assertEquals(4, rs.getInt(3));
		form.dispose();
	}

	@Test
	public void anUnreachableServerIsShownInTheLabel() throws Exception {
		// A port from freePort has no listener, so the send is refused.
		TimeSheetData form = new TimeSheetData("localhost", ServerApplicationTest.freePort());
		form.setVisible(true);
		typeAllButHours(form);
		type(form, "textFieldHours", "1");
		Button done = field(form, "buttonDone");
		done.dispatchEvent(new MouseEvent(done, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
		Label prompt = field(form, "label24");
		assertTrue(prompt.getText(), prompt.getText().contains("Connection refused"));
		form.dispose();
	}
}
