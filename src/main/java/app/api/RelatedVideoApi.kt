/*
 * Retrofit service for related video data. It mixes two GET calls, which send vid as a URL query
 * parameter, with one form-encoded POST. All three parse their reply into VinfoModelB and emit it
 * through an Observable.
 */
package app.api

import com.norrolin.drasazo.model.VideoInfo.VinfoModelB

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RelatedVideoApi {
    @GET("/samevid/")
    fun fetchSameVideos(
        @Query("vid") vid: String
    ): Observable<VinfoModelB>

    @FormUrlEncoded
    @POST("/rlink/")
    fun fetchRelatedLink(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("vid") vid: String,
        @Field("type") type: String
    ): Observable<VinfoModelB>

    @GET("/mpdvid/")
    fun fetchMpdVideo(
        @Query("vid") vid: String
    ): Observable<VinfoModelB>
}
