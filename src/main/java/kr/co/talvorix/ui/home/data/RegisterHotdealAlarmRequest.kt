/*
 * Request data pairing an item number with a device id for hot deal alarm registration.
 */
package kr.co.talvorix.ui.home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RegisterHotdealAlarmRequest(
    val itemNo: Int,
    val deviceId: String
)
