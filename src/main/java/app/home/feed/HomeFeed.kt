/*
 * Issues the home screen's paged list requests through VideoApi. Each load method calls one
 * endpoint with the fixed argument "1", its own short code string, and the caller's page and
 * pageSize. It runs the request on the io scheduler and delivers the result on the Android main
 * thread to a new observer constructed with this instance. The methods share no state besides api
 * and view, and no Disposable is kept, so they can be called in any order.
 */
package app.home.feed

import android.content.Context
import app.api.VideoApi
import app.network.RetrofitHolder
import com.norrolin.drasazo.home.HomeFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

/**
 * Every load method below force-unwraps api, so passing null for it throws as soon as any of them
 * is called. By default the instance comes from the shared Retrofit holder.
 */
class HomeFeed (context:Context,val view:HomeFragment,retrofit: Retrofit = RetrofitHolder.retrofit,val api: VideoApi? = retrofit.create(VideoApi::class.java)) {
    /**home banner*/
    fun loadBanners(page:Int, pageSize:Int){
        // subscribeOn puts the network call on the io scheduler, and observeOn switches onNext and
        // onError to the main thread, where views may be updated.
        api!!.fetchHotBox("1","hb",page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeCategoryObserver(this))
    }

    /**home 热门*/
    fun loadTopics(page:Int, pageSize:Int){
        // Same chain as loadBanners. Only the endpoint, the code string and the observer class
        // differ, and that holds for each method below.
        api!!.fetchHotTopics("1","ht",page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeFeedObserver(this))
    }

    /**home 观看最多*/
    fun loadMovies(page:Int, pageSize:Int){
        api!!.fetchMostWatched("1","hm",page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeBannerObserver(this))
    }
    /**home 分类列表*/
    fun loadSongs(page:Int, pageSize:Int){
        api!!.fetchSortedPage("1","hso",page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( HomeVideoObserver(this))
    }
    /**home 剧场列表*/
    fun loadSeries(page:Int, pageSize:Int){
        api!!.fetchSearchPage("1","hse",page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( HomeHotObserver(this))
    }

    /**home 专题*/
    fun loadStories(page:Int, pageSize:Int){
        api!!.fetchTrendingPage("1","hst",page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( HomeNewsObserver(this))
    }

    /**home 推荐分类*/
    fun loadCategories(page:Int, pageSize:Int){
        api!!.fetchHotCarousel("1","hc",page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( HomeRecommendObserver(this))
    }

    /**home 最新动态*/
    fun loadUpdates(page:Int, pageSize:Int){
        api!!.fetchUpdatedPage("1","hu",page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( HomeTopicObserver(this))
    }
}
