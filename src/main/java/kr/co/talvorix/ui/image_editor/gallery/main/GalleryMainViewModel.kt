/*
 * Backs the gallery main screen: setting an album id re-queries the repository for that album's
 * media, clearing the current selection first. Item clicks reach onMediaClick through the listener
 * registered on the repository at construction, and they update the selection. getOpenableMedia
 * keeps only selected media whose URI can actually be opened, and submitChanges passes a change
 * map and chosen items to the repository inside a coroutine. The repository is cleared when the
 * view model is cleared.
 */
package kr.co.talvorix.ui.image_editor.gallery.main

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import items.MediaItem
import items.SelectionChange
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.viewmodel.BaseViewModel
import kr.co.talvorix.arklibrary.util.time.durationOf
import kr.co.talvorix.ui.image_editor.Selection
import kr.co.talvorix.ui.image_editor.data.Album
import kr.co.talvorix.ui.image_editor.data.Media
import kr.co.talvorix.ui.image_editor.gallery.main.data.MediaRepository
import livedata.Resource

@HiltViewModel
internal class GalleryMainViewModel @Inject constructor(
    private val repository: MediaRepository
) : BaseViewModel<Unit, Unit>(repository, durationOf(10), true),
    MediaItem.MediaItemListener {
    // 폴더 필터값
    private val albumName = MutableLiveData<Long?>()

    // 폴더 설정한 사진들의 LiveData
    private val albumMedia: LiveData<*> = albumName.switchMap {
        // Runs on every album id change, so switching albums drops selections made in the previous
        // album before the new media loads.
        selection.clear()
        repository.getMedia(MainApplication.context(), it)
    }

    // 선택한 폴더 LiveData
    private val selectedAlbum = MutableLiveData<Resource<Album>>()

    // 최종 선정된 미디어아이템들
    private val selectedItems: ArrayList<Media> = ArrayList()

    // 선택한 미디어아이템들
    private val selection = Selection()

    init {
        repository.setOnItemClickListener(::onMediaClick)
        // With no album, the filter becomes null, which drives the first media query once
        // albumMedia is observed; selectedAlbum stays empty.
        selectAlbum()
    }

    override suspend fun load(data: Unit): List<Nothing> = emptyList()

    val getSelectedAlbum: MutableLiveData<Resource<Album>>
        get() = selectedAlbum

    val getAlbumMedia: LiveData<*>
        get() = albumMedia

    fun getSelectedItems() = selectedItems

    fun getOpenableMedia(): ArrayList<Media> {
        val openableMedia = ArrayList<Media>()
        selection.items().forEach { media ->
            if (canOpenUri(media.uri())) {
                openableMedia.add(media)
            }
        }
        return openableMedia
    }

    fun getSelection(): Selection {
        return selection
    }

    fun selectAlbum(album: Album? = null ) {
        albumName.value = album?.id()
        // Only a non-null album updates selectedAlbum, so a null call clears the filter but leaves
        // the previous album value in place.
        album?.let { selectedAlbum.value = Resource(it) }
    }

    fun submitChanges(changes: HashMap<Long, Boolean>, selectedItems: ArrayList<Media>, onResult: (Any?) -> Unit) {
        viewModelScope.launch {
            repository.submit(SelectionChange(changes, selectedItems), onResult)
        }
    }

    private fun canOpenUri(uri: Uri): Boolean {
        return try {
            // The stream is opened and closed at once; reaching this point without an IOException
            // is what marks the URI readable.
            MainApplication.context().contentResolver.openInputStream(uri).use {
                true
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    // 이미지 클릭 시 선택 처리
    override fun onMediaClick(item: MediaItem) {
        // The selection follows the item's checked state, then the item is told to redraw.
        selection.update(item.media(), item.isChecked())
        item.notifyChange()
    }

    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }
}
