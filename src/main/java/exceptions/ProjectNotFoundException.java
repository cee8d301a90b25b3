package exceptions;

/**
 * Thrown when no project matches a lookup.
 */
public class ProjectNotFoundException extends Exception {

	/**
	 * Only the message is kept; no cause is attached.
	 */
	public ProjectNotFoundException(String message) {
		super(message);
	}
}
