/*
 * Shows one video's detail screen: it reads the video id from the launching intent, fetches the
 * video info through VideoApi on an io thread and hands the result to VinfoInfoObserver on the
 * main thread. bindViews fills the header, the description, the state line, the episode list, the
 * related grid and the action buttons from a VinfoModel, then requests this video's play history.
 * The episodes chosen for download arrive through setDownModels and are used by downloadSelected,
 * which queues each one with VideoDownloader into a folder named after the video. onNewIntent
 * reuses the same screen for another video by clearing the episode adapter and fetching again, and
 * onResume refreshes the play history once a model is held.
 */
package com.norrolin.drasazo.home.vinfo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.download.vinfo.AdConfirmListener
import app.download.vinfo.AdWaitDialogListener
import app.download.vinfo.AppBarScrollListener
import app.download.vinfo.AppBarStateListener
import app.download.vinfo.BackButtonListener
import app.download.vinfo.DescriptionClickSpan
import app.download.vinfo.DownPanelCloseListener
import app.download.vinfo.DownPanelHideListener
import app.download.vinfo.FavoriteObserver
import app.download.vinfo.HistoryPositionObserver
import app.download.vinfo.VideoDownloader
import app.download.vinfo.VinfoDownloadClickListener
import app.download.vinfo.VinfoInfoObserver
import app.network.RetrofitHolder
import app.network.requestActivation
import app.api.FavHistoryApi
import app.api.VideoApi

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.VMoreAdapter
import com.norrolin.drasazo.adapter.VinfoPlayAdapter
import com.norrolin.drasazo.customview.SpaceItemDecoration
import com.norrolin.drasazo.model.home.AdModelX
import com.norrolin.drasazo.model.home.VinfoModel
import com.norrolin.drasazo.model.local.DownModel
import com.norrolin.drasazo.total.BaseActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlin.jvm.internal.Ref

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import unnamed.VinfoFavClickListener
import unnamed.VinfoPlayClickListener
import unnamed.VinfoShareClickListener

class VinfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read from the "vIID" extra in both onCreate and onNewIntent. A missing extra leaves it at 0,
     * and 0 is still sent to fetchVideoInfo.
     */
    var videoId : Int = 0
    var appBarState: AppBarState? = null
    /**
     * Passed to each new VinfoPlayAdapter. Nothing in this class changes it, so it stays false.
     */
    private var isPlayReversed = false
    var playAdapter: VinfoPlayAdapter? = null
    var vinfoModel: VinfoModel? = null
    var appBarOffset = 0
    var lastClickTime: Long = 0
    /**
     * Stays null until setDownModels is called, so downloadSelected treats null and an empty list
     * alike.
     */
    private var downModels: ArrayList<DownModel>? = null
    var isAutoPlay = true
    /**
     * Set in bindViews to the video name plus "/". It stays "" until a model has been bound, and
     * that empty value would then be passed to every startDownload call.
     */
    private var downloadFolder = ""
    // One scroll listener for every new intent; the app bar keeps a listener only once
    private val scrollListener = AppBarScrollListener(this)

    /**
     * makeStatusBarTransparent runs before super.onCreate and setContentView, and the layout is
     * inflated before any findViewById call below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        makeStatusBarTransparent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vinfo)
        videoId = intent.getIntExtra("vIID",0)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener(BackButtonListener(this))

        val appBar = findViewById<AppBarLayout>(R.id.appbar_vinfo)
        appBar.addOnOffsetChangedListener(AppBarStateListener(this))
        loadVideoInfo()

        findViewById<RelativeLayout>(R.id.rl_other).setOnClickListener(
            DownPanelCloseListener(
                this
            ))
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Called when the activity is reused for another video. The layout is already inflated, so
     * only the id, the listeners and the data are reset before loadVideoInfo runs again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        videoId = intent.getIntExtra("vIID",0)
        // Detaching the old adapter empties the episode list until the new response is bound, so
        // the previous video's episodes are not left on screen.
        playAdapter=null
        findViewById<RecyclerView>(R.id.rcy_list).adapter = playAdapter
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.setNavigationOnClickListener(BackButtonListener(this))
        val appBar = findViewById<AppBarLayout>(R.id.appbar_vinfo)
        // Unlike onCreate, this passes the shared scrollListener field, so each new intent hands
        // the app bar the same instance.
        appBar.addOnOffsetChangedListener(scrollListener)

        // The tap area now gets a DownPanelHideListener, where onCreate gave it a
        // DownPanelCloseListener.
        findViewById<RelativeLayout>(R.id.rl_other).setOnClickListener(
            DownPanelHideListener(
                this
            )
        )
        loadVideoInfo()
    }

    override fun onResume() {
        super.onResume()
        // Skipped while vinfoModel is still null, so the history is only requested again on a
        // resume after a model has been stored.
        vinfoModel?.let { loadPlayRecord(it) }
    }

    /**
     * Holds the three app bar states stored in appBarState. The INTERNEDIATE spelling must be kept
     * wherever the value is referenced.
     */
    enum class AppBarState {
        EXPANDED, COLLAPSED, INTERNEDIATE
    }

    /**
     * Sets the quality and back listeners again on every call, which replaces the old ones rather
     * than adding more, and then starts the info request.
     */
    fun loadVideoInfo(){
        findViewById<TextView>(R.id.tv_d_qxd_1).setOnClickListener {
            onClick(it)
        }
        findViewById<TextView>(R.id.tv_d_qxd_2).setOnClickListener {
            onClick(it)
        }
        findViewById<TextView>(R.id.tv_d_qxd_3).setOnClickListener {
            onClick(it)
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // The network call runs on the io scheduler and VinfoInfoObserver receives the result on
        // the main thread, so the observer can touch views.
        RetrofitHolder.retrofit.create(VideoApi::class.java).fetchVideoInfo("1","vc",videoId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            VinfoInfoObserver(this)
        )

    }

    /**
     * The three quality labels map to indices 0, 1 and 2 in the order they appear. iv_back closes
     * the screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_d_qxd_1 -> {
                downloadSelected(0)
            }
            R.id.tv_d_qxd_2 -> {
                downloadSelected(1)
            }
            R.id.tv_d_qxd_3 -> {
                downloadSelected(2)
            }
            R.id.iv_back -> {
                finish()
            }

        }
    }
    /**
     * quality is the index chosen in onClick, 0 to 2, and it is passed unchanged for every
     * episode.
     */
    fun downloadSelected(quality:Int){
        // No list yet (no row tapped) or an empty one shows a toast and starts nothing.
        if ((downModels?.size ?: 0) <=0) {
            Toast.makeText(this, "至少选择一集进行下载", Toast.LENGTH_SHORT).show()
            return
        }
        // The download panel is hidden before any job starts, even if a later startDownload call
        // fails.
        findViewById<RelativeLayout>(R.id.rl_total_d).visibility = View.GONE
        // One downloader instance serves the whole loop.
        val downloader = VideoDownloader(this)
        // Each selected episode is queued separately with the same quality index and the folder
        // named after the video.
        for (downmodel in downModels!!) {
            // Links from these hosts, or links without "http", are passed with the flag set
            if (downmodel.dlink.contains("vvpp.360anquan") || downmodel.dlink.contains("video.f2fun") || !downmodel.dlink.contains("http")) {
                downloader.startDownload(quality,downmodel, true,downloadFolder, this)
            } else {
                downloader.startDownload(quality,downmodel, false,downloadFolder, this)
            }
        }
    }
    /**
     * Any exception thrown while binding goes to the empty catch at the end, so the steps after
     * the failing one are skipped and nothing is reported.
     */
    fun bindViews(vinfoModel: VinfoModel) {
        try {
            // The same folder string is reused by downloadSelected for each episode of this video.
            downloadFolder = vinfoModel.infos.info.v_name+"/"
            // The v_spic image is preferred for the background, and v_pic is loaded only when
            // v_spic is empty.
            if (vinfoModel.infos.info.v_spic.isNotEmpty()) {
                Glide.with(this).load(vinfoModel.infos.info.v_spic).into(findViewById<ImageView>(R.id.iv_bg))
            } else {
                Glide.with(this).load(vinfoModel.infos.info.v_pic).into(findViewById<ImageView>(R.id.iv_bg))
            }
            val descriptionClickSpan = DescriptionClickSpan(this, vinfoModel)
            // Long descriptions are cut and end with a clickable "[展开]" marker
            if (vinfoModel.infos.info.v_des.length > 250) {

                // For example, a 300-character description keeps its first 245 characters and adds
                // the 4-character marker, giving 249 characters. A description of exactly 250
                // characters is shown whole.
                var start = vinfoModel.infos.info.v_des.substring(0, 245);
                var marker = if (vinfoModel.infos.info.v_des.length > 250) "[展开]" else "";
                var builder = SpannableStringBuilder(start + marker)
                // Both spans cover only the marker, from index 245 to the end. The inclusive end
                // means text appended later would join the span.
                builder.setSpan(descriptionClickSpan, (start).length, (start + marker).length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                var foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#000000"))
                builder.setSpan(foregroundColorSpan, (start).length, (start + marker).length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                findViewById<TextView>(R.id.tv_des).text = builder;
                // LinkMovementMethod is what routes taps to the click span, so without it the
                // marker would not respond.
                findViewById<TextView>(R.id.tv_des).movementMethod = android.text.method.LinkMovementMethod.getInstance()
            } else {
                findViewById<TextView>(R.id.tv_des).text = vinfoModel.infos.info.v_des
            }

            findViewById<TextView>(R.id.tv_name).text = vinfoModel.infos.info.v_name
            // Concatenating with "" turns v_douban into text, whatever its type.
            findViewById<TextView>(R.id.tv_douban).text = "" + vinfoModel.infos.info.v_douban
            findViewById<TextView>(R.id.tv_actor).text = vinfoModel.infos.info.v_actor
            findViewById<TextView>(R.id.tv_tags).text = vinfoModel.infos.info.v_note
            // A v_state of 0 shows the finished label and hides the counter. Any other value is
            // shown as the episode reached, for example 12 gives "更新至12".
            if (vinfoModel.infos.info.v_state == 0) {
                findViewById<TextView>(R.id.tv_state).text = "完结"
                findViewById<TextView>(R.id.tv_to_num).visibility = View.GONE

            } else {
                findViewById<TextView>(R.id.tv_state).text = "连载中"
                findViewById<TextView>(R.id.tv_to_num).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_to_num).text = "更新至" + vinfoModel.infos.info.v_state
            }
            // v_addtime is taken as seconds and multiplied by 1000 to get the milliseconds that
            // Date expects.
            findViewById<TextView>(R.id.tv_add_time).text =
                SimpleDateFormat("yyyy-MM-dd").format(Date(vinfoModel.infos.info.v_addtime * 1000))
            // True only when the added date and the current date format to the same day string in
            // the device's default time zone.
            var isTodayBrandNew = SimpleDateFormat("yyyy-MM-dd").format(Date(vinfoModel.infos.info.v_addtime * 1000)) == SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
            // 99999 is the value used when v_longtxt holds no "vip".
            var vipStartDuration: Int = 99999;
            // A "vip" entry carries its number after the '$'
            if (vinfoModel.infos.info.v_longtxt.contains("vip"))
                // Takes the text between the first and second '$', for example "vip$8$x" gives 8.
                // A missing '$' or a non-numeric part throws, and the outer catch then ends
                // binding here.
                vipStartDuration = vinfoModel.infos.info.v_longtxt.split("$")[1].toInt();
            // Only the first play source is listed. With no sources, the episode list and the
            // three listeners in this block are left as they were.
            if (vinfoModel.infos?.playdata != null && vinfoModel.infos.playdata.size > 0) {
                val arraylist = vinfoModel.infos.playdata[0].link

                val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.rcy_list).layoutManager = linearLayoutManager
                // The adapter receives today's flag, the vip start value and the video's id, name
                // and picture, so it can act without going back to this activity.
                playAdapter = VinfoPlayAdapter(
                    this,
                    arraylist,
                    isTodayBrandNew,
                    isAutoPlay,
                    vipStartDuration,
                    isPlayReversed,
                    vinfoModel.infos.info.v_id,
                    vinfoModel.infos.info.v_name,
                    vinfoModel.infos.info.v_pic
                )
                findViewById<RecyclerView>(R.id.rcy_list).adapter = playAdapter
                // Each view gets its own VinfoShareClickListener, told apart by the first argument
                // (0 to 3 across this method).
                findViewById<TextView>(R.id.tv_more_1).setOnClickListener(
                    VinfoShareClickListener(
                        0,
                        this
                    )
                )
                findViewById<ImageView>(R.id.iv_more).setOnClickListener(
                    VinfoShareClickListener(
                        1,
                        this
                    )
                )
                findViewById<TextView>(R.id.tv_tv_more).setOnClickListener(
                    VinfoShareClickListener(
                        2,
                        this
                    )
                )
            }
            // The related videos are shown in a two-column grid.
            val vMoreAdapter = VMoreAdapter(this, vinfoModel.infos.more)
            findViewById<RecyclerView>(R.id.rcy_list_more).layoutManager =
                GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.rcy_list_more).adapter = vMoreAdapter
            // Added once, since a new intent binds the views again
            if (findViewById<RecyclerView>(R.id.rcy_list_more).itemDecorationCount == 0) findViewById<RecyclerView>(R.id.rcy_list_more).addItemDecoration(
                SpaceItemDecoration(
                    QMUIDisplayHelper.dp2px(
                        this@VinfoActivity,
                        3
                    ), 2
                )
            )
            findViewById<ImageView>(R.id.iv_share).setOnClickListener(
                VinfoShareClickListener(
                    3,
                    this
                )
            )
            // Ref.BooleanRef and Ref.IntRef box copies of the values taken when binding, so the
            // listener keeps those values even if the locals change.
            findViewById<ImageView>(R.id.iv_download).setOnClickListener(
                VinfoDownloadClickListener(
                    this,
                    vinfoModel,
                    Ref.BooleanRef().apply { element = isTodayBrandNew },
                    Ref.IntRef().apply { element = vipStartDuration }
                )
            )

            findViewById<ImageView>(R.id.iv_fav).setOnClickListener(
                VinfoFavClickListener(
                    0,
                    this,
                    vinfoModel
                )
            )
            findViewById<TextView>(R.id.tv_fav).setOnClickListener(
                VinfoFavClickListener(
                    1,
                    this,
                    vinfoModel
                )
            )

            // Requests the play history for the video just bound, so a fresh bind does not wait
            // for the next onResume.
            loadPlayRecord(vinfoModel)

            // The two play buttons share the same model and vip start value and differ only by the
            // index 0 or 1.
            findViewById<TextView>(R.id.tv_play_bottom).setOnClickListener(
                VinfoPlayClickListener(
                    0,
                    this,
                    vinfoModel,
                    Ref.ObjectRef<Int>().apply { element = vipStartDuration }
                )
            )
            findViewById<TextView>(R.id.tv_play).setOnClickListener(
                VinfoPlayClickListener(
                    1,
                    this,
                    vinfoModel,
                    Ref.ObjectRef<Int>().apply { element = vipStartDuration }
                )
            )
        } catch (e: Exception) {

        }

    }

    /**
     * vinfoModel is dereferenced with !!, so callers must pass a model that is not null. Both
     * callers here do.
     */
    fun loadPlayRecord(vinfoModel: VinfoModel?){
        // The stored "acodesign" value is sent as is, and "" is sent when the preference is
        // missing. The result goes to HistoryPositionObserver on the main thread.
        RetrofitHolder.retrofit.create(FavHistoryApi::class.java).fetchVideoHistoryItem("1", "qhone", getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).getString("acodesign",""), vinfoModel!!.infos.info.v_id).subscribeOn(
            Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            HistoryPositionObserver(
                this
            )
        )
    }

    /**
     * The given intent is started here only when the ad prompt is off. When the dialog is shown,
     * this method does not start it.
     */
    fun checkVipAndPlay(intent: Intent) {
        // The stored "adbean" JSON is parsed when present. Otherwise the inline default with ten
        // entries is used, in which every entry is open.
        val adModelX = Gson().fromJson<AdModelX>(
            getSharedPreferences("kidstreamx",Context.MODE_PRIVATE).getString("adbean", "{\n" +
                    "    \"infos\": [\n" +
                    "        {\n" +
                    "            \"id\": 1,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 0.2,\n" +
                    "            \"type\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 2,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 1,\n" +
                    "            \"type\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 3,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 0.2,\n" +
                    "            \"type\": 0\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 4,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 0.2,\n" +
                    "            \"type\": 0\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 5,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 0.2,\n" +
                    "            \"type\": 0\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 6,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 0.2,\n" +
                    "            \"type\": 0\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 7,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 0.2,\n" +
                    "            \"type\": 0\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 8,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 0.2,\n" +
                    "            \"type\": 0\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 9,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 0.2,\n" +
                    "            \"type\": 0\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 10,\n" +
                    "            \"open\": true,\n" +
                    "            \"size\": 0.2,\n" +
                    "            \"type\": 0\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}"), AdModelX::class.java)
        // Entry 6 of the ad config decides whether vip episodes ask to watch an ad first
        if (adModelX!!.infos[6].isOpen) {
            // infos[6] is the seventh element, which in the default JSON is the entry with id 7.
            // The stored config must have at least seven entries, or this index throws.
            val dialog = QMUIDialog.MessageDialogBuilder(this)
            dialog.setTitle("vip观看")
            dialog.setMessage("当前选集为vip，点击确定，观看广告后直接免费看！")
            // Each action passes no icon (0), a label, a property value and a listener wrapping a
            // boolean box set to true.
            dialog.addAction(
                0,
                "取消",
                2,
                AdConfirmListener(Ref.BooleanRef().apply { element = true })
            )
            dialog.addAction(
                0,
                "确定",
                1,
                AdWaitDialogListener(this, Ref.BooleanRef().apply { element = true })
            )
            dialog.create(R.style.DialogTheme).show()
        } else {
            // With the prompt off, playback opens at once and no dialog is shown.
            startActivity(intent)
        }
    }
    /**
     * Works on the activity that is passed in rather than on this, and sends the id as a string.
     */
    fun toggleFavorite(vinfoActivity: VinfoActivity, id:Int){
        // A missing or empty "acodesign" calls requestActivation and stops, so the favorite
        // request is only sent once a code is stored.
        if (vinfoActivity.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).getString("acodesign","") == ""){
            requestActivation(vinfoActivity)
            return
        }
       // The response is handled by FavoriteObserver on the main thread.
       RetrofitHolder.retrofit.create(VideoApi::class.java).toggleFavorite("1","fv",vinfoActivity.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).getString("acodesign","0"),"" + id)!!.subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(FavoriteObserver(vinfoActivity))
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list are seen by
     * downloadSelected.
     */
    fun setDownModels(downModels: ArrayList<DownModel>) {
        this.downModels = downModels
    }
}
