package kr.co.talvorix.ui.outlet_search.data

import app.diff.ShopApi
import app.keyword.RecentKeywordItem
import app.keyword.RecentKeywordList
import app.keyword.SearchAutoCompleteData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.etc.extension.toApiResponse

/**
 * Outlet Search 데이터 소스.
 *
 * @property service API 서비스 객체
 * @property authSessionHelper 인증 세션 관리 객체
 */
class OutletSearchDataSource @Inject constructor(
    private val service: ShopApi,
    private val authSessionHelper: AuthManager
) : BaseDataSource<Unit, List<ArkItem<*>>> {

    /**
     * 키워드를 기반으로 아울렛 자동 완성 데이터를 검색.
     *
     * @param keyword 검색어.
     * @return 아울렛 자동 완성 데이터.
     */
    suspend fun searchByKeyword(keyword: String): SearchAutoCompleteData? = withContext(ArkDispatchers.defaultDispatcher) {
        val response = service.getOutletAutoCompleteKeywords(keyword)
        val data = response.handleApiResult() as? SearchAutoCompleteData
        // Orders keywords by where the typed term first occurs, e.g. for "bag": "bag tote" (0)
        // before "tote bag" (5). Items without the term get -1 and sort ahead of all matches.
        // sortedWith is stable, so ties keep server order. A null data stays null.
        data?.copy(
            keywords = data.keywords.sortedWith(KeywordIndexComparator(keyword))
        )
    }

    /**
     * 데이터를 로드.
     *
     * @param request 요청 파라미터.
     * @param forceRefresh 캐시를 강제로 무시하고 새로고침할지 여부.
     * @return 로드된 데이터 목록.
     */
    override suspend fun fetch(request: Unit, forceRefresh: Boolean): List<ArkItem<*>> =
        withContext(Dispatchers.IO) {

            val items = mutableListOf<ArkItem<*>>()
            val identity = authSessionHelper.resolveIdentity()
            val response = service.getOutletRecentKeywords(identity.toMap())

            // When data is null the result is an empty list; otherwise the whole list becomes one
            // RecentKeywordList item.
            (response.toApiResponse().data as? List<RecentKeywordItem>)?.let { list ->

                items.add(RecentKeywordList(list))
            }
            items

        }

    /**
     * 최근 검색어 키워드를 API로 삭제 요청 및 결과값.
     * @param keyword 최근 검색어 키워드 Model
     */
    suspend fun removeRecentKeyword(
        keyword: RecentKeywordItem?
    ) = withContext(Dispatchers.IO) {
        val identity = authSessionHelper.resolveIdentity()
        // A null keyword clears every recent keyword; otherwise the item's keywordId is deleted.
        keyword?.let {
            service.deleteOutletRecentKeyword(it.keywordId, identity.toMap())
        } ?: service.clearOutletRecentKeywords(identity.toMap())
    }
}
