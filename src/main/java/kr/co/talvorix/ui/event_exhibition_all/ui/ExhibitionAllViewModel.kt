/*
 * Holds the URL picked from the exhibition list for the screen to observe through url. The view
 * holder binds this view model into each row's layout.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.event.Event2

@HiltViewModel
@StabilityInferred(parameters = 0)
class ExhibitionAllViewModel @Inject constructor(): ViewModel() {
    private val mutableUrl = MutableLiveData<Event2<String>>()
    val url: LiveData<Event2<String>> = mutableUrl

    fun postUrl(url: String){
        // This uses setValue, so callers must be on the main thread. Each URL is wrapped in a new
        // Event2.
        mutableUrl.value = Event2(url)
    }
}
