package kr.co.talvorix.common.log

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

/**
 * Body of the trace log: the [LogEventType] string, and the error code and message when a failure
 * is logged.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TraceLogRequest(
    val eventType: String,
    val errorCode: String?,
    val errorMsg: String?
)
