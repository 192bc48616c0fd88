package kr.co.talvorix

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import appevent.EventBus
import kr.co.talvorix.arklibrary.api.ClientCaches
import com.appsflyer.AppsFlyerLib
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.ComposeFrames
import kr.co.talvorix.testing.FakeAndroidKeyStore
import org.mockito.Mockito

/**
 * The app as the tests' host runs it: the real MainApplication, after the host's part that a device has and the JVM
 * lacks (the AndroidKeyStore that the app's encrypted preferences use), with Config pointed at the backend stand-in
 * before anything builds a client. The AppsFlyer SDK loads part of its own code
 * as dex at run time, which a JVM can't, so on the main thread its instance is a recording mock
 * ([appsFlyer]; tests read the calls from it). Named in robolectric.properties.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        AppHost.useBackend()
        FakeAndroidKeyStore.install()
        retrofitAsOnADevice()
        forgetEarlierApps()
        // Crashlytics passes an uncaught exception on to the handler it finds at its start, and with none it ends the
        // process (on a device the platform's handler is there): here the exception is reported and the run goes on.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e"); e.printStackTrace() }
        }
        Mockito.reset(appsFlyer)
        ComposeFrames.unstick()
        super.onCreate()
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: on a device ("Dalvik") its enqueued calls call back on the
     * main thread, as the app's upload callbacks expect; on the JVM they would call back on OkHttp's thread.
     */
    private fun retrofitAsOnADevice() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /**
     * One app a process, as on a device: the app-wide event bus (a static object) lets go of what the earlier apps of
     * this JVM's tests observe on it (their singletons observe it forever), so they no longer act on this app's events.
     */
    private fun forgetEarlierApps() {
        @Suppress("UNCHECKED_CAST")
        val bus = EventBus.events() as LiveData<Any?>
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(bus)
        @Suppress("UNCHECKED_CAST")
        (observers as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }.forEach(bus::removeObserver)
        // The HTTP clients cached process-wide (their interceptors hold the earlier apps' sessions) start anew too.
        ClientCaches.httpClients.clear()
    }

    companion object {
        /** What AppsFlyerLib.getInstance() returns on the main thread. */
        val appsFlyer: AppsFlyerLib = Mockito.mock(AppsFlyerLib::class.java)

        init {
            Mockito.mockStatic(AppsFlyerLib::class.java).`when`<AppsFlyerLib> { AppsFlyerLib.getInstance() }.thenReturn(appsFlyer)
        }
    }
}
