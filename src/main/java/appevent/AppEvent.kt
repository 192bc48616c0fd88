package appevent

/**
 * Events the app posts on [EventBus].
 */
sealed class AppEvent {
    /** A login (true), or a logout or session expiry (false). */
    data class LoginStateChanged(val isLoggedIn: Boolean) : AppEvent()

    /** The cart count and the recent product image were refreshed; the badges re-read them. */
    data class CartRefreshEvent(val cartCount: String, val rviUrl: String) : AppEvent()

    /** The home tab on screen reloads in place. */
    data class TabRefresh(val scrollToTop: Boolean) : AppEvent()
}
