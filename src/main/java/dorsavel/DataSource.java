package dorsavel;

public class DataSource {

	/**
	 * This is to identify whether the test data access should be from local or no. The default value is "local",
	 * to switch the data access to DB change to "no"
	 */
	public static String DataSource = "local";

	/**
	 * Read on every lookup, so a change through the setter affects the calls that follow.
	 */
	public static String getDataSource() {
		return DataSource;
	}

	/**
	 * Returns the new value, so it can be used in an expression.
	 */
	public static String setDataSource(String dataSource) {
		return DataSource = dataSource;
	}
}
