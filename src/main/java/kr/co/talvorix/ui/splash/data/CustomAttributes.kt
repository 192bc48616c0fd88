package kr.co.talvorix.ui.splash.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

/**
 * Braze custom attributes of a user, by attribute name; null when the user has none.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CustomAttributes(
    val attributes: Map<String, String>?
)
