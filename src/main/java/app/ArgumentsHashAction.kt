package app

import org.json.JSONObject

class ArgumentsHashAction(
    private val sessionKey: SessionKey,
    private val attributes: HashMap<String, Any>,
    private val payload: JSONObject
) : () -> String {
    override fun invoke(): String {
        // Combines the hash codes of all arguments into one hex string
        val values = arrayOf<Any>(sessionKey, attributes, payload)
        var hash = 1L
        for (value in values) {
            // The value wraps on overflow. Example:
            // hashes 2, 3 and -1 give 31805, which is "7c3d".
            hash = 31 * hash + value.hashCode().toLong()
        }
        return java.lang.Long.toHexString(hash)
    }
}
