/*
 * Holds thread, retry and timeout settings; timeout starts at one, the others at zero.
 */
package app.model;

public class Config {
    public int threadCount = 0;
    public int retryCount = 0;
    public int timeout = 1;
}
