// Stand-in für chat.cgi des webkicks-Chat-Servers, nur für Tests und Versuche auf diesem Rechner.
// Start: java stubs/ChatServer.java PORT USER:SID ...
// Das Programm erreicht ihn über -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT.

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ChatServer {

	/////////	Chat-Server Stand-in	/////////

	// Die eingeloggten Benutzer mit ihrer Session-ID.
	static Map<String, String> sessions = new HashMap<>();

	public static void main(String[] args) throws IOException {
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split(":", 2);
			sessions.put(pair[0], pair[1]);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/", ChatServer::handle);
		server.start();
		System.out.println("Chat-Server auf Port " + args[0] + ", eingeloggt: " + sessions.keySet());
	}

	//////////	Anfragen	/////////

	static void handle(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		Map<String, String> q = new HashMap<>();
		if (uri.getRawQuery() != null) {
			for (String part : uri.getRawQuery().split("&")) {
				String[] kv = part.split("=", 2);
				q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}

		int status;
		String sid = sessions.get(q.get("user"));
		if (!uri.getPath().equals("/cgi-bin/chat.cgi") || !"CHAT".equals(q.get("s"))) status = 404;
		// Unbekannter User oder falsche SID: ausgeloggt.
		else if (sid == null || !sid.equals(q.get("pass"))) status = 403;
		else {
			System.out.println("[" + q.get("cid") + "] " + q.get("user") + ": " + q.get("message"));
			status = 200;
		}
		byte[] body = (status == 200 ? "OK" : "Fehler " + status).getBytes();
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
