/**
 * Starts the program by building the main window, which loads saved settings.
 */
public class StayOnline {

	/////////	Hauptklasse	/////////
	
	static StayOnline so;
	StayOnlineGui gui = new StayOnlineGui();

	StayOnline() {}
	
	public static void main(String[] args) {
		so = new StayOnline();
	}
}
