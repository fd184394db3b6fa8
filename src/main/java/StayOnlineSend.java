/*
 * Runs the keep-alive loop on its own thread, which the constructor starts. It first sends a
 * welcome message. It then repeatedly counts down the interval in the main window's time field and
 * sends that window's current text as an HTTP GET chat message. halt ends the loop through the
 * volatile count flag. The interval is read once, so a change applies only from the next Start.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

public class StayOnlineSend extends Thread {
	
	/////////	Senden	/////////

		StayOnlineData data;
		StayOnlineGui gui;
		/**
		 * volatile so that a halt set on the event thread is seen by this loop and by the queued
		 * lambdas.
		 */
		public volatile boolean count = true;
		
		public StayOnlineSend(StayOnlineData data, StayOnlineGui gui){
			this.data = data;
			this.gui = gui;
			start();
		}
		
		public void halt(){
			count = false;
		}
		public void continueSending(){
			count = true;
		}
	
		public void run(){
			int zeit = data.getTime();
			int x = 0, z;
			String temp = data.getText();
			// The welcome text replaces data's text for this one send only and is restored right
			// after.
			data.setText("/f " + data.getUser() + " Willkommen bei StayOnline Version " + StayOnlineData.VER);
			sendAlive(this.replace(0));
			data.setText(temp);
			while (count){
				x = x + 1;
				try{
					// Shows the remaining seconds, for example 30 down to 1 for zeit 30. A halt is
					// seen within one second. The field is set on the event thread, and not once Stop
					// has restored the interval.
					for(z = 0;z < zeit && count ; z++){
						String left = Integer.toString(zeit - z);
						SwingUtilities.invokeLater(() -> { if (count) gui.setTime(left); });
						sleep(1000);
					}
					if (count == false) break;
						
					SwingUtilities.invokeLater(() -> { if (count) gui.setTime("0"); });
					// The text is reread before each send, so edits made while running apply to
					// the next message.
					data.setText(gui.getText());
					String text = this.replace(x);
					System.out.println(text);
					sendAlive(text);
				}
				catch (InterruptedException e) {}
			}
				
		}
		
		/**
		 * Scans left to right: $cnt becomes i, $ver the version, $u the user, each space a '+'.
		 * Other characters are copied. For "Hi $u $cnt" with user bob and i 3, the result is
		 * "Hi+bob+3".
		 */
		public String replace(int i){
			String t = data.getText();
			String n = "";
			for(int x = 0;x < t.length();x++){
				if (x + 3 < t.length() && t.charAt(x) == '$' && t.charAt(x + 1) == 'c' && t.charAt(x + 2) == 'n' && t.charAt(x + 3) == 't'){
					n = n.concat(Integer.toString(i));
					x = x +3;
				}
				else if (x + 3 < t.length() && t.charAt(x) == '$' && t.charAt(x + 1) == 'v' && t.charAt(x + 2) == 'e' && t.charAt(x + 3) == 'r'){
					n = n.concat(StayOnlineData.VER);
					x = x +3;
					
				}
				else if (x + 1 < t.length() && t.charAt(x) == '$' && t.charAt(x + 1) == 'u') {
					n = n.concat(data.getUser());
					x = x + 1;
				}
				else if (t.charAt(x) == ' ') n = n.concat("+");
				else n = n.concat(String.valueOf(t.charAt(x)));
			}
			return n;
		}
		
		private void sendAlive(String t){
			try {
				// replace already made spaces '+', so only the other characters are encoded here.
				URL chaturl = new URL("http://" + data.getServer() + ".webkicks.de/cgi-bin/chat.cgi?user=" + data.getUser() + "&pass=" + data.getSid() + "&cid=" + data.getChat() + "&message=" + URLEncoder.encode(t, StandardCharsets.UTF_8).replace("%2B", "+") + "&s=CHAT");	
				try (BufferedReader in = new BufferedReader(new InputStreamReader(chaturl.openStream()))) {
	 
					// The response is read to the end and ignored.
					while(in.readLine() != null){}
				}
			}
			catch (MalformedURLException e) {
				System.out.println("URL-Fehler: " + e);
			}
			
			catch (IOException f) {
				// With the close option set, any network failure ends the program. Otherwise the
				// message is dropped and the loop goes on.
				if (data.isClose() == true) System.exit(0);
			}
		}
}
