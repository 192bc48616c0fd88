/*
 * Records search events: trackSearch ignores blank keywords and otherwise gives EventBuilder a
 * builder for a Kakao Search event that holds the keyword and tag. buildPair then pairs a built
 * Event with its class simple name, and falls back to the parent's pair when the item builder does
 * not build an Event.
 */
package kr.co.talvorix.common.tracking.kakao

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.builder.Builder
import app.keyword.KeywordType
import com.kakao.ad.common.json.Event
import com.kakao.ad.common.json.Search
import kr.co.talvorix.common.tracking.EventBuilder

@StabilityInferred(parameters = 0)
class SearchTracker(
        private val context: Context
) : EventBuilder(context) {
    fun trackSearch(keyword: String?, type: KeywordType? = null, tag: String? = null) {
        if (keyword.isNullOrBlank()) return
        withObject(SearchBuilder(tag, keyword))
    }

    /**
     * For example, a built Search gives ("Search", event), and that name matches a KakaoEventType
     * string.
     */
    override fun buildPair(): kotlin.Pair<Any?, Any?>? {
        (getItemBuilder()?.build() as? Event)?.let { return it.javaClass.simpleName to it }
        return super.buildPair()
    }

    private class SearchBuilder(private val tag: String?, private val keyword: String) : Builder<Search> {
        override fun build(): Search {
            val event = Search()
            event.tag = tag
            event.search_string = keyword
            return event
        }
    }
}
