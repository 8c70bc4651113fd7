// Stand-in for the ad SDK's report store (a database table): kept in memory, failures marked.
package app.report.queue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReportStorage {
    public static final ReportStorage instance = new ReportStorage();
    public final Map<String, ReportQueue.ReportItem> saved = new LinkedHashMap<>();
    public final Set<String> failed = new HashSet<>();

    public static ReportStorage getInstance() {
        return instance;
    }

    public synchronized List<ReportQueue.ReportItem> loadAll() {
        return new ArrayList<>(saved.values());
    }

    public synchronized void save(ReportQueue.ReportItem item) {
        saved.put(item.id, item);
    }

    public synchronized void markFailed(ReportQueue.ReportItem item) {
        failed.add(item.id);
    }

    public synchronized void delete(ReportQueue.ReportItem item) {
        saved.remove(item.id);
        failed.remove(item.id);
    }

    public void commit() {
    }
}
