/*
 * Plain value holder for one application, with seven private fields whose setters store and whose
 * getters return each value unchanged, with no checks and no derived state.
 */
package vo;

/**
 * An application of a project in one environment.
 */
public class Application {

	/**
	 * Stays 0, the int default, until set, since no constructor assigns it.
	 */
	private int appId;

	private int projectId;

	/**
	 * Together with projectId and appName this tells apart rows that share a name, as the portal
	 * rows for qa and prod do in the tests.
	 */
	private String env;

	private String appType;

	private String appName;

	private String appURL;

	/**
	 * Can be the empty string: a blank workbook cell is read as "".
	 */
	private String appInfo;

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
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

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppURL() {
		return appURL;
	}

	public void setAppURL(String appURL) {
		this.appURL = appURL;
	}

	public String getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(String appInfo) {
		this.appInfo = appInfo;
	}
}
