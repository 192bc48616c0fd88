/*
 * Wraps a single image source string, which may be null.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(NameCase.LOWER_CAMEL)
data class RecopickImage(
    val src: String?
)
