/*
 * Runs the photo editor as the app opens it from a web page. A two-colour PNG is uploaded to the
 * test backend for a URL, that URL is sent in a photo_edit link through the page's WebViewClient,
 * and the started intent is captured and used to build EditorActivity under Robolectric. One test
 * rotates, flips, resets and brightens, then checks the uploaded JPEG's pixels and the javascript
 * call the page receives. The other checks that leaving without an edit cancels with no upload.
 * The red and blue helpers judge pixels by thresholds, so small colour drift from scaling or JPEG
 * still passes.
 */
package kr.co.talvorix.ui.image_editor.editor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.content.Intent
import androidx.core.graphics.drawable.toBitmap
import android.net.Uri
import android.widget.ImageView
import android.widget.SeekBar
import java.io.ByteArrayOutputStream
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.LaunchHome
import kr.co.talvorix.ui.image_editor.gallery.main.data.ResponseData
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import kr.co.talvorix.ui.web_view.ui.CommonWebViewFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The photo editor (area J), opened from a web page by talvorix://link?type=photo_edit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EditorActivityTest {
    private val backend = AppHost.backend

    /**
     * Only recorded requests are cleared; uploads stay on the backend, so tests compare upload
     * counts rather than absolute totals.
     */
    @After fun tearDown() = backend.clearRequests()

    /** A 40x20 picture, red on the left and blue on the right, put on the stand-in (its upload URL serves it). */
    private fun twoColorImageUrl(): String {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        // Columns 0 to 19 are red and 20 to 39 blue. A horizontal flip swaps the halves, and a
        // quarter turn makes the picture taller than wide.
        for (x in 0 until 40) for (y in 0 until 20) bitmap.setPixel(x, y, if (x < 20) Color.RED else Color.BLUE)
        // PNG is lossless, so the colours survive the upload exactly; the quality argument is
        // ignored for PNG.
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file[]", "two.png", png.toRequestBody("image/png".toMediaType()))
            .addFormDataPart("product_number", "1").build()
        // Posts the picture as a multipart form to the backend's upload endpoint. The first entry
        // of the answer's uploadedUrl array is the URL that later serves it.
        val request = Request.Builder().url(backend.baseUrl() + "m/review/callUrlUploadedImages_data").post(body).build()
        // A synchronous call on the test thread; use closes the response.
        val answer = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return com.google.gson.JsonParser.parseString(answer).asJsonObject.getAsJsonArray("uploadedUrl")[0].asString
    }

    /** What [view] shows, drawn at its picture's size. */
    private fun shown(view: ImageView): Bitmap? = view.drawable?.takeIf { it.intrinsicWidth > 0 }?.toBitmap()

    /**
     * Pure red (255, 0, 0) passes red and fails blue. The 200/120 bounds leave room for
     * brightening and compression.
     */
    private fun red(c: Int) = Color.red(c) > 200 && Color.blue(c) < 120
    private fun blue(c: Int) = Color.blue(c) > 200 && Color.red(c) < 120

    /** Home → a web page → talvorix://link?type=photo_edit → the editor, as the app opens it. */
    private fun openEditor(): Triple<NewMainActivity, android.webkit.WebView, Pair<Intent, Int>> {
        // The image is uploaded before home starts so its URL can go into the link.
        val imageUrl = twoColorImageUrl()
        val activity = LaunchHome.start()
        NavigationController(activity).goWeb("${backend.baseUrl()}m/review/write?no=1001")
        assertTrue(AppHost.waitUntil { (LaunchHome.currentFragment(activity) as? CommonWebViewFragment)?.webView != null })
        val page = (LaunchHome.currentFragment(activity) as CommonWebViewFragment).webView!!
        // Uri.encode keeps the image URL's own ':', '/' and '?' from being read as parameters of
        // the link.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "talvorix://link?type=photo_edit&url=${Uri.encode(imageUrl)}&product_number=1001&apipath=/m/review")
        // Robolectric records the started activity instead of running it, so the editor exists
        // only once the test builds it from this intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditorActivity::class.java.name, started.intent.component?.className)
        assertEquals(imageUrl, started.intent.getStringExtra("IMAGE_URL"))
        // The host activity and page are returned with the intent and request code, which
        // receiveResult needs later.
        return Triple(activity, page, started.intent to started.requestCode)
    }

    private fun Activity.view(id: Int) = findViewById<android.view.View>(id)!!

    @Test
    fun rotateFlipBrightnessAndResetChangeThePictureAndDoneUploadsTheEditedJpegToThePage() {
        val (activity, page, started) = openEditor()
        // setup() drives the editor through create, start and resume with the captured intent.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, started.first).setup().get()
        assertTrue(AppHost.waitUntil { editor.findViewById<ImageView>(R.id.edited_image)?.drawable != null })

        // rotation screen: a flip mirrors the picture, reset brings it back, a right turn turns the view by 90°
        assertTrue(AppHost.tap(editor, "회전"))
        val image = { editor.findViewById<ImageView>(R.id.image_view)!! }
        // Pixel x = 1 at mid-height is red only while the picture is unflipped.
        assertTrue(AppHost.waitUntil { shown(image())?.let { red(it.getPixel(1, it.height / 2)) } == true })
        assertTrue(AppHost.tap(editor, "좌우 반전"))
        // After the flip, the left edge is blue and the right edge (width - 2) red.
        assertTrue(AppHost.waitUntil { shown(image())?.let { blue(it.getPixel(1, it.height / 2)) && red(it.getPixel(it.width - 2, it.height / 2)) } == true })
        assertTrue(AppHost.tap(editor, "초기화"))
        assertTrue(AppHost.waitUntil { shown(image())?.let { red(it.getPixel(1, it.height / 2)) } == true })
        assertTrue(AppHost.tap(editor, "오른쪽 회전"))
        // The right turn is checked on the view's rotation property, not its pixels.
        assertTrue(AppHost.waitUntil { image().rotation == 90f })
        editor.view(R.id.toolbar_done).performClick()

        // back on the main screen the edited (turned) picture shows
        assertTrue(AppHost.waitUntil { shown(editor.findViewById(R.id.edited_image)!!)?.let { it.height > it.width } == true })

        // brightness screen: the slider's value shows from -100 to 100 and brightens the picture
        assertTrue(AppHost.tap(editor, "밝기"))
        assertTrue(AppHost.waitUntil { editor.findViewById<SeekBar>(R.id.brightness_seek_bar) != null && shown(image()) != null })
        // The slider is set only after the fade-in, so the change is not lost to the animation.
        AppHost.runFor(1000) // the picture's fade-in
        editor.findViewById<SeekBar>(R.id.brightness_seek_bar)!!.progress = 200
        assertTrue(AppHost.waitUntil { "57" in AppHost.texts(editor) })
        editor.view(R.id.toolbar_done).performClick()
        assertTrue(AppHost.waitUntil { editor.findViewById<ImageView>(R.id.edited_image) != null })

        // done: the edited JPEG goes up once and the page gets its URL
        editor.view(R.id.toolbar_done).performClick()
        assertTrue(AppHost.waitUntil { editor.isFinishing })
        val upload = backend.shop().uploads().last().asJsonObject
        assertEquals("1001", upload.get("product_number").asString)
        // single() fails unless exactly one file went up.
        val file = upload.getAsJsonArray("files").single().asJsonObject
        assertTrue(file.get("name").asString.endsWith(".jpg"))
        val jpeg = OkHttpClient().newCall(Request.Builder().url(file.get("url").asString).build()).execute().use { it.body!!.bytes() }
        val sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertTrue("turned: ${sent.width}x${sent.height}", sent.height > sent.width)
        val top = sent.getPixel(sent.width / 2, 2)
        // A right turn moves the left (red) half to the top. Green above 40 shows brightening
        // raised a channel that is 0 in pure red.
        assertTrue("red on top, brightened: ${Integer.toHexString(top)}", Color.red(top) > 200 && Color.green(top) > 40)
        // Three pixels above the bottom, the picture is still blue.
        assertTrue(blue(sent.getPixel(sent.width / 2, sent.height - 3)))

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val urls = shadowOf(editor).resultIntent.getParcelableExtra("RESPONSE_DATA", ResponseData::class.java)!!.uploadedUrl
        assertEquals(listOf(file.get("url").asString), urls)
        // Hands the editor's result to the host activity, which passes the uploaded URLs to the
        // page as a JavaScript call.
        shadowOf(activity).receiveResult(started.first, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        assertEquals("javascript:displayUploadedData([\"${urls[0]}\"]);", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun backWithoutAnEditReturnsNothing() {
        val (_, _, started) = openEditor()
        val editor = Robolectric.buildActivity(EditorActivity::class.java, started.first).setup().get()
        // The count is taken after openEditor, whose own source upload is already included, so
        // only the editor's uploads could change it.
        val uploads = backend.shop().uploads().size()
        editor.view(R.id.toolbar_back).performClick()
        assertTrue(editor.isFinishing)
        // Back without an edit cancels, and the upload count stays the same.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        assertEquals(uploads, backend.shop().uploads().size())
    }
}
