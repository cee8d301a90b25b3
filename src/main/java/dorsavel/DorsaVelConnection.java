package dorsavel;

import exceptions.TestDataDatabaseIsDownException;

import java.sql.Connection;
import java.sql.DriverManager;

class DorsaVelConnection {
	private static String hostname = System.getProperty(
			"dorsavel.hostname", "dorsavel-db.example");

	private static String username = System.getProperty(
			"dorsavel.username", "DB_USERNAME");

	private static String password = System.getProperty(
			"dorsavel.password", "DB_PASSWORD");

	private static String DBSchema = "sims";

	private DorsaVelConnection() {

	}

	/**
	 * A single connection shared by all callers; it is created lazily and reused until it is
	 * closed.
	 */
	private static Connection connection = null;

	private static void createConnection() throws Exception {
		// Only the null check guards creation; closeDorsaVelConnection resets the field, so the
		// next call connects again.
		if (connection == null) {
			System.out.println("Connecting to DorsaVel");
			Class.forName("com.mysql.cj.jdbc.Driver");
			// The schema is the URL path, the connection's default database; the user and
			// password go into the URL query, so any special characters in them would need URL
			// encoding.
			connection = DriverManager.getConnection("jdbc:mysql://" + hostname
					+ "/" + DBSchema + "?" + "user=" + username + "&" + "password="
					+ password);

			System.out.println("Great!!!  Connected to DorsaVel");
		}
	}

	public static Connection getDorsaVelConnection()
			throws TestDataDatabaseIsDownException {
		try {
			createConnection();
			return connection;
		} catch (Exception e) {
			// Any failure during driver loading or connecting is wrapped in this exception.
			throw new TestDataDatabaseIsDownException(e,
					"Test Data Portal Database is down. Please connect to Automation Database Team");
		}
	}

	public static void closeDorsaVelConnection() {
		try {
			// Resets the field to null, so the next lookup connects again.
			if (connection != null) {
				connection.close();
				connection = null;
				System.out.println("Connection Closed");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
