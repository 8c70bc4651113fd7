// Stand-in for the ad SDK's file downloader: fetches the URL into the request's path in the
// caller's thread and completes its future.
package app.ads.sdk.net.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.ads.sdk.net.request.DownloadRequest;

public class Downloader {
    public void enqueue(DownloadRequest request) {
        DownloadResult<File> result = new DownloadResult<>();
        try (InputStream in = new URL(request.url).openStream();
             OutputStream out = new FileOutputStream(request.path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            result.data = new File(request.path);
        } catch (Exception ignored) {
        }
        request.future.result = result;
    }
}
