// Stand-in for the ad SDK's report settings: memory info on.
package app.report2;

public class ReportConfig {
    public static int memEnabled = 1;
}
