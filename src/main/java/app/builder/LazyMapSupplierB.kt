/*
 * Returns the map from factory, which must be set before build().
 */
package app.builder

import java.util.HashMap

class LazyMapSupplierB: MapBuilder {

    lateinit var factory: () -> HashMap<*, *>

    override fun build(): HashMap<*, *> {
        return factory()
    }
}
