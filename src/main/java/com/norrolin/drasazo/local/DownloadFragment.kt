/*
 * Lists each subfolder of the public Movies directory, with the files inside it, as a three-column
 * grid. loadDownloadPaths runs from onViewCreated and again from every onResume. Each run asks for
 * storage permission, rescans the folder into pathList, builds a new adapter, adds the spacing
 * decoration once, and reattaches the click listeners. Any exception during a run is swallowed,
 * which leaves the grid as it was.
 */
package com.norrolin.drasazo.local

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.drasazo.handler.DownloadDeleteClickListener
import app.network.PermissionDeniedToast
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.google.android.material.appbar.AppBarLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.VlocalDAdapter
import com.norrolin.drasazo.customview.SpaceItemDecoration
import com.norrolin.drasazo.model.local.DownloadPathModel
import com.norrolin.drasazo.total.BaseFragment
import kotlinx.android.synthetic.main.fragment_download.*
import unnamed.DownloadManageClickListener
import java.io.File
import java.util.Arrays

class DownloadFragment : BaseFragment() {
    // The app bar of the Local page that holds this one, so a recreated page finds it too
    val appbarFav: AppBarLayout get() = requireParentFragment().requireView().findViewById(R.id.appbar_fav)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_download, container, false)
    }

    var manageMode: Boolean = false

    /**
     * The body is empty, so selection changes reported to this page do not update any view.
     */
    override fun updateSelectedCount(count: Int) {

    }


    override fun onResume() {
        super.onResume()

        // Rescans on every resume so that files added elsewhere appear; on first display this runs
        // just after onViewCreated, so the folder is scanned twice.
        loadDownloadPaths()
    }

    var adapter: VlocalDAdapter? = null
    /**
     * One entry per subfolder, cleared and refilled on each scan; the adapter is built over this
     * same list object.
     */
    val pathList: ArrayList<DownloadPathModel> = ArrayList()
    val dialogTheme = R.style.DialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadDownloadPaths()
    }
    fun loadDownloadPaths() {
        try {

            // Returns quietly when the fragment is no longer attached to an activity.
            val ac = activity ?: return
            val permissionRequest = XXPermissions.with(ac)
            permissionRequest.permission(
                Arrays.asList(
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
                )
            )
            // The result goes to PermissionDeniedToast, and the scan below runs straight away
            // without waiting for that callback.
            permissionRequest.request(PermissionDeniedToast(ac))

            val rootPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()
            val rootFile: File = File(rootPath)
            // Each call rescans the folder, so start from an empty list
            pathList.clear()
            // If the Movies directory does not exist, pathList stays empty and the grid shows
            // nothing.
            if (rootFile.exists()) {
                // listFiles returns null for a directory it cannot read, hence the safe calls;
                // loose files at the top level are skipped.
                val folders = rootFile.listFiles()
                folders?.forEach { file ->
                    if (file.isDirectory()) {
                        val fileBeans = arrayListOf<DownloadPathModel.FilsBean>()
                        val children = file.listFiles()
                        children?.forEach { child ->
                            val fileName = child.name
                            val filePath = child.absolutePath
                            fileBeans.add(DownloadPathModel.FilsBean(fileName, filePath))
                        }
                        // For example, Movies/Cartoons holding a.mp4 and b.mp4 gives one model
                        // named "Cartoons" with two file entries, each holding a name and an
                        // absolute path.
                        pathList.add(DownloadPathModel(fileBeans, file.name, file.absolutePath))
                    }
                }
            }

            rcy_d_list.layoutManager = GridLayoutManager(ac, 3)
            adapter = VlocalDAdapter(ac, pathList,this)
            rcy_d_list.adapter = adapter

            // The view survives between resumes and decorations stack up, so spacing of 3 dp
            // converted to pixels is added only once.
            if (rcy_d_list.itemDecorationCount == 0) {
                rcy_d_list.addItemDecoration(
                    SpaceItemDecoration(
                        QMUIDisplayHelper.dp2px(
                            ac,
                            3
                        ), 3
                    )
                )
            }

            // The codes 0 and 1 tell the two manage controls apart; each scan calls
            // setOnClickListener again, which replaces the previous listeners.
            ll_manage.setOnClickListener(DownloadManageClickListener(0,this))
            rb_fav_total.setOnClickListener(DownloadManageClickListener(1,this))
            tv_to_do_order.setOnClickListener(DownloadDeleteClickListener(this))

        } catch (e: Exception) {

        }
    }
}
