/*
 * Builds an analytics user-property snapshot from login info, values stored in app preferences and
 * the current activity, then flattens it into a snake_case keyed map. fromUserInfo splits the
 * birth and registration texts into year, month and day through parseDateParts. It maps gender
 * codes to labels and reads three counters with a default of -1. toPropertyMap then drops every
 * null field and every counter still at -1.
 */
package analytics.userproperty

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.ui.model.LoginUserInfo
import kr.co.talvorix.MainApplication
import kr.co.talvorix.etc.extension.asGnbBottomNavigator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@NamingStrategy(strategy = NameCase.LOWER_UNDERSCORE)
data class AmplitudeUserProperty(
    val birthYear: Int?,
    val gender: String?,
    val signupDate: String?,
    val signupYear: String?,
    val signupMonth: String?,
    val signupDay: String?,
    val accountType: String?,
    val totalCartCount: Int?,
    val totalProductWishCount: Int?,
    val totalBrandWishCount: Int?,
    val clickedBottomNavi: String?,
    val membershipLevel: String?
) {
    companion object {
        /**
         * Returns year, month and day as strings, or null when the text is null or empty, cannot
         * be parsed, or parsing throws.
         */
        private fun parseDateParts(
            format: String,
            dateString: String?
        ): Triple<String, String, String>? {
            return dateString
                ?.takeIf { it.isNotEmpty() } // 날짜가 비어있거나 null인지 체크
                ?.let { text ->
                    try {
                        // The quoted 'Z' is matched as a literal letter, so such a time is read
                        // as UTC and then reported in the device's zone.
                        val sdf = SimpleDateFormat(format, Locale.getDefault())
                        if (format.endsWith("'Z'")) sdf.timeZone = TimeZone.getTimeZone("UTC")
                        // parse reads from the start of the text and throws ParseException on a
                        // mismatch, which the catch below turns into null.
                        val date = sdf.parse(text)

                        date?.let {
                            val calendar = Calendar.getInstance()
                            calendar.time = it
                            val year = calendar.get(Calendar.YEAR).toString()                      // yyyy
                            // Calendar.MONTH is zero-based, so one is added, and %02d pads to two
                            // digits: month index 2 becomes "03".
                            val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1)    // MM
                            val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))   // dd
                            Triple(year, month, day)
                        }
                    } catch (e: Exception) {
                        // Any exception, including one from a bad pattern, yields null instead of
                        // propagating.
                        null
                    }
                }
        }

        /**
         * A null userInfo still yields an object: the user and date fields become null, but the
         * counters and the screen name are still read.
         */
        fun fromUserInfo(userInfo: LoginUserInfo?): AmplitudeUserProperty {
            val birthParts = parseDateParts(
                "yyyy-MM-dd",
                userInfo?.birth
            )
            val regDateParts = parseDateParts(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                userInfo?.regDate
            )

            // takeLast(2) keeps the last two digits of the year, so signupDate has the form
            // yy/MM/dd. Gender codes other than "M" and "W" give null.
            return AmplitudeUserProperty(
                birthYear = birthParts?.first?.toInt(),
                gender = when (userInfo?.gender) {
                    "M" -> "남성"
                    "W" -> "여성"
                    else -> null
                },
                signupDate = regDateParts?.let { "${it.first.takeLast(2)}/${it.second}/${it.third}" },
                signupYear = regDateParts?.first,
                signupMonth = regDateParts?.second,
                signupDay = regDateParts?.third,
                accountType = userInfo?.accountType,
                totalCartCount = MainApplication.instance.appPref.getInt2("APP_REFRESH_INFO_REAL_CART_COUNT", -1),
                totalProductWishCount = MainApplication.instance.appPref.getInt2("TOTAL_PRODUCT_WISH_COUNT", -1),
                totalBrandWishCount = MainApplication.instance.appPref.getInt2("TOTAL_BRAND_WISH_COUNT", -1),
                clickedBottomNavi = MainApplication.instance.currentActivity
                    ?.asGnbBottomNavigator()
                    ?.getScreenName(),
                membershipLevel = userInfo?.gradeName
            )
        }
    }

    /**
     * Keys are written out by hand here, so a renamed field needs its key changed too.
     */
    fun toPropertyMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            birthYear?.let { put("birth_year", it) }
            gender?.let { put("gender", it) }
            signupDate?.let { put("signup_date", it) }
            signupYear?.let { put("signup_year", it) }
            signupMonth?.let { put("signup_month", it) }
            signupDay?.let { put("signup_day", it) }
            accountType?.let { put("account_type", it) }
            // -1 is the default used when reading, so it is treated as absent. A count of 0 is
            // still sent.
            totalCartCount
                ?.takeIf { it != -1 }?.let { put("total_cart_count", it) }
            totalProductWishCount
                ?.takeIf { it != -1 }?.let { put("total_product_wish_count", it) }
            totalBrandWishCount
                ?.takeIf { it != -1 }?.let { put("total_brand_wish_count", it) }
            clickedBottomNavi?.let { put("clicked_bottom_navi", it) }
            membershipLevel?.let { put("membership_level", it) }
        }.toMap()
    }
}
