/*
 * Prepares a Facebook search event on the inherited EventBuilder: trackSearch registers a name
 * supplier and a bundle builder, whose build methods yield the fixed event name and a bundle
 * holding the keyword.
 */
package kr.co.talvorix.common.tracking.facebook

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.builder.BundleBuilder
import app.builder.StringSupplier
import app.keyword.KeywordType
import kr.co.talvorix.common.tracking.EventBuilder

class FacebookSearchLogger(context: Context?) : EventBuilder(context) {
    private val appContext: Context? = context

    fun trackSearch(keyword: String?, type: KeywordType) {
        // Null, empty or whitespace-only keywords register nothing.
        if (keyword.isNullOrBlank()) {
            return
        }

        withString(SearchEventName())
        withBundle(SearchStringBundle(keyword))
    }

    class SearchEventName : StringSupplier {
        override fun build(): String {
            return "fb_mobile_search"
        }
    }

    /**
     * Keeps the keyword and builds a new bundle on each build call.
     */
    class SearchStringBundle(private val keyword: String) : BundleBuilder {
        override fun build(): Bundle {
            return bundleOf().apply {
                putString("fb_search_string", keyword)
            }
        }
    }

}
