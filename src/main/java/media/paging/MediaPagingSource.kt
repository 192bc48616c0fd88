/*
 * Pages image rows from the media store, newest modification first, optionally limited to one
 * bucket. Both load callbacks call loadMedia. It builds a selection, queries with a limit and
 * offset, maps each cursor row to a Media, and on the initial load posts the cursor's row count to
 * countLiveData. From Android R the query uses a Bundle of ContentResolver arguments; earlier
 * versions put sort, limit and offset into the sort-order string.
 */
package media.paging

import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import config.Config
import app.log.Logger2
import kotlin.io.use
import kr.co.talvorix.etc.extension.CommonExtensions
import kr.co.talvorix.ui.image_editor.data.Media

class MediaPagingSource(
    private val resolver: ContentResolver,
    private val countLiveData: MutableLiveData<Int>,
    private var bucketId: Long?,
) : PositionalDataSource<Media>() {

    private val uri = Config.contentUri()
    private val projection =
        mutableListOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.ORIENTATION,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION
        ).apply {
            // RELATIVE_PATH is requested under the same isAndroidQ() check that gates reading it.
            // They must stay in step, since getColumnIndex returns -1 for a column missing from
            // the projection.
            if (CommonExtensions.isAndroidQ()) {
                add(MediaStore.MediaColumns.RELATIVE_PATH)
            }
        }.toTypedArray()

    /**
     * isInitial defaults to true and only controls whether a count is posted.
     */
    private fun loadMedia(startPosition: Int, loadSize: Int, isInitial: Boolean = true): List<Media> {
        val ret = mutableListOf<Media>()
        // Arguments bind positionally to the ? marks: the image media-type code first, then the
        // bucket id when one is set.
        val args = mutableListOf<String>().apply {
            add((MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE).toString())
        }
        // Used only before R. For example, loadSize 30 at position 60 yields "... DESC LIMIT 30
        // OFFSET 60", which is rows 61 to 90 in sort order.
        val sortByDateModified = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC LIMIT $loadSize OFFSET $startPosition"

        // The bucket id is added to args only inside this branch, so the argument count matches
        // the ? count: two with a bucket, one without.
        val selection = if (bucketId != null) {
            "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) " +
                    "AND ${MediaStore.MediaColumns.BUCKET_ID}=?".also { args.add(bucketId.toString()) }
        } else {
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?"
        }

        // From R, sort column, direction, limit and offset go as separate query arguments; the
        // selection and its args are the same as on the older path.
        val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val queryArgs = Bundle().apply {
                // SQL where 조건
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                // SQL 파라미터 바인딩
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toTypedArray())
                // 정렬 조건
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.MediaColumns.DATE_MODIFIED))
                // 정렬 방향
                putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                // LIMIT
                putInt(ContentResolver.QUERY_ARG_LIMIT, loadSize)
                // OFFSET
                putInt(ContentResolver.QUERY_ARG_OFFSET, startPosition)
            }
            resolver.query(uri, projection, queryArgs, null)
        } else {
            resolver.query(uri, projection, selection, args.toTypedArray(), sortByDateModified)
        }

        // use closes the cursor even if row mapping throws; a null cursor skips the whole block.
        cursor.use { c ->
            c?.apply {
                if (moveToFirst()) {
                    do {
                        // Optional columns read SQL NULL as Kotlin null, so a missing value stays
                        // distinct from zero.
                        val relativePath = if (CommonExtensions.isAndroidQ()) {
                            val column = getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)
                            if (isNull(column)) null else getString(column)
                        } else null
                        val dateTaken = getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN).let {
                            if (isNull(it)) null else getLong(it)
                        }
                        val dateAdded = getColumnIndex(MediaStore.MediaColumns.DATE_ADDED).let {
                            if (isNull(it)) null else getLong(it)
                        }
                        val width = getColumnIndex(MediaStore.MediaColumns.WIDTH).let {
                            if (isNull(it)) null else getInt(it)
                        }
                        val height = getColumnIndex(MediaStore.MediaColumns.HEIGHT).let {
                            if (isNull(it)) null else getInt(it)
                        }
                        val duration = getColumnIndex(MediaStore.MediaColumns.DURATION).let {
                            if (isNull(it)) null else getLong(it)
                        }
                        // Every Media carries the shared collection uri plus its row id.
                        ret.add(
                            Media(
                                contentUri = uri,
                                id = getLong(getColumnIndex(MediaStore.MediaColumns._ID)),
                                name = getString(getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)),
                                relativePath = relativePath,
                                mediaType = getInt(getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)),
                                mimeType = getString(getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                                dateModified = getLong(getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)),
                                dateTaken = dateTaken,
                                dateAdded = dateAdded,
                                width = width,
                                height = height,
                                orientation = getInt(getColumnIndex(MediaStore.MediaColumns.ORIENTATION)),
                                size = getInt(getColumnIndex(MediaStore.MediaColumns.SIZE)),
                                duration = duration,
                            )
                        )
                    } while (moveToNext())
                }
                // Only the first load posts. The value is this cursor's row count, which the limit
                // keeps at or below loadSize.
                if (isInitial) {
                    countLiveData.postValue(count)
                }
            }
        }

        // Even when the resolver returns no cursor, the initial load still posts 0 so observers
        // receive a value.
        if (cursor == null && isInitial) {
            countLiveData.postValue(0)
        }

        return ret
    }

    /**
     * Loads from requestedStartPosition and reports that same position. The two-argument onResult
     * leaves the total count unknown to paging.
     */
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Media>) {
        Logger2.log("loadInitial start: ${params.requestedStartPosition}, size: ${params.requestedLoadSize}")
        callback.onResult(loadMedia(params.requestedStartPosition, params.requestedLoadSize), params.requestedStartPosition)
    }

    /**
     * Later pages pass isInitial false, so countLiveData is left unchanged.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Media>) {
        Logger2.log("loadRange start: ${params.startPosition}, size: ${params.loadSize}")
        callback.onResult(loadMedia(params.startPosition, params.loadSize, false))
    }
}
