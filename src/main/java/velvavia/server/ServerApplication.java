/*
 * Runs as a thread that loads the configured JDBC driver, listens on the configured port and
 * serves one client at a time without end. Each client sends one serialized NetData; store inserts
 * its entry, sendConfirmation optionally mails it, and the same NetData is written back so the
 * messages set on the entry reach the sender. setServerData must come before start, since run
 * reads the settings at once.
 */
package velvavia.server;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import velvavia.Data;
import velvavia.NetData;
import velvavia.ServerData;

/**
 * The server: listens on the configured port, stores each time entry sent to it through JDBC and,
 * when the confirmation box is ticked, mails it to the person through the configured mail server.
 */
public class ServerApplication extends Thread {
	private ServerData serverData=null;

public void setServerData(ServerData serverData) {
	this.serverData=serverData;
}

public void run(){
	try {
		Class.forName(serverData.getDriverName());
		// Trimming lets a port saved as " 4444 " parse; a bad number or a failed bind falls to the
		// outer catch and ends the thread.
		ServerSocket serverSocket = new ServerSocket(Integer.parseInt(serverData.getPortNum().trim()));
		while (true) {
			// The socket closes after each reply, so it is one entry per connection; any failure
			// inside is printed, that client gets no reply, and the loop takes the next one.
			try (Socket socket = serverSocket.accept()) {
				ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
				NetData netData = (NetData) in.readObject();
				Data data = netData.getData();
				store(data);
				if (VelvaVia.getSendConfirmEmail()) {
					sendConfirmation(data);
				}
				ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
				out.writeObject(netData);
				out.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}

private void sendConfirmation(Data data) {
	Properties props = System.getProperties();
	// Written into the JVM-wide system properties, so other mail settings found there, such as
	// mail.smtp.port, shape the session too.
	props.put("mail.smtp.host", serverData.getMailServer().trim());
	try {
		MimeMessage message = new MimeMessage(Session.getInstance(props));
		message.setFrom();
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(data.getEmail().trim()));
		message.setSubject("Time sheet confirmation");
		message.setText("Your time sheet entry:\n"
			+ "Name: " + data.getFirstName() + " " + data.getLastName() + "\n"
			+ "Project number: " + data.getProjectNumber() + "\n"
			+ "Project name: " + data.getProjectName() + "\n"
			+ "Client name: " + data.getClientName() + "\n"
			+ "Date: " + data.getDate() + "\n"
			+ "Hours: " + data.getHoursNum() + "\n"
			+ "Comments: " + data.getComment() + "\n");
		Transport.send(message);
		data.setEmailMessage("Confirmation sent to " + data.getEmail());
	} catch (MessagingException e) {
		data.setEmailMessage(e.getMessage());
	}
}

private void store(Data data) {
	String sql = "INSERT INTO timesheet (email, first_name, last_name, project_number, project_name,"
		+ " client_name, entry_date, hours, comments) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
	try (Connection connection = DriverManager.getConnection(serverData.getJdbc());
		PreparedStatement statement = connection.prepareStatement(sql)) {
		statement.setString(1, data.getEmail());
		statement.setString(2, data.getFirstName());
		statement.setString(3, data.getLastName());
		statement.setString(4, data.getProjectNumber());
		statement.setString(5, data.getProjectName());
		statement.setString(6, data.getClientName());
		statement.setString(7, data.getDate());
		// Hours go in as text for the database to convert; text it cannot convert throws, no row
		// is added, and the error text becomes the reply.
		statement.setString(8, data.getHoursNum());
		statement.setString(9, data.getComment());
		statement.executeUpdate();
		data.setDataBaseMessage("Entry stored in the database");
	} catch (SQLException e) {
		data.setDataBaseMessage(e.getMessage());
	}
}
}
