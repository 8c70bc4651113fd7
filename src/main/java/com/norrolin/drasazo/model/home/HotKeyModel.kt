/*
 * A list of hot keywords, each with an optional name and an id.
 */
package com.norrolin.drasazo.model.home

class HotKeyModel {

    lateinit var infos: ArrayList<InfosBean>

    class InfosBean {
        var name: String? = null
        var id: Int = 0
    }
}
