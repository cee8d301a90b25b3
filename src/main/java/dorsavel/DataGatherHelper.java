package dorsavel;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class that gives its subclasses the shared result-set-to-map conversion.
 */
class DataGatherHelper {

	/**
	 * Maps the column names of the result rows to their values; only Long and
	 * String columns are taken, and the last row wins.
	 */
	static Map<String, String> getTestDataMap(ResultSet rs) {
		try {
			Map<String, String> dataMap = null;
			// A new map is built for every row, so earlier rows are discarded; with no rows the
			// result stays null.
			while (rs.next()) {
				dataMap = new HashMap<String, String>();
				ResultSetMetaData rsmd = rs.getMetaData();
				for (int i = 1; i <= rsmd.getColumnCount(); i++) {

					// Prints the column class for every column of every row.
					System.out.println(rsmd.getColumnClassName(i));

					if (rsmd.getColumnClassName(i).equals("java.lang.Long"))
						dataMap.put(rsmd.getColumnName(i),
								String.valueOf(rs.getLong(rsmd
										.getColumnName(i))));

					if (rsmd.getColumnClassName(i).equals("java.lang.String"))
						dataMap.put(rsmd.getColumnName(i),
								String.valueOf(rs.getString(rsmd
										.getColumnName(i))));
				}
			}
			return dataMap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	static List<Map<String,String>> getTestDataMap(String excelSheet) {
		return null;
	}
}
