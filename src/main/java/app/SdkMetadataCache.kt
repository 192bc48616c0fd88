package app

import android.content.Context
import com.braze.support.StringUtils
import com.braze.support.e_2
import java.util.EnumSet

class SdkMetadataCache(context: Context, apiKey: String, endpoint: String?) {
    /**
     * The file suffix comes from the API key and endpoint, so each pair keeps a separate cache.
     */
    private val sharedPreferences =
        context.getSharedPreferences("com.braze.storage.sdk_metadata_cache" + StringUtils.getCacheFileSuffix(context, apiKey, endpoint), Context.MODE_PRIVATE)

    /**
     * Sets a new set of tags to the shared preferences.
     */
    fun setTags(enumEventMetadataEnumSet: EnumSet<*>) {
        // Uses the same conversion that tagsIfChanged compares against.
        sharedPreferences.edit().putStringSet("tags", e_2.a(enumEventMetadataEnumSet)).apply()
    }

    /**
     * Determines whether the SdkMetadataTags have changed and if so, returns the updated list. If
     * there has been no change, returns null.
     */
    fun tagsIfChanged(enumEventMetadataEnumSet: EnumSet<*>): EnumSet<*>? {
        // Check if they're equal
        val cachedMetadataEnumStringSet =
            sharedPreferences.getStringSet("tags", emptySet())
        val newMetadataEnumStringSet = e_2.a(enumEventMetadataEnumSet)
        // Set equality ignores order. This does not update the cache; setTags must be called to
        // record the new tags.
        return if (newMetadataEnumStringSet == cachedMetadataEnumStringSet) {
            null
        } else {
            enumEventMetadataEnumSet
        }
    }

}
