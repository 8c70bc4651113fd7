/*
 * Queues reports, stores them and sends them on one single-thread executor, so submits and reloads
 * run one at a time in order. Each submit wraps the report's JSON in an item with a random UUID,
 * saves it, then tries to send every pending item. Sent items are removed from both the list and
 * storage, while failed ones are marked and kept for a later pass. Flush reloads stored items into
 * the pending list.
 */
package app.report.queue;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.report.model.ReportData;

import lib.support.base.util.LogConfig;
import lib.ads.sdk.app.core.AdRepository;
import lib.ads.sdk.app.core.AdSdk;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ReportQueue implements ReportSink {

  /**
   * Batch size passed to the repository's send; a subclass can override it.
   */
  public int getBatchSize() {
    return 5;
  }

  /**
   * Synchronized list shared with QueueLoadTask; new items go in at the front.
   */
  public final List<ReportItem> pending = Collections.synchronizedList(new LinkedList<ReportItem>());
  public final ExecutorService executor = Executors.newSingleThreadExecutor();
  public final ReportStorage storage = ReportStorage.getInstance();

  @Override public void flush() {
    executor.execute(new QueueLoadTask(this));
  }

  @Override public void submit(ReportData report) {
    if (null == report) {
      return;
    }

    ReportItem item = new ReportItem(UUID.randomUUID().toString(), report.toJson());
    FlushTask flushTask = new FlushTask(item);
    flushTask.executeOnExecutor(executor);
  }

  public static class ReportItem {

    public final String id;
    public final JSONObject json;

    public ReportItem(String id, JSONObject json) {
      this.id = id;
      this.json = json;
    }
  }

  class FlushTask extends AsyncTask<Void, Void, Void> {

    public ReportItem item;

    public FlushTask(ReportItem item) {
      this.item = item;
    }

    @Override protected Void doInBackground(Void... params) {
      // 先保存数据
      pending.add(0, item);
      // Saving before sending keeps an unsent item in storage for a later flush.
      storage.save(item);

      // 开始上报数据
      if (LogConfig.isEnabled(AdSdk.context)) {
        int batchSize = getBatchSize();
        for (Iterator<ReportItem> iterator = pending.iterator(); iterator.hasNext(); ) {
          ReportItem next = iterator.next();
          // Items without JSON or an id are skipped but stay in the list.
          if (null == next.json || TextUtils.isEmpty(next.id)) {
            continue;
          }

          if (!((AdRepository) AdSdk.getRepository()).send(next.json, batchSize)) {
            storage.markFailed(next);
            storage.commit();
            continue;
          }

          iterator.remove();
          storage.delete(next);
        }
      }

      return null;
    }
  }
}
