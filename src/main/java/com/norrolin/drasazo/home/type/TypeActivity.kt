/*
 * Shows one category of videos as a vertical list that is loaded one page at a time. onCreate
 * reads the category id from the intent and calls loadTypeData, which picks the title and builds
 * the request with the current page and pageSize. It then sets a random header image and the
 * title, attaches refresh and load-more listeners, and calls subscribeRequest. subscribeRequest
 * runs the request on an IO thread and delivers the result to TypeDataObserver on the main thread.
 * showModels builds a new list when page is 1 and appends to it otherwise, so a new page needs
 * loadTypeData to run again before subscribeRequest.
 */
package com.norrolin.drasazo.home.type

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.VideoApi
import app.home.type.TypeDataObserver
import app.home.type.TypeBackClickListener
import app.home.type.TypeLoadMoreListener
import app.home.type.TypeRefreshListener
import app.network.RetrofitHolder
import com.bumptech.glide.Glide
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.HomeTypeVAdapter
import com.norrolin.drasazo.customview.GifHeader
import com.norrolin.drasazo.model.home.HBModel
import com.norrolin.drasazo.total.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_type.*
import retrofit2.Retrofit
import kotlin.random.Random

class TypeActivity : BaseActivity() {
    /**
     * Holds the page and pageSize values from when loadTypeData built it, so resubscribing without
     * rebuilding fetches the same page again.
     */
    var requestObservable: Observable<HBModel>? = null
    /**
     * Replaced with the server list when page is 1; each later page is appended here and then the
     * adapter is told to redraw.
     */
    var infos: ArrayList<HBModel.InfosBean>? = null
    var adapter: HomeTypeVAdapter? = null
    /**
     * Filled from the "typeIID" intent extra and matched against the seven ids in loadTypeData.
     */
    var typeId = ""
    var typeTitle = ""
    val retrofit: Retrofit = RetrofitHolder.retrofit
    val api = retrofit.create(VideoApi::class.java)
    /**
     * Page number starting at 1; showModels treats 1 as a fresh list rather than an append.
     */
    var page = 1
    var pageSize = 15

    /**
     * Each branch sets the title and calls a different VideoApi method, passing "1", the same id
     * string, and the current page and pageSize.
     */
    fun loadTypeData() {

        // An unrecognized typeId matches no branch, leaving requestObservable null, so
        // subscribeRequest then throws on the non-null assertion.
        when (typeId) {
            "hu" -> {
                typeTitle = "最新更新" //hu
                requestObservable = api.fetchUpdatedPage("1","hu",page,pageSize)
            }
            "hm" -> {
                typeTitle = "动漫电影" //hm
                requestObservable = api.fetchMostWatched("1","hm",page,pageSize)
            }
            "hst" -> {
                typeTitle = "学习天地" //hst
                requestObservable = api.fetchTrendingPage("1","hst",page,pageSize)
            }
            "hc" -> {
                typeTitle = "动漫卡通" //hc
                requestObservable = api.fetchHotCarousel("1","hc",page,pageSize)
            }
            "ht" -> {
                typeTitle = "精彩推荐" //ht
                requestObservable = api.fetchHotTopics("1","ht",page,pageSize)
            }
            "hse" -> {
                typeTitle = "因为儿歌" //hse
                requestObservable = api.fetchSearchPage("1","hse",page,pageSize)
            }
            "hso" -> {
                typeTitle = "儿歌多多" //hso
                requestObservable = api.fetchSortedPage("1","hso",page,pageSize)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        makeStatusBarTransparent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_type)

        // The non-null assertion throws if the extra is missing; loadTypeData must run here
        // because both setTitle calls below read typeTitle.
        typeId = intent.getStringExtra("typeIID")!!
        loadTypeData()

        toolbar.setNavigationOnClickListener(TypeBackClickListener(this))

        // If anything in this block throws, the catch loads the first background URL instead, and
        // the title is set on both paths.
        try {
            val backgrounds = arrayOf(
                "http://img.media-host.example/kids/bg4.jpg",
                "http://img.media-host.example/kids/bg5.jpg",
                "http://img.media-host.example/kids/bga.jpg",
                "http://img.media-host.example/kids/bgb.jpg",
                "http://img.media-host.example/kids/bgc.jpg"
            )
            // Random.nextInt(5) yields 0 to 4, one index per entry of backgrounds, so adding a URL
            // means raising this bound.
            val index = Random.nextInt(5)
            Glide.with(this).load(backgrounds[index]).into(iv_bg)

            coll_tool.setTitle(typeTitle)

        } catch (exception: Exception) {
            Glide.with(this).load("http://img.media-host.example/kids/bg4.jpg").into(iv_bg)

            coll_tool.setTitle(typeTitle)
        }

        // The pull-down header and both listeners are given this activity so that they can reach
        // its paging state.
        sm_refresh.setRefreshHeader(GifHeader(this))
        sm_refresh.setOnRefreshListener(TypeRefreshListener(this))
        sm_refresh.setOnLoadMoreListener(TypeLoadMoreListener(this))

        //获取首页数据
        subscribeRequest()


    }

    /**
     * The value is observed on the main thread, so TypeDataObserver can update views; this needs
     * loadTypeData to have set requestObservable first.
     */
    fun subscribeRequest() {
        requestObservable!!.subscribeOn(Schedulers.io()) //创建工作线程
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TypeDataObserver(this))
    }

    fun showModels(hbModel: HBModel) {
        try {
            if (page == 1) {
                // The layout manager and adapter are rebuilt only for page 1, so a refresh
                // discards the list that was shown before.
                rcy_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                infos = hbModel.infos as ArrayList<HBModel.InfosBean>?
                adapter = HomeTypeVAdapter(this, infos)
                rcy_list.adapter = adapter
            } else {
                // A later page is dropped when there is no first page to add to, or when the first
                // page came back empty.
                if (infos == null || infos!!.isEmpty() || adapter == null) {
                    return
                }
                infos!!.addAll(hbModel.infos)
                adapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

}
