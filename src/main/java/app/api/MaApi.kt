package app.api

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service whose single form-encoded POST returns the raw response body unparsed, wrapped
 * in an Observable.
 */
interface MaApi {
    @FormUrlEncoded
    @POST("/ma/")
    fun fetchMa(
        @Field("v") v: String,
        @Field("act") act: String
    ): Observable<ResponseBody>
}
