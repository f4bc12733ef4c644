/*
 * Asks for confirmation before the program ends, with the question and the Yes and No buttons
 * flowing in one row. Yes calls System.exit, which ends the whole JVM at once, including any
 * server thread still listening; No and the close box just dispose the dialog.
 */
package velvavia.server;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;

/**
 * Asks whether to quit: Yes ends the program, No and the close box go back to it.
 */
public class QuitDialog extends Dialog {
	private Label labelQuestion;
	private Button buttonYes;
	private Button buttonNo;

public QuitDialog(Frame parent, boolean modal) {
	super(parent, "Exit", modal);
	initComponents();
}

private void initComponents() {
	addWindowListener(new java.awt.event.WindowAdapter() {

		public void windowClosing(java.awt.event.WindowEvent e) {
			dispose();
		}

	});
	setLayout(new FlowLayout());
	setBackground(java.awt.Color.lightGray);
	labelQuestion = new Label();
	labelQuestion.setText("Do you really want to quit VelvaVia?");
	add(labelQuestion);
	buttonYes = new Button();
	buttonYes.setLabel("Yes");
	buttonYes.addActionListener(new java.awt.event.ActionListener(){
	public void actionPerformed(java.awt.event.ActionEvent ev) {
		// Status 0 reports a normal exit to whatever started the JVM.
		System.exit(0);
	}
	});
	add(buttonYes);
	buttonNo = new Button();
	buttonNo.setLabel("No");
	buttonNo.addActionListener(new java.awt.event.ActionListener(){
	public void actionPerformed(java.awt.event.ActionEvent ev) {
		dispose();
	}
	});
	add(buttonNo);
	pack();
	setLocationRelativeTo(null);
}
}
