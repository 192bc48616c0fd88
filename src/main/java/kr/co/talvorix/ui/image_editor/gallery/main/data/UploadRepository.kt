/*
 * Fronts the upload data source with a ten-minute caching duration and exposes both the media
 * paged list and the upload call. One MediaPagedListProvider is created lazily and reused, so the
 * item listener set here applies to every paged list this repository creates.
 */
package kr.co.talvorix.ui.image_editor.gallery.main.data

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.util.time.minutes
import ui.imagepicker.MediaItem
import ui.imagepicker.RequestData
import javax.inject.Inject

class UploadRepository @Inject constructor(
    private val dataSource: UploadDataSource
) : CacheRepository<Unit, Unit>(dataSource, cachingDuration = 10.minutes) {

    fun getPagedList(
        app: Application,
        bucketId: Long?
    ): LiveData<PagedList<MediaItem>> {
        return getRepository().createPagedList(app, bucketId)
    }

    private fun getRepository() : MediaPagedListProvider {
        return repositoryLazy.value
    }

    private val repositoryLazy = lazy { MediaPagedListProvider() }

    fun clearItemListener() {
        getRepository().clearItemListener()
    }

    fun setItemListener(listener : ((MediaItem) -> Unit)?) {
        getRepository().setItemListener(listener)
    }

    /**
     * Delegates directly, so the result still comes back only through the callback.
     */
    suspend fun upload(apiPath: String?, request: RequestData, callback: ((ResponseData?) -> Unit)?) {
        dataSource.uploadImages(apiPath, request, callback)
    }

}
