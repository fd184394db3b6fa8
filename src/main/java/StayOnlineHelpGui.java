/*
 * Builds a six-row help window that shows the version and the placeholder tokens the sender
 * substitutes in messages. Closing it disposes only this window; the main window stays open.
 */
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Each Hilfe press in the main window builds a new instance, so several help windows can be open
 * at once.
 */
public class StayOnlineHelpGui extends JFrame implements WindowListener {
/////////	StayOnline Hilfegui	/////////
	
		static final long serialVersionUID = 1L;

		public StayOnlineHelpGui() {
	        super("StayOnline - Hilfe");
	
	        setSize(300, 250);
	
	        //--------------------
	        
	        GridLayout grid = new GridLayout(6,1);
	        JPanel pMain = new JPanel(grid);
	
	        //--------------------
	
	        JLabel lUeberschrift = new JLabel("StayOnline - Hilfe");
	        // Reads StayOnlineData.VER, the same constant that $ver inserts into sent messages.
	        JLabel lVersion = new JLabel("Version ".concat(StayOnlineData.VER));
	        JLabel lRepl = new JLabel("Variablen/Replacer");
	        // $cnt counts the automatic messages from 1; the welcome message is built with 0.
	        JLabel lCount = new JLabel("$cnt - Anzahl der Auto-Nachrichten");
	        JLabel lUserName = new JLabel("$u - Username");
	        JLabel lVer = new JLabel("$ver - Version von StayOnline");
	        
	        //--------------------
	       
	        pMain.add(lUeberschrift);
	        pMain.add(lVersion);
	        pMain.add(lRepl);
	        pMain.add(lCount);
	        pMain.add(lUserName);
	        pMain.add(lVer);
	
	        //--------------------
	
	        setContentPane(pMain);
	        setVisible(true);
	    }
		
		//////////	Events	/////////
	
	    public void windowClosing(WindowEvent event) {dispose();}
	    public void windowClosed(WindowEvent event)  {}
	    public void windowDeiconified(WindowEvent event) {}
	    public void windowIconified(WindowEvent event) {}
	    public void windowActivated(WindowEvent event) {}
	    public void windowDeactivated(WindowEvent event) {}
	    public void windowOpened(WindowEvent event) {}
}
