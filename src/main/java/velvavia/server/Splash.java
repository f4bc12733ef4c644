/*
 * Shows an undecorated window with the program's name in large bold type, centred on screen; run
 * makes it visible, waits two seconds and disposes it.
 */
package velvavia.server;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;

/**
 * Start-up window showing the program's name for about two seconds.
 */
public class Splash extends Window implements Runnable{
	private Label labelName;

public Splash(Frame parent) {
	super(parent);
	initComponents();
}

private void initComponents() {
	setBackground(java.awt.Color.lightGray);
	labelName = new Label();
	labelName.setText("VelvaVia");
	labelName.setAlignment(Label.CENTER);
	labelName.setFont(new Font("SansSerif", Font.BOLD, 32));
	add(labelName);
	setSize(300,120);
	setLocationRelativeTo(null);
}

public void run(){
	setVisible(true);
	try {
		// An interrupt only cuts the wait short; the window is still disposed.
		Thread.sleep(2000);
	} catch (InterruptedException e) {
	}
	dispose();
}
}
