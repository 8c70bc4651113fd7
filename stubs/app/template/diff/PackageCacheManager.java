// Stand-in for the ad SDK's template package cache: loads the saved package info on first use and
// runs each update on one background thread, in the cache folder of the app.
package app.template.diff;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.sdk.core.main.AdSdk;

public class PackageCacheManager {
    public static PackageCacheManager instance;
    public final AtomicBoolean loading = new AtomicBoolean(true);
    public final AtomicBoolean updating = new AtomicBoolean(false);
    public final AtomicInteger pendingUpdates = new AtomicInteger(0);
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized PackageCacheManager getInstance() {
        if (instance == null) {
            instance = new PackageCacheManager();
            instance.executor.execute(new PkgInfoLoader(instance));
        }
        return instance;
    }

    public static File getCacheDir() {
        return AdSdk.context.getCacheDir();
    }

    public void update(boolean force) {
        executor.execute(new PkgUpdateTask(this, force));
    }

    public void notifyCacheChanged() {
    }

    public void onDownloadFailed(List<?> resources) {
    }

    public void markChanged(boolean changed) {
    }
}
