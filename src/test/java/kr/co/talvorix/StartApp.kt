package kr.co.talvorix

import android.content.Intent
import android.net.Uri
import java.io.File
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start (./start [url]): the host's part only. Starts the backend stand-in, launches the launcher
 * activity (or SchemeActivity with a VIEW intent for the URL, then the activity it starts), lets the app run past its
 * splash, taps what the user names (start.tap, one text a line), prints the screen's texts and writes a screenshot. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        if (System.getProperty("start.debug") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        val backend = AppHost.backend
        println("backend stand-in: ${backend.baseUrl()}")
        val url = System.getProperty("start.url").orEmpty()
        val activity = if (url.isBlank()) {
            Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        } else {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            Robolectric.buildActivity(SchemeActivity::class.java, view).setup()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: error("SchemeActivity started nothing for $url")
            Robolectric.buildActivity(NewMainActivity::class.java, next).setup().get()
        }
        val seconds = System.getProperty("start.seconds", "8").toLong()
        AppHost.runFor(seconds * 1000)
        // What the user taps, in order (./start's further arguments), each followed by the same run.
        System.getProperty("start.tap").orEmpty().split('\n').filter { it.isNotBlank() }.forEach { text ->
            println(if (AppHost.tap(activity, text)) "tapped: $text" else "nothing shows: $text")
            AppHost.runFor(seconds * 1000)
        }
        val texts = AppHost.texts(activity)
        if (System.getProperty("start.debug") != null) backend.requests().forEach { println("stand-in got: ${it.method()} ${it.path()}?${it.query()}") }
        val shot = File(System.getProperty("start.screenshot", "target/start-screen.png")).absoluteFile
        AppHost.screenshot(activity, shot)
        val report = buildString {
            appendLine("== ${activity.javaClass.simpleName}: texts on the screen")
            texts.forEach { appendLine(it) }
            appendLine("== screenshot: $shot")
        }
        print(report)
        File("target/start-texts.txt").writeText(report)
    }
}
