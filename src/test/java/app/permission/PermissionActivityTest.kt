/*
 * Launches PermissionActivity under Robolectric with a request code and a permission list in its
 * extras, then checks the result it finishes with. It expects 27301 when everything is granted and
 * 27302 after a denial. Permissions already granted need no request; only the missing ones are
 * asked for.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PermissionActivity (area I): the permissions of its extras → 27301 granted / 27302 denied. */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private val camera = Manifest.permission.CAMERA
    private val images = Manifest.permission.READ_MEDIA_IMAGES

    /**
     * setup() runs the activity through create, start and resume before it is returned, so any
     * request or finish has already happened.
     */
    private fun launch(vararg permissions: String) = Robolectric.buildActivity(
        PermissionActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PermissionActivity::class.java)
            .putExtra("IE_REQUEST_CODE", 77)
            .putExtra("IE_REQUEST_PERMISSIONS", arrayOf(*permissions)),
    ).setup().get()

    @Test
    fun grantedAtOnceDeniedOrGrantedAfterTheRequest() {
        // Granted at app level, so both this launch and the next one find camera already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera)
        val already = launch(camera)
        assertTrue(already.isFinishing)
        assertEquals(27301, shadowOf(already).resultCode)

        val asked = launch(camera, images)
        assertFalse(asked.isFinishing)
        val request = shadowOf(asked).lastRequestedPermission
        assertEquals(77, request.requestCode)
        // Camera was granted above, so only images is asked for.
        assertArrayEquals(arrayOf(images), request.requestedPermissions)
        // Answers the request with the same code it was made with, so the activity can finish with
        // the denial.
        asked.onRequestPermissionsResult(77, arrayOf(images), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(asked.isFinishing)
        assertEquals(27302, shadowOf(asked).resultCode)
        assertArrayEquals(intArrayOf(PackageManager.PERMISSION_DENIED), shadowOf(asked).resultIntent.getIntArrayExtra("IE_RESULT_PERMISSIONS"))

        val granted = launch(images)
        granted.onRequestPermissionsResult(77, arrayOf(images), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(27301, shadowOf(granted).resultCode)
    }
}
