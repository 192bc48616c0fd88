/*
 * Builds a paged, LiveData-backed list of MediaItem objects from the app's ContentResolver and
 * relays item clicks to one listener that can be replaced. Every MediaItem is built with this
 * provider as its listener, so onClick reaches whatever lambda setItemListener last stored.
 */
package kr.co.talvorix.ui.image_editor.gallery.main.data

import android.app.Application
import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import media.paging.MediaDataSourceFactory
import ui.imagepicker.MediaItem

class MediaPagedListProvider : MediaItem.MediaListener {
    private val selectedItems = MutableLiveData<Int>()
    private var itemListener: ((MediaItem) -> Unit)? = null

    /**
     * Does nothing while no listener is set or after clearItemListener.
     */
    override fun onClick(item: MediaItem) {
        itemListener?.invoke(item)
    }

    fun createPagedList(
        app: Application,
        bucketId: Long?
    ): LiveData<PagedList<MediaItem>> {
        val contentResolver: ContentResolver = app.contentResolver
        val mediaDataSourceFactory = MediaDataSourceFactory(contentResolver, selectedItems, bucketId)
        val mediaItemFactory =
            mediaDataSourceFactory.map { item -> MediaItem(item, this) }

        // Placeholders are off, so the list holds only loaded items; the first load is hinted at
        // 60 items, which is three pages of 20.
        val PAGE_SIZE = 20
        val PRE_FETCH_DISTANCE = 60
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PRE_FETCH_DISTANCE)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder(mediaItemFactory, config).build()
    }

    fun clearItemListener() {
        itemListener = null
    }

    fun setItemListener(listener : ((MediaItem) -> Unit)?) {
        itemListener = listener
    }
}
