/*
 * Shows a paged news list in a pull-to-refresh RecyclerView. onViewCreated sets up the refresh
 * header and the load-more and refresh listeners, then requests the current page. loadPage fetches
 * 15 items per page and hands the result to TopicNewsObserver, which is given this fragment.
 * onNewsLoaded builds a new adapter when page is 1 and otherwise appends to infoList. Because
 * onNewsLoaded reads the page field rather than the number that was requested, page must already
 * match the requested page when the result arrives.
 */
package com.norrolin.drasazo.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AllNewsApi
import app.network.RetrofitHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.githang.statusbar.StatusBarCompat
import app.topic.TopicLoadMoreListener
import app.topic.TopicNewsObserver
import app.topic.TopicRefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.AllNewsAdapter
import com.norrolin.drasazo.customview.GifHeader
import com.norrolin.drasazo.model.topic.AllNewsModel
import com.norrolin.drasazo.total.BaseFragment

/**
 * showTopBar decides whether the top spacer view is shown or hidden. It is kept in the arguments,
 * so a fragment that the system recreates shows the same.
 */
class TopicFragment(): BaseFragment() {
    constructor(showTopBar: Boolean) : this() { arguments = Bundle().apply { putBoolean("showTopBar", showTopBar) } }
    /**
     * The value is read from arguments on each access, and requireArguments throws if the fragment
     * was built with the no-argument constructor and never given arguments.
     */
    private val showTopBar: Boolean get() = requireArguments().getBoolean("showTopBar")
    /**
     * This stays null until page 1 arrives, and every later page is appended to this same list.
     */
    private var infoList: ArrayList<AllNewsModel.InfoBean>? =null
    var adapter : AllNewsAdapter ?= null
    /**
     * The value starts at 1, and onNewsLoaded compares it with 1 to choose between rebuilding the
     * list and appending to it.
     */
    var page: Int = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_topic,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarCompat.setLightStatusBar(activity!!.window, true)

        if (showTopBar) {
            requireView().findViewById<View>(R.id.vv_top).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.vv_top).visibility = View.GONE
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_topic).setRefreshHeader(GifHeader(activity!!))
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_topic).setOnLoadMoreListener(TopicLoadMoreListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_topic).setOnRefreshListener(TopicRefreshListener(this))

        // A fresh instance requests page 1 here.
        loadPage(page)
    }

    // 第一页重新建立列表，之后的页追加到已有列表
    fun onNewsLoaded(model: AllNewsModel) {
        if (page == 1) {
            val rcy = requireView().findViewById<RecyclerView>(R.id.rcy_topic)
            rcy.layoutManager = LinearLayoutManager(activity)
            // The cast succeeds only when info is null or an ArrayList, and any other List type
            // throws here.
            infoList = model.info as ArrayList<AllNewsModel.InfoBean>?
            adapter = AllNewsAdapter(activity!!, infoList)
            requireView().findViewById<RecyclerView>(R.id.rcy_topic).adapter = adapter
        } else {
            // If page 1 returned no items, infoList is empty, so every later page is dropped. If
            // no page 1 has arrived yet, infoList!! throws.
            if (infoList!!.isNotEmpty() && adapter != null) {
                infoList!!.addAll(model.info)
                // This redraws every row after the append.
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    fun loadPage(newpage:Int){
        // Each call creates a new API instance and subscription. The request runs on the IO
        // scheduler, and the result is delivered on the main thread because onNewsLoaded touches
        // views.
        RetrofitHolder.retrofit.create(AllNewsApi::class.java)
            .fetchAllNews("1", "qnews", newpage, 15)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TopicNewsObserver(this))
    }

    /**
     * Selection changes need no handling in this fragment.
     */
    override fun updateSelectedCount(count: Int) = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
