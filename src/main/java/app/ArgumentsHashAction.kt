package app

import org.json.JSONObject

class ArgumentsHashAction(
    private val sessionKey: SessionKey,
    private val attributes: HashMap<String, Any>,
    private val payload: JSONObject
) : () -> String {
    override fun invoke(): String {
        // Multiplies the hash codes of all arguments into one hex string
        val values = arrayOf<Any>(sessionKey, attributes, payload)
        var hash = 1L
        for (value in values) {
            // The product wraps on overflow, and any zero hash makes the result "0". Example:
            // hashes 2, 3 and -1 give -6, which is "fffffffffffffffa".
            hash *= value.hashCode().toLong()
        }
        return java.lang.Long.toHexString(hash)
    }
}
