package app.keys

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.i_2

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // For android.resource URIs the key is the URI plus a suffix computed from the current
        // resource Configuration; any other URI is keyed by its string form only.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${i_2.l(options.context.resources.configuration)}"
        } else {
            data.toString()
        }
    }
}
