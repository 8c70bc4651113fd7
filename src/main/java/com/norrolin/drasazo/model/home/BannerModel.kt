/*
 * Adapts an image address and caption for XBanner, which loads each slide from getXBannerUrl's
 * return value.
 */
package com.norrolin.drasazo.model.home

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

class BannerModel(val img: String, val des: String) : SimpleBannerInfo() {
    val imgUrl: String? = img

    val titleDes: String? = des
    override fun getXBannerUrl(): Any? {
        return imgUrl
    }

}
