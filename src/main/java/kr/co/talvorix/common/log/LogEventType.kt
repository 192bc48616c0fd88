/*
 * Enumerates the trace-log event kinds, each carrying the string that TraceLogger.logEvent passes
 * into a TraceLogRequest.
 */
package kr.co.talvorix.common.log

enum class LogEventType(val string: String) {
    LOGIN("login"),
    LOGOUT("logout"),
    APP_START("app_start"),
    ACCESS_TOKEN_UPDATED("access_token_updated"),
    ACCESS_TOKEN_UPDATE_FAILED("access_token_update_failed"),
    REFRESH_TOKEN_EXPIRED("refresh_token_expired")
}
