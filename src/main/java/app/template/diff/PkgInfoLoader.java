/*
 * Background task that restores the last saved manifest from temp_pkg_info.json in the package
 * cache directory into LogConfig.cachedManifest. It then clears the manager's loading flag, calls
 * notifyCacheChanged and requests a non-forced update. These finishing steps sit outside the try,
 * so they run whether or not the file existed or parsed. A missing or corrupt file still leads to
 * an update, with the cached manifest left as it was.
 */
package app.template.diff;

import app.model.Manifest;
import app.base.core.util.LogConfig;
import app.ads.sdk.core.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONObject;

public class PkgInfoLoader implements Runnable {

    public final PackageCacheManager cache;

    public PkgInfoLoader(PackageCacheManager cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        FileInputStream input = null;
        try {
            File dir = PackageCacheManager.getCacheDir();
            File file = new File(dir, "temp_pkg_info.json");
            long length = file.length();
            // File.length() returns 0 for a missing file, so an absent or empty file skips parsing
            // entirely.
            if (length > 0 && file.exists() && file.isFile()) {
                byte[] localBuffer = new byte[(int) length];
                input = new FileInputStream(file);
                input.read(localBuffer);
                String cacheFileContent = new String(localBuffer, "utf-8");
                JSONObject json = new JSONObject(cacheFileContent);
                Manifest manifest = Manifest.fromJson(json);
                if (manifest != null) {
                    // A null result from fromJson keeps whatever manifest was cached before.
                    LogConfig.cachedManifest = manifest;
                }
            }
        } catch (Throwable error) {
            // Any failure, including malformed JSON, is only logged; the flag reset and update
            // below still run.
            Logger.error("Version", "version init error", error);
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {

                }
            }
        }
        // 模板信息已经加载完毕
        cache.loading.set(false);
        cache.notifyCacheChanged();
        // update
        cache.update(false);
    }

}
