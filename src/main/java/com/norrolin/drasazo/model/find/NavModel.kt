/*
 * A list of named, numbered entries; each entry is Serializable, so it can go into extras.
 */
package com.norrolin.drasazo.model.find

import java.io.Serializable

class NavModel {

    lateinit var infos: List<InfosBean>

    class InfosBean : Serializable {
        var name: String = ""
        var id: Int = 0
    }
}
