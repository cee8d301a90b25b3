/*
 * Looks up one application record by project ID, environment and application name. The shared
 * DataSource setting picks whether it comes from the spreadsheet or the database. Database lookups
 * reuse the single shared connection and close only their statement, so the connection stays open
 * for later calls. Any failure, including no match, is printed and the caller gets null.
 */
package dorsavel;

import exceptions.ApplicationNotFoundException;
import exceptions.ProjectNotFoundException;

import helpers.ExcelReader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

import vo.Application;

public class ApplicationData extends DataGatherHelper {

	public static Application getApplicationData(int projectId, String env,
			String appName) {
		// The check ignores case, so "LOCAL" also reads the spreadsheet; every other value, such
		// as "no", queries the database.
		if (DataSource.getDataSource().equalsIgnoreCase("local"))
			return getApplicationDataFromExcel(projectId, env, appName);
		else
			return getApplicationDataFromDB(projectId, env, appName);
	}

	public static Application getApplicationDataFromDB(int projectId,
			String env, String appName) {
		try {
			Connection conn = DorsaVelConnection
					.getDorsaVelConnection();

			PreparedStatement stmt = conn
					.prepareStatement("select app_id,projectid,env,apptype,appname,appurl,appinfo from sims."
							+ "auto_applications where PROJECTID=? and ENV=? and APPNAME=?");
			// Parameters are bound in the order of the placeholders: project ID, environment, then
			// application name.
			stmt.setInt(1, projectId);
			stmt.setString(2, env);
			stmt.setString(3, appName);
			ResultSet rs = stmt.executeQuery();
			Application returnPro = null;

			// If several rows match, each one replaces the previous object, so the last row
			// returned wins.
			while (rs.next()) {
				returnPro = new Application();
				returnPro.setAppId(rs.getInt("app_id"));
				returnPro.setProjectId(rs.getInt("projectid"));
				returnPro.setEnv(rs.getString("env"));
				returnPro.setAppType(rs.getString("apptype"));
				returnPro.setAppName(rs.getString("appname"));
				returnPro.setAppURL(rs.getString("appurl"));
				returnPro.setAppInfo(rs.getString("appinfo"));
			}
			stmt.close();
			// This exception is thrown inside the try, so the catch below swallows it and the
			// method returns null.
			if (returnPro == null)
				throw new ApplicationNotFoundException(
						"No Application available " + "with Project ID - "
								+ projectId + ", Env - " + env + ", AppName "
								+ appName);
			return returnPro;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Application getApplicationDataFromExcel(int projectId,
			String env, String appName) {
		try {
			Application returnPro = null;
			List<Map<String, String>> applications = ExcelReader
					.readApplicationSheetFromExcel();
			for (Map<String, String> application : applications) {
				// IDs are compared as text, so project 7 matches a cell holding "7" but not "7.0".
				if ((application.get("projectid").equals(String
						.valueOf(projectId)))
						&& (application.get("env").equals(env))
						&& (application.get("appname").equals(appName))) {
					returnPro = new Application();
					returnPro.setAppId(Integer.parseInt(application
							.get("app_id")));
					returnPro.setProjectId(Integer.parseInt(application
							.get("projectid")));
					returnPro.setEnv(application.get("env"));
					returnPro.setAppType(application.get("apptype"));
					returnPro.setAppName(application.get("appname"));
					returnPro.setAppURL(application.get("appurl"));
					returnPro.setAppInfo(application.get("appinfo"));
					// Unlike the database path, the first matching row wins.
					break;
				}
			}
			if (returnPro == null)
				throw new ApplicationNotFoundException(
						"No Application available " + "with Project ID - "
								+ projectId + ", Env - " + env + ", AppName "
								+ appName);
			return returnPro;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds a column-to-text map through getTestDataMap, which keeps only Long and String columns
	 * from the last row; with no rows the result is null.
	 */
	public static Map<String, String> getApplicationMap(int projectId,
			String env, String appName) {
		try {
			Connection conn = DorsaVelConnection
					.getDorsaVelConnection();

			PreparedStatement stmt = conn
					.prepareStatement("select appid,projectid,env,apptype,appname,appurl,appinfo from auto_"
							+ "applications where PROJECTID=? and ENV=? and APPNAME=?");
			stmt.setInt(1, projectId);
			stmt.setString(2, env);
			stmt.setString(3, appName);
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
	}
}
