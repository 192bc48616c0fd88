package app.banner2

import androidx.appcompat.widget.SearchView

/**
 * Passes an explicitly null Context to the SearchView constructor.
 */
class PlaceholderSearchView protected constructor() : SearchView(null as android.content.Context?)
