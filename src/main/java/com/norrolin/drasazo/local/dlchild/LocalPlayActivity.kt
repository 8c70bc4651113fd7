package com.norrolin.drasazo.local.dlchild

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import app.download.click.PlayerEventListener

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.local.DownloadPathModel
import com.norrolin.drasazo.model.local.LocalVideoListAndPosition

import kotlinx.android.synthetic.main.activity_local_play.*

import unnamed.PlayerNavClickListener

import java.util.ArrayList

class LocalPlayActivity : AppCompatActivity() {
    var player: SimpleExoPlayer? = null
    var localVideoList: LocalVideoListAndPosition? = null
    var fileList: ArrayList<DownloadPathModel.FilsBean>? = null
    var currentPosition = 0
    private val playerEventListener = PlayerEventListener(this)

    var spinnerSpeedTitle = listOf("0.5x", "1.0x", "1.5x", "2.0x")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_play)
        localVideoList = intent.getSerializableExtra("LocalVIID") as LocalVideoListAndPosition?
        currentPosition = localVideoList!!.position
        fileList = localVideoList!!.arrayList
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        player = ExoPlayerFactory.newSimpleInstance(this)
        playerView.player = player


        setupPlayback() //视频回放设置
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentOrientation = newConfig.orientation
        // Each branch clears the opposite flag before adding its own, so FULLSCREEN and
        // FORCE_NOT_FULLSCREEN are never both set. Any orientation other than landscape or
        // portrait leaves the flags unchanged.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        player!!.release()
    }

    override fun onBackPressed() {
        // Tests the orientation this activity requested, not the device's. Because onCreate
        // requests SCREEN_ORIENTATION_USER, back finishes unless something has since requested
        // SCREEN_ORIENTATION_LANDSCAPE.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else finish()
    }

    fun setupPlayback() {
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "drasazo"))

        val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse("file://"+ fileList!![currentPosition].filePath))

        // Preparing with a new source replaces whatever was loaded, so calling setupPlayback again
        // after changing currentPosition switches the video.
        player!!.prepare(mediaSource)
        // registers the listener on the player's listener list; the player keeps a set, so a
        // repeated setupPlayback does not register the same listener twice.
        player!!.addListener(playerEventListener)

        // Title and source both come from the same fileList entry, so they stay matched.
        tv_title.text = fileList!![currentPosition].fileName

        // tv_qxd is emptied on every call.
        tv_qxd.text = ""

        // Codes 0 to 3 go to the full, back, next and previous controls; what each code does lies
        // in PlayerNavClickListener.
        exo_full.setOnClickListener(PlayerNavClickListener(0,this))
        iv_back.setOnClickListener(PlayerNavClickListener(1,this))
        exo_next_next.setOnClickListener(PlayerNavClickListener(2,this))
        exo_prev.setOnClickListener(PlayerNavClickListener(3,this))



    }


}
