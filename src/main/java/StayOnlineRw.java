/*
 * Stores the settings as seven lines in data.txt in the working directory: user, session id, text,
 * server, chat, interval and close flag. loadSettings reads them back in that order. Errors are
 * only printed to the console.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;

public class StayOnlineRw {
	
	/////////	StayOnline Read & Write	/////////
	
	public static int saveSettings(StayOnlineData data) {
		try (BufferedWriter out = new BufferedWriter(new FileWriter("data.txt"))) {
			out.write(data.getUser());
			out.newLine();
			out.write(data.getSid());
			out.newLine();
			out.write(data.getText());
			out.newLine();
			out.write(data.getServer());
			out.newLine();
			out.write(data.getChat());
			out.newLine();
			out.write(data.getTimeString());
			out.newLine();
			// No line break follows the close flag; readLine still returns this last line.
			out.write(data.getCloseString());
			// Returns 1 on success and 0 on failure, the reverse of loadSettings.
			return 1;
		}
		catch(Exception e){
			System.out.println("Fehler beim Schreiben");
			return 0;
	}
}
	
	public static int loadSettings(StayOnlineData data) {
		try (BufferedReader in = new BufferedReader(new FileReader("data.txt"))) {
		String line = in.readLine();
		
		data.setUser(line);

		line = in.readLine();
		data.setSid(line);

		line = in.readLine();
		data.setText(line);
		
		line = in.readLine();
		data.setServer(line);

		line = in.readLine();
		data.setChat(line);

		line = in.readLine();
		// If the file ends early, readLine gives null and parseInt throws here. The method then
		// returns 1 with the earlier fields already set.
		data.setTime(Integer.parseInt(line));

		line = in.readLine();
		System.out.println(line);
		data.setCloseString(line);

		return 0;
	}
	catch(Exception e){
		System.out.println("Fehler beim Lesen der Datei");
		return 1;
	}
}
}
