/*
 * Hosts the local section: a header area that shows either an ad or a random background picture,
 * and a three-page ViewPager with a sliding tab strip above it. onViewCreated first picks the
 * header from an ad configuration stored in preferences, then builds a pager adapter over a fresh
 * list of child fragments and binds the tab strip to that pager. getPageTitle reads tab labels
 * from tabTitles by position, so the order of tabTitles must match the order in which the
 * fragments are added. Nothing carries over between view creations, because each one rebuilds the
 * list and the adapter.
 */
package com.norrolin.drasazo.local

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.flyco.tablayout.SlidingTabLayout
import com.google.gson.Gson
import com.norrolin.adtotal.utils.CustomShowNAd
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.Const
import com.norrolin.drasazo.model.home.AdModelX
import com.norrolin.drasazo.total.BaseFragment
import java.util.ArrayList
import kotlin.random.Random

class FavOrMoreFragment : BaseFragment() {
    /**
     * getPageTitle indexes this list by pager position, so its three entries line up with the Fav,
     * History and Download fragments added below.
     */
    val tabTitles = arrayListOf("收藏", "历史", "下载")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fav_or_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception in this block falls to the catch, which loads the first background
        // picture. Examples are stored JSON that does not parse, an infos list with fewer than
        // five entries, or a null parse result.
        try {
            // Ad settings come from preferences; the built-in JSON is used when nothing is stored
            val adModelX = Gson().fromJson(activity!!.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).getString("adbean", "{\n" +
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

            // Only the fifth entry (index 4, id 5 in the built-in JSON) decides this screen. With
            // the defaults that entry is open, so the ad branch runs. Its size value is passed
            // straight into the ad call.
            if (adModelX!!.infos[4].isOpen) {
                val tem = requireView().findViewById<FrameLayout>(R.id.tem_ad)
                tem.visibility= View.VISIBLE
                // The ad is drawn into tem_ad, and the next line hides the background picture so
                // the ad and the picture do not show at the same time.
                CustomShowNAd(activity, tem).showGdt(0, 0, Const.AD_GDT_APPID, Const.AD_GDT_BANNER, true, true, adModelX.infos[4].size)
                requireView().findViewById<ImageView>(R.id.iv_bg).visibility=View.GONE
            } else {
                // When the entry is closed, the container is set to GONE so it takes no space, and
                // the picture takes its place.
                val tem = requireView().findViewById<FrameLayout>(R.id.tem_ad)
                tem.visibility=View.GONE
                requireView().findViewById<ImageView>(R.id.iv_bg).visibility=View.VISIBLE

                val backgrounds = arrayOf<String>(
                    "http://img.imagehost.example/kids/bg4.jpg",
                    "http://img.imagehost.example/kids/bg5.jpg",
                    "http://img.imagehost.example/kids/bga.jpg",
                    "http://img.imagehost.example/kids/bgb.jpg",
                    "http://img.imagehost.example/kids/bgc.jpg"

                )

                // Random background picture
                val index = Random.nextInt(5)
                // nextInt(5) returns 0 to 4, so every index is within backgrounds.
                val url = backgrounds[index]

                // Glide.with(this) ties the load to this fragment's lifecycle, so the request does
                // not outlive the fragment.
                Glide.with(this).load(url).into(requireView().findViewById<ImageView>(R.id.iv_bg))


            }

        } catch (e: Exception) {

            // This fallback loads the first of the five pictures, not a random one. It does not
            // change the visibility of either view.
            Glide.with(this).load("http://img.imagehost.example/kids/bg4.jpg").into(requireView().findViewById<ImageView>(R.id.iv_bg))

        }

        // A new list is made on each view creation. The adapter below closes over this instance,
        // so the pages it hands out are the ones created here.
        val fragments = ArrayList<Fragment>()
        // Child views are removed from the pager without requesting a layout pass, before the new
        // adapter is attached.
        requireView().findViewById<ViewPager>(R.id.vp_local).removeAllViewsInLayout()
        if (fragments.size > 0) {
            fragments.clear()
        }
        // All three pages take the same app bar from this layout, so each child can act on it.
        fragments.add(FavFragment())
        fragments.add(HistoryFragment())
        fragments.add(DownloadFragment())
        val pager = requireView().findViewById<ViewPager>(R.id.vp_local)
        // The child fragments are managed by this fragment's child manager, so they belong to it and
        // are restored with it.
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, 0) {
            // This returns the same instance for a position every time it is asked. Nothing builds
            // a new page here.
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            // A position outside tabTitles throws inside the try, is caught, and gives an empty
            // title instead of crashing.
            override fun getPageTitle(position: Int): CharSequence? {
                var title = ""
                try {
                    title = tabTitles[position]
                } catch (e: Exception) {

                }

                return title
            }

            // Pages are kept instead of being destroyed
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
        }
        // A limit of 2 keeps two pages alive on each side of the current one. With three pages,
        // all of them stay attached whichever tab is selected.
        pager.offscreenPageLimit = 2
        // The tab strip takes its tab count and titles from the pager's adapter, so the adapter
        // must be set before this call.
        requireView().findViewById<SlidingTabLayout>(R.id.slid_tab).setViewPager(requireView().findViewById<ViewPager>(R.id.vp_local))
        // The first tab is selected at start.
        requireView().findViewById<SlidingTabLayout>(R.id.slid_tab).currentTab = 0
    }

    /**
     * This override does nothing. Selection counting is done only in child pages that override it,
     * such as HistoryFragment.
     */
    override fun updateSelectedCount(count: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
