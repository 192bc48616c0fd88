/*
 * Paging DataSource factory: each create() call returns a fresh MediaPagingSource sharing the same
 * resolver, count LiveData and optional bucket filter.
 */
package media.paging

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import kr.co.talvorix.ui.image_editor.data.Media

class MediaDataSourceFactory(
    private val resolver: ContentResolver,
    private val countLiveData: MutableLiveData<Int>,
    private var bucketId: Long?,
) : DataSource.Factory<Int, Media>() {

    override fun create(): DataSource<Int, Media> = MediaPagingSource(resolver, countLiveData, bucketId)
}
