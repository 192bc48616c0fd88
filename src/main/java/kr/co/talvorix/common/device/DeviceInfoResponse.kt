/*
 * Device record from updateDeviceInfo, handed to registerDevice's optional callback.
 */
package kr.co.talvorix.common.device

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DeviceInfoResponse(
    var deviceId: String,
    var adId: String,
    var token: String
)
