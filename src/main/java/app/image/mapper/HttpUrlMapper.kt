/*
 * Maps an OkHttp URL to its string form via toString.
 */
package app.image.mapper

import coil.request.t_2
import okhttp3.w_2

internal class HttpUrlMapper : Mapper<w_2, String> {

    override fun map(data: w_2, options: t_2): String {
        return data.toString()
    }
}
