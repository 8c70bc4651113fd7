/*
 * Retrofit service behind most video listings, built from form-encoded POSTs that each send v and
 * act along with call-specific fields. Eight calls share one paging shape, taking page and size
 * and returning HBModel, and differ only in path or, for search, an extra keyword field. The
 * remaining calls fetch single video info, a temporary user or hot keys, or post to /fav/. Every
 * result is parsed into its model and emitted through an Observable.
 */
package app.api

import com.norrolin.drasazo.model.fav.FavState
import com.norrolin.drasazo.model.home.HBModel
import com.norrolin.drasazo.model.home.HotKeyModel
import com.norrolin.drasazo.model.home.VinfoModel
import com.norrolin.drasazo.model.user.TempUserModel

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoApi {
    /**
     * vid goes out as an Int here, while toggleFavorite sends it as a String.
     */
    @FormUrlEncoded
    @POST("/vinfo/")
    fun fetchVideoInfo(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("vid") vid: Int
    ): Observable<VinfoModel>

    @FormUrlEncoded
    @POST("/ht/")
    fun fetchHotTopics(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<HBModel>

    /**
     * Takes the same paging fields as the other HBModel calls, plus the search keyword as its own
     * form field.
     */
    @FormUrlEncoded
    @POST("/ss/")
    fun searchVideos(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("keyword") keyword: String
    ): Observable<HBModel>

    /**
     * Sends only a username besides v and act, and parses the reply as TempUserModel.
     */
    @FormUrlEncoded
    @POST("/ctu/")
    fun fetchTempUser(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("username") username: String
    ): Observable<TempUserModel>

    /**
     * Posts acode and vid to /fav/ and parses the reply as FavState.
     */
    @FormUrlEncoded
    @POST("/fav/")
    fun toggleFavorite(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("acode") acode: String,
        @Field("vid") vid: String
    ): Observable<FavState>

    /**
     * Takes a size but no page, unlike the other list calls here.
     */
    @FormUrlEncoded
    @POST("/hs/")
    fun fetchHotKeys(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("size") size: Int
    ): Observable<HotKeyModel>

    @FormUrlEncoded
    @POST("/hc/")
    fun fetchHotCarousel(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<HBModel>

    @FormUrlEncoded
    @POST("/hu/")
    fun fetchUpdatedPage(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<HBModel>

    @FormUrlEncoded
    @POST("/hm/")
    fun fetchMostWatched(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<HBModel>

    @FormUrlEncoded
    @POST("/hst/")
    fun fetchTrendingPage(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<HBModel>

    @FormUrlEncoded
    @POST("/hb/")
    fun fetchHotBox(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<HBModel>

    @FormUrlEncoded
    @POST("/hse/")
    fun fetchSearchPage(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<HBModel>

    @FormUrlEncoded
    @POST("/hso/")
    fun fetchSortedPage(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<HBModel>
}
