/*
 * Sends an event to the SDK's report sink with type reg_creative, unless the checker has already
 * checked it or refuses to claim its placement with status 1.
 */
package app.report;

import app.report.model.AdReportEvent;

import lib.ads.sdk.app.core.AdSdk;

public class RegCreativeTask implements Runnable {

  public final CreativeStatusChecker checker;
  public final AdReportEvent event;

  public RegCreativeTask(CreativeStatusChecker checker, AdReportEvent event) {
    this.checker = checker;
    this.event = event;
  }

  @Override public void run() {
    if (checker.isChecked(event) || !checker.claim(event.placementId, 1)) {
      return;
    }

    event.type = "reg_creative";
    AdSdk.getReportSink().submit(event);
  }
}
