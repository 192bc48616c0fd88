/*
 * Holds the item list for one home tab on top of ArkStateHolder, using TabPager as its data source
 * and a ten-minute value passed to the superclass. When buildItems receives a list, it returns the
 * processed items at once and starts a background job that loads every LazyRequestData
 * placeholder. When those loads finish, the results are written back into requestLiveData at the
 * placeholders' original positions. applyFilter rewrites the category and sort query values of the
 * current request and fetches again, and refreshWithData binds content the caller already has.
 * registerHotdealAlarm patches alarm counts inside UpNextModuleData items after the server accepts
 * the registration.
 */
package kr.co.talvorix.ui.home.ui.tab

import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.diff.RequestState
import kr.co.talvorix.arklibrary.arch.event.LoadStatusEvent
import kr.co.talvorix.arklibrary.arch.event.createEventFlow
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.ArkStateHolder
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.common.device.DeviceIdManager
import kr.co.talvorix.common.ui.listener.UiEventHub
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.LazyRequestData
import kr.co.talvorix.etc.extension.processItems
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmFailureResponse
import kr.co.talvorix.ui.home.data.RegisterHotdealAlarmRequest
import kr.co.talvorix.ui.home.data.tab.TabPager
import kr.co.talvorix.ui.new_main.data.TabContent
import kr.co.talvorix.ui.web_view.ui.LoginState
import app.module.data.SimpleItemListData
import app.module.data.UpNextModuleData

@HiltViewModel
class HomeTabViewModel @Inject constructor(
    private val repository: TabPager,
    private val authSessionHelper: AuthManager,
    private val deviceInfoHelper: DeviceIdManager
) : ArkStateHolder<String, List<ArkItem<*>>>(
    repository,
    10.minutes
), UiEventListener by UiEventHub() {

    var callback: (() -> Unit)? = null

    private var lazyModulesJob: Job? = null

    val uiState = MutableLiveData<RequestState<String>>(RequestState.Idle)

    val eventChannel = createEventFlow<LoginState>()

    /**
     * A null list yields an empty list and starts no lazy job. Otherwise the lazy job runs
     * alongside, and this method returns processItems without waiting for it.
     */
    override suspend fun buildItems(data: List<ArkItem<*>>?): List<ArkItem<*>> {
        return if (data == null) {
            listOf()
        } else {
            // Cancelling the previous job keeps placeholders loaded for an older list from being
            // written into the newer one.
            lazyModulesJob?.cancel()
            lazyModulesJob = launchLoadLazyModules(data)
            processItems(data)
        }

    }

    fun isLoggedIn(): Boolean {
        return authSessionHelper.isUserLoggedIn()
    }

    override suspend fun fetchResponse(
        bindResponse: Boolean,
        request: Any?,
        response: List<ArkItem<*>>,
        fetchEvent: MutableLiveData<LoadStatusEvent>
    ) {
        super.fetchResponse(bindResponse, request, response, fetchEvent)
        // Once the superclass has handled the response, uiState goes back to Idle.
        uiState.postOrSetValue(RequestState.Idle)
    }

    /**
     * 탭 필터 적용 (정렬 쿼리 변경 후 다시 조회)
     */
    fun applyFilter(categoryId: Int? = null, sortType: String? = null) = viewModelScope.launch {
        // With no current request there is nothing to rewrite, and no fetch happens.
        val originRequestUrl = request?.let { url ->
            val originUri = url.toUri()
            val newUri = originUri.buildUpon().apply {
                // The query is cleared and rebuilt key by key so the original order is kept. For
                // example, with "sort=new&page=1" and sortType "price", the result is
                // "sort=price&page=1".
                clearQuery()
                originUri.queryParameterNames?.forEach { key ->
                    when {
                        key == "category" && categoryId != null -> appendQueryParameter(
                            key,
                            categoryId.toString()
                        )
                        key == "sort" && sortType != null -> appendQueryParameter(key, sortType)
                        else -> appendQueryParameter(key, originUri.getQueryParameter(key))
                    }
                }
                // A filter key missing from the original query is appended at the end, so
                // categoryId 3 turns "sort=new" into "sort=new&category=3".
                if (categoryId != null && !originUri.queryParameterNames.contains("category")) {
                    appendQueryParameter("category", categoryId.toString())
                }
                if (sortType != null && !originUri.queryParameterNames.contains("sort")) {
                    appendQueryParameter("sort", sortType)
                }
            }.build()
            newUri.toString()
        }

        // new url request
        originRequestUrl?.let { fetchData(it, true) }
    }

    fun registerHotdealAlarm(
        serialNo: Int,
        hotdealSerialNo: Int,
        onSuccess: (count: Any) -> Unit,
        onFail: (failureResponse: RegisterHotDealAlarmFailureResponse) -> Unit
    ) = viewModelScope.launch {
        // On success the whole list is remapped. Only items inside UpNextModuleData whose
        // hotdealSerialNo matches the response get the new alarmCount, and every other module is
        // kept as is.
        repository.submitRegistration(
            serialNo,
            RegisterHotdealAlarmRequest(hotdealSerialNo, deviceInfoHelper.getDeviceUuid()),
            { response ->
                requestLiveData.value =
                    requestLiveData.value?.map { arkItem ->
                        when (arkItem) {
                            is UpNextModuleData -> {
                                arkItem.copy(items = arkItem.items.map {
                                    if (it.hotdealSerialNo == response.hotdealSerialNo) it.copy(alarmCount = response.alarmCount)
                                    else it
                                })

                            }

                            else -> arkItem
                        }

                    }

                onSuccess(response.alarmCount)
            },
            { onFail(it) }
        )
    }

    /**
     * 홈 새로고침
     */
    fun refreshWithData(refreshData: TabContent) {
        viewModelScope.launch {
            // The request is stored before binding, so a later applyFilter starts from the
            // refreshed URL.
            request = refreshData.request
            fetchResponse(true, refreshData.request, refreshData.items, refreshState)
        }
    }

    /**
     * Lazy 모듈들을 비동기로 로드한 뒤 기존 목록에 반영한다.
     */
    private fun launchLoadLazyModules(data: List<ArkItem<*>>): Job {
        return viewModelScope.launch {
            // Each placeholder gets its own async load on Dispatchers.Default, paired with its
            // list index. A load that returns null gives a null entry, which is dropped after
            // awaiting.
            val moduleList = mutableListOf<Deferred<Pair<Int, ArkItem<*>>?>>()
            data.forEachIndexed { index, arkItem ->
                if (arkItem is LazyRequestData) {
                    moduleList.add(
                        async(Dispatchers.Default) {
                            // 요청 모듈의 trackingInfo 를 로드된 data 에 적용
                            repository.loadTabData(arkItem)?.let { originData ->
                                index to if (originData is SimpleItemListData) {
                                    // Each item in a loaded SimpleItemListData is given the
                                    // placeholder's trackingInfo. Other module types are used
                                    // exactly as loaded.
                                    SimpleItemListData(originData.items.map {
                                        it.copy(trackingInfo = arkItem.trackingInfo)
                                    })
                                } else {
                                    originData
                                }
                            }
                        }
                    )
                }
            }

            // Async 로 개별 처리
            val awaitList = moduleList.awaitAll().filterNotNull()
            // Update Lazy Module List
            if (awaitList.isNotEmpty()) replaceLazyModules(awaitList)
        }
    }

    /**
     * 호출한 LazyModules 를 인덱스를 이용해 기존 목록에 반영
     */
    private fun replaceLazyModules(lazyModuleList: List<Pair<Int, ArkItem<*>>>) {
        // If the list has been cleared in the meantime, the results are discarded.
        val originList = requestLiveData.value?.toMutableList() ?: return

        for (lazyModule in lazyModuleList) {
            // A slot is replaced only while it still holds a placeholder. For example, a result
            // for index 2 lands only if originList[2] is still LazyRequestData, so an out-of-range
            // index or an already-filled slot is skipped.
            if (originList.getOrNull(lazyModule.first) is LazyRequestData) {
                originList[lazyModule.first] = lazyModule.second
            }
        }

        requestLiveData.value = originList
    }
}
