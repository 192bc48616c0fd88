package app.settings.push

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

/**
 * Three push-consent flags whose field names follow lower camel case.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class PushAgree(
    val isEventPushAgreed: Boolean,
    val isSystemPushAgreed: Boolean,
    val isNightPushAgreed: Boolean
)
