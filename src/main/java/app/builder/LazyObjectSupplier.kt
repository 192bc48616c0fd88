/*
 * Returns the object from factory, which must be set before build().
 */
package app.builder

class LazyObjectSupplier: Builder<Any> {

    lateinit var factory: () -> Any

    override fun build(): Any {
        return factory()
    }
}
