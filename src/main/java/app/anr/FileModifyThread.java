/*
 * Detects a blocked main thread. Each interval it posts ModifyCounterTask to the main looper and
 * checks whether modifyCount changed. If the count did not change, it watches /data/anr/traces.txt
 * for new modification times and sends message 200 for each change, or message 100 when the file
 * cannot be read.
 */
package app.anr;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.download.DownloadEventReporter;

public class FileModifyThread extends Thread {
    public final AnrDetector detector;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public long intervalMillis = 5000;

    /**
     * Baseline modification time of the trace file, or zero when the file is absent.
     */
    public long lastTraceModified;

    public volatile long lastCheckTime;
    /**
     * volatile because the main thread writes it through ModifyCounterTask while this thread reads
     * it.
     */
    public volatile int modifyCount = 0;

    public Runnable modifyTask = new ModifyCounterTask(this);

    public FileModifyThread(AnrDetector detector, long intervalMillis) {
        this.detector = detector;
        this.intervalMillis = intervalMillis;
        // Taking the baseline here keeps a trace file written before construction from being
        // counted as a change.
        this.lastTraceModified = getTraceModifiedTime();
    }

    public static int getModifyCount(FileModifyThread thread) {
        return thread.modifyCount;
    }

    public void run() {
        super.run();
        setName("ANR_FILE_MODIFY");
        while (!isInterrupted()) {
            int lastModifyCount = modifyCount;
            mainHandler.post(modifyTask);
            DownloadEventReporter.sleep(intervalMillis);
            // An unchanged count after sleeping means the posted task has not run, so the main
            // thread has been held for at least intervalMillis.
            if (lastModifyCount == modifyCount) { //主线程阻塞，需要读取/data/anr/traces.txt
                File trace = new File("/data/anr/traces.txt");
                boolean canRead = trace.exists() && trace.canRead();
                if (canRead) {
                    int count = 0;
                    int index = 0;
                    //发生了卡及时需要进行一次读取
                    while (lastModifyCount == modifyCount) {
                        //500ms读取一次
                        long modifyTime = getTraceModifiedTime();
                        // Both times must be nonzero. lastTraceModified is refreshed only inside
                        // this branch, so a zero baseline keeps this check false.
                        boolean isModified = modifyTime != 0 && lastTraceModified != 0 && lastTraceModified != modifyTime;
                        if (isModified) {
                            count ++;
                            lastTraceModified = getTraceModifiedTime();
                            if (detector.anrHandler != null) {
                                detector.anrHandler.obtainMessage(200, "/data/anr/traces.txt").sendToTarget();
                            }

                            // Sends at most three 200 messages per stall.
                            if (count >= 3) {
                                break;
                            }
                        } else {
                            //如果没有发生修改则需要按照500ms一次进行检查
                            DownloadEventReporter.sleep(500);
                        }
                        //如果检测了20s，仍没有发生变化则跳出循环
                        if (index++ > (20 * 1000) / 500) {
                            break;
                        }
                    }
                } else {
                    //如果文件不可读，距上次检查超过20s时发送通知
                    long now = System.currentTimeMillis();
                    // lastCheckTime starts at 0, so the first unreadable stall always sends 100.
                    // It is updated on every stall, so with stalls at 0, 5 and 10 s only the first
                    // one sends.
                    if (now - lastCheckTime > 20 * 1000) {
                        if (detector.anrHandler != null) {
                            detector.anrHandler.obtainMessage(100, null).sendToTarget();
                        }
                    }
                    lastCheckTime = now;
                }
            }
        }
    }

    public static int setModifyCount(FileModifyThread thread, int count) {
        thread.modifyCount = count;
        return count;
    }

    /**
     * Returns 0 when the file is missing. Unlike the check in run(), it does not require the file
     * to be readable.
     */
    public final long getTraceModifiedTime() {

        File trace = new File("/data/anr/traces.txt");
        boolean canRead = trace.exists();
        long time = 0;
        if (canRead) {
            time = trace.lastModified();
        }
        return time;
    }
}
