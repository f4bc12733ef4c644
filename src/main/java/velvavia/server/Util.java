package velvavia.server;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import velvavia.ServerData;

/**
 * Saves and reads the server's settings, serialized to one file in the working directory.
 */
public class Util {
	static final String FILE_NAME="velvavia-server.ser";

/**
 * Returns the saved settings, or null when none were saved or they cannot be read.
 */
public static ServerData readObject() {
	try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(FILE_NAME))) {
		return (ServerData) in.readObject();
	} catch (IOException | ClassNotFoundException e) {
		return null;
	}
}

public static void writeObject(ServerData serverData) {
	try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(FILE_NAME))) {
		out.writeObject(serverData);
	} catch (IOException e) {
		e.printStackTrace();
	}
}
}
