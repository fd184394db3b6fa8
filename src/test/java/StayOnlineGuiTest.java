/*
 * Drives the Swing windows in place of a user. The main window takes its start values from
 * data.txt. The options OK button splits the message box link into server, chat, user and session
 * ID, saves all seven settings, and copies text and time back into the main window. The help
 * window shows the version. All tests read and write the same data.txt in the working directory,
 * so each test overwrites the file the one before it left.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

public class StayOnlineGuiTest {

	/////////	Fenster	/////////

	@Test
	void mainWindowStartsFromDataTxt() {
		StayOnlineData data = new StayOnlineData();
		data.setText("noch da");
		data.setTime(42);
		StayOnlineRw.saveSettings(data);

		StayOnlineGui gui = new StayOnlineGui();
		assertEquals("noch da", gui.tfText.getText());
		assertEquals("42", gui.tfTime.getText());
		gui.dispose();
	}

	@Test
	void optionsOkSavesAndFillsMainWindow() throws Exception {
		StayOnlineGui gui = new StayOnlineGui();
		gui.bOpt.doClick();
		StayOnlineOptGui opt = gui.opt;
		opt.tfMBoxLink.setText("http://server7.webkicks.de/mychat/gate/alice/abc123/pmframe");
		opt.tfText.setText("hallo $u");
		opt.tfTime.setText("7");
		opt.cbClose.setSelected(true);
		// Deleting the file first means the line comparison below only passes if OK wrote the
		// file.
		Files.deleteIfExists(Path.of("data.txt"));
		opt.bOk.doClick();

		// From the link above, OK takes server7 from the host, and mychat, alice and abc123 from
		// the path as chat, user and session ID.
		assertEquals("server7", gui.data.getServer());
		assertEquals("mychat", gui.data.getChat());
		assertEquals("alice", gui.data.getUser());
		assertEquals("abc123", gui.data.getSid());
		assertTrue(gui.data.isClose());
		assertEquals(Arrays.asList("alice", "abc123", "hallo $u", "server7", "mychat", "7", "true"),
				Files.readAllLines(Path.of("data.txt")));
		assertEquals("hallo $u", gui.tfText.getText());
		assertEquals("7", gui.tfTime.getText());
		// A successful OK closes the options window.
		assertFalse(opt.isDisplayable());

		// Eine Zeit, die keine Zahl ist: OK wirft, nichts wird geschrieben.
		gui.bOpt.doClick();
		gui.opt.tfTime.setText("sieben");
		Files.delete(Path.of("data.txt"));
		assertThrows(NumberFormatException.class, gui.opt::bOkPressed);
		assertFalse(Files.exists(Path.of("data.txt")));
		// The dialog is disposed here rather than relying on the failed OK to close it.
		gui.opt.dispose();
		gui.dispose();
	}

	@Test
	void helpShowsVersion() {
		StayOnlineHelpGui help = new StayOnlineHelpGui();
		boolean found = false;
		for (Component c : help.getContentPane().getComponents())
			found |= ("Version " + StayOnlineData.VER).equals(((JLabel) c).getText());
		assertTrue(found);
		help.dispose();
	}
}
