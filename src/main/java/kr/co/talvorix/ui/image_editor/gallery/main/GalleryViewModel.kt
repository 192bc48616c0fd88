/*
 * Holds the gallery screen's state, where the selected album id drives a paged media list from
 * UploadRepository through switchMap. Clicks return through the item listener that the repository
 * receives in init and toggle picks in a shared Selection. init also selects the all album through
 * a null id, and onCleared removes the listener again. Uploads run in viewModelScope and report
 * back through a caller-supplied callback.
 */
package kr.co.talvorix.ui.image_editor.gallery.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ui.imagepicker.MediaItem
import ui.imagepicker.MediaItem.MediaListener
import ui.imagepicker.RequestData
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.ui.image_editor.Selection
import kr.co.talvorix.ui.image_editor.data.Album
import kr.co.talvorix.ui.image_editor.data.Media
import kr.co.talvorix.ui.image_editor.gallery.main.data.ResponseData
import kr.co.talvorix.ui.image_editor.gallery.main.data.UploadRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody

@HiltViewModel
internal class GalleryViewModel @Inject constructor(
    private val repository: UploadRepository
) : RepositoryViewModel<Unit, Unit>(repository, 10.minutes, true), MediaListener {

    private val selectedAlbumId = MutableLiveData<Long?>()

    /**
     * Every album change clears the current picks before the new paged list is requested, so picks
     * never carry over from one album to another.
     */
    val albumItems = selectedAlbumId.switchMap {
        selection.clear()
        repository.getPagedList(MainApplication.instance, it)
    }

    val albumEvent = MutableLiveData<Event2<Album>>()

    val selection = Selection()

    val selectedItems = arrayListOf<Media>()

    init {
        repository.setItemListener { onClick(it) }

        // With no argument the id is null, which loads the all album's list.
        selectAlbum()
    }

    /**
     * Invoked through the listener registered with the repository in init.
     */
    override fun onClick(item: MediaItem) {
        selection.toggle(item.id, item.media)
        item.notifyChange()
        // An unpick moves the order of the pictures still picked.
        albumItems.value?.snapshot()?.forEach { if (it != null && it.id in selection) it.notifyChange() }
    }

    /**
     * Returns an empty list because the media list comes from albumItems and not from this load
     * path.
     */
    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        return emptyList()
    }

    /**
     * 선택된 항목 중 열 수 있는 이미지만 반환
     */
    fun collectSelectedImages(): ArrayList<Media> {
        // Keeps the order of selection.itemList and drops items whose uri can no longer be opened,
        // for example files deleted after they were picked.
        return ArrayList<Media>().apply { selection.itemList.forEach { item -> if (canOpenUri(item.uri)) add(item) } }
    }

    fun selectAlbum(album: Album? = null) {
        selectedAlbumId.value = album?.bucketId
        // The event is sent only for a non-null album, so the initial all-album selection from
        // init emits none.
        album?.also {
            albumEvent.value = Event2(it)
        }
    }

    /**
     * uri 의 스트림을 열 수 있는지 확인
     */
    private fun canOpenUri(uri: Uri): Boolean {
        return try {
            // The stream is opened and closed at once; a null stream still counts as openable, and
            // only an IOException gives false.
            MainApplication.instance.contentResolver.openInputStream(uri)?.use { }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    fun loadMedia(url: String?, heads: HashMap<String, RequestBody>, images: ArrayList<MultipartBody.Part>, callback: (ResponseData?) -> Unit) {
        // Wraps the parts in RequestData and leaves calling the callback to repository.upload.
        viewModelScope.launch {
            val requestData = RequestData(heads, images)
            repository.upload(url, requestData, callback)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Removes the listener so the repository stops sending clicks to this cleared view model.
        repository.clearItemListener()
    }

}
