/*
 * Checks that saveSettings and loadSettings carry all seven settings through data.txt unchanged.
 * On success saveSettings returns 1 and loadSettings returns 0. When the time line is not a
 * number, or the file is missing, loadSettings returns 1.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

public class StayOnlineRwTest {

	/////////	Einstellungen in data.txt	/////////

	@Test
	void settingsRoundTrip() {
		StayOnlineData data = new StayOnlineData();
		data.setUser("alice");
		data.setSid("abc123");
		data.setText("hallo $u");
		data.setServer("server7");
		data.setChat("mychat");
		data.setTime(12);
		data.setClose(true);
		assertEquals(1, StayOnlineRw.saveSettings(data));

		StayOnlineData read = new StayOnlineData();
		assertEquals(0, StayOnlineRw.loadSettings(read));
		assertEquals("alice", read.getUser());
		assertEquals("abc123", read.getSid());
		assertEquals("hallo $u", read.getText());
		assertEquals("server7", read.getServer());
		assertEquals("mychat", read.getChat());
		assertEquals(12, read.getTime());
		assertTrue(read.isClose());
	}

	@Test
	void badOrMissingFileFails() throws Exception {
		// The sixth line, time, is "zehn", which cannot be parsed as a number.
		Files.writeString(Path.of("data.txt"), "alice\nabc123\nhallo\nserver7\nmychat\nzehn\nfalse\n");
		StayOnlineData data = new StayOnlineData();
		data.setTime(5);
		data.setClose(true);
		assertEquals(1, StayOnlineRw.loadSettings(data));
		// The failed load leaves time and close at their previous values, even though the seventh
		// line would set close to false.
		assertEquals(5, data.getTime());
		assertTrue(data.isClose());

		Files.delete(Path.of("data.txt"));
		assertEquals(1, StayOnlineRw.loadSettings(new StayOnlineData()));
	}
}
