/*
 * Serializable bundle for playback: one VinfoModel playdata entry's link list, two positions, the
 * video's id, name and picture, and a time value. Serializing it succeeds only if LinkBean is
 * serializable too. The constructor takes non-null values, though the fields stay nullable.
 */
package com.norrolin.drasazo.model.home

import java.io.Serializable

class VplayModel : Serializable {
    var playdata: List<VinfoModel.InfosBean.PlaydataBean.LinkBean>?
    var vipposition: Int?
    var currentPosition: Int?
    var vId: Int?
    var vName: String?
    var vPic: String?
    var htime: Long?

    constructor(playdata: List<VinfoModel.InfosBean.PlaydataBean.LinkBean>, vipposition: Int?, currentPosition: Int?, vId: Int, vName: String, vPic: String, htime: Long) {

        this.playdata = playdata
        this.vipposition = vipposition
        this.currentPosition = currentPosition
        this.vId = vId
        this.vName = vName
        this.vPic = vPic
        this.htime = htime
    }

}
