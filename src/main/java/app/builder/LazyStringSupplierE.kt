/*
 * Returns the string from factory, which must be set before build().
 */
package app.builder

class LazyStringSupplierE: StringSupplier {

    lateinit var factory: () -> String

    override fun build(): String {
        return factory()
    }
}
