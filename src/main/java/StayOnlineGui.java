import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class StayOnlineGui extends JFrame implements ActionListener, WindowListener {
	
	/////////	StayOnline Hauptfenstergui	/////////
	
	static final long serialVersionUID = 1L;
	StayOnlineHelpGui help;
	StayOnlineOptGui opt;
	StayOnlineData data = new StayOnlineData();
	StayOnlineSend send;
    JTextField tfText, tfTime;
    JButton bStart, bHelp, bOpt, bQuit;
    boolean stopped = true;

    public StayOnlineGui() {
    	super("StayOnline");
    	
    	// Settings load before the fields are built, because the text and time fields start from
    	// data.
    	StayOnlineRw.loadSettings(data);

        setSize(280, 130);

        //--------------------
        
        GridLayout grid = new GridLayout(4,2);
        JPanel pMain = new JPanel(grid);

        //--------------------

        JLabel lText = new JLabel("Text");
        tfText = new JTextField(data.getText(), 10);
        
        JLabel lTime = new JLabel("Zeit in s");
        tfTime = new JTextField(data.getTimeString(), 30);

        bStart = new JButton("Start");
        bHelp =  new JButton("Hilfe");
        bOpt =   new JButton("Einstellungen");
        bQuit =  new JButton("Beenden");

        bStart.addActionListener(this);
        bHelp.addActionListener(this);
        bOpt.addActionListener(this);
        bQuit.addActionListener(this);

        addWindowListener(this);

        //--------------------
       
        pMain.add(lText);
        pMain.add(tfText);
        pMain.add(lTime);
        pMain.add(tfTime);
        pMain.add(bStart);
        pMain.add(bHelp);
        pMain.add(bOpt);
        pMain.add(bQuit);

        //--------------------

        setContentPane(pMain);
        setVisible(true);
    }

    //////////	Events	/////////

    public void windowClosing(WindowEvent event) { System.exit(0);}
    public void windowClosed(WindowEvent event)  {}
    public void windowDeiconified(WindowEvent event) {}
    public void windowIconified(WindowEvent event) {}
    public void windowActivated(WindowEvent event) {}
    public void windowDeactivated(WindowEvent event) {}
    public void windowOpened(WindowEvent event) {}

    /**
     * All four buttons share this listener, and the event source decides which handler runs.
     */
    public void actionPerformed(ActionEvent evt) {
        Object src = evt.getSource();

        if (src == bStart) 	  bStartPressed();
        else if (src == bHelp)  bHelpPressed();
        else if (src == bOpt)   bOptPressed();
        else if (src == bQuit)  System.exit(0);

        else System.out.println("keinen knopf gedrueckt");

        repaint();
    }

    /**
     * Toggles between starting and stopping. Stopped is true while no sender thread is active.
     */
    public void bStartPressed() {
    	if (stopped == true){
	    	// Field values are copied into data and saved before the sender thread reads them.
	    	getData();
	    	StayOnlineRw.saveSettings(data);
	    	send = new StayOnlineSend(data, this);
	    	stopped = false;
	    	// The time field stays locked while sending, because the sender writes its countdown
	    	// into it.
	    	tfTime.setEnabled(false);
	    	bStart.setText("Stop");
	    	bStart.repaint();
    	}
    	else {
    		// Halt only clears the flag, so the thread ends at its next check, within about one
    		// second.
    		send.halt();
    		stopped = true;
    		tfTime.setEnabled(true);
    		// Restores the configured interval in place of the countdown value the sender left
    		// there.
    		tfTime.setText(data.getTimeString());
    		bStart.setText("Start");
    		bStart.repaint();
    	}
    }

    public void bHelpPressed() { help = new StayOnlineHelpGui(); }

    /**
     * The current main-window fields go into data first, so the options dialog shows them; while
     * sending, the time field holds the countdown and data keeps the configured time.
     */
    public void bOptPressed() { getData(); opt = new StayOnlineOptGui(data, this);}
    
	//////////	Eigene Methoden	/////////
    
    public void setTime(String t) { tfTime.setText(t);}
    public void setText(String t) { tfText.setText(t);}
    
    public String getText() { return tfText.getText(); }
    
    /**
     * The time field must hold a whole number, or parseInt throws and data keeps its old time.
     * While sending it shows the countdown, so it is not read then.
     */
    void getData() {
    	data.setText(tfText.getText());
    	
    	if (stopped) data.setTime(Integer.parseInt(tfTime.getText()));
    }
    
}
