package app.image.mapper

import coil.request.t_2

/** Map [data] to another type. If [data] cannot be handled, return null. */
interface Mapper<T : Any, V : Any> {
    /**
     * options also supplies the Context, which the resource mappers read through g().
     */
    fun map(data: T, options: t_2): V?
}
