/*
 * Retrofit service for navigation data, made of three form-encoded POSTs that each send v and act.
 * One fetches the nav list and one the nav ads. The third pages HBModel results by page and size,
 * filtered by the tid field. Results arrive through an Observable.
 */
package app.api

import com.norrolin.drasazo.model.find.NavAdModel
import com.norrolin.drasazo.model.find.NavModel
import com.norrolin.drasazo.model.home.HBModel

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NavApi {
    @FormUrlEncoded
    @POST("/nl/")
    fun fetchNav(
        @Field("v") v: String,
        @Field("act") act: String
    ): Observable<NavModel>

    @FormUrlEncoded
    @POST("/nc/")
    fun fetchPagedByTopic(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("tid") tid: Int
    ): Observable<HBModel>

    @FormUrlEncoded
    @POST("/nt/")
    fun fetchNavAds(
        @Field("v") v: String,
        @Field("act") act: String
    ): Observable<NavAdModel>
}
