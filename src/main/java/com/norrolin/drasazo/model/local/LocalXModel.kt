/*
 * Same entry shape as HBModel's, plus the flags customChecked and isShowCheck for a row's check
 * box; infos throws if read before assignment.
 */
package com.norrolin.drasazo.model.local

class LocalXModel {

    lateinit var infos: List<InfosBean>

    class InfosBean {

        var tag: String? = null
        var name: String? = null
        var id: Int = 0
        var pic: String? = null
        var state: Int = 0
        var spic: String? = null
        var des: String? = null
        var customChecked: Boolean = false
        var isShowCheck: Boolean = false
    }
}
