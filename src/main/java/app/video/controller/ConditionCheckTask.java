/*
 * Runnable that logs the controller's condition check and, when the check holds, sends empty
 * message 312 to the controller's handler.
 */
package app.video.controller;

import app.utils.Logger;

public class ConditionCheckTask implements Runnable {
    public final NativeVideoController controller;

    public ConditionCheckTask(NativeVideoController ctrl) {
        this.controller = ctrl;
    }

    @Override
    public void run() {
        Logger.log(
            "NativeVideoController",
            new StringBuilder("checkCondition():")
                .append(NativeVideoController.checkCondition(this.controller))
                .toString());
        // The check is evaluated again here rather than reusing the logged value.
        if (NativeVideoController.checkCondition(this.controller)) {
            this.controller.handler.sendEmptyMessage(312);
        }
    }
}
