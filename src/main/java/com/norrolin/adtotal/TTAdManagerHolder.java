package com.norrolin.adtotal;

import vendor.ads.open.sdk.core.AdManager;

/**
 * Holds the app's one ad manager, made on first use.
 */
public class TTAdManagerHolder {
    private static AdManager adManager;

    /**
     * Synchronized so two first callers cannot each create a manager.
     */
    public static synchronized AdManager get() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        return adManager;
    }
}
