package kr.co.talvorix.arklibrary.arch.list.compose

import androidx.compose.runtime.Composable
import kr.co.talvorix.arklibrary.arch.viewmodel.ArkStateHolder

@ArkListDsl
class PagingUtil {
    private var prefetchDistance: Int = 0
    private var loadType: LoadType = LoadType.NONE

    /**
     * Only PAGE_URL and PAGE_NUM read it; the default NONE never does.
     */
    lateinit var pagingViewModel: ArkStateHolder<*, *>

    /**
     * Both default to providers that return null, so nothing loads until a provider is set.
     */
    private var nextPageUrl: () -> String? = NullProvider
    private var nextPageNumber: () -> Int? = NullFallbackProvider
    private var loadingContent: @Composable () -> Unit = {}

    private enum class LoadType {
        PAGE_URL, PAGE_NUM, NONE
    }

    /**
     * Loads the next page by the URL that [nextPageUrl] gives.
     */
    fun loadByUrl(prefetchDistance: Int = 0, nextPageUrl: () -> String?) {
        this.prefetchDistance = prefetchDistance
        this.nextPageUrl = nextPageUrl
        loadType = LoadType.PAGE_URL
    }

    /**
     * Loads the page whose number [nextPageNumber] gives.
     */
    fun loadByPageNumber(prefetchDistance: Int = 0, nextPageNumber: () -> Int?) {
        this.prefetchDistance = prefetchDistance
        this.nextPageNumber = nextPageNumber
        loadType = LoadType.PAGE_NUM
    }

    /**
     * Sets what [LoadingItem] shows while the next page loads.
     */
    fun loading(content: @Composable () -> Unit) {
        loadingContent = content
    }

    /**
     * Shows the loading content if [isLoading] returns `true`.
     */
    @Composable
    fun LoadingItem(isLoading: () -> Boolean) {
        if (isLoading()) {
            loadingContent()
        }
    }

    /**
     * Load the next page.
     *
     * Triggers next page load if:
     * - [lastVisibleIndex] minus [itemCount] is at most [prefetchDistance]
     * - [canLoad] returns `true`.
     */
    @Composable
    fun loadNextPage(lastVisibleIndex: Int, itemCount: () -> Int?, canLoad: () -> Boolean) {
        // A null item count counts as 0, and canLoad runs only after the distance check passes.
        if (lastVisibleIndex - (itemCount() ?: 0) <= prefetchDistance && canLoad()) {
            when (loadType) {
                // Null or empty URLs are skipped, so search is never called with them.
                LoadType.PAGE_URL ->
                    nextPageUrl()?.takeIf { pageUrl ->
                        pageUrl.isNotEmpty()
                    }?.run {
                        pagingViewModel.search(this)
                    }

                // A null page number skips loading.
                LoadType.PAGE_NUM ->
                    nextPageNumber()?.run {
                        pagingViewModel.loadPage(page = this)
                    }

                LoadType.NONE -> {
                    // Do nothing.
                }
            }
        }
    }
}
