package kr.co.talvorix.arklibrary.arch.list

import androidx.lifecycle.MutableLiveData
import java.util.UUID
import kotlin.math.abs
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.arch.event.ListStatus
import kr.co.talvorix.arklibrary.arch.event.ListStatusEvent
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel

/**
 * 페이징을 위한 클래스.
 *
 * RepositoryViewModel 및 PagingAdapter와 함께 사용할 때 페이징 관련 ViewType 등을 처리하기 위해서 사용합니다.
 *
 * @param viewModel RepositoryViewModel 대상 뷰모델
 * @param pagingEvent 페이징 이벤트
 * @param loadBefore 목록의 끝에서 loadBefore개의 항목이 남았을 때 다음 페이지를 불러오는 함수를 실행합니다.
 * @param loadingLayoutPositionFromEnd 로딩 뷰가 표시될 위치 (목록의 끝에서 n번째). 0이면 가장 마지막에 표시됩니다.
 * @param loadingLayout 로딩 화면 레이아웃 Id
 * @param isActive PagingLoader의 활성화 상태를 판별하는 함수. false면 loadingLayout이 표시되지 않습니다.
 * @param loadNextPageFunc pageId를 받는 다음 페이지를 불러오는 함수. 지정하지 않으면 viewModel.loadPage()가 실행됩니다.
 * @param loadNextPageWithUrlFunc 별도의 인자가 필요 없는 다음 페이지를 불러오는 함수. loadNextPageFunc 대신 사용합니다.
 * 일반적으로 서버에서 다음 페이지 주소를 값에 포함하는 등 pageId를 사용하지 않는 경우 사용합니다.
 */

class PagingLoader(
    private val viewModel: RepositoryViewModel<*, *>, // 대상 뷰모델
    private val pagingEvent: MutableLiveData<ListStatusEvent>, // 페이징 이벤트
    private val loadBefore: Int = 3, // 목록의 끝에서 loadBefore개의 항목이 남았을 때 다음 페이지를 불러오는 함수를 실행합니다.
    val loadingLayoutPositionFromEnd: Int = 0, // 로딩 뷰가 표시될 위치 (목록의 끝에서 n번째)
    val loadingLayout: Int? = null, // 로딩 화면 파일 Id
    val isActive: () -> Boolean = { true }, // PagingLoader의 활성화 상태를 판별하는 함수. false면 loadingLayout이 표시되지 않습니다.
    private val loadNextPageFunc: (Int) -> Unit = { viewModel.loadPage(it) }, // pageId를 받는 다음 페이지를 불러오는 함수. 지정하지 않으면 viewModel.loadPage()가 실행됩니다.
    private val loadNextPageWithUrlFunc: (() -> Unit)? = null // 별도의 인자가 필요 없는 다음 페이지를 불러오는 함수. loadNextPageFunc 대신 사용합니다.
    ) : EventOwner {

    private var state: ListStatus? = null

    private var adapter: PagingAdapter? = null

    private var failureCount = 0 // 페이징 실패 횟수
    private var currentPage = 1 // 현재 페이지

    private var pendingPosition = -1 // 대기중인 요청 목록 위치 (-1이면 대기중인 요청 없음)
    private var lastScrollPosition = -1

    // id to identify loader
    private val instanceId: String = UUID.randomUUID().toString()

    override fun getOwnerId(): String = instanceId

    // RESET clears every counter and then sets state back to null, so isLoadBlocked() is false and
    // the next bind near the end can request page 2 again.
    private val observer = EventObserver<ListStatus>(this) { status, _ ->
        state = status

        when (status) {
            ListStatus.RESET -> {
                pendingPosition = -1
                currentPage = 1 // initial page number
                failureCount = 0
                hideLoadingLayout()
                state = null
            }
            ListStatus.SUCCESS -> {
                pendingPosition = -1
                // currentPage counts pages already loaded. The next request asks for currentPage +
                // 1.
                currentPage++
                failureCount = 0
                hideLoadingLayout()
            }
            ListStatus.LOADING -> { showLoadingLayout() }
            // FAILED leaves pendingPosition set, so shouldLoadNext() stays false until
            // resetPendingPosition() or another status clears it.
            ListStatus.FAILED -> {
                // failureCount stops at 2. From then on isLoadBlocked() holds until RESET, SUCCESS
                // or ALL_LOADED sets it back to 0.
                if (!isRetryLimitExceeded()) {
                    failureCount++
                }
                hideLoadingLayout()
            }
            ListStatus.ALL_LOADED -> {
                pendingPosition = -1
                failureCount = 0
                hideLoadingLayout()
            }
            else -> { }
        }
    }

    private fun hideLoadingLayout() {
        if (loadingLayout != null) {
            adapter?.finishLoading()
        }
    }

    private fun showLoadingLayout() {
        if (loadingLayout != null) {
            adapter?.startLoading()
        }
    }

    // True after two failures, which blocks further automatic loads.
    private fun isRetryLimitExceeded(): Boolean = failureCount > 1

    private fun isLoadBlocked(): Boolean = state == ListStatus.ALL_LOADED
            || state == ListStatus.LOADING // 로딩 중인 상태
            || isRetryLimitExceeded()

    // With itemCount 20 and loadBefore 3, positions 17 to 19 trigger. pendingPosition must be -1,
    // so only one request is outstanding at a time.
    private fun shouldLoadNext(itemPosition: Int, itemCount: Int): Boolean = // 다음 페이지 불러오기 조건 검사
                itemPosition >= itemCount - loadBefore && pendingPosition == -1
    
    // loadNextPageWithUrlFunc takes precedence. Otherwise page currentPage + 1 is requested, which
    // is 2 right after a reset.
    private fun loadNextPage() {
        val loadNextFunc = loadNextPageWithUrlFunc
            ?: { loadNextPageFunc(currentPage + 1) }

        loadNextFunc()
    }

    // observeForever is not tied to a lifecycle, so detach() must be called to remove the observer
    // and drop the adapter.
    fun attach(adapter: PagingAdapter) {
        this.adapter = adapter

        pagingEvent.observeForever(observer)
    }

    fun detach() {
        this.adapter = null

        pagingEvent.removeObserver(observer)
    }

    fun onItemBound(item: Any?, itemPosition: Int, itemCount: Int) {
        // A bind more than 10 positions from the previous one counts as a jump and never loads.
        // The start value -1 makes a first bind at position 10 or more a jump.
        val jump = abs(itemPosition - lastScrollPosition) > 10

        // This is updated before the early return, so the next bind is compared with this one.
        lastScrollPosition = itemPosition
        
        // A DefaultArkItem is the loading placeholder, and binding it must not request another
        // page.
        if (itemCount <= 0 || jump || isLoadBlocked() || item is DefaultArkItem) return

        if (shouldLoadNext(itemPosition, itemCount)) {
            pendingPosition = itemPosition

            loadNextPage()
        }
    }

    fun resetPendingPosition() {
        pendingPosition = -1
    }
}
