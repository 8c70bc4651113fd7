/*
 * Retrofit service that posts v, act, page and size as form fields to /allnews/ and emits the
 * parsed AllNewsModel through an Observable.
 */
package app.api

import com.norrolin.drasazo.model.topic.AllNewsModel

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AllNewsApi {
    @FormUrlEncoded
    @POST("/allnews/")
    fun fetchAllNews(
        @Field("v") v: String,
        @Field("act") act: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): Observable<AllNewsModel>
}
