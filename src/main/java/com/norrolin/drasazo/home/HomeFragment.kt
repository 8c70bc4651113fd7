/*
 * Builds the home tab. For each entry of sectionTitles it inflates a hidden home_section view into
 * ll_sections, keyed by its type id, and then starts a first load through HomeRefreshListener.
 * Each public show method fills one section's three-column grid and makes it visible. page,
 * pageSize, hideLoading and showError are exposed alongside them for the refresh code. The section
 * "more" links and the hot link open TypeActivity, passing a type id in the typeIID extra.
 */
package com.norrolin.drasazo.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.HomeBannerAdapter
import app.home.feed.HomeBannerClickListener
import app.home.feed.HomeFeed
import app.home.feed.HomeRefreshListener
import com.bumptech.glide.Glide
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.HomeCAdapter
import com.norrolin.drasazo.adapter.HomeTAdapter
import com.norrolin.drasazo.customview.GifHeader
import com.norrolin.drasazo.home.type.TypeActivity
import com.norrolin.drasazo.model.home.BannerModel
import com.norrolin.drasazo.model.home.HBModel
import com.norrolin.drasazo.total.BaseFragment
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.xbanner.XBanner
import unnamed.HomeItemClickListener2

/**
 * The home tab: the banner, the three hot videos and one section per list of HomeFeed, each with
 * a "more" link that opens the section's full list in TypeActivity. Pull to refresh reloads them.
 */
class HomeFragment : BaseFragment() {
    /**
     * Created in onViewCreated with this fragment, so it is null until the view exists.
     */
    var homeFeed: HomeFeed? = null
    private var page = 1
    /**
     * linkedMapOf keeps insertion order, so sections are added to ll_sections in this order. The
     * keys are the type ids used both by showSection and by the "more" links.
     */
    private val sectionTitles = linkedMapOf("ht" to "精彩推荐", "hb" to "热门分类", "hu" to "最新更新",
        "hso" to "儿歌多多", "hc" to "动漫卡通", "hst" to "学习天地")
    /**
     * Maps each type id to its inflated section view. Filled once in onViewCreated and read by
     * showSection.
     */
    private val sections = HashMap<String, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        homeFeed = HomeFeed(requireContext(), this)
        view.findViewById<TextView>(R.id.tv_hot_more).setOnClickListener { openType("hse") }
        for ((typeId, title) in sectionTitles) {
            // The parent is passed only so layout params are built for ll_sections; the view is
            // added to it explicitly further down.
            val section = layoutInflater.inflate(R.layout.home_section, view.findViewById(R.id.ll_sections), false)
            section.findViewById<TextView>(R.id.tv_section_title).text = title
            // hb has no full list of its own
            if (typeId == "hb") section.findViewById<TextView>(R.id.tv_section_more).visibility = View.GONE
            section.findViewById<TextView>(R.id.tv_section_more).setOnClickListener { openType(typeId) }
            section.findViewById<RecyclerView>(R.id.rcy_section).layoutManager = GridLayoutManager(context, 3)
            // Each section stays hidden until its show method supplies data, so a section whose
            // load never arrives stays out of view.
            section.visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_sections).addView(section)
            sections[typeId] = section
        }
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.sm_refresh)
        refresh.setRefreshHeader(GifHeader(context))
        // Two separate HomeRefreshListener instances: one is registered for later pulls, the other
        // is called directly for the first load when the view is created.
        refresh.setOnRefreshListener(HomeRefreshListener(this))
        HomeRefreshListener(this).onRefresh(refresh)
    }

    private fun openType(typeId: String) {
        startActivity(Intent(context, TypeActivity::class.java).putExtra("typeIID", typeId))
    }

    /**
     * page starts at 1, and this is the only place in the class that writes it.
     */
    fun resetPage() {
        page = 1
    }

    fun page() = page

    /**
     * A fixed page size of six items.
     */
    fun pageSize() = 6

    fun hideLoading() {
        requireView().findViewById<TextView>(R.id.tv_state).visibility = View.GONE
    }

    /**
     * Reuses the tv_state line that hideLoading hides, showing the retry hint in it instead.
     */
    fun showError() {
        requireView().findViewById<TextView>(R.id.tv_state).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_state).text = "加载失败，下拉刷新重试"
    }

    fun showBanner(model: HBModel) {
        // A null pic or name becomes an empty string. The same ArrayList goes to the banner data
        // and to the image adapter, so their positions line up.
        val banners = ArrayList(model.infos.map { BannerModel(it.pic ?: "", it.name ?: "") })
        val banner = requireView().findViewById<XBanner>(R.id.banner)
        banner.setBannerData(banners)
        banner.loadImage(HomeBannerAdapter(this, banners))
        banner.setOnItemClickListener(HomeBannerClickListener(this, model))
    }

    /** The three hot videos; HomeItemClickListener2 cases 6, 7 and 8 open items 0, 1 and 2. */
    fun showHot(model: HBModel) {
        val images = listOf(R.id.iv_hot_1, R.id.iv_hot_2, R.id.iv_hot_3)
        // If the model has fewer than three items, the remaining images are left untouched and
        // keep any earlier picture and click listener.
        for (i in images.indices) {
            val image = requireView().findViewById<QMUIRadiusImageView>(images[i])
            if (i < model.infos.size) {
                Glide.with(this).load(model.infos[i].pic).into(image)
                image.setOnClickListener(HomeItemClickListener2(6 + i, this, model))
            }
        }
    }

    /**
     * Each show method pairs a type id with an adapter: hb, hu and hc use HomeCAdapter, while ht,
     * hso and hst use HomeTAdapter.
     */
    fun showCategory(model: HBModel) = showSection("hb", HomeCAdapter(requireContext(), ArrayList(model.infos)))

    fun showFeed(model: HBModel) = showSection("ht", HomeTAdapter(requireContext(), ArrayList(model.infos)))

    fun showTopic(model: HBModel) = showSection("hu", HomeCAdapter(requireContext(), ArrayList(model.infos)))

    fun showVideo(model: HBModel) = showSection("hso", HomeTAdapter(requireContext(), ArrayList(model.infos)))

    fun showRecommend(model: HBModel) = showSection("hc", HomeCAdapter(requireContext(), ArrayList(model.infos)))

    fun showNews(model: HBModel) = showSection("hst", HomeTAdapter(requireContext(), ArrayList(model.infos)))

    private fun showSection(typeId: String, adapter: RecyclerView.Adapter<*>) {
        // The !! throws for a type id that is not in sectionTitles; each caller here passes one of
        // those keys.
        val section = sections[typeId]!!
        section.visibility = View.VISIBLE
        section.findViewById<RecyclerView>(R.id.rcy_section).adapter = adapter
    }

    /**
     * An empty override of the BaseFragment hook.
     */
    override fun updateSelectedCount(count: Int) = Unit
}
