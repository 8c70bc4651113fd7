/*
 * Contract for any report that can turn itself into a JSON object.
 */
package app.report.model;

import org.json.JSONObject;

public interface ReportData {

  JSONObject toJson();
}
