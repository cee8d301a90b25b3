package dorsavel;

import exceptions.TestDataDatabaseIsDownException;

import java.sql.Connection;
import java.sql.DriverManager;

class DorsaVelConnection {
	private static String hostname = "dorsavel-db.example";

	private static String username = "DB_USERNAME";

	private static String password = "DB_PASSWORD";

	private static String DBSchema = "sims";

	private DorsaVelConnection() {

	}

	/**
	 * A single connection shared by all callers; it is created lazily and reused until it is
	 * closed.
	 */
	private static java.sql.Connection connection = null;

	private static void createConnection() throws Exception {
		// Only the null check guards creation, so a connection that has been closed is not
		// replaced and keeps being returned.
		if (connection == null) {
			System.out.println("Connecting to DorsaVel");
			Class.forName("com.mysql.cj.jdbc.Driver");
			// The user, password and schema go into the URL query, so any special characters in
			// them would need URL encoding.
			connection = DriverManager.getConnection("jdbc:mysql://" + hostname
					+ "?" + "user=" + username + "&" + "password=" + password
					+ "&Database=" + DBSchema + "");

			System.out.println("Great!!!  Connected to DorsaVel");
		}
	}

	public static java.sql.Connection getDorsaVelConnection()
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
			// Does not reset the field to null, so later lookups get the closed connection back.
			if (connection != null) {
				connection.close();
				System.out.println("Connection Closed");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
