package helpers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads the test data workbook. Its path is the system property "dorsavel.excel", default
 * "TestData.xlsx" in the working directory, read each time a sheet is read.
 */
public class ExcelReader {

	public static List<Map<String, String>> readProjectSheetFromExcel()
			throws Exception {
		return readSheet("auto_projects");
	}

	public static List<Map<String, String>> readApplicationSheetFromExcel()
			throws Exception {
		return readSheet("auto_applications");
	}

	public static List<Map<String, String>> readCredentialSheetFromExcel()
			throws Exception {
		return readSheet("auto_credentials");
	}

	/**
	 * Returns one map per data row, keyed by the header row's column names; each value is the
	 * cell's text as the sheet shows it, and a blank cell reads "".
	 */
	private static List<Map<String, String>> readSheet(String sheetName)
			throws Exception {
		File file = new File(System.getProperty("dorsavel.excel",
				"TestData.xlsx"));
		// The workbook is opened read-only, so reading never writes back to the file.
		try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
			Sheet sheet = workbook.getSheet(sheetName);
			DataFormatter formatter = new DataFormatter();
			// With the evaluator, formula cells read as their computed result instead of the
			// formula text.
			FormulaEvaluator evaluator = workbook.getCreationHelper()
					.createFormulaEvaluator();
			// Row 0 holds the column names, so data rows start at 1.
			Row header = sheet.getRow(0);
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (int r = 1; r <= sheet.getLastRowNum(); r++) {
				Row row = sheet.getRow(r);
				// Rows that were never created in the sheet are skipped and give no map.
				if (row == null)
					continue;
				Map<String, String> values = new HashMap<String, String>();
				// Columns past the header's last cell are ignored. If two header cells have the
				// same name, the later column's value wins.
				for (int c = 0; c < header.getLastCellNum(); c++)
					values.put(formatter.formatCellValue(header.getCell(c)),
							formatter.formatCellValue(row.getCell(c), evaluator));
				rows.add(values);
			}
			return rows;
		}
	}
}
