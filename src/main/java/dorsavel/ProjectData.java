/*
 * Loads a project by numeric ID as a Project object or as a map of column names to text. The
 * shared DataSource setting chooses the spreadsheet or the database for the object form, while the
 * map form always queries the database. Errors and missing projects are printed, and null is
 * returned.
 */
package dorsavel;

import exceptions.ProjectNotFoundException;

import helpers.ExcelReader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

import vo.Project;

public class ProjectData extends DataGatherHelper {

	public static Project getProjectData(int projectId) {
		// Any value other than "local", compared without case, selects the database.
		if (DataSource.getDataSource().equalsIgnoreCase("local"))
			return getProjectFromExcel(projectId);
		else
			return getProjectFromDatabase(projectId);
	}

	private static Project getProjectFromExcel(int projectId) {
		try {
			Project returnPro = null;
			List<Map<String, String>> projects = ExcelReader
					.readProjectSheetFromExcel();
			for (Map<String, String> project : projects) {
				// The ID is matched as text, so 3 matches "3" but not "3.0".
				if ((project.get("projectid")).equals(String.valueOf(projectId))) {
					returnPro = new Project();
					returnPro.setProjectID(Integer.valueOf(project
							.get("projectid")));
					returnPro.setProjectName(project.get("projectname"));
					returnPro.setProjectDescription(project.get("projectdesc"));
					returnPro.setProjectAlias(project.get("projectalias"));
					// Stops at the first matching row.
					break;
				}
			}
			if (returnPro == null)
				throw new ProjectNotFoundException(
						"No Project available with Project ID " + projectId);
			return returnPro;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static Project getProjectFromDatabase(int projectId) {
		try {
			Connection conn = DorsaVelConnection
					.getDorsaVelConnection();

			PreparedStatement stmt = conn
					.prepareStatement("SELECT projectid,projectname,projectdesc,"
							+ "projectalias FROM sims.auto_projects where projectid=?");
			stmt.setInt(1, projectId);

			ResultSet rs = stmt.executeQuery();
			Project returnPro = null;

			// A repeated project ID would leave the last row in returnPro.
			while (rs.next()) {
				returnPro = new Project();
				returnPro.setProjectID(rs.getInt("projectid"));
				returnPro.setProjectName(rs.getString("projectname"));
				returnPro.setProjectDescription(rs.getString("projectdesc"));
				returnPro.setProjectAlias(rs.getString("projectalias"));
			}
			stmt.close();
			// Thrown inside the try, so the caller receives null instead.
			if (returnPro == null)
				throw new ProjectNotFoundException(
						"No Project available with " + "Project ID "
								+ projectId);
			return returnPro;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Ignores DataSource; getTestDataMap keeps only Long and String columns and returns null when
	 * there are no rows.
	 */
	public static Map<String, String> getProjectDataMap(int projectId) {
		try {
			Connection conn = DorsaVelConnection
					.getDorsaVelConnection();

			PreparedStatement stmt = conn
					.prepareStatement("SELECT projectid,projectname,projectdesc,"
							+ "projectalias FROM sims.auto_projects where projectid=?");
			stmt.setInt(1, projectId);

			ResultSet rs = stmt.executeQuery();

			Map<String, String> dataMap = getTestDataMap(rs);
			stmt.close();

			if (dataMap == null)
				throw new ProjectNotFoundException(
						"No Project available with Project ID " + projectId);
			return dataMap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void main(String[] args) {
		// Closing afterwards resets the shared connection so that nothing stays open.
		System.out.println(getProjectDataMap(1));
		DorsaVelConnection.closeDorsaVelConnection();
	}
}
