/*
 * Holds the image, description and landing URL for an empty favorite-brand state, each of them
 * optional.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Every field defaults to null, so a no-argument instance is valid and equals any other
 * no-argument instance.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class EmptyFavoriteBrandNameData(
    val imageUrl: String? = null,
    val description: String? = null,
    val landingUrl: String? = null,
) : ArkItem<EmptyFavoriteBrandNameData>
