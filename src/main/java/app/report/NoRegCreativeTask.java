/*
 * Sends an event to the SDK's report sink with type no_reg_creative, unless the checker has
 * already checked it or refuses to claim its placement with status 0.
 */
package app.report;

import app.report.model.AdReportEvent;

import lib.ads.sdk.app.core.AdSdk;

public class NoRegCreativeTask implements Runnable {

  public final CreativeStatusChecker checker;
  public final AdReportEvent event;

  public NoRegCreativeTask(CreativeStatusChecker checker, AdReportEvent event) {
    this.checker = checker;
    this.event = event;
  }

  @Override public void run() {
    if (checker.isChecked(event) || !checker.claim(event.placementId, 0)) {
      return;
    }

    event.type = "no_reg_creative";
    AdSdk.getReportSink().submit(event);
  }
}
