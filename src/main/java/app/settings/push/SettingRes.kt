package app.settings.push

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

/**
 * Settings response with the push-consent flags and an optional user id.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class SettingRes(
    val pushAgree: PushAgree,
    val userId: String?
)
