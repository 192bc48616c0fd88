/*
 * Adapts a byte array to a ByteBuffer by wrapping it.
 */
package app.image.mapper

import coil.request.t_2
import java.nio.ByteBuffer

internal class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(data: ByteArray, options: t_2) = ByteBuffer.wrap(data)
}
