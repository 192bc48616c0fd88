/*
 * Holds a method string and a string-to-string map of apis.
 */
package app.ui.model

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ApiModel(
    val method: String,
    val apis: Map<String, String>,
)
