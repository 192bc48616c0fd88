package kr.co.talvorix.ui.new_main.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.ui.new_main.data.HomeLandingDataSource
import kr.co.talvorix.ui.new_main.data.TabContent

/**
 * ### 메인 화면 ViewModel
 *
 * - 메인 화면 데이터 로드 및 UI 상태 관리
 * - 인증 세션 복원 및 사용자 식별
 * - 현재 탭의 데이터 로드 및 UI 상태 제공
 *
 * ### 아키텍처
 * - Repository(HomeLandingDataSource)를 통해 데이터 접근
 * - TrackingManager를 통한 사용자 식별 관리
 * - 현재 탭의 UI 상태만 관리
 *
 * @property repository 홈 랜딩 데이터 소스
 * @property authSessionHelper 인증 세션 관리자
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: HomeLandingDataSource,
    private val authSessionHelper: AuthManager
) : ViewModel() {

    /** 메인 데이터 로드 시작 여부 */
    private var started = false

    /** 현재 탭의 UI 상태 (null이면 로드 결과 없음 또는 초기화됨) */
    private val uiState = MutableLiveData<TabContent?>()

    /** UI 상태 초기화 */
    fun clearUiState() {
        // Assigning value directly must happen on the main thread, unlike the postOrSetValue calls
        // in loadMainData.
        uiState.value = null
    }

    /**
     * ### 메인 데이터 로드
     *
     * **로드 순서**:
     * 1. 첫 번째 탭 데이터 요청
     * 2. 결과가 있으면: TabContent로 UI 상태 갱신
     * 3. 결과가 없으면: UI 상태 초기화
     */
    fun loadMainData() {
        // Set before the coroutine starts, so isStarted() is true at once, even while the load is
        // still running or if it fails.
        started = true
        viewModelScope.launch {
            when (val result = repository.loadFirstTab()) {
                null -> {
                    // An empty first-tab result clears the state, so observers get null instead of
                    // keeping the previous tab's content.
                    uiState.postOrSetValue(null)
                }

                else -> {
                    // 첫번째 탭에 대한 내용 업데이트
                    uiState.postOrSetValue(
                        TabContent(
                            result.first,
                            result.second
                        )
                    )
                }
            }
        }
    }

    /** UI 상태 LiveData (현재 탭의 콘텐츠) */
    fun getUiState(): LiveData<TabContent?> = uiState

    /** 메인 데이터 로드 시작 여부 */
    fun isStarted() = started

    /**
     * ### Auth Handler 초기화
     *
     * **프로세스**:
     * 1. 인증 세션 복원 (authSessionHelper.restoreSession)
     * 2. 로그인 사용자 로깅 (logSignInUser)과 인증 결과 추적 (trackAuthResult)을 병렬 실행 후 대기
     */
    fun startAuthObservers() {

        viewModelScope.launch {
            // Runs to completion first, so resolveIdentity and isUserLoggedIn below see the
            // restored session.
            authSessionHelper.restoreSession()

            // Both children run concurrently. They share this coroutine's job, so a failure in one
            // cancels the other.
            joinAll(
                launch { logSignInUser() },
                launch { trackAuthResult() }
            )
        }
    }

    /**
     * ### 인증 결과 추적
     *
     * **Nid** — 식별자 해제:
     * ```
     * TrackingManager.instance.clearUserId(identity.userId)
     * ```
     *
     * **Eid** — 식별자 설정:
     * ```
     * TrackingManager.instance.setUserId(identity.userId)
     * ```
     *
     * **그 외** — 추적 작업 없음
     */
    private suspend fun trackAuthResult() {
        // 추적용 사용자 아이디 반영
        when (val identity = authSessionHelper.resolveIdentity()) {
            is AuthManager.UserIdentity.Nid -> {

                // Any identity other than Nid or Eid leaves the tracking user id as it was.
                TrackingManager.instance.clearUserId(identity.userId)
            }

            is AuthManager.UserIdentity.Eid -> {

                TrackingManager.instance.setUserId(identity.userId)
            }

            else -> {
            }
        }
    }

    /**
     * ### 로그인 사용자 정보 로깅
     *
     * **처리**:
     * - 로그인 상태일 때만 사용자 정보를 불러와 SignInLogger로 로깅
     *
     * **로그 포맷**:
     * - "SignIn-User: {userId}, SignIn-UserName: {name}"
     */
    private suspend fun logSignInUser() {
        if (authSessionHelper.isUserLoggedIn()) {
            authSessionHelper.loadUserInfo(SignInLogger)
        }

    }

}
