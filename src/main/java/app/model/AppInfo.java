/*
 * Holds an app's download URL, name, package, comment count, size and score, and turns them into a
 * JSONObject with snake_case keys.
 */
package app.model;

import sdk.core.ad.base.util.Logger;

import org.json.JSONObject;

public class AppInfo {
    public String downloadUrl;
    public String appName;
    public String packageName;
    public int commentNum;
    public int appSize;
    public int score;

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * JSONObject.put with a null value stores no key, so any unset string field is left out; after
     * a logged error, the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("app_name", appName);
            json.put("app_size", appSize);
            json.put("comment_num", commentNum);
            json.put("download_url", downloadUrl);
            json.put("package_name", packageName);
            json.put("score", score);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return json;
    }
}
