/*
 * Observable list item wrapping an Album with a click listener; getUri builds the content URI of
 * the album's most recent media by appending its id.
 */
package ui.imagepicker

import android.content.ContentUris
import android.net.Uri
import androidx.databinding.BaseObservable
import kr.co.talvorix.ui.image_editor.data.Album

class AlbumItem(val album: Album, val listener: AlbumListener): BaseObservable() {
    interface AlbumListener {
        fun onAlbumClicked(item: AlbumItem)
    }

    fun getUri(): Uri {
        return ContentUris.withAppendedId(album.contentUri, album.recentMediaId)
    }
}
