/*
 * Runnable that compares the package provider's manifest with the cached one, downloads new or
 * changed resources into the package cache directory and deletes dropped ones. It then saves the
 * new manifest to temp_pkg_info.json. The shared updating flag marks a pass in progress. A forced
 * request arriving during a pass is counted in pendingUpdates and leads to one non-forced update
 * once the pass completes. Any download or checksum failure ends the pass before deletions and
 * before the manifest is replaced or saved.
 */
package app.template.diff;

import android.text.TextUtils;

import app.model.Manifest;
import app.ads.sdk.core.main.PackageProvider;
import app.base.core.util.LogConfig;
import app.ads.sdk.net.request.DownloadRequest;
import app.ads.sdk.net.request.ResultFuture;
import app.ads.sdk.net.core.DownloadResult;
import app.ads.sdk.core.main.AdSdk;
import app.ads.sdk.core.download.DownloadManager2;
import app.ads.sdk.core.utils.FileNameUtil;
import app.ads.sdk.core.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PkgUpdateTask implements Runnable {

    public final PackageCacheManager cache;
    public final boolean force;

    public PkgUpdateTask(PackageCacheManager cache, boolean force) {
        this.cache = cache;
        this.force = force;
    }

    @Override
    public void run() {
        // Non-forced requests arriving while a pass runs are dropped; forced ones are only counted
        // so the running pass can request another update when it completes.
        if (cache.updating.get()) {
            if (force) {
                cache.pendingUpdates.getAndIncrement();
            }
            return;
        }
        cache.updating.set(true);
        PackageProvider provider = (PackageProvider) AdSdk.getPackageProvider();
        Manifest manifest = provider.getManifest();
        Manifest cached = LogConfig.getCachedManifest();
        if (manifest != null && manifest.isValid()) {
            // A manifest whose version LogConfig rejects ends the pass with nothing downloaded,
            // deleted or saved.
            if (!LogConfig.isVersionValid(manifest.version)) {
                cache.updating.set(false);
                return;
            }
            List<Manifest.ManifestResource> toBeDeleted = new ArrayList<>();
            List<Manifest.ManifestResource> toBeDownloaded = new ArrayList<>();
            // With no cached resources, everything in the new manifest is downloaded; with an
            // empty new manifest, every cached resource is deleted and nothing is fetched.
            if (cached != null && !cached.getResources().isEmpty()) {
                if (manifest.getResources().isEmpty()) {
                    toBeDeleted.addAll(cached.getResources());
                } else {
                    for (Manifest.ManifestResource resource : manifest.getResources()) {
                        // Membership uses ManifestResource.equals through List.contains, so a
                        // resource counts as new unless an equal one is cached.
                        if (!cached.getResources().contains(resource)) {
                            // 不包含的资源需要进行删除和下载
                            toBeDownloaded.add(resource);
                        } else {
                            // 新包括旧包都存在的包根据md5值判断是否进行替换
                            String url = resource.url;
                            Manifest.ManifestResource cachedResource = null;
                            // Looks for the cached entry with the same url; if the url is empty or
                            // no cached entry matches, nothing is downloaded for this resource.
                            if (!TextUtils.isEmpty(url) && LogConfig.getCachedManifest() != null && LogConfig.getCachedManifest().getResources() != null && LogConfig.getCachedManifest().isValid()) {
                                for (Manifest.ManifestResource manifestResource : LogConfig.getCachedManifest().getResources()) {
                                    if (manifestResource.url == null || !manifestResource.url.equals(url))
                                        continue;
                                    cachedResource = manifestResource;
                                    break;
                                }
                            }
                            // Example: same url, new md5 "b" against cached "a" means a
                            // re-download; a null md5 in the new manifest keeps the cached file.
                            if (cachedResource != null && resource.md5 != null && !resource.md5.equals(cachedResource.md5)) {
                                toBeDownloaded.add(resource);
                            }

                        }
                    }
                    // Cached resources with no equal entry in the new manifest are removed, but
                    // only after every download has succeeded.
                    for (Manifest.ManifestResource resource : cached.getResources()) {
                        if (!manifest.getResources().contains(resource)) {
                            toBeDeleted.add(resource);
                        }
                    }
                }
            } else {
                toBeDownloaded.addAll(manifest.getResources());
            }
            for (Manifest.ManifestResource resource : toBeDownloaded) {
                String url = resource.url;
                String name = FileNameUtil.getFileName(url);
                File destFile = new File(PackageCacheManager.getCacheDir(), name);
                // Any existing final file and its .tmp sibling are removed first, so the download
                // starts from nothing.
                File tempFile = new File(destFile + ".tmp");
                if (destFile.exists()) {
                    try {
                        destFile.delete();
                    } catch (Throwable e) {

                    }
                }
                if (tempFile.exists()) {
                    try {
                        tempFile.delete();
                    } catch (Throwable e) {

                    }
                }
                ResultFuture<File> future = new ResultFuture<>();
                DownloadRequest request = new DownloadRequest(destFile.getAbsolutePath(), url, future);
                DownloadManager2 downloadManager = DownloadManager2.getInstance(AdSdk.context);
                // The shared downloader is created lazily with the default config on first use.
                if (downloadManager.downloader == null) {
                    downloadManager.downloader = LogConfig.createDownloader(downloadManager.context, DownloadManager2.DEFAULT_CONFIG);
                }
                if (downloadManager.downloader != null) {
                    downloadManager.downloader.enqueue(request);
                }

                DownloadResult<File> downloadResult = null;
                try {
                    // Blocks this thread until the download finishes; an exception, or no
                    // downloader to queue the request, leaves the result null and counts as a failure.
                    downloadResult = downloadManager.downloader != null ? future.get() : null;
                } catch (Throwable e) {

                }
                // On failure the whole download list goes to onDownloadFailed, including items
                // already fetched in this pass, and deletions and manifest saving are skipped.
                if (downloadResult == null || !downloadResult.isSuccess()) {
                    cache.updating.set(false);
                    cache.onDownloadFailed(toBeDownloaded);
                    return;
                }
                // An empty md5 in the manifest skips verification; the hex comparison ignores
                // case, so "AB12" matches "ab12".
                if (!TextUtils.isEmpty(resource.md5)) {
                    String actualMd5 = md5Hex(destFile);
                    if (actualMd5 == null || !actualMd5.equalsIgnoreCase(resource.md5)) {
                        try {
                            destFile.delete();
                        } catch (Throwable e) {

                        }
                        cache.updating.set(false);
                        cache.onDownloadFailed(toBeDownloaded);
                        return;
                    }
                }
            }
            // Reached only when every download above succeeded and verified.
            for (Manifest.ManifestResource resource : toBeDeleted) {
                File destFile = new File(PackageCacheManager.getCacheDir(), FileNameUtil.getFileName(resource.url));
                File tempFile = new File(destFile + ".tmp");
                if (destFile.exists()) {
                    try {
                        destFile.delete();
                    } catch (Throwable e) {

                    }
                }
                if (tempFile.exists()) {
                    try {
                        tempFile.delete();
                    } catch (Throwable e) {

                    }
                }
            }
            // The JSON below is built from LogConfig.cachedManifest read after this call, not from
            // manifest directly.
            LogConfig.updateManifest(manifest);
            String content = null;
            Manifest versionResult = LogConfig.cachedManifest;
            if (versionResult != null && versionResult.isValid()) {
                try {
                    JSONObject json = new JSONObject();
                    json.putOpt("name", versionResult.name);
                    json.putOpt("version", versionResult.version);
                    json.putOpt("main", versionResult.main);
                    JSONArray array = new JSONArray();
                    if (versionResult.getResources() != null) {
                        for (Manifest.ManifestResource resource : versionResult.getResources()) {
                            JSONObject value = new JSONObject();
                            value.putOpt("url", resource.url);
                            value.putOpt("md5", resource.md5);
                            value.putOpt("level", resource.level);
                            array.put(value);
                        }
                    }
                    json.putOpt("resources", array);
                    content = json.toString();
                } catch (Throwable ignored) {
                }
                if (!TextUtils.isEmpty(content)) {
                    FileOutputStream outputStream = null;
                    File file = PackageCacheManager.getCacheDir();
                    File cacheFile = new File(file, "temp_pkg_info.json");
                    File tempFile = new File(cacheFile + ".tmp");
                    // The content goes to a .tmp sibling first; the old file is deleted and
                    // replaced by rename only after the write returns, so a write error leaves the
                    // previous file in place.
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    try {
                        outputStream = new FileOutputStream(tempFile);
                        outputStream.write(content.getBytes("utf-8"));
                        if (cacheFile.exists()) {
                            cacheFile.delete();
                        }
                        tempFile.renameTo(cacheFile);
                    } catch (Throwable error) {
                        Logger.error("Version", "version save error", error);
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }
            cache.notifyCacheChanged();
            cache.updating.set(false);
            // getAndSet(0) collapses any number of queued forced requests into one call; three
            // counted requests still give a single update(false).
            if (cache.pendingUpdates.getAndSet(0) > 0) {
                cache.update(false);
            }
        } else {
            // A missing or invalid provider manifest only releases the flag.
            cache.updating.set(false);
        }
    }

    /**
     * Streams the file through MD5 in 8 KB chunks and returns 32 lowercase hex characters, or null
     * when the path is not a regular file or reading fails.
     */
    private static String md5Hex(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes exactly two lowercase hex digits, e.g. 0x0a gives "0a" and -1
                // gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
