/*
 * Shows an AWT window for viewing the stored server settings and starting the server with them. On
 * construction it builds the widgets, then configure() loads the saved settings through
 * Util.readObject(). It copies them into static fields and labels, and enables Start only when
 * settings exist. Other code can read those static fields through the static getters. Start hands
 * the loaded serverData to a new ServerApplication, and each exit path (window close, Exit menu,
 * Exit button) opens a QuitDialog instead of closing the window directly.
 */
package velvavia.server;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;

import velvavia.ServerData;

/**
 * GUI server side.
 * Class implement user graphical interface for configurating and start server.
 */

public class VelvaVia extends java.awt.Frame implements Runnable{
	private MenuBar menuBar1;
	private Menu menuFile;
	private MenuItem menuItemExit;
	private Menu menuConfigure;
	private MenuItem menuItemConfigure;
	private Menu menuHelp;
	private MenuItem menuItemAbout;
	private  Checkbox checkboxConfirm=null; 
	private Label messageLabel;
	private Label jdbcLabelTitle;
	private Label jdbcLabel;
	private Label driverNameLabelTitle;
	private Label driverNameLabel;
	private Label portNumLabelTitle;
	private Label portNumLabel;
	private Label labelMailServerAddressTitle;
	private Label labelMailServerAddress;
	private Label labelSendConfirmEmail;
	private Button buttonStart;
	private Button buttonExit;
	/**
	 * Holds the last server started here, so startServer() can refuse a second start while it is
	 * still alive.
	 */
	private ServerApplication server=null;

	/**
	 * Null until configure() finds stored settings; startServer() passes it on as is.
	 */
	protected  ServerData serverData=null;
	/**
	 * The static settings hold two spaces until configure() copies stored values in, so the static
	 * getters return that until then.
	 */
	protected static String jdbc="  ";
	protected static String driverName="  ";
	protected static String portNum="  ";
	protected static String mailServerAddress="  ";
	protected static boolean sendConfirmEmail=false;


public VelvaVia() {
		initComponents();
		// configure() must follow initComponents(), because it writes into the labels and the
		// Start button created there.
		configure();
}


private void buttonExitKeyReleased(java.awt.event.KeyEvent e) {
	// Closing the window is left to QuitDialog; this handler never disposes the frame itself.
	QuitDialog quitDial = new QuitDialog(new Frame(), true);
	quitDial.setVisible(true);
}

private void buttonExitMouseReleased(java.awt.event.MouseEvent e) {
	QuitDialog quitDial = new QuitDialog(new Frame(), true);
	quitDial.setVisible(true);
}

private void buttonStartKeyReleased(java.awt.event.KeyEvent e) {
	// Any key released while Start has focus starts the server, not just Enter or Space.
	startServer();
}

private void buttonStartMouseReleased(java.awt.event.MouseEvent e) {
	startServer();
}

/**
 * Starts a ServerApplication with the current serverData, unless the one started from here still runs.
 */
private void startServer() {
	if (server!=null && server.isAlive()) {
		return;
	}
	server=new ServerApplication();
	server.setServerData(serverData);
	server.start();
	messageLabel.setText("Server is running   ");
}

private void checkboxConfirmItemStateChanged(java.awt.event.ItemEvent e) {

		// The flag follows the box, whether it is ticked with the mouse or the keyboard.
		sendConfirmEmail=checkboxConfirm.getState();
}

protected void configure(){
	// A null result means nothing is stored yet and is handled below as the unconfigured case.
	serverData=Util.readObject();

	if (serverData!=null){
		messageLabel.setText("   ");
		//jdbc
		jdbc=serverData.getJdbc();
		jdbcLabel.setText(jdbc);
		//driver name
		driverName=serverData.getDriverName();
		driverNameLabel.setText(driverName);
		//portNum
		portNum=serverData.getPortNum();
		portNumLabel.setText(portNum);
		//mailServerAddress
		mailServerAddress=serverData.getMailServer();
		labelMailServerAddress.setText(mailServerAddress);
		messageLabel.setText("   ");
		// Start becomes usable only after settings load, so startServer() normally never runs with
		// null serverData.
		buttonStart.setEnabled(true);
	}else{
		// With no stored settings the labels keep their previous text, and only the message and
		// the disabled Start button show the state.
		messageLabel.setText("Please configure server");
		buttonStart.setEnabled(false);
	}
}
private void exitForm(java.awt.event.WindowEvent evt) {
	QuitDialog quitDial = new QuitDialog(new Frame(), true);
	quitDial.setVisible(true);
}

public static String getDriverName() {
	return driverName;
}

public static String getJdbc() {
	return jdbc;
}

public static String getMailServerAddress() {
	return mailServerAddress;
}

/*
 * getPortNum():Method getPortNum
 * return portNum
 */

public static String getPortNum() {
	return portNum;
}

public static boolean getSendConfirmEmail() {
	return sendConfirmEmail;
}



/*
 * initComponents():Method initComponents
 */

private void initComponents() {
// Clicking the close box opens the quit dialog through exitForm() rather than closing the frame.
addWindowListener(new java.awt.event.WindowAdapter() {

	public void windowClosing(java.awt.event.WindowEvent e) {
		exitForm(e);
	}

});
// With a null layout each component is placed only by its setBounds() call, and one without bounds
// would have zero size.
setLayout(null);
setSize(380,300);
setLocation(600,50);
setBackground(java.awt.Color.lightGray);
setTitle("VelvaVia");
menuBar1 = new MenuBar();

menuFile = new Menu();
menuFile.setLabel("File");
menuItemExit = new MenuItem();
menuItemExit.setLabel("Exit...");
menuItemExit.addActionListener(new java.awt.event.ActionListener(){
public void actionPerformed(java.awt.event.ActionEvent ev) {
	menuItemExitActionPerformed(ev);
}
});
menuFile.add(menuItemExit);
menuBar1.add(menuFile);
menuConfigure = new Menu();
menuConfigure.setLabel("Configure");
menuItemConfigure = new MenuItem();
menuItemConfigure.setLabel("Configure...");
menuItemConfigure.addActionListener(new java.awt.event.ActionListener(){
public void actionPerformed(java.awt.event.ActionEvent ev) {
	menuItemConfigureActionPerformed(ev);
}
});
menuConfigure.add(menuItemConfigure);
menuBar1.add(menuConfigure);
menuHelp = new Menu();
menuHelp.setLabel("Help");
menuItemAbout = new MenuItem();
menuItemAbout.setLabel("About...");
menuItemAbout.addActionListener(new java.awt.event.ActionListener(){
public void actionPerformed(java.awt.event.ActionEvent ev) {
	menuItemAboutActionPerformed(ev);
}
});
menuHelp.add(menuItemAbout);
menuBar1.add(menuHelp);
this.setMenuBar(menuBar1);
messageLabel = new Label();
messageLabel.setText(" ");
messageLabel.setBounds(24,60,252,20);
add(messageLabel);
jdbcLabelTitle = new Label();
jdbcLabelTitle.setText("Your jdbc url: ");
jdbcLabelTitle.setBounds(24,90,75,20);
add(jdbcLabelTitle);
jdbcLabel = new Label();
jdbcLabel.setText("  ");
// Value labels start at x=175, to the right of the widest title, the mail server title ending at
// 24+140=164.
jdbcLabel.setBounds(175,90,180,20);
add(jdbcLabel);
driverNameLabelTitle = new Label();
driverNameLabelTitle.setText("Your driver name:");
driverNameLabelTitle.setBounds(24,110,100,20);
add(driverNameLabelTitle);
driverNameLabel = new Label();
driverNameLabel.setText("  ");
driverNameLabel.setBounds(175,110,180,20);
add(driverNameLabel);
portNumLabelTitle = new Label();
portNumLabelTitle.setText("Your port number:");
portNumLabelTitle.setBounds(24,130,110,20);
add(portNumLabelTitle);
portNumLabel= new Label();
portNumLabel.setText("  ");
portNumLabel.setBounds(175,130,180,20);
add(portNumLabel);
labelMailServerAddressTitle= new Label();
labelMailServerAddressTitle.setText("Your mail server address:");
labelMailServerAddressTitle.setBounds(24,150,140,20);
add(labelMailServerAddressTitle);
labelMailServerAddress = new Label();
labelMailServerAddress.setText("  ");
labelMailServerAddress.setBounds(175,150,180,20);
add(labelMailServerAddress);
checkboxConfirm = new Checkbox();
checkboxConfirm.setBounds(24,170,200,20);
checkboxConfirm.setLabel("Send confirmation email:");
checkboxConfirm.addItemListener(new java.awt.event.ItemListener() {
public void itemStateChanged(java.awt.event.ItemEvent e) {
	checkboxConfirmItemStateChanged(e);
}
});
add(checkboxConfirm);
buttonStart = new Button();
buttonStart.setLabel("Start");
buttonStart.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyReleased(java.awt.event.KeyEvent e) {
	buttonStartKeyReleased(e);
}
});
buttonStart.addMouseListener(new java.awt.event.MouseAdapter() {
public void mouseReleased(java.awt.event.MouseEvent e) {
	buttonStartMouseReleased(e);
}
});
add(buttonStart);
// Setting bounds after add() works the same here, since no layout manager moves components.
buttonStart.setBounds(24,200,330,36);
buttonExit = new Button();
buttonExit.setLabel("Exit");
buttonExit.addKeyListener(new java.awt.event.KeyAdapter() {
public void keyReleased(java.awt.event.KeyEvent e) {
	buttonExitKeyReleased(e);
}
});
buttonExit.addMouseListener(new java.awt.event.MouseAdapter() {
public void mouseReleased(java.awt.event.MouseEvent e) {
	buttonExitMouseReleased(e);
	
}
});

add(buttonExit);
buttonExit.setBounds(24,240,330,36);

}

public static void main(String[] args) {
	// The splash runs to completion on the main thread before the main window is built.
	Splash sp=new Splash(new Frame());
	sp.run();
	sp=null;
	VelvaVia server=new VelvaVia();
	// run() is called directly, not on a new thread, so it only makes the frame visible.
	server.run();
}

private void menuItemExitActionPerformed(java.awt.event.ActionEvent evt) {
	QuitDialog quitDial = new QuitDialog(new Frame(), true);
	quitDial.setVisible(true);	
}

private void menuItemConfigureActionPerformed(java.awt.event.ActionEvent evt) {
	// The settings window gets its own new Frame as owner, not this window.
	ConfigGUI configWindow = new ConfigGUI(new Frame(), true);
	configWindow.setVisible(true);
	// configure() runs right after the dialog call, re-reading the stored settings so the labels
	// and the Start button reflect what was saved.
	configure();
}

private void menuItemAboutActionPerformed(java.awt.event.ActionEvent evt) {
	AboutDialog a= new AboutDialog(new Frame(), "About", true);
	a.setVisible(true);
}

public void run(){
	// Starts nothing; the Runnable contract here only shows the frame.
	setVisible(true);
}

	
	/**
	 * Writes the shared static flag, so it affects every caller of getSendConfirmEmail().
	 */
	void setSendConfirmEmail(boolean sendConfirmEmail) {
		VelvaVia.sendConfirmEmail = sendConfirmEmail;
	}
}
