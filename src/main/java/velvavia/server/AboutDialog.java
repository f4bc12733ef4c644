/*
 * Builds a small About window of three stacked rows, the program's name, a line on what it does
 * and an OK button. Both OK and the window's close box just dispose it, and all widgets are made
 * once in the constructor.
 */
package velvavia.server;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

/**
 * Help > About... dialog: names the program and what it does.
 */
public class AboutDialog extends Dialog {
	private Label labelName;
	private Label labelText;
	private Button buttonOK;

public AboutDialog(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
	initComponents();
}

private void initComponents() {
	addWindowListener(new java.awt.event.WindowAdapter() {

		public void windowClosing(java.awt.event.WindowEvent e) {
			dispose();
		}

	});
	// Three rows of one column, filled in the order the components are added below.
	setLayout(new GridLayout(3,1));
	setBackground(java.awt.Color.lightGray);
	labelName = new Label();
	labelName.setText("VelvaVia time-sheet server");
	labelName.setAlignment(Label.CENTER);
	add(labelName);
	labelText = new Label();
	labelText.setText("Stores the time-sheet entries sent by the TimeSheetData form.");
	labelText.setAlignment(Label.CENTER);
	add(labelText);
	buttonOK = new Button();
	buttonOK.setLabel("OK");
	buttonOK.addActionListener(new java.awt.event.ActionListener(){
	public void actionPerformed(java.awt.event.ActionEvent ev) {
		dispose();
	}
	});
	add(buttonOK);
	// Packing first gives the dialog its final size, so the centring on the next line uses that
	// size.
	pack();
	setLocationRelativeTo(null);
}
}
