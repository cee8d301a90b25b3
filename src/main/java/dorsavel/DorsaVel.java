/*
 * Closes the shared database connection; the next lookup reconnects.
 */
package dorsavel;

public class DorsaVel {

	public static void closeConnection(){
		DorsaVelConnection.closeDorsaVelConnection();
	}
}
