/*
 * Groups a url, name and count with a list of DownloadInfo entries that starts empty.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class ModuleInfo {
    public String url;
    public String name;
    public int count;
    public List<DownloadInfo> entries = new ArrayList<>();

    public String getUrl() {
        return url;
    }
}
