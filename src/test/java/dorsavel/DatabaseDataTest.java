/*
 * Runs the project, application and credential lookups against a live database. A class-level
 * setup clears and inserts fixed rows under project ids 9001 and 9002, and each test sets the data
 * source to "no" so lookups read those rows. The tests check the value object and, for projects
 * and applications, the map form too, including null when no row matches. The last test closes the
 * connection first and expects the next lookup to still succeed.
 */
package dorsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import vo.Application;
import vo.Credential;
import vo.Project;

/**
 * The lookups against the schema sims, with rows that the test inserts; the settings come from
 * the build (see pom.xml and README.md).
 */
public class DatabaseDataTest {

	/**
	 * Runs once before all tests; deleting before inserting lets a rerun start from the same rows
	 * instead of adding them again on top of an earlier run.
	 */
	@BeforeClass
	public static void insertRows() throws Exception {
		Connection conn = DorsaVelConnection.getDorsaVelConnection();
		// Every table is filtered on projectid, so only rows of projects 9001 and 9002 are
		// removed.
		for (String table : new String[] { "auto_projects", "auto_applications",
				"auto_credentials" })
			execute(conn, "delete from " + table + " where projectid in (?,?)", 9001,
					9002);
		// Project 9002 gets no applications or credentials, which is what makes its lookups in the
		// other tables return null.
		execute(conn, "insert into auto_projects (projectid,projectname,projectdesc,"
				+ "projectalias) values (?,?,?,?),(?,?,?,?)", 9001, "Shop", "Web shop",
				"shop", 9002, "Bank", "Online bank", "bank");
		// Both applications are named portal under project 9001 and differ only in env, so a prod
		// lookup must return app 9011 and a qa lookup app 9010.
		execute(conn, "insert into auto_applications (app_id,projectid,env,apptype,appname,"
				+ "appurl,appinfo) values (?,?,?,?,?,?,?),(?,?,?,?,?,?,?)", 9010, 9001, "qa",
				"web", "portal", "http://qa.example/portal", "qa portal", 9011, 9001, "prod",
				"web", "portal", "http://prod.example/portal", "prod portal");
		// Both credentials share project 9001 and env qa and differ only in alias; the guest row
		// binds null for the second user.
		execute(conn, "insert into auto_credentials (credential_id,projectid,env,"
				+ "credential_alias,username,password,username1,password1) values "
				+ "(?,?,?,?,?,?,?,?),(?,?,?,?,?,?,?,?)", 9020, 9001, "qa", "admin", "root",
				"secret", "root2", "secret2", 9021, 9001, "qa", "guest", "visitor", "open",
				null, null);
	}

	/**
	 * Binds the values in order to the placeholders, at index i + 1 because JDBC parameters start
	 * at 1, so the number of values must equal the number of ? marks.
	 */
	private static void execute(Connection conn, String sql, Object... values)
			throws Exception {
		PreparedStatement stmt = conn.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			stmt.setObject(i + 1, values[i]);
		stmt.executeUpdate();
	}

	/**
	 * Runs before each test, so every test starts on the database source whatever an earlier test
	 * selected.
	 */
	@Before
	public void useDatabase() {
		DataSource.setDataSource("no");
	}

	@Test
	public void projectLookupsReadTheMatchingRow() {
		Project project = ProjectData.getProjectData(9002);
		assertEquals(9002, project.getProjectID());
		assertEquals("Bank", project.getProjectName());
		assertEquals("Online bank", project.getProjectDescription());
		assertEquals("bank", project.getProjectAlias());
		// Map values are strings, so the id comes back as "9001", and the keys are lower-case
		// column names.
		Map<String, String> map = ProjectData.getProjectDataMap(9001);
		assertEquals("9001", map.get("projectid"));
		assertEquals("Shop", map.get("projectname"));
		assertEquals("Web shop", map.get("projectdesc"));
		assertEquals("shop", map.get("projectalias"));
		// No project 9003 was inserted, so both forms return null.
		assertNull(ProjectData.getProjectData(9003));
		assertNull(ProjectData.getProjectDataMap(9003));
	}

	@Test
	public void applicationLookupsReadTheMatchingRow() {
		Application application = ApplicationData.getApplicationData(9001,
				"prod", "portal");
		assertEquals(9011, application.getAppId());
		assertEquals(9001, application.getProjectId());
		assertEquals("prod", application.getEnv());
		assertEquals("web", application.getAppType());
		assertEquals("portal", application.getAppName());
		assertEquals("http://prod.example/portal", application.getAppURL());
		assertEquals("prod portal", application.getAppInfo());
		Map<String, String> map = ApplicationData.getApplicationMap(9001, "qa",
				"portal");
		// The key is appid, not the app_id column name used in the insert.
		assertEquals("9010", map.get("appid"));
		assertEquals("9001", map.get("projectid"));
		assertEquals("qa", map.get("env"));
		assertEquals("http://qa.example/portal", map.get("appurl"));
		assertEquals("qa portal", map.get("appinfo"));
		// There is no dev row for project 9001.
		assertNull(ApplicationData.getApplicationData(9001, "dev", "portal"));
		assertNull(ApplicationData.getApplicationMap(9001, "dev", "portal"));
	}

	@Test
	public void credentialDataReadsTheMatchingRow() {
		Credential credential = CredentialData.getCredentialData(9001, "qa",
				"admin");
		assertEquals(9020, credential.getCredentialId());
		assertEquals("admin", credential.getCredentialAlias());
		assertEquals(9001, credential.getProjectId());
		assertEquals("qa", credential.getEnv());
		assertEquals("root", credential.getUsername());
		assertEquals("secret", credential.getPassword());
		assertEquals("root2", credential.getUsername1());
		assertEquals("secret2", credential.getPassword1());
		// Project 9002 has no credentials, so even a matching env and alias yield null.
		assertNull(CredentialData.getCredentialData(9002, "qa", "admin"));
	}

	@Test
	public void lookupConnectsAgainAfterClose() {
		// After closing, the lookup below must open a new connection to return the Shop row.
		DorsaVel.closeConnection();
		assertEquals("Shop", ProjectData.getProjectData(9001).getProjectName());
	}
}
