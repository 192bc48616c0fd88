/*
 * Observable list item wrapping a Media with a click listener; id and uri read through to the
 * wrapped media on each access.
 */
package ui.imagepicker

import android.net.Uri
import androidx.databinding.BaseObservable
import kr.co.talvorix.ui.image_editor.data.Media

class MediaItem(
    val media: Media,
    val listener: MediaListener
) : BaseObservable() {
    interface MediaListener {
        fun onClick(item: MediaItem)
    }

    val id: Long get() = media.id

    val uri: Uri get() = media.uri
}
