/*
 * Returns the string from factory, which must be set before build().
 */
package app.builder

class LazyStringSupplier: StringSupplier {

    lateinit var factory: () -> String

    override fun build(): String {
        return factory()
    }
}
