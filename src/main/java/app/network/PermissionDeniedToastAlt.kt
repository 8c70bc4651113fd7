package app.network

import android.app.Activity
import android.widget.Toast
import b.g.a.b_2
import b.g.a.d_2

/**
 * 权限请求被拒绝可替代版
 */
class PermissionDeniedToastAlt(private val activity: Activity) : b_2{
    /**
     * Same behaviour as PermissionDeniedToast: warn, then call d_2.a with the activity and false.
     */
    override fun a(denied: List<String>, doNotAskAgain: Boolean) {
        Toast.makeText(activity,"相关权限未完全授予，可能会影响到下载视频功能，请及时手动到设置中授予相关权限", Toast.LENGTH_SHORT).show()
        d_2.a(activity,false)
    }

    /**
     * Warns only on a partial grant; a full grant shows nothing.
     */
    override fun b(granted: List<String>, allGranted: Boolean) {
        if (!allGranted) {
            Toast.makeText(activity,"相关权限未完全授予，可能会影响到下载视频功能，请及时手动到设置中授予相关权限", Toast.LENGTH_SHORT).show()
        }

    }
}
