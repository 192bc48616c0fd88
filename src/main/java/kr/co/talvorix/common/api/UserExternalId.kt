/*
 * Pairs an external id with an Int result field, in the LOWER_CAMEL naming strategy.
 */
package kr.co.talvorix.common.api

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class UserExternalId(
    val userExternalIdResult: Int,
    val externalId: String
)
