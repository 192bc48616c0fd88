package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.util.extentions.findActivity
import kr.co.talvorix.arklibrary.util.extentions.isLaunchedFromHistory
import kr.co.talvorix.ui.new_main.ui.NewMainActivity

/**
 * Intent 기반 라우팅을 통합하는 클래스
 *
 * [Flow]
 * 1. Notification intent → captureFromIntent에서 url 저장
 * 2. SchemeDeepLink intent → parseDeepLink에서 링크 정보 저장
 */
@Singleton
class IntentRouter @Inject constructor() : IntentHandler, EventOwner {
    /**
     * Both handlers must be assigned before any method runs. Reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var notificationHandler: NotificationHandler
    @Inject lateinit var schemeHandler: SchemeHandler

    /**
     * Intent 처리
     * @return 처리되었으면 true
     */
    fun handleIntent(context: Context, intent: Intent?): Boolean {
        // 히스토리에서 시작된 Activity는 네비게이션하지 않음
        if (intent?.isLaunchedFromHistory() == true) return false

        // Notification 처리 (url 저장)
        val notificationHandled = notificationHandler.captureFromIntent(context, intent)

        // Deep Link 처리 (링크 정보 저장)
        val deepLinkHandled = schemeHandler.parseDeepLink(context, intent)

        // Both handlers always run, so the deep link is parsed even when a notification url was
        // captured.
        return notificationHandled || deepLinkHandled
    }

    /**
     * Notification에서 WebView 열기
     * - 대상 destination이 이미 back stack에 있으면 즉시 실행
     * - 아니면 OnDestinationChangedListener로 콜백 처리
     */
    fun openFromNotification(context: Context, intent: Intent?): Boolean {
        val activity = context.findActivity() as? NewMainActivity ?: return false

        // A link_destination entry already on the back stack means there is no need to wait for
        // navigation.
        if (activity.navController.currentBackStack.value.any {
            it.destination.id == R.id.nav_main_home }) {
            // 이미 대상 destination이 있으면 즉시 실행
            if (notificationHandler.openStoredUrl(context, intent)) {
                return true
            }
            // The scheme result is ignored; true is returned either way.
            schemeHandler.processStoredLink(context, intent)
            return true
        }

        // 대상 destination으로 이동 대기 (OnDestinationChangedListener)
        activity.navController.addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                if (destination.id == R.id.nav_main_home) {
                    // 도달 시 Notification 처리
                    if (notificationHandler.openStoredUrl(context, intent)) {
                        // The listener is removed before returning, so later arrivals at
                        // link_destination do not fire it again.
                        controller.removeOnDestinationChangedListener(this)
                        return
                    }
                    // Scheme 처리
                    if (schemeHandler.processStoredLink(context, intent)) {
                        controller.removeOnDestinationChangedListener(this)
                        return
                    }
                    // 리스너 제거
                    controller.removeOnDestinationChangedListener(this)
                }
            }
        })

        // True means a listener was registered, not that anything was opened.
        return true
    }

    /**
     * 대기 중인 링크 처리
     */
    fun hasPendingLink(context: Context): Boolean {
        // Short-circuits: the stored link is not handled when a stored notification was opened.
        return notificationHandler.handleStoredNotification(context) ||
            schemeHandler.handleStoredLink(context)
    }

    /**
     * A new random id is generated on every call.
     */
    override fun getOwnerId(): String = UUID.randomUUID().toString()
}
