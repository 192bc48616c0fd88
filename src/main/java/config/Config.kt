package config

import android.net.Uri
import android.provider.MediaStore

/**
 * Hosts, backend base URLs, web page URLs and SDK keys of the app.
 *
 * Every backend base URL (Facade, Auth, Server, UrlConfig2 and the auth server) is read on each
 * call from the system property [API_BASE_URL_PROPERTY] (for example `http://127.0.0.1:8080`) when it
 * is set, and the web pages from [WEB_BASE_URL_PROPERTY]; without them the production hosts apply.
 */
object Config {
    const val API_BASE_URL_PROPERTY = "talvorix.api.baseUrl"
    const val WEB_BASE_URL_PROPERTY = "talvorix.web.baseUrl"
    const val ENVIRONMENT_PROPERTY = "talvorix.environment"

    private const val DEFAULT_API_BASE_URL = "https://api.shop.example"
    private const val DEFAULT_WEB_BASE_URL = "https://m.shop.example"

    private fun property(name: String): String? =
        System.getProperty(name)?.takeIf { it.isNotBlank() }?.trimEnd('/')

    /** Backend base URL, without a trailing slash. */
    private fun apiBase(): String = property(API_BASE_URL_PROPERTY) ?: DEFAULT_API_BASE_URL

    /** Web base URL, without a trailing slash. */
    private fun webBase(): String = property(WEB_BASE_URL_PROPERTY) ?: DEFAULT_WEB_BASE_URL

    /** A value read when it is used. */
    class Setting(private val read: () -> String) {
        fun value(): String = read()
    }

    object Environment {
        /** "dev" in [ENVIRONMENT_PROPERTY] selects the development environment. */
        fun isDev(): Boolean = System.getProperty(ENVIRONMENT_PROPERTY) == "dev"
    }

    val environment: Environment get() = Environment
    val isDebug: Boolean get() = Environment.isDev()
    val isRelease: Boolean get() = !isDebug

    /** Client secret of the Basic credential "shopapp-android:<clientInfo>". */
    val clientInfo = Setting { "shopapp-android-client" }

    /** Host of auth/v1/token. */
    val authServer = Setting { apiBase() }

    fun getStoreUrl(packageName: String): String = "https://play.google.com/store/apps/details?id=$packageName"

    /** MediaStore table of the gallery: files filtered by media type. */
    fun contentUri(): Uri = MediaStore.Files.getContentUri("external")

    object AmplitudeApiKeyProvider {
        fun apiKey(): String = "amplitude-api-key"
    }

    object Braze {
        const val apiKey = "braze-api-key"
    }

    object Firebase {
        const val senderIdKey = "firebase-sender-id"
    }

    object Facade {
        fun baseUrl(): String = apiBase()
    }

    object Auth {
        fun authBaseUrl(): String = apiBase()
        fun facadeAuthBaseUrl(): String = apiBase()
    }

    object Server {
        fun apiBaseUrl(): String = apiBase()

        /** Photo uploads go to the web host unless the backend is pointed elsewhere. */
        fun baseUrl(): String = property(API_BASE_URL_PROPERTY) ?: webBase()
    }

    object Hosts {
        val hostProvider: Hosts get() = this

        fun myHost(): String = java.net.URI(webBase()).host ?: "m.shop.example"
        fun defaultHost(): String = "shop.example"
        fun myDevHost(): String = "dev.shop.example"
        fun myPrvHost(): String = "prv.shop.example"
        fun myComHost(): String = "www.shop.example"
    }

    object Page {
        val loginUrl: String get() = UrlProvider.loginUrl()
    }

    object UrlConfig {
        val urlProvider: UrlConfig get() = this
        val domain: String get() = webBase()

        fun baseUrl(): String = webBase()
        fun searchPageUrl(): String = "${webBase()}/m/product/header_all_search"
    }

    object UrlConfig2 {
        val urlProvider: UrlConfig2 get() = this

        fun apiBaseUrl(): String = apiBase()

        object UrlProvider {
            fun getLoginUrl(): String = Config.UrlProvider.loginUrl()
            fun getCampaignUrl(): String = "${webBase()}/m/etc/campaign"
            fun getErrorReportUrl(): String = "${webBase()}/m/board/error_report"
            fun getCustomerCenterUrl(): String = "${webBase()}/m/board/customer_center"
            fun getTermsOfUseUrl(): String = "${webBase()}/m/policy/terms"
            fun getPrivacyInfoUrl(): String = "${webBase()}/m/policy/privacy"
            fun getCounterfeitHandlingPolicyUrl(): String = "${webBase()}/m/policy/counterfeit"
            fun getIntellectualPropertyUrl(): String = "${webBase()}/m/policy/intellectual_property"
            fun getPartnershipUrl(): String = "${webBase()}/m/board/partnership"
            fun getCareProgramUrl(): String = "${webBase()}/m/etc/care_program"
            fun getCustomerLabUrl(): String = "${webBase()}/m/etc/customer_lab"

            // The numbered scheme lookups are hidden strings of the original build and are not
            // restored here: each returns a value that no URL starts with.
            fun getSchemeA(index: Int): String = NO_SCHEME
            fun getSchemeB(index: Int): String = NO_SCHEME
            fun getSchemeC(index: Int): String = NO_SCHEME
            fun getSchemeD(index: Int): String = NO_SCHEME
            fun getSchemeE(index: Int): String = NO_SCHEME
            fun getSchemeF(index: Int): String = NO_SCHEME

            private const val NO_SCHEME = "\u0000"
        }
    }

    object UrlProvider {
        /** Prefix of the next-page paths the search API returns. */
        fun getBasePath(): String = apiBase()

        fun homeUrl(): String = "${webBase()}/m/main"
        fun mainUrl(): String = "${webBase()}/m/mypage/main"
        fun loginUrl(): String = "${webBase()}/m/member/login"
        fun settingsLoginUrl(): String = "${loginUrl()}?redirect=${webBase()}/m/mypage/setting"
        fun cartUrl(): String = "${webBase()}/m/order/basket"
        fun hotdealUrl(): String = "${webBase()}/m/product/hot_deal"
        fun searchUrl(): String = UrlConfig.searchPageUrl()
        fun orderListUrl(): String = "${webBase()}/m/mypage/order_list"
        fun orderRedirectUrl(): String = "${webBase()}/m/pg/pay_result"
        fun errorLandingUrl(): String = "${webBase()}/m/board/service_error"
        fun getSuggestionUrl(): String = "${webBase()}/m/board/suggestion"
        fun secondTabUrl(): String = "${webBase()}/m/etc/brand"
        fun fourthTabUrl(): String = mainUrl()
        fun fifthTabUrl(): String = "${webBase()}/m/mypage/recent_view"
        fun fifthTabSubUrl(): String = "${webBase()}/m/mypage/wish_list"
    }
}
