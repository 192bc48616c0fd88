/*
 * Parses any string into a Uri, with no null result.
 */
package app.image.mapper

import android.net.Uri
import coil.request.t_2

internal class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: t_2) = Uri.parse(data)
}
