// Stand-in for Pangle's settings: rewards at 80 % played, skip button after 5 s.
package app.ads.sdk.main.core;

public class AdSdk {
    public static final Settings settings = new Settings();

    public static Settings getSettings() {
        return settings;
    }

    public static class Settings {
        public final SlotConfig slotConfig = new SlotConfig();
        public int skipTime = 5;

        public SlotConfig getSlotConfig(String slotId) {
            return slotConfig;
        }

        public int getSkipTime(String slotId) {
            return skipTime;
        }
    }

    public static class SlotConfig {
        public int rewardPercent = 80;
    }
}
