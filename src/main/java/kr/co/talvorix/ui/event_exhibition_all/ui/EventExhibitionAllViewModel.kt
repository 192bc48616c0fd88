/*
 * Exposes a URL as read-only LiveData; postUrl wraps each string in a Resource and replaces the
 * current value, which must happen on the main thread.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import resource.Resource
import javax.inject.Inject

@HiltViewModel
class EventExhibitionAllViewModel @Inject constructor() : ViewModel() {
    private val _exhibitionUrl = MutableLiveData<Resource<String>>()
    val exhibitionUrl: LiveData<Resource<String>> = _exhibitionUrl

    fun postUrl(url: String){
        _exhibitionUrl.value = Resource(url)
    }
}
