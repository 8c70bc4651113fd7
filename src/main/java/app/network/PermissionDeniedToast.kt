/*
 * Callback for an XXPermissions request. Any denial shows a warning toast and opens the app's
 * permission settings page. A partial grant only shows the same toast.
 */
package app.network

import android.app.Activity
import android.widget.Toast
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

/**
 * 权限请求拒绝回调监听器
 */
class PermissionDeniedToast(private val activity: Activity) : OnPermission{

    /**
     * Called with the denied permissions; shows the warning, then opens the app's permission settings.
     */
    override fun noPermission(denied: List<String>, doNotAskAgain: Boolean) {
        Toast.makeText(activity,"相关权限未完全授予，可能会影响到下载视频功能，请及时手动到设置中授予相关权限",Toast.LENGTH_SHORT).show()
        XXPermissions.gotoPermissionSettings(activity,false)
    }

    /**
     * A full grant shows nothing. The settings page is opened only from noPermission, never from
     * this method.
     */
    override fun hasPermission(granted: List<String>, allGranted: Boolean) {
        if (!allGranted) {
            Toast.makeText(activity,"相关权限未完全授予，可能会影响到下载视频功能，请及时手动到设置中授予相关权限",Toast.LENGTH_SHORT).show()
        }
    }

}
