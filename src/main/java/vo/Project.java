/*
 * Plain value holder for one project, with four private fields whose setters store and whose
 * getters return each value unchanged.
 */
package vo;

/**
 * A project of the test data.
 */
public class Project {

	/**
	 * Spelled projectID here, while Application and Credential use projectId for the same number
	 * that links their rows to a project.
	 */
	private int projectID;

	private String projectName;

	private String projectDescription;

	private String projectAlias;

	public int getProjectID() {
		return projectID;
	}

	public void setProjectID(int projectID) {
		this.projectID = projectID;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectDescription() {
		return projectDescription;
	}

	public void setProjectDescription(String projectDescription) {
		this.projectDescription = projectDescription;
	}

	public String getProjectAlias() {
		return projectAlias;
	}

	public void setProjectAlias(String projectAlias) {
		this.projectAlias = projectAlias;
	}
}
