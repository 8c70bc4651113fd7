/*
 * Intercepts interaction events and reports the start-play and open clicks itself, with a tag
 * picked by the holder's feedMode flag. It returns false for those two tags and true for every
 * other event.
 */
package app.video.controller;

import android.text.TextUtils;

import app.model.DownloadInfo;
import app.interaction.InteractionTracker;
import app.report.EventReporter;

public class PlayEventFilter implements InteractionTracker.EventFilter {
    public final NativeVideoHolder controller;

    public PlayEventFilter(NativeVideoHolder ctrl) {
        this.controller = ctrl;
    }

    @Override
    public boolean onEvent(
        int event_id, DownloadInfo info, String button, String event_tag, Object extras) {

        // Only event id 2 is examined, and any event lacking info, a button or a tag also returns
        // true untouched.
        if (event_id != 2) return true;
        if (info == null || TextUtils.isEmpty(button) || TextUtils.isEmpty(event_tag)) {
            return true;
        }
        if (event_tag.equals("click_start_play")) {
            // For example, feedMode true reports click_start, and false reports
            // click_start_detail.
            String tag = this.controller.feedMode ? "click_start" : "click_start_detail";
            EventReporter.report(this.controller.context, this.controller.videoInfo, button, tag, null);
            return false;
        }
        if (event_tag.equals("click_open")) {
            // Same split, written inverted: feed mode gives click_open, otherwise
            // click_open_detail, sent through reportClick rather than report.
            String tag = !this.controller.feedMode ? "click_open_detail" : "click_open";
            EventReporter.reportClick(this.controller.context, this.controller.videoInfo, button, tag);
            return false;
        }

        return true;
    }
}
