/*
 * Holds the selected album as a one-shot Event2; requestSelectedAlbum uses postValue, so it can be
 * called from any thread.
 */
package kr.co.talvorix.ui.image_editor.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.ui.image_editor.data.Album

@HiltViewModel
class GalleryViewModel @Inject constructor() : ViewModel() {

    val selectedAlbum = MutableLiveData<Event2<Album>>()

    fun requestSelectedAlbum(album: Album) {
        selectedAlbum.postValue(Event2(album))
    }
}
