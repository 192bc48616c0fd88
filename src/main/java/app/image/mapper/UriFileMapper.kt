/*
 * Maps a Uri to a File when it has no scheme or the file scheme and an absolute path, and passes
 * both checks on i_2; otherwise returns null.
 */
package app.image.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.t_2
import coil.util.i_2
import java.io.File

internal class UriFileMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: t_2): File? {
        if (!data.isFileUri()) return null

        // file URIs use only the path part, while scheme-less ones use the whole string.
        return if (data.scheme == ContentResolver.SCHEME_FILE) data.path?.let { File(it) } else File(data.toString())
    }

    private fun Uri.isFileUri() = !i_2.r(this) &&
        (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
        path.orEmpty().startsWith('/') &&
        i_2.i(this) != null
}
