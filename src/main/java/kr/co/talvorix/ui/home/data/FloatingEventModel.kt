/*
 * Holds a floating event's image type, image URL and landing URL, all three required and non-null.
 */
package kr.co.talvorix.ui.home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

import app.ui.model.ImageType

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class FloatingEventModel(
    val imageType: ImageType,
    val imageUrl: String,
    val landingUrl: String,
)
