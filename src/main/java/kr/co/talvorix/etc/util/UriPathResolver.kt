package kr.co.talvorix.etc.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * A file path for a picked image's Uri: the file itself for file:// Uris, MediaStore's data column for content://
 * Uris, else a copy of the content in the cache directory. Null when the content can't be read.
 */
object UriPathResolver {
    fun getPath(uri: Uri, context: Context): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val data = runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        }.getOrNull()
        if (!data.isNullOrEmpty() && File(data).canRead()) return data
        return runCatching {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "upload"
            val file = File(context.cacheDir, "picked_$name")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        }.getOrNull()
    }
}

/** The editor's name for [UriPathResolver]. */
typealias FileUtil = UriPathResolver
