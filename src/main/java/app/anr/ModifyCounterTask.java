/*
 * Runs on the main looper and adds one to the thread's modifyCount. The value wraps to 0 when it
 * reaches Integer.MAX_VALUE.
 */
package app.anr;

public class ModifyCounterTask implements Runnable {
    public final FileModifyThread monitor;

    public ModifyCounterTask(FileModifyThread monitor) {
        this.monitor = monitor;
    }

    public void run() {
        FileModifyThread.setModifyCount(monitor, (FileModifyThread.getModifyCount(monitor) + 1) % Integer.MAX_VALUE);
    }
}
