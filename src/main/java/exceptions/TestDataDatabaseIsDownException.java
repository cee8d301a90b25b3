package exceptions;

/**
 * Thrown when the test data database cannot be reached; keeps the failure as its cause.
 */
public class TestDataDatabaseIsDownException extends Exception {

	/**
	 * The cause comes before the message here, the reverse of Exception's own constructor.
	 */
	public TestDataDatabaseIsDownException(Exception cause, String message) {
		super(message, cause);
	}
}
