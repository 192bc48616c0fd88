/*
 * Body registerDevice sends: ad ID, notification type "fcm" and push token.
 */
package kr.co.talvorix.common.device

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DeviceInfoRequest(
    val adId: String,
    val notificationType: String,
    val token: String
)
