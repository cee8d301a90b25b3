/*
 * Runs the project, application and credential lookups with the data source set to "local",
 * against a workbook this class writes. The setup builds three sheets in a temporary xlsx file and
 * points the dorsavel.excel property at it, which ExcelReader reads each time it reads a sheet.
 * Ids are written as numeric cells and some cells as empty strings, so the tests also check that
 * numbers come back without a decimal part and blanks as "". Each test checks one matching row
 * field by field and a lookup that finds nothing and returns null.
 */
package dorsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import vo.Application;
import vo.Credential;
import vo.Project;

/**
 * The lookups with the "local" data source, against a workbook that the test writes.
 */
public class ExcelDataTest {

	/**
	 * The temp file gets a unique name and is removed when the JVM exits, so runs don't share or
	 * leave a workbook behind.
	 */
	@BeforeClass
	public static void writeWorkbook() throws Exception {
		File file = File.createTempFile("TestData", ".xlsx");
		file.deleteOnExit();
		try (XSSFWorkbook workbook = new XSSFWorkbook();
				FileOutputStream out = new FileOutputStream(file)) {
			// Row 0 is the header; the reader uses its cell texts as map keys, so these names must
			// match what the lookups ask for.
			sheet(workbook, "auto_projects", new Object[][] {
					{ "projectid", "projectname", "projectdesc", "projectalias" },
					{ 1, "Shop", "Web shop", "shop" },
					{ 2, "Bank", "Online bank", "bank" } });
			// The prod row's appinfo is an empty string cell, which the application test expects
			// back as "".
			sheet(workbook, "auto_applications", new Object[][] {
					{ "app_id", "projectid", "env", "apptype", "appname", "appurl", "appinfo" },
					{ 10, 1, "qa", "web", "portal", "http://qa.example/portal", "qa portal" },
					{ 11, 1, "prod", "web", "portal", "http://prod.example/portal", "" } });
			// The guest row leaves the second user blank, the workbook counterpart of the null
			// values in the database test.
			sheet(workbook, "auto_credentials", new Object[][] {
					{ "credential_id", "projectid", "env", "credential_alias", "username",
							"password", "username1", "password1" },
					{ 20, 1, "qa", "admin", "root", "secret", "root2", "secret2" },
					{ 21, 1, "qa", "guest", "visitor", "open", "", "" } });
			// Writing happens inside the try, so the stream is flushed and closed before the
			// property below makes the file visible to readers.
			workbook.write(out);
		}
		// Set after the file is complete; ExcelReader reads this property on every sheet read, so
		// later lookups use this file.
		System.setProperty("dorsavel.excel", file.getPath());
	}

	/**
	 * Writes numbers as numeric cells, so the reader must give them back as "7", not "7.0".
	 */
	private static void sheet(XSSFWorkbook workbook, String name, Object[][] rows) {
		Sheet sheet = workbook.createSheet(name);
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				// Integer values become numeric cells; any other value is cast to String, so a
				// type other than Integer or String would throw ClassCastException.
				if (rows[r][c] instanceof Integer)
					row.createCell(c).setCellValue((Integer) rows[r][c]);
				else
					row.createCell(c).setCellValue((String) rows[r][c]);
			}
		}
	}

	/**
	 * Runs before each test and resets the source to "local", since a test may switch it to
	 * another spelling.
	 */
	@Before
	public void useWorkbook() {
		DataSource.setDataSource("local");
	}

	@Test
	public void projectDataReadsTheMatchingRow() {
		// Any letter case of "local" selects the workbook.
		DataSource.setDataSource("LOCAL");
		Project project = ProjectData.getProjectData(2);
		assertEquals(2, project.getProjectID());
		assertEquals("Bank", project.getProjectName());
		assertEquals("Online bank", project.getProjectDescription());
		assertEquals("bank", project.getProjectAlias());
		// No project 3 was written, so the lookup returns null.
		assertNull(ProjectData.getProjectData(3));
	}

	@Test
	public void applicationDataReadsTheMatchingRow() {
		Application application = ApplicationData.getApplicationData(1, "prod",
				"portal");
		assertEquals(11, application.getAppId());
		assertEquals(1, application.getProjectId());
		assertEquals("prod", application.getEnv());
		assertEquals("web", application.getAppType());
		assertEquals("portal", application.getAppName());
		assertEquals("http://prod.example/portal", application.getAppURL());
		assertEquals("", application.getAppInfo());
		// Project 2 has no applications in the sheet.
		assertNull(ApplicationData.getApplicationData(2, "prod", "portal"));
	}

	@Test
	public void credentialDataReadsTheMatchingRow() {
		Credential credential = CredentialData.getCredentialData(1, "qa", "admin");
		assertEquals(20, credential.getCredentialId());
		assertEquals("admin", credential.getCredentialAlias());
		assertEquals(1, credential.getProjectId());
		assertEquals("qa", credential.getEnv());
		assertEquals("root", credential.getUsername());
		assertEquals("secret", credential.getPassword());
		assertEquals("root2", credential.getUsername1());
		assertEquals("secret2", credential.getPassword1());
		// Project 1 has credentials only for qa, so a prod lookup returns null.
		assertNull(CredentialData.getCredentialData(1, "prod", "admin"));
	}
}
