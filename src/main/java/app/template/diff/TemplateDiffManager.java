/*
 * Keeps the templates cached in MemoryCache up to date and queues template downloads on a worker.
 * The singleton starts a HandlerThread whose handler refreshes at once, then every refreshInterval
 * ms. On each pass it downloads JSON for every cached Details that has a target URL. When md5,
 * version and data are all present and the md5 differs from the stored one, it copies them into
 * the entry. downloadJson blocks the calling thread on a ResultFuture. submitAdTemplate and
 * downloadTemplate check a resource spec and queue a ResourceSaveTask on the single-thread
 * executor.
 */
package app.template.diff;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import app.applist.ResourceSpec;
import app.model.DownloadInfo;
import app.model.Details;

import lib.support.base.util.LogConfig;
import lib.ads.sdk.net.request.ResultFuture;
import lib.ads.sdk.net.request.StringRequest;
import lib.ads.sdk.net.base.DownloadResult;
import lib.ads.sdk.net.base.Downloader;
import lib.ads.sdk.net.base.Request;
import lib.ads.sdk.app.core.AdSdk;
import lib.ads.sdk.app.core.IdGenerator;
import lib.ads.sdk.app.download.DownloadManager2;
import lib.ads.sdk.app.util.Logger;
import lib.ads.sdk.app.util.SdkUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * 最新模板缓存管理器
 *
 */
public class TemplateDiffManager implements Handler.Callback {

  public final ExecutorService executor = Executors.newSingleThreadExecutor();
  public static volatile TemplateDiffManager instance;
  /**
   * Milliseconds, read from the SDK's refresh seconds at construction; for example, 30 s gives
   * 30000.
   */
  public final AtomicLong refreshInterval = new AtomicLong(
      AdSdk.getInstance().refreshIntervalSeconds * 1000);
  public final Handler handler;

  public TemplateDiffManager() {
    HandlerThread thread = new HandlerThread("TmplDiffManager-Thread");
    thread.start();

    handler = new Handler(thread.getLooper(), this);
    // Queues the first refresh at once; each later one is scheduled by handleMessage itself.
    handler.sendEmptyMessage(MSG_REFRESH);
  }

  /**
   * 下载并解析指定地址的JSON
   */
  public static JSONObject requestJson(TemplateDiffManager manager, String url) {
    // Static wrapper that calls downloadJson on the given manager.
    return manager.downloadJson(url);
  }

  public void updateRefreshInterval() {
    long interval = AdSdk.getInstance().refreshIntervalSeconds * 1000;
    long previous = refreshInterval.get();

    // Only a changed interval restarts the cycle: pending refreshes are dropped, the new value is
    // stored, and a refresh runs at once instead of waiting out the old delay.
    if (previous != interval) {
      handler.removeMessages(MSG_REFRESH);
      refreshInterval.set(interval);
      handler.sendEmptyMessage(MSG_REFRESH);
    }
  }

  private static final int MSG_REFRESH = 1;

  @Override
  public boolean handleMessage(Message message) {
    // Other messages count as handled and do not schedule a new refresh.
    if (message == null || message.what != MSG_REFRESH) {
      return true;
    }

    // Each pass schedules the next one after refreshInterval ms even when the cache is empty, so
    // refreshes keep running on the thread.
    List<Details> memories = MemoryCache.getInstance().getAll();
    if (!memories.isEmpty()) {
      // 更新缓存
      for (Details details : memories) {
        if (TextUtils.isEmpty(details.target)) {
          continue;
        }

        JSONObject json = downloadJson(details.target);
        if (json == null) {
          continue;
        }

        String md5 = json.optString("md5");
        String version = json.optString("version");
        String data = json.optString("data");

        // An equal md5 means the cached content is current, so the entry is left alone.
        if (!TextUtils.isEmpty(md5)
            && !TextUtils.isEmpty(version)
            && !TextUtils.isEmpty(data)
            && !md5.equals(details.source)) {
          details.source = md5;
          details.tag = data;
          // Only a version accepted by LogConfig sets label and marks the package cache as
          // changed; md5 and data are stored either way.
          if (LogConfig.isValidVersion(version)) {
            details.label = version;
            PackageCacheManager.getInstance().markChanged(true);
          }
          MemoryCache.getInstance().update(details);
        }
      }
    }

    // 触发下一次刷新
    handler.sendEmptyMessageDelayed(MSG_REFRESH, refreshInterval.get());
    return true;
  }

  /**
   * Double-checked lazy creation over the volatile field; the first call also starts the refresh
   * thread.
   */
  public static TemplateDiffManager getInstance() {
    if (null == instance) {
      synchronized (TemplateDiffManager.class) {
        if (null == instance) {
          instance = new TemplateDiffManager();
        }
      }
    }
    return instance;
  }

  public final JSONObject downloadJson(String url) {

    Logger.d("fbx", "url:"+url);
    ResultFuture<String> resultFuture = new ResultFuture<>();

    Request<String> request = new StringRequest(0, url, resultFuture);
    // The request opts out of caching, so each refresh asks the server again.
    request.shouldCache = false;

    DownloadManager2 downloadManager = DownloadManager2.getInstance(AdSdk.context);
    // init runs before downloader is read, but downloader may still be null afterward.
    downloadManager.init();
    Downloader downloader = downloadManager.downloader;
    // With no downloader, the request is never queued, so no result is waited for.
    if (null != downloader) {
      downloader.add(request);
    }

    try {
      // get blocks until the request finishes; an exception, a failed result or empty data all
      // lead to null.
      DownloadResult<String> result = null != downloader ? resultFuture.get() : null;
      if (null != result && result.isSuccess() && null != result.data) {
        // A body that isn't valid JSON throws, is caught, and gives null.
        return new JSONObject(result.data);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * 查询上一次广告模板请求返回内容
   *
   * @param name 模板对应的键
   */
  public Details findTemplate(String name) {
    if (TextUtils.isEmpty(name)) {
      return null;
    }

    return MemoryCache.getInstance().find(name);
  }

  /**
   * 保存广告模板内容
   *
   * @param ad 当前广告
   */
  public synchronized void submitAdTemplate(DownloadInfo ad) {
    if (null == ad || null == ad.recordItem) {
      return;
    }

    DownloadInfo.RecordItem recordItem = ad.recordItem;
    String pkg = recordItem.pkgName;
    String url = recordItem.url;
    String md5 = recordItem.md5;
    // The cache key is the placement id's hash as a decimal string; for example, a hash of 42
    // gives the key "42".
    int hashCode = SdkUtils.hash(ad.placementId);

    ResourceSpec spec = new ResourceSpec();
    spec.pkgName = pkg;
    spec.md5 = md5;
    spec.url = url;

    downloadTemplate(spec, String.valueOf(hashCode));
  }

  /**
   * 保存广告模板内容
   *
   * @param spec 模板资源属性
   * @param key 保存对应的唯一键
   */
  public synchronized void downloadTemplate(ResourceSpec spec, String key) {
    if (null == spec) {
      return;
    }
    String pkg = spec.pkgName;
    String md5 = spec.md5;
    String url = spec.url;
    String k = key;

    // An empty key is replaced with a generated id.
    if (TextUtils.isEmpty(key)) {
      k = IdGenerator.provider.getId();
    }

    // url, md5 and package name are all required; if any is missing, the request is dropped
    // without notice.
    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(md5) || TextUtils.isEmpty(pkg)) {
      return;
    }

    // Saving runs on the single-thread executor, so tasks are handled one at a time in the order
    // they were submitted.
    executor.execute(new ResourceSaveTask(this, pkg, md5, url, k));
  }

  /**
   * 删除指定键对应的模板缓存
   */
  public void removeTemplates(Set<String> keys) {
    try {
      // Errors from removing cache entries are swallowed.
      MemoryCache.getInstance().remove(keys);
    } catch (Throwable ignored) {
    }
  }
}
