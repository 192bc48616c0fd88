/*
 * Supplies a message naming the property whose value type is unsupported.
 */
package app

class UnsupportedPropertyValueMessage(private val propertyKey: String) : () -> Any {
    override fun invoke(): Any {
        return "Value type is not supported. Cannot add property $propertyKey."
    }
}
