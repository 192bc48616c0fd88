/*
 * Returns the Bundle from factory, which must be set before build().
 */
package app.builder

import android.os.Bundle

class LazyBundleSupplierB: BundleBuilder {

    lateinit var factory: () -> Bundle

    override fun build(): Bundle {
        return factory()
    }
}
