/*
 * Generic producer whose single build() method returns a T.
 */
package app.builder

fun interface Builder<T> {
    fun build(): T
}
