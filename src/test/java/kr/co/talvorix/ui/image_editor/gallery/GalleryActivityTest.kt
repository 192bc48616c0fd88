/*
 * Runs the photo gallery opened from a review page's photo_library link under Robolectric. A test
 * media store holds four images in three buckets, the images permission is granted, the link goes
 * through the page's WebViewClient, and GalleryActivity is built from the captured intent. One
 * test switches albums, checks pick numbering and the three-pick cap, then checks the upload (the
 * oversized picture re-encoded) and the URLs sent back to the page. The other denies the
 * permission and checks that no gallery starts and the dialog leads to the app's settings.
 */
package kr.co.talvorix.ui.image_editor.gallery

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.AppToast
import kr.co.talvorix.testing.LaunchHome
import kr.co.talvorix.testing.TestMediaStore
import kr.co.talvorix.ui.image_editor.gallery.main.data.ResponseData
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import kr.co.talvorix.ui.web_view.ui.CommonWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** The photo gallery (area J), opened from a web page by talvorix://link?type=photo_library after the image permission. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class GalleryActivityTest {
    private val backend = AppHost.backend
    /**
     * The link's product_number and apipath come back in the upload record and the started intent.
     */
    private val photoLibrary = "talvorix://link?type=photo_library&product_number=1001&apipath=/m/review"

    @After fun tearDown() = backend.clearRequests()

    /**
     * A solid 60x40 picture, so each file is told apart by its name, not its pixels.
     */
    private fun bitmap(color: Int) = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** Home → a web page (the review form) → its WebView. */
    private fun openPage(activity: NewMainActivity): WebView {
        NavigationController(activity).goWeb("${backend.baseUrl()}m/review/write?no=1001")
        // Waits until the web fragment has created its WebView, because the link must go through
        // that view's client.
        assertTrue(AppHost.waitUntil { (LaunchHome.currentFragment(activity) as? CommonWebViewFragment)?.webView != null })
        return (LaunchHome.currentFragment(activity) as CommonWebViewFragment).webView!!
    }

    private fun grid(gallery: Activity) = gallery.findViewById<RecyclerView>(R.id.recycler_view)!!

    /** The pick mark on each shown picture: its order, or "" when it is not picked. */
    private fun marks(gallery: Activity) =
        (0 until grid(gallery).childCount).map { grid(gallery).getChildAt(it).findViewById<TextView>(R.id.check_view)!!.text.toString() }

    /**
     * The 50 ms run lets the adapter redraw the marks before they are read.
     */
    private fun tapPicture(gallery: Activity, index: Int) { grid(gallery).getChildAt(index).performClick(); AppHost.runFor(50) }

    @Test
    fun picksUpToThreeByAlbumAndUploadsThemReencodingTheBigOneAndThePageGetsTheirUrls() {
        val media = TestMediaStore.install()
        media.addImage("Camera", "DCIM/Camera/", "c1.jpg", bitmap(Color.RED), 100)
        media.addImage("Camera", "DCIM/Camera/", "c2.jpg", bitmap(Color.GREEN), 90)
        media.addImage("Download", "Download/", "big.png", bitmap(Color.BLUE), 80, padTo = 7 * 1024 * 1024 + 100)
        media.addImage("Screenshots", "Pictures/Screenshots/", "s1.jpg", bitmap(Color.YELLOW), 70)
        // With READ_MEDIA_IMAGES granted, the link opens the gallery directly; the second test
        // covers the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val activity = LaunchHome.start()
        val page = openPage(activity)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, photoLibrary)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GalleryActivity::class.java.name, started.intent.component?.className)
        // The link's product_number reaches the gallery as a Long extra; 0 is only the fallback if
        // it is missing.
        assertEquals(1001L, started.intent.getLongExtra("PRODUCT_NUMBER", 0))

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started.intent).setup().get()
        // The default album shows all four pictures.
        assertTrue(AppHost.waitUntil { grid(gallery).childCount == 4 })

        // the album list (newest bucket first after "전체"); Camera shows its two pictures under its name
        gallery.findViewById<android.view.View>(R.id.toolbar_title)!!.performClick()
        assertTrue(AppHost.waitUntil { "Camera" in AppHost.texts(gallery) })
        assertTrue(AppHost.texts(gallery).containsAll(listOf("전체", "Download", "Screenshots")))
        assertTrue(AppHost.tap(gallery, "Camera"))
        assertTrue(AppHost.waitUntil { grid(gallery).childCount == 2 && "Camera" in AppHost.texts(gallery) })
        // a pick shows its order on the picture; an unpick clears it and renumbers the rest
        tapPicture(gallery, 0); tapPicture(gallery, 1)
        assertEquals(listOf("1", "2"), marks(gallery))
        tapPicture(gallery, 0)
        // Unpicking the first clears its mark, and the remaining pick becomes 1.
        assertEquals(listOf("", "1"), marks(gallery))
        // Unpicking c2 too leaves no picks before switching albums, so the all-pictures picks
        // below start from 1.
        tapPicture(gallery, 1)

        // back to all pictures: three picks, the fourth is refused with the toast
        gallery.findViewById<android.view.View>(R.id.toolbar_title)!!.performClick()
        // tap returns false until the album list shows the label, so it is retried inside
        // waitUntil.
        assertTrue(AppHost.waitUntil { AppHost.tap(gallery, "전체") })
        assertTrue(AppHost.waitUntil { grid(gallery).childCount == 4 })
        (0 until 4).forEach { tapPicture(gallery, it) }
        assertEquals(gallery.getString(R.string.selectionToast), AppToast.latest())
        assertEquals(listOf("1", "2", "3", ""), marks(gallery))

        // confirm: one upload of the three picks to <base>/m/review/callUrlUploadedImages_data
        gallery.findViewById<android.view.View>(R.id.toolbar_done)!!.performClick()
        assertTrue(AppHost.waitUntil { gallery.isFinishing })
        val upload = backend.shop().uploads().last().asJsonObject
        // apiPath and product_number are taken from the link.
        assertEquals("/m/review", upload.get("apiPath").asString)
        assertEquals("1001", upload.get("product_number").asString)
        val files = upload.getAsJsonArray("files").map { it.asJsonObject }
        // The pick order is kept, and the small JPEGs keep their names.
        assertEquals(listOf("c1.jpg", "c2.jpg"), files.take(2).map { it.get("name").asString })
        val reencoded = files[2]
        assertTrue(reencoded.get("name").asString, reencoded.get("name").asString.endsWith(".jpg"))
        // The 7,340,132-byte PNG comes back as a .jpg smaller than 7 * 1024 * 1024 = 7,340,032
        // bytes.
        assertTrue(reencoded.get("size").asInt < 7 * 1024 * 1024)
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        val urls = (shadowOf(gallery).resultIntent.getParcelableExtra("RESPONSE_DATA", ResponseData::class.java))!!.uploadedUrl
        // The result carries the uploaded URLs in the same order as the files.
        assertEquals(files.map { it.get("url").asString }, urls)

        // the page gets the URLs
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(gallery).resultIntent)
        // Kotlin's List.toString writes ["u1", "u2", "u3"], so the page gets one JavaScript array
        // of quoted URLs.
        assertEquals("javascript:displayUploadedData(${urls.map { "\"$it\"" }});", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun aDeniedImagePermissionShowsTheDialogToTheAppSettingsAndNoGallery() {
        val activity = LaunchHome.start()
        val page = openPage(activity)
        // No permission is granted in this test, so the link asks for it instead of opening the
        // gallery.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, photoLibrary)
        // the system's permission screen answers "deny"
        val asked = shadowOf(activity).nextStartedActivityForResult
        // Robolectric records the permission request as an activity started for result, with the
        // names in this extra.
        val permissions = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), permissions.toList())
        // The denial is delivered by hand with the recorded request code, as the system's answer
        // would arrive.
        activity.onRequestPermissionsResult(asked.requestCode, permissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHost.runFor(200)

        // Null means the gallery was never started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.permission_dialog_title), shadowOf(dialog).title)
        // The dialog's positive button opens this app's details page in the system settings,
        // addressed by a package: URI.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.runFor(100)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${activity.packageName}", settings.dataString)
    }
}
