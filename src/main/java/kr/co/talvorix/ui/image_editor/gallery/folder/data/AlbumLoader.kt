/*
 * Reads every image row from MediaStore, newest modification first, and folds the rows into a map
 * of albums keyed by bucket id. The null key holds an "all" album built from the first row, whose
 * count is the cursor's total row count. Every other bucket gets its Album from the first row seen
 * for it, and each later row of that bucket only raises the count. Camera and Download folders get
 * fixed order values just below the all album's Long.MAX_VALUE. The map is a field of the loader
 * and is returned directly, not copied.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder.data

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import ui.imagepicker.CursorItem
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.etc.extension.getLongColumn
import kr.co.talvorix.etc.extension.getStringColumn
import kr.co.talvorix.etc.extension.isAndroidQ
import kr.co.talvorix.ui.image_editor.data.Album
import config.Config
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject

class AlbumLoader @Inject constructor() : CacheRepository<Unit, Unit>() {

    /**
     * LinkedHashMap keeps insertion order, so the all album under the null key comes first and
     * buckets follow in the order of their newest image.
     */
    private val albumsByBucket = LinkedHashMap<Long?, Album>()

    private val contentUri = Config.contentUri()

    /**
     * Because rows arrive newest first, the row that creates a bucket's Album is that bucket's
     * most recently modified image.
     */
    private val sortOrder = "date_modified DESC"

    /** 쿼리 조건 필터링 Where 구문 */
    private val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?"

    /** 쿼리 조건 */
    private val selectionArgs = arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}")

    /**
     * Only one path column is projected: RELATIVE_PATH from Android Q on, DATA before it, and
     * resolveFixedOrder reads whichever one was filled.
     */
    private val projection = arrayListOf(
        /** 사진 고유 번호 */
        MediaStore.Files.FileColumns._ID,

        /** 사진 고유 그룹 번호 */
        MediaStore.Files.FileColumns.BUCKET_ID,

        /** 사진 그룹명 */
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,

        /** 사진 마지막 수정 시간 */
        MediaStore.Files.FileColumns.DATE_MODIFIED,

        if (isAndroidQ()) {
            /** 저장소 기준 상대 경로 */
            MediaStore.Files.FileColumns.RELATIVE_PATH
        } else {
            /** 파일 절대 경로 */
            MediaStore.Files.FileColumns.DATA
        }

    ).toTypedArray()

    /**
     * 카메라/다운로드 폴더의 order 값
     */
    private fun resolveFixedOrder(relativePath: String?, data: String?): Long? {
        // Returns null for any other folder, so toAlbum keeps the row's own order; for example, on
        // Q a relativePath of "Download/" gives Long.MAX_VALUE - 2.
        return when {
            isAndroidQ() && relativePath == "DCIM/Camera/" -> {
                Long.MAX_VALUE - 1 // 전체 폴더의 order(Long.MAX_VALUE) 다음에 오도록
            }
            isAndroidQ() && relativePath == "Download/" -> {
                Long.MAX_VALUE - 2
            }
            // Before Q, DATA is an absolute file path, so cutting at the last '/' leaves the
            // folder, which is compared with the public DCIM directory plus "/Camera".
            !isAndroidQ() && data?.substringBeforeLast('/') == "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}/Camera" -> {
                Long.MAX_VALUE - 1
            }
            !isAndroidQ() && data?.substringBeforeLast('/') == Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() -> {
                Long.MAX_VALUE - 2
            }
            else -> null
        }
    }

    /**
     * Album 생성
     */
    private fun CursorItem.toAlbum(): Album? {
        // 카메라/다운로드 폴더는 order 값을 고정값으로 재설정함
        resolveFixedOrder(relativePath, data)?.also { fixedOrder ->
            this.order = fixedOrder
        }

        // The count starts at 1 for the row being converted, and loadAlbums increments it for each
        // later row with the same bucket id.
        return Album(
            contentUri,
            id,
            bucketId,
            name,
            1,
            order,
            relativePath,
            data
        )
    }

    /**
     * 전체 폴더
     */
    private fun Context.createAllAlbum(cursorItem: CursorItem): Album? {
        // A null bucketId matches the map key used for this album, and the count is the whole
        // cursor's row count, so this album spans every image in the query.
        return Album(
            contentUri,
            cursorItem.id,
            null,
            getString(R.string.album_all),
            cursorItem.count,
            Long.MAX_VALUE,
            cursorItem.relativePath,
            cursorItem.data
        )
    }

    /**
     * CursorItem 를 검색해서 Album 목록 검색
     */
    fun loadAlbums(context: Context): HashMap<Long?, Album> {
        // If the query returns null, the loop is skipped and the map is returned unchanged; use
        // closes the cursor when reading ends.
        context.contentResolver.query(
            contentUri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use {

            while (it.moveToNext()) {
                // A row that throws while being read is skipped, so one bad row does not abort the
                // whole load.
                val cursorItem = try {
                    CursorItem(
                        it.getLongColumn(MediaStore.Files.FileColumns._ID),
                        it.getStringColumn(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME),
                        it.getLongColumn(MediaStore.Files.FileColumns.DATE_MODIFIED),
                        it.count,
                        bucketId = it.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID).let { index ->
                            if (it.isNull(index)) null else it.getLong(index)
                        },
                        relativePath = it.getColumnIndex(MediaStore.Files.FileColumns.RELATIVE_PATH).let { index ->
                            if (it.isNull(index)) null else it.getString(index)
                        },
                        data = it.getColumnIndex(MediaStore.Files.FileColumns.DATA).let { index ->
                            if (it.isNull(index)) null else it.getString(index)
                        }
                    )
                } catch (e: Exception) {
                    continue
                }

                // The all album is built only while on the cursor's first row; if that row was
                // skipped by the catch above, no all album is added.
                if (it.isFirst) {
                    context.createAllAlbum(cursorItem)?.also { album ->
                        albumsByBucket[null] = album
                    }
                }

                val bucketId = cursorItem.bucketId

                // A bucket already present only gains one count, so its id, name and order stay
                // those of its newest image.
                if (albumsByBucket.containsKey(bucketId)) {
                    albumsByBucket[bucketId]?.incrementCount()
                } else {
                    cursorItem.toAlbum()?.also { item ->
                        albumsByBucket[bucketId] = item
                    }
                }
            }
        }

        // The caller gets the loader's own map, and any later call adds to the same instance.
        return albumsByBucket
    }
}
