/*
 * Builds a token request body whose field names are serialized in lower underscore case.
 */
package kr.co.talvorix.arklibrary.api

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_UNDERSCORE)
data class AuthRequestModel(
    val refresh_token: String = "",
    val grant_type: String = if (refresh_token.isNotEmpty()) "refresh_token" else "client_credentials",
)
