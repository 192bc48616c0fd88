/*
 * withString2 takes a string supplier and returns the combined builder.
 */
package app.builder

interface PartBuilder {

    fun withString2(builder: StringSupplier): CompositeBuilder
    class PartBuilderMarker
}
