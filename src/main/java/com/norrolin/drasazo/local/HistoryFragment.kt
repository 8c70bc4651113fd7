/*
 * Shows the history list as a three-column grid with pull-to-refresh and load-more. loadPage
 * requests the page held in `page` on an IO thread and passes the response to HistoryListObserver
 * on the main thread. handleResult takes a FavListModel and either rebuilds the list for page 1 or
 * appends for any later page. The refresh, load-more, manage and action listeners each receive
 * this fragment, so they work through its public fields and methods. selectedCount tracks checked
 * items and sets the look of the tv_to_do_order button.
 */
package com.norrolin.drasazo.local

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.FavHistoryApi
import app.drasazo.handler.HistoryDeleteClickListener
import app.drasazo.handler.HistoryListObserver
import app.drasazo.handler.HistoryLoadMoreListener
import app.drasazo.handler.HistoryRefreshListener
import app.network.RetrofitHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import unnamed.HistoryManageClickListener
import com.norrolin.drasazo.adapter.LocalXAdapter
import com.norrolin.drasazo.customview.GifHeader
import com.norrolin.drasazo.customview.SpaceItemDecoration
import com.norrolin.drasazo.model.fav.FavListModel
import com.norrolin.drasazo.model.local.LocalXModel
import com.norrolin.drasazo.total.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * The app bar is taken from the parent's view, so a fragment that the system recreates finds it
 * too.
 */
class HistoryFragment : BaseFragment() {
    /**
     * loadPage sends this page number. handleResult treats 1 as a fresh list and any other value
     * as an append.
     */
    var page = 1
    /**
     * This flag makes sure the item decoration is added only once. RecyclerView stacks
     * decorations, so adding it on every page-1 result would widen the spacing after each refresh.
     */
    private var firstLoad = true
    /**
     * The view is looked up on each access, so it follows the parent's current view. It throws if
     * the parent has no view at that moment.
     */
    val appBarLayout: AppBarLayout get() = requireParentFragment().requireView().findViewById(R.id.appbar_fav)
    /**
     * On page 1 this becomes the response's own list. Later pages are added into that same list.
     */
    var items: ArrayList<LocalXModel.InfosBean>? = arrayListOf()
    var adapter: LocalXAdapter? = null
    var selectedCount = 0
    var refreshing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    /**
     * Each return to this screen reloads from the first page, so the grid is replaced rather than
     * extended.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        loadPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_history).setRefreshHeader(GifHeader(activity))
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_history).setOnRefreshListener(HistoryRefreshListener(this@HistoryFragment))
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_history).setOnLoadMoreListener(HistoryLoadMoreListener(this@HistoryFragment))
        // The request is asynchronous, so its result reaches handleResult later on the main
        // thread, after the listeners below are set.
        loadPage()
        try {
            // Both manage listeners are the same class and differ only by the first argument: 0
            // for the ll_manage row and 1 for the rb_fav_total button. If one view is missing, the
            // exception is swallowed and the listeners after it stay unset.
            requireView().findViewById<LinearLayout>(R.id.ll_manage).setOnClickListener(HistoryManageClickListener(0, this@HistoryFragment))
            requireView().findViewById<RadioButton>(R.id.rb_fav_total).setOnClickListener(HistoryManageClickListener(1, this@HistoryFragment))
            requireView().findViewById<TextView>(R.id.tv_to_do_order).setOnClickListener(HistoryDeleteClickListener(this@HistoryFragment))
        } catch (e: Exception) {

        }

    }

    // Adds to the number of checked items and styles the action button by it
    override fun updateSelectedCount(count: Int) {
        try {
            // The argument is added as a delta. Callers pass positive
            // or negative steps, and the count reaches 0 only when every check is undone.
            selectedCount += count
            // For example, two checks (+1, +1) give 2 and the enabled style. Unchecking both (-1,
            // -1) brings it back to 0 and the grey disabled style.
            if (selectedCount > 0) {
                requireView().findViewById<TextView>(R.id.tv_to_do_order).setBackgroundResource(R.drawable.enabled_default)
                requireView().findViewById<TextView>(R.id.tv_to_do_order).setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                requireView().findViewById<TextView>(R.id.tv_to_do_order).setBackgroundResource(R.drawable.disabled_default)
                requireView().findViewById<TextView>(R.id.tv_to_do_order).setTextColor(Color.parseColor("#8A8A8A"))
            }
        } catch (e: Exception) {

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The first page sets up the list, later pages are appended to it
    fun handleResult(model: FavListModel) {
        // Page 1 replaces the layout manager, the list and the adapter outright.
        if (page == 1) {
            requireView().findViewById<RecyclerView>(R.id.rcy_history_list).layoutManager = GridLayoutManager(activity, 3)
            // The cast checks only that model.info is an ArrayList. Its element type is not
            // verified at runtime.
            items = model.info as ArrayList<LocalXModel.InfosBean>

            adapter =
                LocalXAdapter(activity!!, items, this@HistoryFragment)
            requireView().findViewById<RecyclerView>(R.id.rcy_history_list).adapter = (adapter)
            if (firstLoad) {
                requireView().findViewById<RecyclerView>(R.id.rcy_history_list).addItemDecoration(SpaceItemDecoration(QMUIDisplayHelper.dp2px(activity, 3), 3))
                firstLoad = false
            }
        } else {
            // Items are appended only after a first page has filled the list and set the adapter.
            // A later-page result that arrives while the list is empty is dropped.
            if (!items!!.isEmpty() && adapter != null) {
                items!!.addAll(model.info)
                adapter!!.notifyDataSetChanged()
            }
        }
    }


    /**
     * The sign value is read from the same "kidstreamx" preferences that the parent uses, with an
     * empty string as the default. Observing on the main thread lets the observer touch views
     * directly.
     */
    fun loadPage() {
        RetrofitHolder
            .retrofit.create(FavHistoryApi::class.java)
            .fetchHistoryPage("1", "qh", activity!!.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).getString("acodesign", ""), page, 15)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HistoryListObserver(this@HistoryFragment))
    }
}
