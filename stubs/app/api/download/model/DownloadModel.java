// Stand-in for the ad SDK's app download model.
package app.api.download.model;

import org.json.JSONObject;

import app.api.download.event.DeepLinkInfo;

public class DownloadModel {
    public String downloadUrl;
    public long id;
    public long extraValue;
    public String logExtra;
    public String name;
    public String packageName;
    public DeepLinkInfo deepLink;
    public boolean reportFlag;
    public JSONObject reportExtra;

    public String getDownloadUrl() { return downloadUrl; }
    public long getId() { return id; }
    public long getExtraValue() { return extraValue; }
    public String getLogExtra() { return logExtra; }
    public String getName() { return name; }
    public String getPackageName() { return packageName; }
    public DeepLinkInfo getDeepLink() { return deepLink; }
    public boolean getReportFlag() { return reportFlag; }
    public JSONObject getReportExtra() { return reportExtra; }
}
