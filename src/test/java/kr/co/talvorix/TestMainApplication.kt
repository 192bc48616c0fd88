package kr.co.talvorix

import com.appsflyer.AppsFlyerLib
import kr.co.talvorix.testing.AppHost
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
        AppHost.backend
        FakeAndroidKeyStore.install()
        retrofitAsOnADevice()
        Mockito.reset(appsFlyer)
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

    companion object {
        /** What AppsFlyerLib.getInstance() returns on the main thread. */
        val appsFlyer: AppsFlyerLib = Mockito.mock(AppsFlyerLib::class.java)

        init {
            Mockito.mockStatic(AppsFlyerLib::class.java).`when`<AppsFlyerLib> { AppsFlyerLib.getInstance() }.thenReturn(appsFlyer)
        }
    }
}
