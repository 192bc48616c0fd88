package app.banner2

import androidx.appcompat.widget.SearchView

/**
 * A SearchView built from the Context it is given.
 */
class PlaceholderSearchView protected constructor(context: android.content.Context) : SearchView(context)
