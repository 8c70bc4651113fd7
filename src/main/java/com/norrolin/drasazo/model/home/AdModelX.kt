package com.norrolin.drasazo.model.home

import com.google.gson.annotations.SerializedName

/**
 * The ad switches kept in the kidstreamx preferences under adbean, one entry per ad place.
 */
class AdModelX {

    lateinit var infos: List<InfosBean>

    class InfosBean {
        var id: Int = 0
        // The JSON key is open; the annotation maps it to isOpen, the same as AdSetting.InfosBean.
        @SerializedName("open")
        var isOpen: Boolean = false
        var size: Double = 0.0
        var type: Int = 0
    }
}
