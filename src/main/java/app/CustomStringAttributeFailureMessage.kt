/*
 * Produces, when invoked, a failure message naming the custom string attribute key.
 */
package app

class CustomStringAttributeFailureMessage(val key: String) : Function0<String> {
    override fun invoke(): String {
        return h1_2.a(StringBuilder().append("Failed to set custom string attribute "), this.key, '.')
    }
}
