/*
 * Fetches one credential set by project, environment and alias into a Credential holding two
 * username and password pairs. It reads from the spreadsheet or the database according to the
 * shared DataSource setting. Database lookups reuse the shared connection and close only their
 * statement. A missing match throws CredentialNotFoundException inside the try block, so callers
 * see null rather than an exception.
 */
package dorsavel;

import helpers.ExcelReader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

import javax.security.auth.login.CredentialNotFoundException;

import vo.Credential;

public class CredentialData extends DataGatherHelper {

	public static Credential getCredentialData(int projectId, String env,
			String credentialAlias) {
		// Matching is case-insensitive, so any spelling of "local" reads the spreadsheet; every
		// other value goes to the database.
		if (DataSource.getDataSource().equalsIgnoreCase("local"))
			return getCredentialDataFromExcel(projectId, env, credentialAlias);
		else
			return getCredentialDataFromDB(projectId, env, credentialAlias);
	}

	public static Credential getCredentialDataFromDB(int projectId,
			String env, String credentialAlias) {
		try {
			Connection conn = DorsaVelConnection
					.getDorsaVelConnection();

			PreparedStatement stmt = conn
					.prepareStatement("select credential_id,projectid,env,credential_alias,username,password,"
							+ "username1,password1 from sims.auto_credentials where PROJECTID=? and ENV=? and credential_alias=?");
			// Parameters are bound in placeholder order: project ID, environment, alias.
			stmt.setInt(1, projectId);
			stmt.setString(2, env);
			stmt.setString(3, credentialAlias);
			ResultSet rs = stmt.executeQuery();
			Credential credentialPro = null;

			// With several matching rows, each overwrites the previous object, so the last one is
			// returned.
			while (rs.next()) {
				credentialPro = new Credential();
				credentialPro.setCredentialId(rs.getInt("credential_id"));
				credentialPro.setCredentialAlias(rs
						.getString("credential_alias"));
				credentialPro.setProjectId(rs.getInt("projectid"));
				credentialPro.setEnv(rs.getString("env"));
				credentialPro.setUsername(rs.getString("username"));
				credentialPro.setPassword(rs.getString("password"));
				credentialPro.setUsername1(rs.getString("username1"));
				credentialPro.setPassword1(rs.getString("password1"));
			}
			stmt.close();
			// The checked exception is caught by the catch below, which prints it and falls
			// through to return null.
			if (credentialPro == null)
				throw new CredentialNotFoundException(
						"No Credential available " + "with Project ID - "
								+ projectId + ", Env - " + env + ", "
								+ "Alias " + credentialAlias);
			return credentialPro;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Credential getCredentialDataFromExcel(int projectId,
			String env, String credentialAlias) {
		try {
			Credential credentialPro = null;
			List<Map<String, String>> credentials = ExcelReader
					.readCredentialSheetFromExcel();
			for (Map<String, String> credential : credentials) {
				// The project ID is compared as text, so 12 matches "12" but not "12.0"; a row
				// without one of these columns throws and also ends in null.
				if ((credential.get("projectid").equals(String
						.valueOf(projectId)))
						&& (credential.get("env").equals(env))
						&& (credential.get("credential_alias")
								.equals(credentialAlias))) {
					credentialPro = new Credential();
					// parseInt fails on a blank or non-numeric credential_id, which likewise
					// yields null.
					credentialPro.setCredentialId(Integer.parseInt(credential
							.get("credential_id")));
					credentialPro.setCredentialAlias(credential
							.get("credential_alias"));
					credentialPro.setProjectId(Integer.parseInt(credential
							.get("projectid")));
					credentialPro.setEnv(credential.get("env"));
					credentialPro.setUsername(credential.get("username"));
					credentialPro.setPassword(credential.get("password"));
					credentialPro.setUsername1(credential.get("username1"));
					credentialPro.setPassword1(credential.get("password1"));
					// Only the first matching spreadsheet row is used.
					break;
				}
			}
			if (credentialPro == null)
				throw new CredentialNotFoundException(
						"No Credential available " + "with Project ID - "
								+ projectId + ", Env - " + env + ", "
								+ "Alias " + credentialAlias);
			return credentialPro;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
