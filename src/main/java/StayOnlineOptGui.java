/*
 * Shows an editable form over the main window's StayOnlineData: the message-box link, the text,
 * the interval and whether to exit when a send fails. OK parses the form back into that same
 * object, writes it to data.txt through StayOnlineRw, and copies the text and interval into the
 * main window's fields. Abbrechen or closing the window drops the edits, because data is only
 * written on OK. A running sender reads server, chat, user and session from data at each send, so
 * new values apply to its next message.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class StayOnlineOptGui extends JFrame implements ActionListener, WindowListener {
	
	/////////	StayOnline Optionsgui	/////////
	
	static final long serialVersionUID = 1L;
	StayOnlineData data;
	StayOnlineGui gui;
    JTextField tfMBoxLink, tfText, tfTime;
    JCheckBox cbClose;
    JButton bOk, bAbort;

    /**
     * data is the main window's own object, so every setter in getData changes what the main
     * window and any sender read.
     */
    public StayOnlineOptGui(StayOnlineData  data, StayOnlineGui gui) {
    	super("StayOnline - Einstellungen");
    	
    	this.data = data;
    	this.gui = gui;

        setSize(350, 200);

        //--------------------
        
        GridLayout grid = new GridLayout(5,2);
        JPanel pMain = new JPanel(grid);

        //--------------------

        JLabel lMBoxLink = new JLabel("Link zur MesageBox");
        tfMBoxLink = new JTextField("http://" + data.getServer() + ".webkicks.de/" + data.getChat() + "/gate/" + data.getUser() + "/" + data.getSid() + "/pmframe", 10);
        
        JLabel lText = new JLabel("Text");
        tfText = new JTextField(data.getText(), 10);
        
        JLabel lTime = new JLabel("Zeit in s");
        tfTime = new JTextField(data.getTimeString(), 30);
        
        JLabel lClose = new JLabel("bei Logout schließen");
        cbClose = new JCheckBox();
        cbClose.setSelected(data.isClose());
        
        bOk = new JButton("OK");
        bAbort = new JButton("Abbrechen");

        bOk.addActionListener(this);
        bAbort.addActionListener(this);

        addWindowListener(this);

        //--------------------
       
        pMain.add(lMBoxLink);
        pMain.add(tfMBoxLink);
        pMain.add(lText);
        pMain.add(tfText);
        pMain.add(lTime);
        pMain.add(tfTime);
        pMain.add(lClose);
        pMain.add(cbClose);
        pMain.add(bOk);
        pMain.add(bAbort);

        //--------------------

        setContentPane(pMain);
        setVisible(true);
    }

    //////////	Events	/////////

    public void windowClosing(WindowEvent event) { bAbortPressed();}
    public void windowClosed(WindowEvent event)  {}
    public void windowDeiconified(WindowEvent event) {}
    public void windowIconified(WindowEvent event) {}
    public void windowActivated(WindowEvent event) {}
    public void windowDeactivated(WindowEvent event) {}
    public void windowOpened(WindowEvent event) {}

    public void actionPerformed(ActionEvent evt) {
        Object src = evt.getSource();

        if (src == bOk) 	 bOkPressed();
        else if (src == bAbort) bAbortPressed();

        else System.out.println("keinen knopf gedrueckt");

        repaint();
    }

    /**
     * If getData throws, nothing is saved and dispose is not reached, so the dialog stays open
     * with the edits.
     */
    public void bOkPressed() {
    	getData();
	 	StayOnlineRw.saveSettings(data);
    	// Copying the values back keeps the main window's fields in step, so its own getData on
    	// Start does not overwrite data with old text or time.
    	gui.setText(data.getText());
    	gui.setTime(data.getTimeString());
    	dispose();
    }

    /**
     * Also used by windowClosing, so closing the window acts like Abbrechen.
     */
    public void bAbortPressed() { dispose(); }

	//////////	Eigene Methoden	/////////
    
    void getData() {
    	// The time is parsed first, so a time that is no number changes nothing in data.
    	int time = Integer.parseInt(tfTime.getText());
    	// A link shorter than seven characters makes substring throw. If there are fewer than five
    	// segments, lnkVal[4] throws after the user has already been set.
    	String lnk = tfMBoxLink.getText().substring(7);
        String[] lnkVal = lnk.split("/");

    	data.setUser(lnkVal[3]);
        data.setSid(lnkVal[4]);
        data.setText(tfText.getText());
        data.setServer(lnk.substring(0, 7));
        data.setChat(lnkVal[1]);
    	data.setTime(time);

    	// getSelectedObjects returns null when the box is unchecked, so this stores the checkbox
    	// state.
    	if (cbClose.getSelectedObjects() == null) data.setClose(false);
    	else data.setClose(true);
    }
    
}
