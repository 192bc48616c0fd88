package login

/**
 * How the login web view ended, handed back to the screen that opened it as the first half of the
 * LOGIN_RESULT pair (the second half is the URL to go on to).
 */
enum class LoginFlowType {
    /** talvorix://auth: the user logged in. */
    LOGIN_SUCCESS,

    /** talvorix://non_member_order: the user chose to order without an account. */
    NON_MEMBER_ORDER,
}
