/*
 * Shows a three-column grid of the items for one nav entry, loaded page by page with
 * pull-to-refresh and load-more. onViewCreated wires the refresh layout's listeners and asks for
 * the current page. requestInfos fetches off the main thread and passes the result to an observer
 * holding this fragment. showInfos turns a result into the grid: page 1 rebuilds the list and
 * adapter, and any later page is appended to infoList.
 */
package com.norrolin.drasazo.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.NavApi
import app.find.listener.FindListLoadMoreListener
import app.find.listener.FindListObserver
import app.find.listener.FindListRefreshListener
import app.network.RetrofitHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.HomeTAdapter
import com.norrolin.drasazo.customview.GifHeader
import com.norrolin.drasazo.customview.SpaceItemDecoration
import com.norrolin.drasazo.model.find.NavModel
import com.norrolin.drasazo.model.home.HBModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each instance lists the items of the one nav entry it was built with, kept in the arguments so
 * that a fragment the system recreates lists the same entry.
 */
class FindListFragment() : Fragment() {
    constructor(infosBean: NavModel.InfosBean) : this() { arguments = Bundle().apply { putSerializable("infosBean", infosBean) } }
    /**
     * Read back from the arguments on each access; requireArguments throws if the fragment was
     * made without them.
     */
    val infosBean: NavModel.InfosBean get() = requireArguments().getSerializable("infosBean") as NavModel.InfosBean
    /**
     * showInfos reads this to choose between rebuilding the grid (1) and appending (any other
     * value).
     */
    var page = 1
    var infoList: ArrayList<HBModel.InfosBean>? = null
    var adapter: HomeTAdapter?=null
    var firstLoad = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.home_list_page, container, false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_v).setRefreshHeader(GifHeader(activity))
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_v).setOnRefreshListener(FindListRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_v).setOnLoadMoreListener(FindListLoadMoreListener(this))
        // Fetches whatever page the field holds, which is 1 on a fresh instance.
        requestInfos(infosBean, page)
    }
    fun requestInfos(infosBean: NavModel.InfosBean, page: Int) {
        // The page is a parameter rather than the field, so the caller picks which page to fetch;
        // the call runs on the io scheduler and its result reaches FindListObserver on the main
        // thread.
        RetrofitHolder.retrofit.create(NavApi::class.java)
            .fetchPagedByTopic("1", "nc", page, 15,infosBean.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FindListObserver(this))
    }
}
fun  FindListFragment.showInfos(model: HBModel) {
        if (page == 1) {
            requireView().findViewById<RecyclerView>(R.id.rcy_v).layoutManager =
                GridLayoutManager(
                    activity,
                    3
                )
            // The new list replaces any earlier one, so a page-1 result after a refresh starts the
            // grid over.
            infoList = model.infos as ArrayList<HBModel.InfosBean>?
            adapter =
                activity?.let { HomeTAdapter(it, infoList) }
            requireView().findViewById<RecyclerView>(R.id.rcy_v).adapter = adapter
            // Decorations accumulate on a RecyclerView, so adding the spacing only once keeps
            // repeated page-1 results from widening the gaps.
            if (firstLoad) {
                requireView().findViewById<RecyclerView>(R.id.rcy_v).addItemDecoration(
                    SpaceItemDecoration(
                        QMUIDisplayHelper.dp2px(
                            activity,
                            3
                        ), 3
                    )
                )
                firstLoad = false
            }
        } else if (infoList!!.isNotEmpty() && adapter != null)
        {
            // New items go into infoList, the list handed to HomeTAdapter on page 1; a null infos
            // leaves it unchanged, and the whole grid is then redrawn.
            model.infos?.let { infoList!!.addAll(it) }
            adapter!!.notifyDataSetChanged()
        }
}
