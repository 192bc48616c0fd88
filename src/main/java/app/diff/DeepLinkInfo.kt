/*
 * Carries a type, a url and an optional string-to-string map of extra data.
 */
package app.diff

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DeepLinkInfo(
    val type: String,
    val url: String,
    val dlData: HashMap<String, String>?
)
