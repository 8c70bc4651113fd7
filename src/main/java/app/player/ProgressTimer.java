/*
 * Handles one progress tick: it records the time, resets the holder state, and reports the
 * position and playing flag to the callback. It then queues the progress task after 100 ms and
 * schedules the next step.
 */
package app.player;

public class ProgressTimer implements Runnable {
    public final VideoPlayer owner;

    public ProgressTimer(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.lastTick = System.currentTimeMillis();
        // The holder is used without a null check, so it must be set before this runs.
        owner.holder.setState(0);
        boolean playing = !owner.paused;

        if (owner.callback == null || owner.position != 0) {
            if (owner.callback != null) owner.callback.onStateChanged(
                    true, owner.position, playing
            );
        } else {
            owner.callback.onStateChanged(
                    true, 0, playing
            );
        }

        if (owner.handler != null) {
            owner.handler.postDelayed(owner.progressTask, 100);
        }

        owner.scheduleNext();
    }
}
