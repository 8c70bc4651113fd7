package app.network

import android.app.Activity
import android.widget.Toast
import b.g.a.b_2
import b.g.a.d_2

/**
 * 权限请求拒绝回调监听器
 */
class PermissionDeniedToast(private val activity: Activity) : b_2{

    /**
     * Called with the denied permissions; shows the warning, then calls d_2.a with the activity
     * and false.
     */
    override fun a(denied: List<String>, doNotAskAgain: Boolean) {
        Toast.makeText(activity,"相关权限未完全授予，可能会影响到下载视频功能，请及时手动到设置中授予相关权限",Toast.LENGTH_SHORT).show()
        d_2.a(activity,false)
    }

    /**
     * Shows the same warning when only some of the requested permissions were granted.
     */
    override fun b(granted: List<String>, allGranted: Boolean) {
        if (!allGranted) {
            Toast.makeText(activity,"相关权限未完全授予，可能会影响到下载视频功能，请及时手动到设置中授予相关权限",Toast.LENGTH_SHORT).show()
        }
    }

}
