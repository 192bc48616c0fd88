/*
 * Loads the device's albums once, when the ViewModel is created, and offers them as LiveData. Each
 * album is wrapped in an AlbumItem that reports clicks back here, and each click becomes a
 * selection event for the fragment.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder

import ui.imagepicker.AlbumItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.ui.image_editor.gallery.folder.data.AlbumLoader
import javax.inject.Inject

@HiltViewModel
class GalleryFolderViewModel @Inject constructor(private val repository: AlbumLoader) : RepositoryViewModel<Unit, Unit>(repository), AlbumItem.AlbumListener {
    val albumsLiveData = MutableLiveData<List<AlbumItem>>()

    /**
     * 화면 전환 (포토 선택 스크린 전환) 이벤트
     */
    val albumSelectEvent = MutableLiveData<Event2<AlbumItem>>()

    init {

        // The load runs on the IO dispatcher, so the result is published with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            albumsLiveData.postValue(
                repository.loadAlbums(MainApplication.instance)
                    .values
                    .toList()
                    .sortedByDescending { it.order }
                    .map { AlbumItem(it, this@GalleryFolderViewModel) }
            )
        }
    }

    override suspend fun loadData(data: Any?): List<ArkItem<*>> = emptyList()

    /**
     * Album Item 클릭 시 이벤트
     */
    override fun onAlbumClicked(item: AlbumItem) {
        // setValue needs the main thread, which is where click callbacks run.
        albumSelectEvent.setValue(Event2(item))
    }
}
