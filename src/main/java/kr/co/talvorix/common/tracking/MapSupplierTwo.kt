/*
 * Returns the builder lambda's map; build() throws if builder was never assigned.
 */
package kr.co.talvorix.common.tracking

import app.builder.MapBuilder

class MapSupplierTwo : MapBuilder {
    lateinit var builder: () -> HashMap<Any, Any>
    override fun build(): HashMap<Any, Any> {
        return builder()
    }
}
