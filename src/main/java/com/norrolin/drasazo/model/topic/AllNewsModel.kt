/*
 * A code plus a list of news items, each with a title, two pictures, a time and a content link;
 * items are Serializable, so one can be passed on alone.
 */
package com.norrolin.drasazo.model.topic

import java.io.Serializable

class AllNewsModel {

    var code: Int = 0
    lateinit var info: List<InfoBean>

    class InfoBean : Serializable {
        var title: String = ""
        var opic: String = ""
        var otherpic: String = ""
        var time: Long = 0
        var contentlink: String = ""
    }
}
