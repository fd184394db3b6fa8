/*
 * Runs the main window's Start/Stop against a local HttpServer that is set as the HTTP proxy. Each
 * message the window sends therefore lands in the queue as a full request URL instead of going to
 * the chat host. Checks the welcome message, the placeholder replacements in the text and their
 * URL encoding, the countdown, and that Stop ends sending.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

public class StayOnlineSendTest {

	/////////	Senden über Start/Stop	/////////

	@Test
	void startSendsReplacedTextUntilStop() throws Exception {
		// Empfänger des Tests, über die Proxy-Einstellungen statt des Chat-Servers erreicht.
		BlockingQueue<String> got = new LinkedBlockingQueue<>();
		// Port 0 lets the system pick a free port, which is read back below for http.proxyPort.
		HttpServer receiver = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		receiver.createContext("/", ex -> {
			got.add(ex.getRequestURI().toString());
			// A length of -1 answers 200 with no body.
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		receiver.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", Integer.toString(receiver.getAddress().getPort()));
		try {
			StayOnlineData data = new StayOnlineData();
			data.setUser("alice");
			data.setSid("abc123");
			data.setServer("server7");
			data.setChat("mychat");
			StayOnlineRw.saveSettings(data);

			StayOnlineGui gui = new StayOnlineGui();
			gui.tfText.setText("v$ver $u nr$cnt $x a&b#c%d ä");
			gui.tfTime.setText("2");
			gui.bStart.doClick();
			assertEquals("Stop", gui.bStart.getText());

			String query = "http://server7.webkicks.de/cgi-bin/chat.cgi?user=alice&pass=abc123&cid=mychat&message=";
			// The first request is a /f welcome command carrying the version, sent before the
			// typed text; spaces are encoded as +.
			assertEquals(query + "%2Ff+alice+Willkommen+bei+StayOnline+Version+" + StayOnlineData.VER + "&s=CHAT",
					got.poll(5, TimeUnit.SECONDS));
			// Während des Sendens zeigt das Zeitfeld den Countdown (hier 1); die Einstellungen behalten 2.
			Thread.sleep(1500);
			gui.bOpt.doClick();
			assertEquals("2", gui.opt.tfTime.getText());
			gui.opt.dispose();
			// Trace: v$ver becomes v1.0 and $u becomes alice. $cnt becomes 1 for the first counted
			// message. The unknown $x stays, with its $ encoded as %24. The characters &, # and %
			// become %26, %23 and %25, and ä becomes its UTF-8 bytes %C3%A4.
			assertEquals(query + "v" + StayOnlineData.VER + "+alice+nr1+%24x+a%26b%23c%25d+%C3%A4&s=CHAT",
					got.poll(5, TimeUnit.SECONDS));

			gui.bStart.doClick();
			assertEquals("Start", gui.bStart.getText());
			// Stop replaces the countdown with the set time and enables the field again.
			assertEquals("2", gui.tfTime.getText());
			assertTrue(gui.tfTime.isEnabled());
			got.clear();
			// After clearing, a 2.5 second wait, longer than the 2 second interval, must bring no
			// further request.
			assertNull(got.poll(2500, TimeUnit.MILLISECONDS));
			gui.dispose();
		}
		finally {
			// Clearing the properties keeps later tests in the same JVM from routing HTTP through
			// the stopped receiver.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			receiver.stop(0);
		}
	}
}
