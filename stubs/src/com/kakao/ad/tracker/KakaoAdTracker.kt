// Stand-in for the Kakao ad tracker SDK, which is not served: only the members the app calls,
// written from the app's calls. It sends nothing; each event is written to the log (tag
// "KakaoAdTracker"), where a test can read it.
package com.kakao.ad.tracker

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.kakao.ad.common.json.Event

object KakaoAdTracker {
    internal const val TAG = "KakaoAdTracker"

    private var trackId: String? = null

    fun isInitialized(): Boolean = trackId != null

    fun init(context: Context, trackId: String) {
        this.trackId = trackId
        Log.d(TAG, "init $trackId (${context.packageName})")
    }
}

/** Sends the event: here, writes "<event class> <event as JSON>" to the log. */
fun Event.send() {
    Log.d(KakaoAdTracker.TAG, "${javaClass.simpleName} ${Gson().toJson(this)}")
}
