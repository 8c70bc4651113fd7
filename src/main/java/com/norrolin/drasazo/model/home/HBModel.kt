/*
 * Plain holder for a list of entries with tag, name, id, pictures, state and description; infos
 * throws if read before assignment.
 */
package com.norrolin.drasazo.model.home

class HBModel {

    lateinit var infos: List<InfosBean>


    class InfosBean {
        var tag: String? = null
        var name: String? = null
        var id: Int = 0
        var pic: String? = null
        var state: Int = 0
        var spic: String? = null
        var des: String? = null

    }
}
