package app.report.queue;

import app.report.model.ReportData;

/**
 * Common interface of ProviderReportSink and ReportQueue: submit one report, or flush.
 */
public interface ReportSink {

  void submit(ReportData reportData);

  void flush();
}
