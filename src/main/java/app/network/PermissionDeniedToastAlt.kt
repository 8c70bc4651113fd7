/*
 * Works exactly like PermissionDeniedToast, with the same text. A refused permission shows the
 * download warning toast and jumps to the app's permission settings. A grant that leaves some
 * permissions missing only shows the toast.
 */
package app.network

import android.app.Activity
import android.widget.Toast
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

/**
 * 权限请求被拒绝可替代版
 */
class PermissionDeniedToastAlt(private val activity: Activity) : OnPermission{
    /**
     * Same behaviour as PermissionDeniedToast: warn, then open the app's permission settings.
     */
    override fun noPermission(denied: List<String>, doNotAskAgain: Boolean) {
        Toast.makeText(activity,"相关权限未完全授予，可能会影响到下载视频功能，请及时手动到设置中授予相关权限", Toast.LENGTH_SHORT).show()
        XXPermissions.gotoPermissionSettings(activity,false)
    }

    /**
     * The toast appears only when some requested permissions were refused, and a full grant stays
     * silent.
     */
    override fun hasPermission(granted: List<String>, allGranted: Boolean) {
        if (!allGranted) {
            Toast.makeText(activity,"相关权限未完全授予，可能会影响到下载视频功能，请及时手动到设置中授予相关权限", Toast.LENGTH_SHORT).show()
        }

    }
}
