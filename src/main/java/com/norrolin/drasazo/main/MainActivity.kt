/*
 * Builds the main screen as five tab fragments added to one container, with only the first shown,
 * and wires five tab views to switch between them. The current fragment and the transaction sit in
 * Ref.ObjectRef holders shared by all five click listeners, so a value a listener stores in one
 * holder is seen by the others. After setup, onCreate calls requestActivation, requests nine
 * permissions in one call, and starts two requests. Their results go to AdLoadObserver and to the
 * "adbean" preference. showNoticeDialog shows a notice with a single confirm action handled by
 * AdClickListener.
 */
package com.norrolin.drasazo.main

import io.reactivex.schedulers.Schedulers

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import app.api.MaApi
import app.api.NavApi
import app.main.ad.AdClickListener
import app.main.ad.AdLoadObserver
import app.network.PermissionDeniedToastAlt
import app.network.RetrofitHolder
import app.network.requestActivation

import com.hjq.permissions.XXPermissions
import com.norrolin.drasazo.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.norrolin.drasazo.find.FindNavFragment
import com.norrolin.drasazo.home.HomeFragment
import com.norrolin.drasazo.local.FavOrMoreFragment
import com.norrolin.drasazo.model.Const
import com.norrolin.drasazo.model.find.NavAdModel
import com.norrolin.drasazo.setting.SettingFragment
import com.norrolin.drasazo.topic.TopicFragment
import com.norrolin.drasazo.total.BaseActivity
import com.norrolin.drasazo.total.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.activity_main.*

import unnamed.FragmentTabClickListener

import java.util.ArrayList
import java.util.Arrays

class MainActivity : BaseActivity() {
    /**
     * A fragment's index here is the tab index given to FragmentTabClickListener: 0 is
     * HomeFragment and 4 is SettingFragment.
     */
    val fragments = ArrayList<BaseFragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        makeStatusBarTransparent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        fragments.add(HomeFragment())
        fragments.add(FindNavFragment())
        fragments.add(FavOrMoreFragment())
        fragments.add(TopicFragment(true))
        fragments.add(SettingFragment())
        var fragmentManager = supportFragmentManager
        // Starts at fragments[0], matching the only fragment left visible by the commit below.
        var currentFragment = Ref.ObjectRef<BaseFragment>()
        currentFragment.element = fragments.get(0)
        var fragmentTransaction = Ref.ObjectRef<FragmentTransaction>()
        // A FragmentTransaction can be committed only once, so after the commit below this holder
        // is useful to the listeners only once a new transaction is stored in element.
        fragmentTransaction.element = fragmentManager.beginTransaction()
        // All five fragments are added in one transaction and four are hidden before commit.
        // Switching tabs can then show and hide existing fragments rather than re-adding them.
        fragmentTransaction.element.add(R.id.container ,fragments.get(0))
        fragmentTransaction.element.add(R.id.container,fragments.get(1))
        fragmentTransaction.element.add(R.id.container,fragments.get(2))
        fragmentTransaction.element.add(R.id.container,fragments.get(3))
        fragmentTransaction.element.add(R.id.container,fragments.get(4))
        fragmentTransaction.element.hide(fragments.get(1))
        fragmentTransaction.element.hide(fragments.get(2))
        fragmentTransaction.element.hide(fragments.get(3))
        fragmentTransaction.element.hide(fragments.get(4))
        fragmentTransaction.element.commit()

        // ll_1 to ll_5 map to indices 0 to 4. Every listener shares the same fragmentManager and
        // the same two holders.
        ll_1.setOnClickListener(FragmentTabClickListener(0,this,fragmentTransaction,fragmentManager,currentFragment))
        ll_2.setOnClickListener(FragmentTabClickListener(1,this,fragmentTransaction,fragmentManager,currentFragment))
        ll_3.setOnClickListener(FragmentTabClickListener(2,this,fragmentTransaction,fragmentManager,currentFragment))
        ll_4.setOnClickListener(FragmentTabClickListener(3,this,fragmentTransaction,fragmentManager,currentFragment))
        ll_5.setOnClickListener(FragmentTabClickListener(4,this,fragmentTransaction,fragmentManager,currentFragment))

        requestActivation(this)


        val easyPermission : XXPermissions = XXPermissions.with(this)
        // The names are passed as plain strings in a single request, and PermissionDeniedToastAlt
        // receives the outcome.
        easyPermission.permission(
            Arrays.asList(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.GET_TASKS",
                "android.permission.WAKE_LOCK")
        )
        easyPermission.request(PermissionDeniedToastAlt(this))


        // Both requests use the shared RetrofitHolder.retrofit. In the second chain, map is
        // upstream of the io thread, so ResponseBody.string() reads the body off the main thread.
        // commit() then writes the preference synchronously on the main thread, and its result is
        // ignored.
        val api = RetrofitHolder.retrofit.create(NavApi::class.java)
        // The request runs on Schedulers.io() and results are delivered on the main thread,
        // since AdLoadObserver touches views and may open the notice dialog.
        api.fetchNavAds("1", "nt")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) // 切回主线程
            .subscribe(AdLoadObserver(this))

        // The ad switches that every ad place reads are stored under adbean as the server sends
        // them; a failed request stores nothing, so the built-in default stays.
        RetrofitHolder.retrofit.create(MaApi::class.java).fetchMa(Const.v, "ma")
            .map { it.string() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getSharedPreferences(Const.SKEYCONTEXT, Context.MODE_PRIVATE).edit().putString("adbean", it).commit() }, {})





    }



    /**
     * Title and button text are fixed; only the message comes from navModel.notice. The action is
     * added at index 0 with the neutral style, the dialog uses R.style.DialogTheme, and any
     * exception while building or showing it is swallowed.
     */
    fun showNoticeDialog(navModel: NavAdModel){
        try {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("新版本")
            builder.setMessage(navModel.notice)
            builder.addAction(0,"确定", QMUIDialogAction.ACTION_PROP_NEUTRAL,AdClickListener(this,navModel))
            builder.create(R.style.DialogTheme).show()
        }catch(e: Exception){
        }
    }



}
