// Stand-in for the ad SDK's download engine record.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    public int id;
    public int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
