/*
 * Carries the album picked on one screen to other screens sharing this view model; selectAlbum
 * wraps it in a Resource and publishes it through getSelectedAlbum.
 */
package kr.co.talvorix.ui.image_editor.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.talvorix.ui.image_editor.data.Album
import resource.Resource

// 통신은 사용하지 않으며 화면간 데이터 전달용
@HiltViewModel
internal class GallerySharedViewModel @Inject internal constructor(

) : ViewModel() {
    private val selectedAlbum = MutableLiveData<Resource<Album>>()

    val getSelectedAlbum: MutableLiveData<Resource<Album>>
        get() = selectedAlbum

    fun selectAlbum(album: Album) {
        // postValue may be called from any thread; observers receive it later on the main thread,
        // and quick successive posts may deliver only the last.
        selectedAlbum.postValue(Resource(album))
    }
}
