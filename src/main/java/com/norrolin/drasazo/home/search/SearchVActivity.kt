/*
 * Runs the search screen: it fills up to eight history slots from a "***"-joined string in shared
 * preferences, hides the unused ones, and wires the clear icon, search button and search box to
 * their listeners. It then requests hot keywords through VideoApi. The request runs on the IO
 * scheduler, and its result goes to a HotKeyObserver on the main thread. doSearch sends a
 * simplified-Chinese query for page pageNo and hands the response to a SearchHistoryObserver.
 * showHotKeyGrid and showHbListView both reconfigure the one RecyclerView rcy_hotkey, so whichever
 * runs last decides whether it shows a three-column keyword grid or a vertical result list.
 */
package com.norrolin.drasazo.home.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.VideoApi
import app.home.search.HotKeyObserver
import app.home.search.SearchEditorActionListener
import app.home.search.SearchHistoryObserver
import app.home.search.SearchTextWatcher
import app.network.RetrofitHolder
import com.githang.statusbar.StatusBarCompat
import com.luhuiguo.chinese.ChineseUtils
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.HotKeyAdapter
import com.norrolin.drasazo.adapter.SearchItemAdapter
import com.norrolin.drasazo.model.home.HBModel
import com.norrolin.drasazo.model.home.HotKeyModel
import com.norrolin.drasazo.total.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.SearchClickListener

class SearchVActivity: BaseActivity() {
    /**
     * Page number that doSearch sends with every query; it starts at 1 and nothing in this class
     * changes it.
     */
    var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        makeStatusBarTransparent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_v)

        // Sets the status bar to white with the light flag set to true, which StatusBarCompat uses
        // to draw dark status bar icons so they stay readable on white.
        StatusBarCompat.setStatusBarColor(this,
            Color.parseColor("#ffffff"),
            true
        )
        //history
        val sharedPreferences = getSharedPreferences("kidstreamx", Context.MODE_PRIVATE)
        // History is one string under "sshistory" with entries joined by "***"; a missing key
        // returns the "" default, which takes the empty branch below.
        val str = sharedPreferences.getString("sshistory", "")
        // With no history, the whole section is hidden: the title, the clear icon, all eight slots
        // and the divider view2.
        if (str.equals(""))
        {
            findViewById<TextView>(R.id.tv_s_title).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
            findViewById<TextView>(R.id.tv_1).visibility = View.GONE
            findViewById<TextView>(R.id.tv_2).visibility = View.GONE
            findViewById<TextView>(R.id.tv_3).visibility = View.GONE
            findViewById<TextView>(R.id.tv_4).visibility = View.GONE
            findViewById<TextView>(R.id.tv_5).visibility = View.GONE
            findViewById<TextView>(R.id.tv_6).visibility = View.GONE
            findViewById<TextView>(R.id.tv_7).visibility = View.GONE
            findViewById<TextView>(R.id.tv_8).visibility = View.GONE
            findViewById<View>(R.id.view2).visibility = View.GONE
        } else 
        {
            // Splitting "a***b***c" gives [a, b, c], size 3. A trailing "***" adds an empty last
            // element that still counts as an entry and fills a slot with blank text.
            val list = str!!.split("***")
            // With eight or more entries only the first eight are shown and the rest are ignored.
            if (list.size >= 8)
            {
                findViewById<TextView>(R.id.tv_1).text = list.get(0)
                findViewById<TextView>(R.id.tv_2).text = list.get(1)
                findViewById<TextView>(R.id.tv_3).text = list.get(2)
                findViewById<TextView>(R.id.tv_4).text = list.get(3)
                findViewById<TextView>(R.id.tv_5).text = list.get(4)
                findViewById<TextView>(R.id.tv_6).text = list.get(5)
                findViewById<TextView>(R.id.tv_7).text = list.get(6)
                findViewById<TextView>(R.id.tv_8).text = list.get(7)
            } else
            {
                // Slots past the entry count are hidden, but not all the same way. For sizes 5 to
                // 7, the unused slots are INVISIBLE, so they keep their space. For sizes 1 to 4,
                // the unused slots among tv_1 to tv_4 are INVISIBLE and tv_5 to tv_8 are GONE. For
                // example, size 3 fills tv_1 to tv_3, makes tv_4 INVISIBLE and makes tv_5 to tv_8
                // GONE. In every branch here the title and the clear icon stay visible.
                if (list.size == 7)
                {
                    findViewById<TextView>(R.id.tv_1).text = list.get(0)
                    findViewById<TextView>(R.id.tv_2).text = list.get(1)
                    findViewById<TextView>(R.id.tv_3).text = list.get(2)
                    findViewById<TextView>(R.id.tv_4).text = list.get(3)
                    findViewById<TextView>(R.id.tv_5).text = list.get(4)
                    findViewById<TextView>(R.id.tv_6).text = list.get(5)
                    findViewById<TextView>(R.id.tv_7).text = list.get(6)
                    //即他是invisibale,默认是visiable，但是不显示出来，不对齐使用 view.setVisibility(View.INVISIBLE);
                    findViewById<TextView>(R.id.tv_8).visibility = View.INVISIBLE
                } else if (list.size == 6)
                {
                    findViewById<TextView>(R.id.tv_1).text = list.get(0)
                    findViewById<TextView>(R.id.tv_2).text = list.get(1)
                    findViewById<TextView>(R.id.tv_3).text = list.get(2)
                    findViewById<TextView>(R.id.tv_4).text = list.get(3)
                    findViewById<TextView>(R.id.tv_5).text = list.get(4)
                    findViewById<TextView>(R.id.tv_6).text = list.get(5)
                    findViewById<TextView>(R.id.tv_7).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_8).visibility = View.INVISIBLE
                } else if (list.size == 5)
                {
                    findViewById<TextView>(R.id.tv_1).text = list.get(0)
                    findViewById<TextView>(R.id.tv_2).text = list.get(1)
                    findViewById<TextView>(R.id.tv_3).text = list.get(2)
                    findViewById<TextView>(R.id.tv_4).text = list.get(3)
                    findViewById<TextView>(R.id.tv_5).text = list.get(4)
                    findViewById<TextView>(R.id.tv_6).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_7).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_8).visibility = View.INVISIBLE
                } else if (list.size == 4)
                {
                    findViewById<TextView>(R.id.tv_1).text = list.get(0)
                    findViewById<TextView>(R.id.tv_2).text = list.get(1)
                    findViewById<TextView>(R.id.tv_3).text = list.get(2)
                    findViewById<TextView>(R.id.tv_4).text = list.get(3)
                    findViewById<TextView>(R.id.tv_5).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_6).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_7).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_8).visibility = View.GONE
                } else if (list.size == 3)
                {
                    findViewById<TextView>(R.id.tv_1).text = list.get(0)
                    findViewById<TextView>(R.id.tv_2).text = list.get(1)
                    findViewById<TextView>(R.id.tv_3).text = list.get(2)
                    findViewById<TextView>(R.id.tv_4).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_5).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_6).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_7).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_8).visibility = View.GONE
                } else if (list.size == 2)
                {
                    findViewById<TextView>(R.id.tv_1).text = list.get(0)
                    findViewById<TextView>(R.id.tv_2).text = list.get(1)
                    findViewById<TextView>(R.id.tv_3).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_4).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_5).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_6).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_7).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_8).visibility = View.GONE
                } else if (list.size == 1)
                {
                    findViewById<TextView>(R.id.tv_1).text = list.get(0)
                    findViewById<TextView>(R.id.tv_2).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_3).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_4).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_5).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_6).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_7).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_8).visibility = View.GONE
                }
            }
        }
        // The clear icon and the search button share SearchClickListener and differ only in the
        // first argument, 0 here and 1 for the button.
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener(
            SearchClickListener(
                0,
                this
            )
        )

        // One Retrofit instance is shared through RetrofitHolder, and create builds a VideoApi
        // proxy from it on each call.
        val retrofit = RetrofitHolder.retrofit
        val videoApi = retrofit.create(VideoApi::class.java)
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the observer update views when the result arrives.
        videoApi.fetchHotKeys("1", "hs", 12)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HotKeyObserver(this))

        findViewById<TextView>(R.id.tv_bt_search).setOnClickListener(SearchClickListener(1, this))
        // The text watcher and the editor-action listener both get the activity, so they can reach
        // its public methods such as doSearch.
        findViewById<EditText>(R.id.home_search).addTextChangedListener(SearchTextWatcher(this))
        findViewById<EditText>(R.id.home_search).setOnEditorActionListener(SearchEditorActionListener(this))
    }

    /**
     * Clears the box and restores the hint before sending the request. The query sent is
     * ChineseUtils.toSimplified(key), but SearchHistoryObserver receives key exactly as passed, so
     * a traditional-script entry is searched in simplified form while the observer keeps the
     * original text.
     */
    public fun doSearch(key: String) {
        findViewById<EditText>(R.id.home_search).setText("")
        findViewById<EditText>(R.id.home_search).hint = "输入搜索关键字，儿歌，动画"
        val retrofit = RetrofitHolder.retrofit
        val videoApi = retrofit.create(VideoApi::class.java)
        videoApi.searchVideos(
            "1",
            "ss",
            pageNo,
            24,
            ChineseUtils.toSimplified(key)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SearchHistoryObserver(this, key)
            )
    }

    /**
     * Switches rcy_hotkey to a vertical list and replaces its adapter with a SearchItemAdapter
     * over a fresh ArrayList copy of hbModel.infos, which drops whatever grid or list was showing
     * before.
     */
    fun showHbListView(hbModel: HBModel) {
        findViewById<RecyclerView>(R.id.rcy_hotkey).setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        findViewById<RecyclerView>(R.id.rcy_hotkey).setAdapter(
            SearchItemAdapter(
                this, ArrayList(hbModel.infos)
            )
        )
    }

    /**
     * Switches rcy_hotkey to a three-column grid and passes hotKeyModel.infos to HotKeyAdapter
     * directly, without the copy showHbListView makes.
     */
    fun showHotKeyGrid(hotKeyModel: HotKeyModel) {
        findViewById<RecyclerView>(R.id.rcy_hotkey).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rcy_hotkey).adapter = HotKeyAdapter(this, hotKeyModel.infos)
    }
}
