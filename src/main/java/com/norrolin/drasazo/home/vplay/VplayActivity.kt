/*
 * The player screen for one video's episodes. onCreate reads the VplayModel from extra pIID,
 * builds an ExoPlayer with PlaybackStateListener attached, wires the back, next, previous,
 * orientation and quality controls, and calls reloadPlayer. reloadPlayer resolves the current
 * episode's link, either directly or through one of two Retrofit lookups whose observers are
 * handed this activity. playUrl then prepares the player and applies any position stored by
 * savePosition. onPause posts the episode index and player position to the history API and pauses;
 * onDestroy disposes the listener's timers and releases the player.
 */
package com.norrolin.drasazo.home.vplay

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import app.api.FavHistoryApi
import app.api.RelatedVideoApi
import app.network.RetrofitHolder
import app.network.serverUrl
import app.vplay.callbacks.AdLoadObserver
import app.vplay.callbacks.EpisodeSelectListener
import app.vplay.callbacks.InsertStateObserver
import app.vplay.callbacks.OrientationToggleListener
import app.vplay.callbacks.PlayUrlFallbackObserver
import app.vplay.callbacks.PlayUrlObserver
import app.vplay.callbacks.PlaybackStateListener
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.norrolin.adtotal.utils.CustomAdUtils
import com.norrolin.adtotal.utils.CustomShowNAd
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.Const
import com.norrolin.drasazo.model.VideoInfo.VinfoModelB
import com.norrolin.drasazo.model.home.AdModelX
import com.norrolin.drasazo.model.home.VplayModel
import com.norrolin.drasazo.total.BaseActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_vplay.*
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.VplayClickListener
import unnamed.VplayNavClickListener

/**
 * Plays the episodes of one video (extra pIID, a VplayModel): looks up each episode's play url,
 * plays it in the quality chosen from the popup, moves to the next or previous episode, and records
 * the episode and position in the history when the screen is left.
 */
class VplayActivity : BaseActivity() {
    /**
     * Read from pIID in onCreate. The many !! uses throw if the extra is missing or its fields are
     * null.
     */
    var playModel: VplayModel? = null
    var player: SimpleExoPlayer? = null
    var vinfoModelB: VinfoModelB? = null
    var qualityPopup: QMUIPopup? = null
    /**
     * qualityIndex indexes into this list, and the same list backs the quality popup.
     */
    val qualities = listOf("流畅", "标清", "高清", "超清")
    var qualityIndex = 0
    /**
     * The resume point taken from the model's htime, or 0 when it is absent; readable through
     * historyTime.
     */
    var historyPosition = 0L
    var isSeekHistoryShown = false
    var isAdLoadRequested = false
    /**
     * A one-shot start offset: playUrl seeks to it and then clears it, so only the next prepared
     * url starts there.
     */
    private var savedPosition = 0L
    /**
     * Assigned in onCreate and disposed of in onDestroy.
     */
    private lateinit var stateListener: PlaybackStateListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vplay)
        playModel = intent.getSerializableExtra("pIID") as VplayModel?
        historyPosition = playModel!!.htime ?: 0L
        player = ExoPlayerFactory.newSimpleInstance(this)
        playerView.player = player
        stateListener = PlaybackStateListener(this)
        player!!.addListener(stateListener)
        iv_back.setOnClickListener(VplayNavClickListener(0, this))
        exo_next_next.setOnClickListener(VplayNavClickListener(1, this))
        exo_prev.setOnClickListener(VplayNavClickListener(2, this))
        exo_full.setOnClickListener(OrientationToggleListener(this))
        tv_qxd.setOnClickListener(VplayClickListener(1, this))
        reloadPlayer()
    }

    /**
     * Plays the episode at the model's current position. Links that are not http are looked up at
     * /rlink/, links of the parse hosts at /samevid/, other http links play as they are. The VIP
     * episode is not played here while the ad gate of the video page is open.
     */
    fun reloadPlayer() {
        val model = playModel!!
        val position = model.currentPosition!!
        // Checks ad switch index 6, which is entry id 7. Under DEFAULT_ADBEAN every place is open,
        // so the VIP episode closes this screen unless the stored switches turn that place off.
        if (position == model.vipposition && CustomAdUtils.getPeizhi(this, 6).isOpen) {
            Toast.makeText(this, "当前选集为vip，请在详情页观看广告后观看", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // playdata and currentPosition must be set, and an index past the end of playdata throws.
        val link = model.playdata!![position].reallink
        tv_title.text = model.vName + " " + model.playdata!![position].num
        // The host check runs before the http check, so a parse-host link takes the fallback
        // lookup even though it starts with http. For a link ending in /play?vid=abc,
        // substringAfterLast("/") gives play?vid=abc and substringAfter("vid=") gives abc; with no
        // vid= in it, the whole last segment is sent.
        if (link.contains("play.videohost.example") || link.contains("clips.mediasite.example")) {
            // A separate Retrofit is built on each call. Its base url goes through serverUrl, so
            // the drasazo.server property can redirect it.
            Retrofit.Builder().baseUrl(serverUrl("http://parse.videohost.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RelatedVideoApi::class.java)
                .fetchSameVideos(link.substringAfterLast("/").substringAfter("vid="))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayUrlFallbackObserver(this))
        } else if (!link.startsWith("http")) {
            // A non-http link is sent as the lookup key together with the fixed arguments 1, grl
            // and mp4; PlayUrlObserver gets the answer on the main thread.
            RetrofitHolder.retrofit.create(RelatedVideoApi::class.java).fetchRelatedLink("1", "grl", link, "mp4")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayUrlObserver(this))
        } else {
            playUrl(link)
        }
    }

    /** Plays url from the start, or from the position saved before a quality switch. */
    fun playUrl(url: String) {
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "drasazo"))
        // prepare replaces any current source, so calling playUrl again switches episode or
        // quality on the same player.
        player!!.prepare(ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url)))
        // savedPosition is 0 unless savePosition has run since the last playUrl, in which case
        // playback starts from the beginning.
        player!!.seekTo(savedPosition)
        savedPosition = 0L
        player!!.playWhenReady = true
    }

    fun savePosition(position: Long) {
        savedPosition = position
    }

    fun seekTo(position: Long) {
        player!!.seekTo(position)
    }

    fun selectQuality(index: Int) {
        qualityIndex = index
    }

    fun updateVinfo(model: VinfoModelB) {
        vinfoModelB = model
    }

    fun vinfoModel() = vinfoModelB

    fun qualityNames() = qualities

    fun currentQualityIndex() = qualityIndex

    fun historyTime() = historyPosition

    /** The quality popup: a list of the quality names, handled by EpisodeSelectListener. */
    fun initQualityPopup(context: Context) {
        val list = ListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, qualities)
        list.onItemClickListener = EpisodeSelectListener(this)
        // The popup is 120 dp wide, and its height wraps the four rows.
        qualityPopup = QMUIPopup(context, QMUIDisplayHelper.dp2px(context, 120), ViewGroup.LayoutParams.WRAP_CONTENT).view(list)
    }

    fun loadAd() {
        // With no schedulers, the single item is delivered synchronously on the calling thread to
        // AdLoadObserver, which holds the state listener.
        Observable.just("ad").subscribe(AdLoadObserver(stateListener))
    }

    /** Shows the native ad of the player's ad entry below the video. */
    fun showAd(adModel: AdModelX) {
        fl_ad.visibility = View.VISIBLE
        // Uses the size of entry 7 in adModel.infos, so the model must hold at least eight entries
        // or this throws.
        CustomShowNAd(this, fl_ad).showGdt(0, 0, Const.AD_GDT_APPID, Const.AD_GDT_BANNER, true, true, adModel.infos[7].size)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause. It sends the account code from the kidstreamx preferences (an empty
        // string if absent), the video id, name and picture, and the episode index and player
        // position in ms, all as strings; vName and vPic must be non-null.
        val model = playModel!!
        RetrofitHolder.retrofit.create(FavHistoryApi::class.java).insertHistory("1", Const.act_inserth,
            getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).getString("acodesign", "")!!,
            "" + model.vId, model.vName!!, model.vPic!!, "" + model.currentPosition, "" + player!!.currentPosition)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(InsertStateObserver())
        // Only pauses; the prepared source stays in the player.
        player!!.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener's timers are disposed first and the player is released after; both exist
        // from onCreate on.
        stateListener.timers.dispose()
        player!!.release()
    }
}
