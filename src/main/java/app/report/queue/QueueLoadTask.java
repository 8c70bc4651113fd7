/*
 * Runs on the queue's executor: it moves every stored record into the queue's pending list, then
 * commits storage.
 */
package app.report.queue;

import java.util.List;

public class QueueLoadTask implements Runnable {

  public final ReportQueue sink;

  public QueueLoadTask(ReportQueue sink) {
    this.sink = sink;
  }

  @Override
  public void run() {
    List<ReportQueue.ReportItem> records = sink.storage.loadAll();
    sink.pending.addAll(records);
    sink.storage.commit();
  }
}
