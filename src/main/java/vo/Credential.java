/*
 * Plain value holder for one credential, with eight private fields whose setters store and whose
 * getters return each value unchanged; username1 and password1 hold an optional second login.
 */
package vo;

/**
 * A credential of a project in one environment, with an optional second user.
 */
public class Credential {

	/**
	 * Stays 0, the int default, until set, since no constructor assigns it.
	 */
	private int credentialId;

	/**
	 * In the tests two credentials share project and environment and differ only in this alias, so
	 * the alias is what picks admin over guest.
	 */
	private String credentialAlias;

	private int projectId;

	private String env;

	private String username;

	private String password;

	/**
	 * May be null when the database row has no second user, or "" when the workbook cell is blank;
	 * password1 follows the same rule.
	 */
	private String username1;

	private String password1;

	public int getCredentialId() {
		return credentialId;
	}

	public void setCredentialId(int credentialId) {
		this.credentialId = credentialId;
	}

	public String getCredentialAlias() {
		return credentialAlias;
	}

	public void setCredentialAlias(String credentialAlias) {
		this.credentialAlias = credentialAlias;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public String getEnv() {
		return env;
	}

	public void setEnv(String env) {
		this.env = env;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUsername1() {
		return username1;
	}

	public void setUsername1(String username1) {
		this.username1 = username1;
	}

	public String getPassword1() {
		return password1;
	}

	public void setPassword1(String password1) {
		this.password1 = password1;
	}
}
