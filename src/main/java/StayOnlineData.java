/**
 * Holds the seven settings that StayOnlineRw writes to and reads back from data.txt, one per line
 * in the order user, sid, text, server, chat, time, close. Time and close also have String
 * accessors, so each can be turned into a text line or set from one.
 */
public class StayOnlineData {

	/////////	StayOnline Daten	/////////

	static final String VER = "1.0";

	// Vorgaben, bis data.txt gelesen ist: keine null, da saveSettings jeden Wert schreibt.
	private String user = "", sid = "", text = "", server = "", chat = "";
	private int time = 30;
	private boolean close = false;

	//////////	Eigene Methoden	/////////

	public String getUser() { return user; }
	public void setUser(String user) { this.user = user; }

	public String getSid() { return sid; }
	public void setSid(String sid) { this.sid = sid; }

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }

	public String getServer() { return server; }
	public void setServer(String server) { this.server = server; }

	public String getChat() { return chat; }
	public void setChat(String chat) { this.chat = chat; }

	public int getTime() { return time; }
	public void setTime(int time) { this.time = time; }
	public String getTimeString() { return Integer.toString(time); }

	public boolean isClose() { return close; }
	public void setClose(boolean close) { this.close = close; }
	/**
	 * Die siebte Zeile von data.txt: "true" oder "false".
	 */
	public String getCloseString() { return Boolean.toString(close); }
	/**
	 * Boolean.parseBoolean gives true only for "true" in any letter case; any other text, null
	 * included, sets close to false without an error.
	 */
	public void setCloseString(String close) { this.close = Boolean.parseBoolean(close); }
}
