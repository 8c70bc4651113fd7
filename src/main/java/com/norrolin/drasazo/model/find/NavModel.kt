package com.norrolin.drasazo.model.find

class NavModel {

    lateinit var infos: List<InfosBean>

    class InfosBean {
        var name: String? = null
        var id: Int = 0
    }
}
