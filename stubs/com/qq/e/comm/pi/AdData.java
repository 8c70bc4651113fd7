// Stand-in for GDT's bound ad data: text, pattern type (2 = video); no player.
package com.qq.e.comm.pi;

public class AdData {
    public String title;
    public String desc;
    public int patternType;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getAdPatternType() {
        return patternType;
    }

    public <T> T getProperty(Class<T> type) {
        return null;
    }

    public interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
