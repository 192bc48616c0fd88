/*
 * Each with-call takes a supplier for one kind of value and returns a CompositeBuilder, so calls
 * can be chained.
 */
package app.builder

interface RootBuilder {

    fun withMap(builder: MapBuilder): CompositeBuilder

    fun withBundle(builder: BundleBuilder): CompositeBuilder

    fun withString(builder: StringSupplier): CompositeBuilder

    fun withObject(builder: Builder<*>): CompositeBuilder

    class RootBuilderMarker
}
