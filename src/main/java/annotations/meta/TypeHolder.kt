package annotations.meta

import android.os.Parcel

/**
 * The T : Any bound rules out nullable type arguments.
 * Reads and writes a T in a Parcel; the two sides keep one field order.
 */
interface TypeHolder<T : Any> {

    fun read(parcel: Parcel): T

    fun write(value: T, parcel: Parcel, flags: Int)

    /**
     * Holder is nested, not inner, so it cannot see T.
     */
    class Holder
}
