/*
 * Hands reports to a content provider through ContentProviderHelper. Submit sends the report's
 * JSON as a string, and flush asks the resolver for the type of a logStatusInit URI. Every error
 * is swallowed.
 */
package app.report.queue;

import android.content.ContentResolver;
import android.net.Uri;

import app.report.model.ReportData;

import lib.ads.sdk.app.multiprocess.provider.ContentProviderHelper;

public class ProviderReportSink implements ReportSink {

  @Override
  public void submit(ReportData reportData) {
    try {
      if (null == reportData) {
        return;
      }
      ContentProviderHelper.report(reportData.toJson().toString());
    } catch (Throwable ignored) {
    }
  }

  @Override
  public void flush() {
    try {
      ContentResolver resolver = ContentProviderHelper.getResolver();
      if (null != resolver) {
        // The returned type is ignored; the call is made only to reach the provider with this URI.
        resolver.getType(
            Uri.parse(ContentProviderHelper.getUriPrefix() + "logStatusInit"));
      }
    } catch (Throwable ignored) {
    }
  }
}
