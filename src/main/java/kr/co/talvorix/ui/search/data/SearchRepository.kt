/*
 * Supplies the keyword search screen's data from ShopApi, using AppPreferences as a local cache
 * for recent keywords under "KEY_RECENT_KEYWORD". fetch loads recent, recommended, trend and
 * rapid-rise keywords in parallel, turns them into list items in a fixed order, and writes the
 * recent list to the cache. getKeywordSuggestions merges server autocomplete results with that
 * cached list. removeRecentKeyword and clearRecentKeywords call the server first and then update
 * or remove the same cache. Recent entries can only appear in suggestions once fetch has stored
 * them.
 */
package kr.co.talvorix.ui.search.data

import app.diff.ShopApi
import app.keyword.EmptyItem
import app.keyword.RapidRiseKeywordData
import app.keyword.RecentKeywordItem
import app.keyword.RecentKeywordList
import app.keyword.RecommendKeywordItem
import app.keyword.RecommendKeywordList
import app.keyword.SearchAutoCompleteData
import app.keyword.TrendKeywordData
import app.keyword.TrendKeywordList
import app.keyword.TrendKeywordPage
import app.logging.AppLogger
import com.google.gson.reflect.TypeToken
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.etc.extension.ApiResponse
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.etc.extension.toApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * 키워드샵 데이터 리포지토리
 *
 * 서버 API를 호출하여 최근 검색어, 추천 키워드, 트렌드 키워드 데이터를 제공합니다.
 *
 * @param service ShopAPI 서비스
 * @param authSessionHelper 인증 세션 헬퍼
 * @param appPref 앱 Preferences
 */
class SearchRepository @Inject constructor(
    private val service: ShopApi,
    private val authSessionHelper: AuthManager,
    private val appPref: AppPreferences
) : BaseDataSource<Unit, List<ArkItem<*>>> {

    private companion object {}

    /**
     * 최근 검색어, 추천 키워드, 트렌드 키워드, 급상승 키워드를 병렬로 요청한 뒤 순서대로 결과를 모은다.
     * 결과가 하나도 없으면 첫 번째 오류를 노출한다.
     */
    override suspend fun fetch(
        request: Unit,
        forceRefresh: Boolean
    ): List<ArkItem<*>> = withContext(ArkDispatchers.ioDispatcher) {
        // result keeps the sections that returned usable data, and errorResult keeps their error
        // items, each in section order.
        val result = ArrayList<ArkItem<*>>()
        val errorResult = ArrayList<ArkItem<*>>()

        // The four requests start together. Awaiting them below in a fixed order keeps the
        // sections ordered recent, recommended, trend, rapid rise, whichever request finishes
        // first.
        val recentResult = async { fetchRecentKeywords() }
        val recommendedResult = async { fetchRecommended() }
        val trendResult = async { fetchTrendKeywords() }
        val rapidRiseResult = async { fetchRapidRiseKeywords() }

        // Recent items are shown and also cached, so suggestions and single-keyword removal can
        // read them later without calling the server.
        recentResult.await().let {
            (it.data as? List<RecentKeywordItem>)?.let { items ->
                result.add(RecentKeywordList(items))
                // 최근 검색어를 로컬에 저장
                appPref.putObject("KEY_RECENT_KEYWORD", items)
            }
            it.error?.let { error -> errorResult.add(error) }
        }

        // The recommended list is shuffled on every fetch, so its order changes between calls.
        recommendedResult.await().let {
            (it.data as? List<RecommendKeywordItem>)?.let { items -> result.add(RecommendKeywordList(items.shuffled())) }
            it.error?.let { error -> errorResult.add(error) }
        }

        // The trend page is added only if the cast to ArkItem succeeds; otherwise this section
        // adds nothing, but any error is still collected.
        trendResult.await().let {
            (it.data as? ArkItem<*>)?.let { items ->
                result.add(items)
            }
            it.error?.let { error -> errorResult.add(error) }
        }

        rapidRiseResult.await().let {
            (it.data as? ArkItem<*>)?.let { items ->
                result.add(items)
            }
            it.error?.let { error -> errorResult.add(error) }
        }

        // 표시할 결과가 없을 때만 오류 항목을 노출한다.
        if (result.isEmpty() && errorResult.isNotEmpty()) {
            // Errors are hidden as soon as any section succeeds. If every section fails, only the
            // first error in section order is shown, so a recent-keyword error wins over a trend
            // error.
            result.add(errorResult.first())
        }

        result
    }

    // 서버 API 로 실시간 급상승 키워드 데이터를 가져오는 함수
    private suspend fun fetchRapidRiseKeywords(): ApiResponse<RapidRiseKeywordData> =
        withContext(ArkDispatchers.ioDispatcher) {
            // When data is null, the error from the API result is passed through unchanged.
            val apiResult = service.getRapidRiseKeyword().toApiResponse()
            val data = apiResult.data as? RapidRiseKeywordData

            return@withContext when (data) {
                null -> ApiResponse(null, apiResult.error)
                else -> {
                    // Rank comes from list position, not from the server's value: keywords [a, b,
                    // c] get ranks 1, 2, 3.
                    val keywordList =
                        data.keywords.mapIndexed { index, keywordItem -> keywordItem.copy(rank = index + 1) }
                    ApiResponse(RapidRiseKeywordData(keywordList, data.topMessage), null)
                }
            }
        }

    // 서버 API 로 최근 검색어 데이터를 가져오는 함수
    private suspend fun fetchRecentKeywords(): ApiResponse<List<RecentKeywordItem>> =
        withContext(ArkDispatchers.ioDispatcher) {
            // The resolved identity is sent as a map of request parameters.
            val identity = authSessionHelper.resolveIdentity()
            service.getRecentKeywords(identity.toMap()).toApiResponse()
        }

    // 서버 API 로 추천 검색어 데이터를 가져오는 함수
    private suspend fun fetchRecommended(): ApiResponse<List<RecommendKeywordItem>> =
        withContext(ArkDispatchers.ioDispatcher) {
            service.getRecommendKeywords().toApiResponse()
        }

    // 서버 API 로 트렌드 키워드 데이터를 가져와 10개씩 묶는 함수
    private suspend fun fetchTrendKeywords(): ApiResponse<TrendKeywordPage> =
        withContext(ArkDispatchers.ioDispatcher) {
            val apiResult = service.getTrendKeywords().toApiResponse()
            val data = apiResult.data as? TrendKeywordData

            return@withContext when (data) {
                null -> ApiResponse(null, apiResult.error)
                else -> {
                    // Ranks are assigned before chunking, so they run across pages. For example,
                    // 23 keywords give pages of 10, 10 and 3, and the second page holds ranks 11
                    // to 20.
                    val mappedKeywords =
                        data.keywords.mapIndexed { index, keywordItem -> keywordItem.copy(rank = index + 1) }

                    ApiResponse(
                        TrendKeywordPage(
                            mappedKeywords.chunked(10).map {
                                TrendKeywordList(it)
                            },
                            data.topMessage
                        ),
                        null
                    )
                }
            }
        }

    /**
     * 자동완성 키워드와 최근 검색어(로컬)를 조합하여 검색어 제안 리스트를 반환.
     *
     * 레이아웃: [shortcut?, empty?, recentKeywords..., empty?, autoComplete...]
     * - 최근 검색어 중 입력 키워드 포함된 것 최대 2개
     * - 자동완성 + 최근검색어 ≤ 10개
     */
    suspend fun getKeywordSuggestions(keyword: String) = withContext(ArkDispatchers.ioDispatcher) {
        val result = ArrayList<ArkItem<*>>()
        // If the result is not SearchAutoCompleteData, the cast yields null, and there is then no
        // shortcut and no autocomplete section.
        val keywordCollection = service.searchAutoCompleteKeywords(keyword).handleApiResult() as? SearchAutoCompleteData
        val autoCompleteKeywordList = keywordCollection?.keywords

        // 최근 검색어 로컬: 파싱 실패 시 null
        val recentLocalList: List<RecentKeywordItem>? = try {
            val type = object : TypeToken<List<RecentKeywordItem>>() {}.type
            appPref.getString2("KEY_RECENT_KEYWORD")?.let {
                Arkson.fromJson(it, type) as? List<RecentKeywordItem>
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }

        // The match is a case-sensitive substring test, and only the first two matches in stored
        // order are kept.
        val recentKeywords = recentLocalList?.filter {
            it.keyword.contains(keyword)
        }?.take(2) ?: emptyList()

        // Autocomplete entries that equal a chosen recent keyword after trimming are dropped. The
        // rest are capped so the total stays at 10 or fewer, for example at most 8 when there are
        // 2 recent keywords.
        val autoComplete = autoCompleteKeywordList?.filter { item ->
            recentKeywords.none { it.keyword.trim() == item.keyword.trim() }
        }?.take(10 - recentKeywords.size) ?: emptyList()

        if (keywordCollection?.shortcut != null)
            result.add(keywordCollection.shortcut)

        // EmptyItem separators go only between groups that are present, so the list never starts
        // with one. For example, no shortcut, 1 recent and 3 autocomplete entries give [recent,
        // Empty, a, b, c].
        if (recentKeywords.isNotEmpty()) {
            if (result.isNotEmpty())
                result.add(EmptyItem())

            result.addAll(recentKeywords)
        }

        if (autoComplete.isNotEmpty()) {
            if (result.isNotEmpty())
                result.add(EmptyItem())

            result.addAll(autoComplete)
        }

        result
    }

    // 서버 API 로 최근 검색어 데이터를 모두 삭제하는 함수
    suspend fun clearRecentKeywords() {
        withContext(ArkDispatchers.ioDispatcher) {
            val identity = authSessionHelper.resolveIdentity()
            service.clearRecentKeywords(identity.toMap()).handleApiResult()
            // The local cache is removed only after the server call in the line above has
            // returned.
            appPref.remove("KEY_RECENT_KEYWORD")
        }
    }

    /**
     * Deletes one recent keyword on the server, then rewrites the cache without entries carrying
     * that keywordId. If the cache is missing or cannot be parsed, nothing is written back.
     */
    suspend fun removeRecentKeyword(keywordId: Int) {
        withContext(ArkDispatchers.ioDispatcher) {
            val identity = authSessionHelper.resolveIdentity()
            service.deleteRecentKeyword(keywordId, identity.toMap()).handleApiResult()

            // 로컬에 저장된 최근 검색어에서 삭제한 항목을 제거
            val recentLocalList: List<RecentKeywordItem>? = try {
                val type = object : TypeToken<List<RecentKeywordItem>>() {}.type
                appPref.getString2("KEY_RECENT_KEYWORD")?.let {
                    Arkson.fromJson(it, type) as? List<RecentKeywordItem>
                }
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                null
            }

            recentLocalList?.let {
                appPref.putObject("KEY_RECENT_KEYWORD", it.filter {
                    it.keywordId != keywordId
                })
            }
        }
    }
}
