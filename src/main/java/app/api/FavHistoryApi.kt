/*
 * Retrofit service for a user's watch history and favorites, where each call is a form-encoded
 * POST whose fields become the request body. Every call sends v, act and acode. List queries page
 * with page and size, and deletions pass a single delist string. Each parsed reply comes back
 * through an Observable.
 */
package app.api

import com.norrolin.drasazo.model.fav.FavListModel
import com.norrolin.drasazo.model.local.InsertState
import com.norrolin.drasazo.model.local.OneItemTiemPos

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FavHistoryApi {
    @FormUrlEncoded
    @POST("/query_one_his/")
    fun fetchVideoHistoryItem(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("acode") acode: String,
        @Field("vid") vid: Int
    ): Observable<OneItemTiemPos>

    /**
     * Returns a page of history entries in the same FavListModel shape as the favorites query
     * below.
     */
    @FormUrlEncoded
    @POST("/query_his/")
    fun fetchHistoryPage(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("acode") acode: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<FavListModel>

    /**
     * Deletion reports its outcome as InsertState, the same reply type that insertHistory and
     * removeHistory use.
     */
    @FormUrlEncoded
    @POST("/delfav/")
    fun removeFavorite(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("acode") acode: String,
        @Field("delist") delist: String
    ): Observable<InsertState>

    /**
     * Every history field here, including vid, position and time, goes out as a string, unlike the
     * Int vid of fetchVideoHistoryItem.
     */
    @FormUrlEncoded
    @POST("/inserthis/")
    fun insertHistory(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("acode") acode: String,
        @Field("vid") vid: String,
        @Field("hname") hname: String,
        @Field("hpic") hpic: String,
        @Field("hposition") hposition: String,
        @Field("htime") htime: String
    ): Observable<InsertState>

    @FormUrlEncoded
    @POST("/query_fav/")
    fun fetchFavoritesPage(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("acode") acode: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<FavListModel>

    @FormUrlEncoded
    @POST("/delhis/")
    fun removeHistory(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("acode") acode: String,
        @Field("delist") delist: String
    ): Observable<InsertState>
}
