/*
 * Requests a temporary user code only when no acodesign value is stored. It builds a request id
 * from random characters and the current date and sends it through the shared Retrofit instance on
 * the IO scheduler. AcodeSaveObserver then receives the result on the main thread and saves it. If
 * the request fails, nothing is stored, so a later call tries again. randomString and datePart
 * build the pieces of the id.
 */
package app.network

import android.content.Context
import app.api.VideoApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

/**
 * 激活检测服务
 */
fun requestActivation(context: Context){
    //请求临时用户激活码
    val sp = context.getSharedPreferences("kidstreamx",Context.MODE_PRIVATE)
    // Reads the stored code; the request below is sent only when none is stored yet.
    val activation = sp.getString("acodesign","")
    if (activation!!.isEmpty()){
        RetrofitHolder.retrofit.create(VideoApi::class.java)
            .fetchTempUser(
                "1",
                "ctu",
                (randomString(2)+ datePart(0)+ datePart(1)+ randomString(6))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AcodeSaveObserver(context))
    }
}
/**
 * Each character is picked by a random index into the table below. A len of 0 or less gives an
 * empty string because the loop range is empty.
 */
fun randomString(len: Int): String{
    var ret = ""
    val ran = Random()
    val strs = "abcdefghijklmnopkrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
    for (i in 0 until len){
        ret += strs[ran.nextInt(strs.size)]
    }//生成随机排列的字符
    return ret
}
/**
 * Option 0 gives the four-digit year and option 1 the zero-padded month (01 to 12), both from the
 * current time in the default time zone. Any other option returns an empty string.
 */
fun datePart(option: Int): String{
    var date = ""
    when(option){
        0 -> {//yyyy年
            date = SimpleDateFormat("yyyy")
                .format(Date(System.currentTimeMillis()))
        }
        1 -> {//MM月
            date = SimpleDateFormat("MM")
                .format(Date(System.currentTimeMillis()))
        }
        else -> {}
    }
    return date
}
