/*
 * Success payload after registering a hot deal alarm; alarmCount is typed as a string, not a
 * number.
 */
package kr.co.talvorix.ui.home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RegisterHotDealAlarmSuccessResponse(
    var hotdealSerialNo: Int,
    var alarmCount: String
)
