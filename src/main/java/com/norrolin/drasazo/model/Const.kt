/*
 * Holds compile-time constants shared across the app: the preferences file name, backend base
 * addresses, ad placement identifiers, short action codes and a download address prefix. As const
 * vals in a companion object they are inlined at each use, so changing one needs every caller
 * rebuilt.
 */
package com.norrolin.drasazo.model

class Const {
    companion object {

        const val v = "1"

        /**
         * Name of the private SharedPreferences file that SettingFragment reads its stored ad
         * configuration from; renaming it leaves earlier saved values unread.
         */
        const val SKEYCONTEXT: String = "kidstreamx"
        const val ACODESIGH: String = "acodesign"
        const val BASE_URL = "https://api.sample-backend.example/"
        const val JX_URL = "http://parse.sample-backend.example/"

        //广点通广告
        const val AD_GDT_APPID = "YOUR_GDT_APP_ID"
        const val AD_GDT_SPLASH = "YOUR_GDT_SPLASH_ID"//开屏ID
        const val AD_GDT_BANNER = "YOUR_GDT_BANNER_ID"
        const val AD_GDT_INSERT = ""

        /**
         * Short action codes; where present, the trailing comments say which screen or event each
         * one tags.
         */
        const val act_hb= "hb"//banner
        const val act_ht= "ht"//热图列表
        const val act_hse= "hse"//专题
        const val act_vc= "vc"//详情
        const val act_delfav= "df"
        const val act_delhis= "dh"
        const val act_hm= "hm"   //专题点击更多
        const val act_nc= "nc"  //下一集
        const val act_hc= "hc"  //热词搜，详情页左下角热搜
        const val act_ss= "ss"  //搜索
        const val act_qh= "qh"
        const val act_qf= "qf"
        const val act_nt= "nt"  //new news
        const val act_hs= "hs"  //热搜ht
        const val act_ctu= "ctu"  //区域ht
        const val act_hst= "hst"  //专题ht
        const val act_hso= "hso"  //搜搜ht

        const val act_nl= "gn"  //获取最新列表
        const val act_rlink= "grl"  //获取link
        const val act_fav= "fv"
        const val act_hu= "hu"
        const val act_inserth= "inhistory"
        const val act_qhone= "qhone"
        const val act_allnews= "qnews"

        /**
         * Only a prefix; callers append a video id after the trailing vid= parameter.
         */
        const val DownloadUrl = "http://download.sample-video.example/videoid/?vid="
    }

}
