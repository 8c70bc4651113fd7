// Stand-in for the ad SDK's creative-status check: nothing checked yet, each placement claimed once.
package app.report;

import java.util.HashSet;
import java.util.Set;

import app.report.model.AdReportEvent;

public class CreativeStatusChecker {
    public final Set<String> claimed = new HashSet<>();

    public boolean isChecked(AdReportEvent event) {
        return false;
    }

    public synchronized boolean claim(String placementId, int value) {
        return claimed.add(placementId);
    }
}
