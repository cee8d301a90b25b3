package exceptions;

/**
 * Thrown when no application matches a lookup.
 */
public class ApplicationNotFoundException extends Exception {

	/**
	 * Only the message is kept; no cause is attached.
	 */
	public ApplicationNotFoundException(String message) {
		super(message);
	}
}
