/*
 * Failure payload for hot deal alarm registration: a failure type plus a message.
 */
package kr.co.talvorix.ui.home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RegisterHotDealAlarmFailureResponse(
    val type: RegisterAlarmFailureType,
    val message: String
)
