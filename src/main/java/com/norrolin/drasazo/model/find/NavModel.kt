package com.norrolin.drasazo.model.find

class NavModel {

    lateinit var infos: List<InfosBean>

    class InfosBean {
        var name: String = ""
        var id: Int = 0
    }
}
