/*
 * Extension helpers on String that classify web addresses against the configured base URL and host
 * list, plus small helpers for number formatting, UTC timestamp parsing and query building. Most
 * classifiers follow one shape: null, blank or non-HTTP input gives false; otherwise a Regex made
 * from baseUrl() and a fixed path must match the whole string. startsWithPath depends on
 * indexOfAny returning the end of the found text, not its start. The date helpers all read the
 * pattern yyyy-MM-dd'T'HH:mm:ss'Z' in UTC, and buildSearchUrl combines config, the device ad id
 * and the auth identity.
 */
package kr.co.talvorix.etc.extension

import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import config.Config
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.common.auth.AuthManager

fun String?.isOrderStep2Url(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      // matches() must cover the whole string, and (\S*)? allows any suffix without whitespace, so
      // base + "/m/order/step2?no=1" matches but the same text with a space in it does not.
      val regex = Regex("${Config.UrlConfig.urlProvider.baseUrl()}/m/order/step2(\\S*)?")
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isOrderStep1Url(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val regex = Regex("${Config.UrlConfig.urlProvider.baseUrl()}/m/order/step1(\\S*)?")
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isOutletUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      // The open suffix also accepts base + "/m/etc/outlet_search", so isOutletUrl and
      // isOutletSearchUrl both return true for that URL.
      val regexStr = "$domain/m/etc/outlet([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isProductOutletSearchUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/product/outlet_search([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isOutletSearchUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "${domain}/m/etc/outlet_search([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isRankingUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "${domain}/m/etc/ranking([\\S]*)?"

      val regex = Regex(regexStr)

      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isProductSearchUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/product/product_search([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isHeaderAllSearchUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/product/header_all_search([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isSettingUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/mypage/setting([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String.startsWithPath(path: String): Boolean {
  if (this.startsWithAny("http://", "https://")) {
    // Because a scheme prefix was confirmed at index 0, this end offset is 7 for http and 8 for
    // https.
    val offset = this.indexOfAny("http://", "https://")
    val hosts = arrayOf(
      Config.Hosts.hostProvider.myHost(),
      Config.Hosts.hostProvider.defaultHost(),
      Config.Hosts.hostProvider.myDevHost()
    )
    if (this.startsWithAny(*hosts, startIndex = offset)) {
      val pathOffset = this.indexOfAny(*hosts, startIndex = offset)
      return this.startsWith(path, startIndex = pathOffset)
    }
    return false
  } else {
    return false
  }
}

fun String?.isProductDetailUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      // The "/m" segment is optional, so base + "/product/product_detail?id=3" and base +
      // "/m/product/product_detail?id=3" both match.
      val regexStr = "$domain(/m)?/product/product_detail(\\S*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

inline val String?.isNotBlankOrNull: Boolean
  get() = this.isBlankOrNull.not()

fun String.replaceSpacesWithNbsp(): String {
  return this.replace(" ", "\u00A0")
}

/**
 * Returns on the first prefix that matches at startIndex and returns false when no prefixes are
 * given. ignoreCase defaults to true, unlike the standard startsWith.
 */
fun String.startsWithAny(vararg string: String, startIndex: Int = 0, ignoreCase: Boolean = true): Boolean {
  for (prefix in string) {
    if (this.startsWith(prefix, startIndex, ignoreCase)) {
      return true
    }
  }
  return false
}

val String.lowercaseAll: String
  get() = this.lowercase(Locale.getDefault())

/**
 * Keeps only the digits, cuts them to the first 12 so they fit in a Long, and hands the value to
 * formatGroupedNumber. A leading '+' or '-' is put back in front. Example: "-12ab345" gives digits
 * "12345", which are formatted and then prefixed with '-'. When there are no digits, toLong fails
 * and the catch returns the input unchanged.
 */
fun String.formatNumberString(): String {
  if (this.isEmpty()) return this
  return try {
    val digitsOnly = buildString {
      for (c in this@formatNumberString) {
        if (c.isDigit()) append(c)
      }
    }.take(12).toLong().formatGroupedNumber()

    if (this.startsWithAny("+", "-")) {
      "${this.first()}$digitsOnly"
    } else {
      digitsOnly
    }
  } catch (e: Exception) {
    this
  }
}

fun String.parseUtcMillis(): Long {
  // Because 'Z' is a quoted literal, only strings ending in Z parse. Text that does not match
  // throws ParseException, and this function does not catch it. A new formatter is built on each
  // call, so no instance is shared.
  val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
    timeZone = TimeZone.getTimeZone("Etc/UTC")
  }
  return formatter.parse(this)?.time ?: 0L
}

fun String.appendQueryParam(key: String, value: String?): String {
  // A null or empty value leaves the string unchanged. Neither key nor value is encoded here.
  // Example: "a?b=1" with ("k", "v") gives "a?b=1&k=v".
  if (value.isNullOrEmpty()) return this
  val separator = if (contains('?')) "&" else "?"
  return "$this$separator$key=$value"
}

fun String.millisUntil(): Long {
  val now = System.currentTimeMillis()
  val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
    timeZone = TimeZone.getTimeZone("Etc/UTC")
  }
  val target = formatter.parse(this)?.time ?: 0L
  // Past or equal times are clamped to 0, so the result is never negative.
  return (target - now).takeIf { it > 0 } ?: 0L
}

/**
 * Turns the UTC timestamp into a calendar date in the formatter's default time zone, parses both
 * that date and today back to midnight, and passes the millisecond difference to formatDaysLeft.
 * Dropping the time part means a target later today gives a difference of 0. Input that fails to
 * parse returns an empty string.
 */
fun String.getDaysFromNow(): String {
  val today = Date()
  try {
    val targetDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.KOREA)
      .apply { timeZone = TimeZone.getTimeZone("Etc/UTC") }
      .parse(this)?.time
      .let { Date(it ?: 0L) }

    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
    // 입력 날짜와 현재 날짜를 시간 제거하여 현재 날짜 기준으로 만듦
    val currentDateString = formatter.format(targetDate)
    val todayDateString = formatter.format(today)

    val startDate = formatter.parse(currentDateString)?.time ?: 0L
    val endDate = formatter.parse(todayDateString)?.time ?: 0L

    // The difference is positive for future dates and negative for past dates.
    val diffTime = startDate - endDate

    return diffTime.formatDaysLeft()
  } catch (e: ParseException) {
    return ""
  }
}

/**
 * Suspends while reading the ad id and resolving the identity. Only the keyword is URL-encoded as
 * UTF-8; adid is inserted as it is.
 */
suspend fun String.buildSearchUrl(): String {
  val baseUrl = Config.UrlConfig2.urlProvider.apiBaseUrl()
  val adid = MainApplication.instance.deviceInfoHelper.getAdId()
  val defaultUrl = "$baseUrl/v1/search/items?" +
    "adid=${adid}&" +
    "keyword=${URLEncoder.encode(this, "UTF-8")}&pageNo=1"



  val authSessionHelper: AuthManager = MainApplication.instance.authSessionHelper

  val socialId = authSessionHelper.resolveIdentity()
  val encryptedWmsUid = socialId.userId
  val encryptedWmsTickets = socialId.userType

  // The parameter name is the identity's userId and the value is its userType. appendQueryParam
  // leaves the URL unchanged when userType is null or empty.
  val searchUrl = defaultUrl.appendQueryParam(
    encryptedWmsUid, encryptedWmsTickets
  )
  return searchUrl
}

/**
 * Example: "abcdef" with (3, "…") gives "abc…"; strings no longer than size come back unchanged. A
 * negative size on a longer string makes substring throw.
 */
fun String.truncateWithSuffix(size: Int, text: String): String {
  val begin = if (this.length > size) {
    this.substring(0, size) + text
  } else {
    this
  }
  return begin
}

/**
 *  @param startIndex 검색을 시작할 인덱스를 지정하는 선택적 매개변수입니다. 기본값은 0입니다.
 *  @param ignoreCase 대소문자를 구분하지 않도록 설정하는 선택적 매개변수입니다. 기본값은 true입니다.
 *  returns 문자열의 시작 위치가 아닌 끝 위치.
 */
fun String.indexOfAny(vararg string: String, startIndex: Int = 0, ignoreCase: Boolean = true): Int {
  // toSet removes duplicate needles. findAnyOf picks the earliest occurrence at or after
  // startIndex, and -1 means none was found.
  val stringsAsCollection = string.toSet()
  return findAnyOf(stringsAsCollection, startIndex, ignoreCase)?.let {
    it.first + it.second.length // 기본적으로 indexOfAny 리턴 값은 문자열의 시작 위치지만 본 함수는 문자열의 끝 위치를 리턴함.
  } ?: -1
}

val String?.isBlankOrNull: Boolean
  get() = this == null || this.isBlank()

fun String?.isBoutiquesUrl(): Boolean {
  return when {
    // Unlike most classifiers here, there is no isHttpUrl check, so any non-blank string is tested
    // against the regex.
    this.isNullOrBlank() -> false
    else -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "($domain)/m/product/boutiques([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }
  }
}

fun String?.isBoutiqueSearchOrItemsUrl(): Boolean {
  return when {
    this.isNullOrBlank() -> false
    else -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      // The base URL is optional, so relative paths such as "/v1/boutique/items?page=2" match, as
      // do full base-URL forms.
      val regexStr = "($domain)?(/m/product/boutique_search|/v1/boutique/items)([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }
  }
}

fun String?.isBoutiqueEtcUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/etc/boutique([\\S]*)?"

      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isBrandUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/etc/brand(\\S*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isCppUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/etc/cpp([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isBasketUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "($domain)?/m/order/basket([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isKnownHostUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val hosts = Config.Hosts.hostProvider

      val regMyTest = Regex("^(http)[s]?(://)" + Regex.escape(hosts.myHost()) + "(:[0-9]+)?([/?#][\\S]*)?").matches(this)
      val regDefaultTest = Regex("^(http)[s]?(://)" + Regex.escape(hosts.defaultHost()) + "(:[0-9]+)?([/?#][\\S]*)?").matches(this)
      val regMyDevTest = Regex("^(http)[s]?(://)" + Regex.escape(hosts.myDevHost()) + "(:[0-9]+)?([/?#][\\S]*)?").matches(this)
      val regMyPrvTest = Regex("^(http)[s]?(://)" + Regex.escape(hosts.myPrvHost()) + "(:[0-9]+)?([/?#][\\S]*)?").matches(this)
      val regMyComTest = Regex("^(http)[s]?(://)" + Regex.escape(hosts.myComHost()) + "(:[0-9]+)?([/?#][\\S]*)?").matches(this)

      regMyTest || regDefaultTest || regMyDevTest || regMyPrvTest || regMyComTest
    }

    else -> false
  }
}

fun String?.isEventUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      // With no suffix group, only the exact event path matches; query strings and event_view URLs
      // return false here.
      val regexStr = "($domain)?/m/etc/event"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isEventViewUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "($domain)?/m/etc/event_view([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isSellingEventUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      // The open suffix also accepts selling_event_view URLs, so both selling-event checks return
      // true for those.
      val regexStr = "$domain/m/etc/selling_event(\\S*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isSellingEventViewUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/etc/selling_event_view(\\S*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isMainUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      // Accepts the bare base, base + "/", base + "/m/main" and base + "/m/main/index", each
      // optionally followed by "?query". Other paths under /m/main do not match.
      val regexStr = "$domain(/m/main(/index)?)?[/]?([?][\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isHotDealUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/product/hot_deal([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isKakaoLoginUrl(): Boolean {
  return when {
    // There is no isHttpUrl check here; the base URL in the regex is the only scheme constraint.
    !this.isNullOrBlank() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "($domain)/m/member/kakao_login([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isLoginUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/member/login([\\S]*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isTrendUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/community/trend"
      // Exact match only: a trailing slash or query string makes this return false.
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isCommunityReadUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      // Either the blog_read or the report_read path is accepted, each with any suffix that has no
      // whitespace.
      val regexStr = "$domain(/m/community/blog_read|/m/community/report_read)(\\S*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}

fun String?.isMypageMainUrl(): Boolean {
  return when {
    !this.isNullOrBlank() && this.isHttpUrl() -> {
      val domain = Config.UrlConfig.urlProvider.baseUrl()
      val regexStr = "$domain/m/mypage/main(\\S*)?"
      val regex = Regex(regexStr)
      regex.matches(this)
    }

    else -> false
  }
}
