/*
 * Fixed sets of Android permission names, which PermissionRequester flattens, checks and requests
 * together.
 */
package permission

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi

abstract class PermissionGroup private constructor(vararg val permissions: String) {
    /**
     * Uses READ_MEDIA_IMAGES on API 33 (TIRAMISU) and later, and READ_EXTERNAL_STORAGE below it.
     */
    object ImagePermissionGroup : PermissionGroup(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    object NotificationPermissionGroup : PermissionGroup(Manifest.permission.POST_NOTIFICATIONS)
}
