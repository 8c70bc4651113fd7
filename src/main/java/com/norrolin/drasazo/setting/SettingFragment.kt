/*
 * Settings screen: inflates its layout, then fills the header either with a banner ad or with a
 * random background picture, and builds a grouped list of five entries. The header choice comes
 * from a JSON ad configuration kept in the shared preferences file, or from a built-in default
 * when none is stored; the sixth entry of its infos list decides this screen. Any exception while
 * reading, parsing or applying that configuration lands in the catch branch, which loads one fixed
 * background instead. All five list items share one click listener.
 */
package com.norrolin.drasazo.setting

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.setting.SettingClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.norrolin.adtotal.utils.CustomShowNAd
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.Const
import com.norrolin.drasazo.model.home.AdModelX
import com.norrolin.drasazo.total.BaseFragment
import kotlin.random.Random

class SettingFragment : BaseFragment() {

    // Theme of the dialogs that the settings items open
    val dialogTheme = R.style.DialogTheme

    /**
     * Left empty, so count updates have no effect on this screen.
     */
    override fun updateSelectedCount(count: Int) {

    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        try {
            // activity!! throws if the fragment is detached, and the catch below then shows the
            // fallback background.
            val prefs: SharedPreferences = activity!!.getSharedPreferences(Const.SKEYCONTEXT, Context.MODE_PRIVATE)
            // Built-in ad configuration used when none has been stored yet
            val strAd: String? = prefs.getString("adbean", "{\n    \"infos\": [\n        {\n            \"id\": 1,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 1\n        },\n        {\n            \"id\": 2,\n            \"open\": true,\n            \"size\": 1,\n            \"type\": 1\n        },\n        {\n            \"id\": 3,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 4,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 5,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 6,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 7,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 8,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 9,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 10,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        }\n    ]\n}")
            // Gson maps the JSON onto AdModelX; with the default text, infos holds ten entries
            // with ids 1 to 10.
            val adModelX: AdModelX? = Gson().fromJson(strAd, AdModelX::class.java)
            // Index 5 is the sixth entry, id 6 in the default; a stored list with fewer than six
            // entries throws and falls to the catch.
            val model: AdModelX.InfosBean = adModelX!!.infos[5]
            // When open, the static background is hidden and the ad container is shown before the
            // ad loads into it; size is this entry's value, 0.2 in the default.
            if (model.isOpen) {
                val background = requireView().findViewById<ImageView>(R.id.iv_bg)
                background!!.visibility = View.GONE
                val adView = requireView().findViewById<FrameLayout>(R.id.tem_ad_setting)
                adView!!.visibility = View.VISIBLE
                CustomShowNAd(activity, adView).showGdt(0, 0, Const.AD_GDT_APPID, Const.AD_GDT_BANNER, true, true, model.size)
            } else {
                val arr: Array<String> = arrayOf(
                        "http://media.sample-backend.example/kids/bg4.jpg",
                        "http://media.sample-backend.example/kids/bg5.jpg",
                        "http://media.sample-backend.example/kids/bga.jpg",
                        "http://media.sample-backend.example/kids/bgb.jpg",
                        "http://media.sample-backend.example/kids/bgc.jpg"
                )
                // nextInt(5) returns 0 to 4, one index for each of the five addresses, so any of
                // them can be chosen.
                val index = Random.nextInt(5)
                Glide.with(this).load(arr[index]).into(requireView().findViewById<ImageView>(R.id.iv_bg))
            }
        } catch (ex: Exception) {
            // Fallback for any exception above, such as a parse error or a missing view: always
            // the first background picture.
            Glide.with(this).load("http://media.sample-backend.example/kids/bg4.jpg").into(requireView().findViewById<ImageView>(R.id.iv_bg))
        }
        // Items are created from the list view, but they appear only once the section below is
        // added to it; the chevron marks each as opening something.
        val item1: QMUICommonListItemView = requireView().findViewById<QMUIGroupListView>(R.id.qglist)!!.createItemView("兑换VIP")
        item1.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        val item2: QMUICommonListItemView = requireView().findViewById<QMUIGroupListView>(R.id.qglist)!!.createItemView("分享APP")
        item2.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        val item3: QMUICommonListItemView = requireView().findViewById<QMUIGroupListView>(R.id.qglist)!!.createItemView("益智游戏")
        item3.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        val item4: QMUICommonListItemView = requireView().findViewById<QMUIGroupListView>(R.id.qglist)!!.createItemView("免责声明")
        item4.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        val item5: QMUICommonListItemView = requireView().findViewById<QMUIGroupListView>(R.id.qglist)!!.createItemView("版本信息")
        item5.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        // One listener built with this fragment is shared by all five items.
        val listener = SettingClickListener(this)

        // Items are added in order, so they show top to bottom as item1 to item5; addTo then
        // attaches the finished section to the list view.
        QMUIGroupListView.newSection(activity).also {
            it.setTitle("相关设置")

            // Left icons get a width of 20dp, converted to pixels for the screen density, with
            // wrap-content height.
            it.setLeftIconSize(QMUIDisplayHelper.dp2px(context!!, 20), ViewGroup.LayoutParams.WRAP_CONTENT)

            it.addItemView(item1, listener)
            it.addItemView(item2, listener)
            it.addItemView(item3, listener)
            it.addItemView(item4, listener)
            it.addItemView(item5, listener)

        }.addTo(requireView().findViewById<QMUIGroupListView>(R.id.qglist))

    }


}
