/*
 * Limits request rate with a sliding-window log. Each accepted request is queued with its time and
 * key, and a new one is refused while the queue is full and its oldest entry is still inside the
 * window. The cap and window length come from the SDK's LimitConfig. acquire runs this check, sets
 * the shared blocked flag and posts a ResetTask on the main looper to clear it. The flag and the
 * delay are static, so every instance shares them.
 */
package app.ratelimit;

import android.os.Handler;
import android.os.Looper;

import sdk.core.ad.base.app.applist.LimitConfig;
import sdk.core.ad.base.app.AdSdk;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class RequestLimiter {

    public static volatile RequestLimiter instance;

    public static RequestLimiter getInstance() {
        if (instance == null) {
            synchronized (RequestLimiter.class) {
                if (instance == null) {
                    instance = new RequestLimiter();
                }
            }
        }
        return instance;
    }

    public static volatile boolean blocked;
    public static volatile long blockDelay;
    public final Queue<RequestRecord> requests = new LinkedList<>();
    public final LimitConfig config = AdSdk.createLimitConfig();
    public Handler handler;

    /**
     * A refused request is not queued, and each accepted call drops at most one oldest entry.
     * Example: max 3, window 1000 ms, entries at 0, 200 and 400; a call at 700 sees a span of 700,
     * stores a delay of 300 and returns true. A call at 1200 sees a span of 1200, drops the entry
     * at 0 and queues 1200.
     */
    public final synchronized boolean isOverLimit(String key) {
        long now = System.currentTimeMillis();
        int max = config.maxRequests;
        long durationMs = config.windowMillis;

        if (requests.size() >= max) {
            long firstReqTime = requests.peek().timestamp;
            // abs keeps the span positive even if the clock has moved backwards.
            long timeSpan = Math.abs(now - firstReqTime);

            if (timeSpan > durationMs) {
                requests.poll();
                requests.offer(new RequestRecord(now, key));
            } else {
                long delay = durationMs - timeSpan;
                setBlockDelay(delay);
                return true;
            }
        } else {
            requests.offer(new RequestRecord(now, key));
        }
        return false;
    }

    /**
     * 当前滑动窗口记录的请求中，哪些请求最多。
     */
    public synchronized String getMostFrequent() {
        Map<String, Integer> map = new HashMap<>();
        for (RequestRecord record : requests) {
            if (map.containsKey(record.key)) {
                int count = map.get(record.key);
                map.put(record.key, count + 1);
            } else {
                map.put(record.key, 1);
            }
        }
        // Ties keep the first key in HashMap iteration order; with no records the loop never runs
        // and the empty string is returned.
        int maxCount = Integer.MIN_VALUE;
        String key = "";
        for (String k : map.keySet()) {
            int count = map.get(k);
            if (maxCount < count) {
                maxCount = count;
                key = k;
            }
        }
        return key;
    }

    /**
     * isOverLimit must run first because it stores the blockDelay that scheduleReset reads.
     * Returns true when the call is refused, and each refused call posts one more reset.
     */
    public synchronized boolean acquire(String key) {
        if (isOverLimit(key)) {
            setBlocked(true);
            scheduleReset(blockDelay);
        } else {
            setBlocked(false);
        }
        return blocked;
    }

    public final synchronized void scheduleReset(long delay) {
        if (handler == null) {
            // Bound to the main looper, so the reset runs on the main thread whichever thread set
            // the block.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new ResetTask(this), delay);
    }

    public final synchronized void setBlocked(boolean blocked) {
        RequestLimiter.blocked = blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public final synchronized void setBlockDelay(long blockDelay) {
        RequestLimiter.blockDelay = blockDelay;
    }

    private static class RequestRecord {

        public final long timestamp;
        public final String key;

        public RequestRecord(long timestamp, String key) {
            this.timestamp = timestamp;
            this.key = key;
        }
    }
}
