/*
 * Clears the limiter's shared blocked flag when run, ending a block that scheduleReset posted.
 */
package app.ratelimit;

public class ResetTask implements Runnable {

    public final RequestLimiter limiter;

    public ResetTask(RequestLimiter limiter) {
        this.limiter = limiter;
    }

    @Override
    public void run() {
        limiter.setBlocked(false);
    }
}
