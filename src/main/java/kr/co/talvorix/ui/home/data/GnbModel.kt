/*
 * Holds a logo's image type and URL plus a landing URL that, unlike the logo fields, may be null.
 */
package kr.co.talvorix.ui.home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

import app.ui.model.ImageType

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class GnbModel(
    val logoType: ImageType,
    val logoUrl: String,
    val landingUrl: String?,
)
