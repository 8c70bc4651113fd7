package com.norrolin.adtotal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ad switches kept in the kidstreamx preferences under adbean, one entry per ad place.
 */
public class AdSetting {
    public List<InfosBean> infos;

    public static class InfosBean {
        public int id;
        /**
         * The stored JSON says open; this annotation lets Gson fill isOpen from it.
         */
        @SerializedName("open")
        public boolean isOpen;
        public double size;
        public int type;
    }
}
