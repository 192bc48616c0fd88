/*
 * Returns the Bundle from the builder lambda; build() throws if builder was never assigned.
 */
package kr.co.talvorix.common.tracking

import android.os.Bundle
import app.builder.BundleBuilder

class ClickBundleSupplier : BundleBuilder {
    lateinit var builder: () -> Bundle
    override fun build(): Bundle {
        return builder()
    }
}
