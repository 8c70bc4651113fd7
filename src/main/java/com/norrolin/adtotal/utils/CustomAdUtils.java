package com.norrolin.adtotal.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.norrolin.adtotal.model.AdSetting;

public class CustomAdUtils {
    /**
     * The built-in ad switches, used while none are stored: ten places, all open.
     */
    public static final String DEFAULT_ADBEAN = "{\"infos\":[{\"id\":1,\"open\":true,\"size\":0.2,\"type\":1},"
            + "{\"id\":2,\"open\":true,\"size\":1,\"type\":1},{\"id\":3,\"open\":true,\"size\":0.2,\"type\":0},"
            + "{\"id\":4,\"open\":true,\"size\":0.2,\"type\":0},{\"id\":5,\"open\":true,\"size\":0.2,\"type\":0},"
            + "{\"id\":6,\"open\":true,\"size\":0.2,\"type\":0},{\"id\":7,\"open\":true,\"size\":0.2,\"type\":0},"
            + "{\"id\":8,\"open\":true,\"size\":0.2,\"type\":0},{\"id\":9,\"open\":true,\"size\":0.2,\"type\":0},"
            + "{\"id\":10,\"open\":true,\"size\":0.2,\"type\":0}]}";

    /**
     * 广告配置: the settings of the ad place at index (0 is the splash) from the stored ad switches.
     */
    public static AdSetting.InfosBean getPeizhi(Context context, int index) {
        // Read again on every call, so switches saved later apply at once; with nothing stored,
        // DEFAULT_ADBEAN is parsed.
        String json = context.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).getString("adbean", DEFAULT_ADBEAN);
        // An index past the list throws IndexOutOfBoundsException; the default list holds indexes
        // 0 to 9.
        return new Gson().fromJson(json, AdSetting.class).infos.get(index);
    }
}
