/*
 * Holds the fields of one ad report and turns them into a JSON object for sending. Empty strings
 * and non-positive numbers are left out, so only values that are set appear.
 */
package app.report.model;

import android.text.TextUtils;

import lib.ads.sdk.app.util.SdkUtils;

import org.json.JSONObject;

public class AdReportEvent implements ReportData {

  public String type;
  public String placementId;
  public String creativeId;
  public String adSdkVersion = "2.0.1.7";
  public String appVersion;
  /**
   * Whole seconds since the epoch, taken when the object is built; for example, 12345678 ms
   * becomes 12345.
   */
  public long timestamp = System.currentTimeMillis() / 1000L;
  public int adType = 0;
  public String requestId;
  public int errorCode = 0;
  public String errorMsg;
  public String extra;
  public String imageUrl;

  @Override
  public JSONObject toJson() {
    JSONObject body = new JSONObject();
    try {
      if (!TextUtils.isEmpty(type)) {
        body.put("type", type);
      }
      if (!TextUtils.isEmpty(placementId)) {
        // The placement id goes out under the key rit.
        body.put("rit", placementId);
      }
      if (!TextUtils.isEmpty(creativeId)) {
        body.put("creative_id", creativeId);
      }
      if (!TextUtils.isEmpty(adSdkVersion)) {
        body.put("ad_sdk_version", adSdkVersion);
      }
      if (!TextUtils.isEmpty(appVersion)) {
        body.put("app_version", appVersion);
      } else {
        // An empty appVersion falls back to the SDK's app version, so app_version is filled even
        // when the field is unset.
        body.put("app_version", SdkUtils.getAppVersion());
      }
      if (timestamp > 0) {
        body.put("timestamp", timestamp);
      }
      if (adType > 0) {
        body.put("adtype", adType);
      }
      if (!TextUtils.isEmpty(requestId)) {
        body.put("req_id", requestId);
      }
      // Unlike the other numbers, error_code is written even when it is 0.
      body.put("error_code", errorCode);
      if (!TextUtils.isEmpty(errorMsg)) {
        body.put("error_msg", errorMsg);
      }
      if (!TextUtils.isEmpty(extra)) {
        body.put("extra", extra);
      }
      if (!TextUtils.isEmpty(imageUrl)) {
        body.put("image_url", imageUrl);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return body;
  }
}
