package appevent

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.talvorix.arklibrary.arch.event.Event2

/**
 * App-wide event stream. Each event is wrapped in an [Event2], so every observer that owns an
 * [kr.co.talvorix.arklibrary.arch.event.EventOwner] consumes it once.
 */
object EventBus {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val events = MutableLiveData<Event2<AppEvent>>()

    /**
     * Delivers [event] on the main thread. Each event is set on its own, so events posted one after
     * another are all delivered.
     */
    fun post(event: AppEvent) {
        val wrapped = Event2(event)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            events.value = wrapped
        } else {
            mainHandler.post { events.value = wrapped }
        }
    }

    fun events(): LiveData<Event2<AppEvent>> = events
}
