/*
 * Lists the sources a search keyword can come from and maps each source to the label sent to
 * Amplitude or AppsFlyer.
 */
package app.keyword

enum class KeywordType {
    RECENT_KEYWORD,
    POPULAR_KEYWORD,
    SHORTCUT_KEYWORD,
    RECOMMEND_KEYWORD,
    RAPID_KEYWORD,
    RELATED_KEYWORD,
    NORMAL;

    /**
     * Returns Korean labels; the when has no else branch, so adding a constant will not compile
     * until it is mapped here and in convertToAppsFlyer.
     */
    fun convertToAmplitude(): String {
        return when (this) {
            RECENT_KEYWORD -> "최근 검색어"
            POPULAR_KEYWORD -> "인기 검색어"
            SHORTCUT_KEYWORD -> ""
            RECOMMEND_KEYWORD -> "추천 검색어"
            RAPID_KEYWORD -> "급상승 검색어"
            RELATED_KEYWORD -> "연관 검색어"
            NORMAL -> "직접 입력"
        }
    }

    fun convertToAppsFlyer(): String {
        return when (this) {
            RECENT_KEYWORD -> "r"
            POPULAR_KEYWORD -> "p"
            SHORTCUT_KEYWORD -> ""
            RECOMMEND_KEYWORD -> "recommend"
            RAPID_KEYWORD -> "rapid"
            RELATED_KEYWORD -> "related"
            NORMAL -> ""
        }
    }
}
