/*
 * Builds a screen with a search entry, an optional ad banner and a tab strip over a pager with one
 * page per nav entry. onViewCreated wires the search click and starts two independent requests,
 * each subscribed with an observer holding this fragment. showAd and showNav turn an ad result and
 * a nav result into views; each touches only its own views, so the order in which they run does
 * not matter.
 */
package com.norrolin.drasazo.find

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.NavApi
import app.find.listener.FindNavAdClickListener
import app.find.listener.FindNavAdObserver
import app.find.listener.FindNavObserver
import app.find.listener.FindNavSearchClickListener
import app.find.listener.NoOpTabSelectListener
import app.network.RetrofitHolder
import com.bumptech.glide.Glide
import com.flyco.tablayout.SlidingTabLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.find.NavAdModel
import com.norrolin.drasazo.model.find.NavModel
import com.norrolin.drasazo.topic.TopicFragment
import com.norrolin.drasazo.total.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FindNavFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fg_find_nav, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener(FindNavSearchClickListener(this))
        // The nav and ad requests are separate subscriptions; neither waits for the other, and
        // both deliver on the main thread.
        RetrofitHolder.retrofit.create(NavApi::class.java)
            .fetchNav(
                "1",
                "gn"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FindNavObserver(this))
        RetrofitHolder.retrofit.create(NavApi::class.java)
            .fetchNavAds(
                "1",
                "nt"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FindNavAdObserver(this))
    }
    override fun updateSelectedCount(count: Int) {

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
fun  FindNavFragment.showAd(model: NavAdModel) {
    if (model.pic != "") {
        Glide.with(activity!!).load(model.pic).into(requireView().findViewById<QMUIRadiusImageView>(R.id.iv_ad))
        requireView().findViewById<QMUIRadiusImageView>(R.id.iv_ad).setOnClickListener(FindNavAdClickListener(this, model))
    } else
    {
        // Setting rl_ad to GONE, rather than hiding only the image, also frees the space the
        // banner takes in the layout.
        requireView().findViewById<RelativeLayout>(R.id.rl_ad).visibility = View.GONE
    }
}
fun  FindNavFragment.showNav(model: NavModel) {
    // Built fresh on each call, so it holds only this result's pages; the pager adapter below
    // reads it by position.
    val fragments: ArrayList<Fragment> = java.util.ArrayList()
    // Views and pages left by an earlier nav result, such as those restored with a rebuilt view,
    // are dropped before the new pages are attached.
    requireView().findViewById<ViewPager>(R.id.vp_view).removeAllViewsInLayout()
    // commitNowAllowingStateLoss removes the old child fragments synchronously, before the new
    // adapter attaches its pages, and does not throw if the state was already saved.
    childFragmentManager.beginTransaction().apply { childFragmentManager.fragments.forEach { remove(it) } }.commitNowAllowingStateLoss()
    if (fragments.size > 0) fragments.clear()
    // One page per entry in the same order, so a pager position, fragments and model.infos all
    // refer to the same entry; for example, the third tab shows model.infos[2].name.
    for (i in 0 until model.infos.size) {
        // The news tab shows the topic page
        if (model.infos[i].name == "资讯") {
            fragments.add(TopicFragment(false))
        } else {
            fragments.add(FindListFragment(model.infos[i]))
        }
    }
    requireView().findViewById<ViewPager>(R.id.vp_view).adapter =
        activity!!.let {
            object : FragmentStatePagerAdapter(childFragmentManager, 0) {
                /**
                 * Returns the prebuilt instance, so a position always maps to the same fragment
                 * object.
                 */
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
                // Pages are kept instead of being destroyed
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                }
                // The pages of an earlier nav result were dropped above, so a restored pager's
                // state does not point at them
                override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
                }
                override fun getCount(): Int {
                    return fragments.size
                }
                override fun getPageTitle(position: Int): CharSequence? {
                    var title = ""
                    // A position past the end of model.infos, or any other exception, falls back
                    // to an empty title.
                    title = try {
                        model.infos[position].name
                    } catch (e: Exception) {
                        ""
                    }
                    return title
                }
            }
        }
    // The pager keeps one page on each side of the current one attached.
    requireView().findViewById<ViewPager>(R.id.vp_view).offscreenPageLimit = 1
    // This must come after the adapter is set, since the tab strip builds its tabs from the pager
    // adapter's count and titles.
    requireView().findViewById<SlidingTabLayout>(R.id.slid_tab).setViewPager(
        requireView().findViewById(R.id.vp_view)
    )
    // Starts each new result on the first tab, whatever was shown before.
    requireView().findViewById<SlidingTabLayout>(R.id.slid_tab).currentTab = 0
    requireView().findViewById<SlidingTabLayout>(R.id.slid_tab).setOnTabSelectListener(
        NoOpTabSelectListener()
    )
}
