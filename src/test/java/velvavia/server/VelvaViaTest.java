/*
 * Tests the server's main window and configure dialog through their private widgets, with the
 * saved-settings file removed before and after each test so every test starts with nothing saved.
 * It checks the first view with no settings, that OK in ConfigGUI saves trimmed values that a new
 * window then shows, and that pressing Start twice opens no second listening socket.
 */
package velvavia.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import velvavia.ServerData;

public class VelvaViaTest {

	@Before
	@After
	public void removeSettings() {
		// File.delete just returns false when the file is absent, so running this before the first
		// test raises no error.
		new File(Util.FILE_NAME).delete();
	}

	/** Reads a private component of a window, as a person would see it. */
	public static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the owner's own class, so a widget declared in a
		// superclass is not found. The cast to T is unchecked, so a wrong type fails only where
		// the caller assigns the result.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	@Test
	public void windowShowsTheBoxAndWithNothingSavedStartIsDisabled() throws Exception {
		VelvaVia window = new VelvaVia();
		assertSame(window, VelvaViaTest.<Checkbox>field(window, "checkboxConfirm").getParent());
		assertEquals("Please configure server", VelvaViaTest.<Label>field(window, "messageLabel").getText());
		assertFalse(VelvaViaTest.<Button>field(window, "buttonStart").isEnabled());
		window.dispose();
	}

	@Test
	public void settingsConfirmedWithOkAreSavedAndShown() throws Exception {
		// The modal dialog is never shown, so building it does not block, and an ActionEvent sent
		// straight to OK runs its listener.
		ConfigGUI config = new ConfigGUI(new Frame(), true);
		VelvaViaTest.<TextField>field(config, "textFieldJdbc").setText(" jdbc:h2:mem:config ");
		VelvaViaTest.<TextField>field(config, "textFieldDriverName").setText("org.h2.Driver");
		VelvaViaTest.<TextField>field(config, "textFieldPortNum").setText("4444");
		VelvaViaTest.<TextField>field(config, "textFieldMailServer").setText("localhost");
		Button ok = field(config, "buttonOK");
		ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "OK"));

		ServerData saved = Util.readObject();
		assertEquals("jdbc:h2:mem:config", saved.getJdbc());
		assertEquals("org.h2.Driver", saved.getDriverName());
		assertEquals("4444", saved.getPortNum());
		assertEquals("localhost", saved.getMailServer());

		VelvaVia window = new VelvaVia();
		assertEquals("jdbc:h2:mem:config", VelvaViaTest.<Label>field(window, "jdbcLabel").getText());
		assertEquals("org.h2.Driver", VelvaViaTest.<Label>field(window, "driverNameLabel").getText());
		assertEquals("4444", VelvaViaTest.<Label>field(window, "portNumLabel").getText());
		assertEquals("localhost", VelvaViaTest.<Label>field(window, "labelMailServerAddress").getText());
		assertTrue(VelvaViaTest.<Button>field(window, "buttonStart").isEnabled());
		window.dispose();
	}

	@Test
	public void startPressedAgainStartsNoSecondServer() throws Exception {
		ServerData settings = ServerApplicationTest.settings("jdbc:h2:mem:start",
			String.valueOf(ServerApplicationTest.freePort()));
		Util.writeObject(settings);
		VelvaVia window = new VelvaVia();
		window.setVisible(true);
		Thread.sleep(500);
		Button start = field(window, "buttonStart");
		// The first press comes as a mouse release and the second, below, as an Enter key release,
		// so both ways of pressing Start are covered.
		start.dispatchEvent(new MouseEvent(start, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));

		// Configured again on another port, so a second server would not fail to bind.
		int second = ServerApplicationTest.freePort();
		settings.setPortNum(String.valueOf(second));
		Util.writeObject(settings);
		window.configure();
		start.dispatchEvent(new KeyEvent(start, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		// Waits for any second server to bind before probing its port; a refused connection is the
		// pass.
		Thread.sleep(500);
		try (Socket probe = new Socket("localhost", second)) {
			fail("a second server listens on " + second);
		} catch (ConnectException expected) {
		}
		window.dispose();
	}
}
