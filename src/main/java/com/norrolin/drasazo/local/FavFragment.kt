/*
 * Shows the user's favorites from the server as a paged three-column grid and tracks how many of
 * them are selected. loadFavorites reads an account code from shared preferences and requests page
 * pageNumber with a page size of 15. The response goes to FavListObserver on the main thread.
 * showFavorites rebuilds the grid when pageNumber is 1 and appends to items otherwise.
 * updateSelectedCount keeps a running selection total that decides whether the action button looks
 * enabled.
 */
package com.norrolin.drasazo.local

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.api.FavHistoryApi
import app.drasazo.handler.FavDeleteClickListener
import app.drasazo.handler.FavListObserver
import app.drasazo.handler.FavLoadMoreListener
import app.drasazo.handler.FavRefreshListener
import app.network.RetrofitHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.google.android.material.appbar.AppBarLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.LocalXAdapter
import com.norrolin.drasazo.customview.GifHeader
import com.norrolin.drasazo.customview.SpaceItemDecoration
import com.norrolin.drasazo.model.fav.FavListModel
import com.norrolin.drasazo.model.local.LocalXModel
import com.norrolin.drasazo.total.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_fav.*
import unnamed.FavManageClickListener

class FavFragment : BaseFragment() {
    // The app bar of the Local page that holds this one, so a recreated page finds it too
    val appbarFav: AppBarLayout get() = requireParentFragment().requireView().findViewById(R.id.appbar_fav)

    var adapter: LocalXAdapter? = null
    /**
     * Starts at 0 and changes only through updateSelectedCount.
     */
    var selectedCount = 0

    var manageMode: Boolean = false

    override fun updateSelectedCount(count: Int) {
        try {
            // count is a signed change, so selections and deselections keep a running total; the
            // action button looks active only while it stays above zero.
            selectedCount += count
            // For example, changes of +1, +1 and -1 leave 1, so the button looks enabled; one more
            // -1 leaves 0, so it looks disabled.
            if (selectedCount > 0) {
                tv_to_do_order.setBackgroundResource(R.drawable.enabled_default)
                tv_to_do_order.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                tv_to_do_order.setBackgroundResource(R.drawable.disabled_default)
                tv_to_do_order.setTextColor(Color.parseColor("#8A8A8A"))
            }
        } catch (e: Exception) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fav, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Going back to page 1 makes each return to this page replace the grid from the start; on
        // first display this load follows the one in onViewCreated.
        pageNumber=1
        loadFavorites()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The refresh layout gets the animated header, and both listeners get this fragment so
        // that they can reach pageNumber and loadFavorites.
        sm_fav.setRefreshHeader(GifHeader(activity))
        sm_fav.setOnRefreshListener(FavRefreshListener(this))
        sm_fav.setOnLoadMoreListener(FavLoadMoreListener(this))

        loadFavorites()

        // Exceptions while attaching the click listeners are swallowed, so the rest of the page
        // still loads.
        try {
            ll_manage.setOnClickListener(FavManageClickListener(0,this))
            rb_fav_total.setOnClickListener(FavManageClickListener(1,this))
            tv_to_do_order.setOnClickListener(FavDeleteClickListener(this))
        } catch (e: Exception) {

        }
    }

    /**
     * Sent to the server as the page to fetch; showFavorites treats 1 as a rebuild.
     */
    var pageNumber = 1
    var items: ArrayList<LocalXModel.InfosBean>? = arrayListOf()
    fun loadFavorites() {
        val retrofit = RetrofitHolder.retrofit
        val api = retrofit.create(FavHistoryApi::class.java)

        // The assertion throws if the fragment has been detached by the time a load is started.
        val sharedPreferences =
            activity!!.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE);

        val acode = sharedPreferences.getString("acodesign", "")
        // Passes "1", "qf", the stored account code, the current page and a fixed page size of 15.
        val request = api.fetchFavoritesPage(
            "1",
            "qf",
            acode,
            pageNumber,
            15
        )

        request.subscribeOn(Schedulers.io()) //创建工作线程
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FavListObserver(this))
    }

    /**
     * Page 1 rebuilds the adapter every time, but the spacing decoration must be added only once
     * or the gaps would stack up.
     */
    var firstLoad: Boolean = true
    fun showFavorites(favListModel: FavListModel) {
        if (pageNumber == 1) {
            rcy_fav_list.layoutManager = GridLayoutManager(activity, 3)
            items = favListModel.info as ArrayList<LocalXModel.InfosBean>?
            adapter = LocalXAdapter(activity!!, items, this)
            rcy_fav_list.adapter = adapter

            if (firstLoad) {
                rcy_fav_list.addItemDecoration(
                    SpaceItemDecoration(
                        QMUIDisplayHelper.dp2px(
                            activity, 3
                        ), 3
                    )
                )

                firstLoad = false
            }
        } else {
            // Later pages are ignored when the first page was empty or no adapter has been built
            // yet.
            if (items!!.isEmpty() || adapter == null) {
                return
            }
            items!!.addAll(favListModel.info)
            adapter!!.notifyDataSetChanged()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
