/*
 * Holds one Retrofit instance, created on first access to the object. It parses JSON with Gson and
 * returns RxJava 2 types, so VideoApi calls such as fetchTempUser can be subscribed to.
 */
package app.network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit Holder
 */
object RetrofitHolder{

    /**
     * The base address is whatever serverUrl returns. Retrofit rejects a base URL that does not
     * end with a slash.
     */
    val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(serverUrl("https://api.backend.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()         // 创建retrofit实例

}
