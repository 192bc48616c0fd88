/*
 * Functional producer whose single build() method returns a String.
 */
package app.builder

fun interface StringSupplier {
    fun build(): String
}
