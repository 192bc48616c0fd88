package app.diff

import app.keyword.RapidRiseKeywordData
import app.keyword.RecentKeywordItem
import app.keyword.RecommendKeywordItem
import app.keyword.SearchAutoCompleteData
import app.keyword.TrendKeywordData
import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.api.ErrorModel
import kr.co.talvorix.arklibrary.api.Retry
import kr.co.talvorix.data.module.ProductWishModel
import kr.co.talvorix.data.module.SrpResponse
import kr.co.talvorix.ui.all_item_list.data.AllItemListResponse
import kr.co.talvorix.ui.category_home.data.CategoryHomeResponse
import kr.co.talvorix.ui.cpp.data.CPPResponse
import kr.co.talvorix.ui.home.data.NoticePopupItem
import kr.co.talvorix.ui.home.data.PromotionPopupData
import kr.co.talvorix.ui.home.data.RankingResponse
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmSuccessResponse
import kr.co.talvorix.ui.home.data.RegisterHotdealAlarmRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 서버와 통신하기 위한 인터페이스
 */
interface ShopApi {

    /**
     * 지정한 URL 로 GET 요청, 응답을 문자열로 받음
     */
    @GET
    suspend fun getByUrl(@Url requestUrl: String): ApiResult<String, ErrorModel>

    /**
     * 지정한 URL 로 HEAD 요청
     */
    @HEAD
    suspend fun headByUrl(@Url requestUrl: String): ApiResult<Unit, ErrorModel>

    /**
     * 지정한 URL 로 POST 요청, 응답을 문자열로 받음
     */
    @POST
    suspend fun postByUrl(@Url requestUrl: String): ApiResult<String, ErrorModel>

    /**
     * 지정한 URL 로 PUT 요청, 응답을 문자열로 받음
     */
    @PUT
    suspend fun putByUrl(@Url requestUrl: String): ApiResult<String, ErrorModel>

    /**
     * 지정한 URL 로 PATCH 요청, 응답을 문자열로 받음
     */
    @PATCH
    suspend fun patchByUrl(@Url requestUrl: String): ApiResult<String, ErrorModel>

    /**
     * 지정한 URL 로 DELETE 요청, 응답을 문자열로 받음
     */
    @DELETE
    suspend fun deleteByUrl(@Url requestUrl: String): ApiResult<String, ErrorModel>

    /**
     * 지정한 URL 의 상품 리스트 응답
     */
    @GET
    suspend fun getResultByUrl(@Url requestUrl: String): ApiResult<SrpResponse, ErrorModel>

    /**
     * 지정한 URL 의 랭킹 응답
     */
    @GET
    suspend fun getModuleByUrl(@Url requestUrl: String): ApiResult<RankingResponse, ErrorModel>

    @Retry
    @GET
    suspend fun fetchPage(@Url pageUrl: String): ApiResult<ModuleResult, ErrorModel>

    /**
     * 지정한 URL 의 모듈 아이템 응답
     */
    @GET
    suspend fun getModuleItemByUrl(@Url requestUrl: String): ApiResult<ModuleItem, ErrorModel>

    /**
     * 핫딜 모듈 리스트 API
     */
    @GET("v2/hotdeal/main")
    suspend fun getHotdealMain(
        @Query("category") category: Int,
        @Query("sort") sort: String,
    ): ApiResult<ModuleResult, ErrorModel>

    /**
     *핫딜 알림
     */
    @POST(value = "v3/hotdeal/{hotdealSerialNo}/alarm")
    suspend fun postHotdealAlarm(
        @Path("hotdealSerialNo") hotdealSerialNo: Int,
        @Body request: RegisterHotdealAlarmRequest,
    ): ApiResult<RegisterHotDealAlarmSuccessResponse, ErrorModel>

    /**
     * 필터 포함 상품 리스트 API
     */
    @GET("{version}/search/items")
    suspend fun searchItems(
        @Path("version") version: String,
        @Query("adId") adId: String,
        @Query("keyword") keyword: String?,
        @Query("brandCode") brandCode: Int?,
        @Query("headerCategoryCode") headerCategoryCode: String?,
        @Query("largeCategoryCode") largeCategoryCode: String?,
        @Query("mediumCategoryCode") mediumCategoryCode: String?,
        @Query("smallCategoryCode") smallCategoryCode: String?,
        @Query("f") filter: String?,
        @Query("recommendKeyword") recommendKeywordList: String?,
        @Query("sort") sort: String?,
        @Query("pageNo") pageNo: Int?,
        @Query("beforeItemType") beforeItemType: String?,
        @Query("inflowCppCode") inflowCppCode: String?,
        @Query("pageType") pageType: String?,
        @QueryMap userId: Map<String, String>,
    ): ApiResult<SrpResponse, ErrorModel>

    /**
     * 전체 카테고리 API
     */
    @GET("v1/categories/all-categories")
    suspend fun getAllCategories(): ApiResult<CategoryHomeResponse, ErrorModel>

    /**
     * 부티크 모듈 리스트 API
     */
    @GET("v1/boutique/main")
    suspend fun getBoutiqueMain(): ApiResult<ModuleResult, ErrorModel>

    /**
     * 아울렛 모듈 리스트 API
     */
    @GET("v1/outlet/main")
    suspend fun getOutletMain(): ApiResult<ModuleResult, ErrorModel>

    /**
     * 부티크 통합 검색 API
     */
    @GET("v1/boutique/items")
    suspend fun searchBoutiqueItems(
        @Query("keyword") keyword: String?,
        @Query("headerCategoryCode") headerCategoryCode: String?,
        @Query("largeCategoryCode") largeCategoryCode: String?,
        @Query("mediumCategoryCode") mediumCategoryCode: String?,
        @Query("smallCategoryCode") smallCategoryCode: String?,
        @Query("brandCode") brandCode: Int?,
        @Query("recommendKeyword") recommendKeywordList: String?,
        @Query("sort") sort: String?,
        @Query("pageNo") pageNo: Int?,
        @Query("f") filter: String?,
        @Query("beforeItemType") beforeItemType: String?,
    ): ApiResult<SrpResponse, ErrorModel>

    /**
     * 부티크 모듈 전체보기 API
     */
    @GET("v1/boutique/main/{moduleSetSn}/isAllBrowse")
    suspend fun getBoutiqueAllBrowse(
        @Path("moduleSetSn") moduleSetSn: Int?,
        @Query("serialNo") serialNo: Int?,
    ): ApiResult<AllItemListResponse, ErrorModel>

    /**
     * 검색 추천어 조회 API
     */
    @GET("v1/search/recommend-keywords")
    suspend fun getRecommendKeywords(): ApiResult<List<RecommendKeywordItem>, ErrorModel>

    /**
     * 인기 검색어 API
     */
    @GET("v1/search/trend_keywords")
    suspend fun getTrendKeywords(): ApiResult<TrendKeywordData, ErrorModel>

    /**
     * 최근 검색어 조회 API
     */
    @GET("v1/search/recent_keywords")
    suspend fun getRecentKeywords(
        @QueryMap userId: Map<String, String>,
    ): ApiResult<List<RecentKeywordItem>, ErrorModel>

    /**
     * 검색엔진 자동완성 키워드 리스트 API
     */
    @GET("v1/search/auto_complete_keywords")
    suspend fun searchAutoCompleteKeywords(
        @Query("keyword") keyword: String,
    ): ApiResult<SearchAutoCompleteData, ErrorModel>

    /**
     * 최근 검색어 삭제 API
     */
    @POST("v1/search/recent_keywords/{keywordId}/delete")
    suspend fun deleteRecentKeyword(
        @Path("keywordId") keywordId: Int,
        @QueryMap userId: Map<String, String>,
    ): ApiResult<Unit, ErrorModel>

    /**
     *  최근 검색어 전체 삭제 API
     */
    @POST("v1/search/recent_keywords/delete")
    suspend fun clearRecentKeywords(
        @QueryMap userId: Map<String, String>,
    ): ApiResult<Unit, ErrorModel>

    /**
     * 실시간 급상승 키워드 API
     */
    @GET("v1/search/rapid-rise-keyword")
    suspend fun getRapidRiseKeyword(): ApiResult<RapidRiseKeywordData, ErrorModel>

    /**
     * [아울렛 전용]
     * 최근 검색어 리스트 조회 API
     */
    @GET("v1/outlet/recent-keywords")
    suspend fun getOutletRecentKeywords(
        @QueryMap userId: Map<String, String>,
    ): ApiResult<List<RecentKeywordItem>, ErrorModel>

    /**
     * [아울렛 전용]
     * 검색엔진 자동완성 키워드 리스트 API
     */
    @GET("v1/outlet/auto-complete-keywords")
    suspend fun getOutletAutoCompleteKeywords(
        @Query("keyword") keyword: String,
    ): ApiResult<SearchAutoCompleteData, ErrorModel>

    /**
     * [아울렛 전용]
     * 최근 검색어 단건 삭제 API
     */
    @POST("v1/outlet/recent-keywords/{keywordId}/delete")
    suspend fun deleteOutletRecentKeyword(
        @Path("keywordId") keywordId: Int,
        @QueryMap userId: Map<String, String>,
    ): ApiResult<Unit, ErrorModel>

    /**
     * [아울렛 전용]
     * 최근 검색어 전체 삭제 API
     */
    @POST("v1/outlet/recent-keywords/delete")
    suspend fun clearOutletRecentKeywords(
        @QueryMap userId: Map<String, String>,
    ): ApiResult<Unit, ErrorModel>

    /**
     * CPP 메인 API
     */
    @GET("v1/cpp/{CPP_CODE}/main")
    suspend fun getCppMain(
        @Path("CPP_CODE") cppCode: String,
    ): ApiResult<CPPResponse, ErrorModel>

    /**
     * 관심 상품 등록 API
     */
    @POST("v1/interest/wish/product/{itemNo}/add")
    suspend fun addWishItem(
        @Path("itemNo") itemNo: Int,
    ): ApiResult<ProductWishModel, ErrorModel>

    /**
     * 관심 상품 삭제
     */
    @POST("v1/interest/wish/product/{itemNo}/delete")
    suspend fun removeWishItem(
        @Path("itemNo") itemNo: Int,
    ): ApiResult<Unit, ErrorModel>

    /**
     * 랭킹 메인 API
     */
    @GET("v1/ranking/main")
    suspend fun getRankingMain(): ApiResult<RankingResponse, ErrorModel>

    /**
     * 옵션 조회 API
     */
    @GET("v1/item/product-options")
    suspend fun getProductOptions(
        @Query("itemNo") itemNo: Int,
    ): ApiResult<List<String>, ErrorModel>

    /**
     * The popup type is nullable, so a successful result may hold no popup and callers must check
     * for null.
     */
    @GET("v1/home/popup")
    suspend fun getHomePopup(): ApiResult<PromotionPopupData?, ErrorModel>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL, keeping any
     * path the base already has.
     */
    @GET("v3/home/notice-popups")
    suspend fun getNoticePopups(): ApiResult<List<NoticePopupItem>, ErrorModel>
}
