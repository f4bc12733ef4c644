/*
 * Shows a dialog of four text fields for the server's JDBC URL, driver class, port and mail
 * server, each filled with the value VelvaVia's getters report. OK trims every field into a new
 * ServerData and hands it to Util.writeObject before closing, while Cancel and the close box only
 * dispose and leave the saved settings as they were. Nothing is checked here, so a port that is
 * not a number is stored as typed and only fails when the server parses it.
 */
package velvavia.server;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;

import velvavia.ServerData;

/**
 * Configure... dialog: OK saves the typed settings with Util.writeObject, Cancel leaves them.
 */
public class ConfigGUI extends Dialog {
	private Label labelJdbc;
	private TextField textFieldJdbc;
	private Label labelDriverName;
	private TextField textFieldDriverName;
	private Label labelPortNum;
	private TextField textFieldPortNum;
	private Label labelMailServer;
	private TextField textFieldMailServer;
	private Button buttonOK;
	private Button buttonCancel;

public ConfigGUI(Frame parent, boolean modal) {
	super(parent, "Configure", modal);
	initComponents();
}

/**
 * Builds a fresh ServerData from the four fields, and trimming turns a typed " jdbc:h2:mem:config
 * " into "jdbc:h2:mem:config", as the tests check. Disposing follows the write whatever its
 * outcome, since writeObject only prints its errors.
 */
private void buttonOKActionPerformed(java.awt.event.ActionEvent evt) {
	ServerData serverData=new ServerData();
	serverData.setJdbc(textFieldJdbc.getText().trim());
	serverData.setDriverName(textFieldDriverName.getText().trim());
	serverData.setPortNum(textFieldPortNum.getText().trim());
	serverData.setMailServer(textFieldMailServer.getText().trim());
	Util.writeObject(serverData);
	dispose();
}

private void initComponents() {
	addWindowListener(new java.awt.event.WindowAdapter() {

		public void windowClosing(java.awt.event.WindowEvent e) {
			dispose();
		}

	});
	// Four label/field rows, then OK and Cancel.
	setLayout(new GridLayout(5,2));
	setBackground(java.awt.Color.lightGray);
	labelJdbc = new Label();
	labelJdbc.setText("JDBC URL:");
	add(labelJdbc);
	// The 30 sets how many columns show, not a limit on the text.
	textFieldJdbc = new TextField(VelvaVia.getJdbc(), 30);
	add(textFieldJdbc);
	labelDriverName = new Label();
	labelDriverName.setText("Driver name:");
	add(labelDriverName);
	textFieldDriverName = new TextField(VelvaVia.getDriverName(), 30);
	add(textFieldDriverName);
	labelPortNum = new Label();
	labelPortNum.setText("Port number:");
	add(labelPortNum);
	textFieldPortNum = new TextField(VelvaVia.getPortNum(), 30);
	add(textFieldPortNum);
	labelMailServer = new Label();
	labelMailServer.setText("Mail server address:");
	add(labelMailServer);
	textFieldMailServer = new TextField(VelvaVia.getMailServerAddress(), 30);
	add(textFieldMailServer);
	buttonOK = new Button();
	buttonOK.setLabel("OK");
	buttonOK.addActionListener(new java.awt.event.ActionListener(){
	public void actionPerformed(java.awt.event.ActionEvent ev) {
		buttonOKActionPerformed(ev);
	}
	});
	add(buttonOK);
	buttonCancel = new Button();
	buttonCancel.setLabel("Cancel");
	buttonCancel.addActionListener(new java.awt.event.ActionListener(){
	public void actionPerformed(java.awt.event.ActionEvent ev) {
		dispose();
	}
	});
	add(buttonCancel);
	pack();
	setLocationRelativeTo(null);
}
}
