package kr.co.talvorix.arklibrary.webkit

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView
import android.widget.Toast
import app.logging.AppLogger
import kotlin.system.exitProcess
import kr.co.talvorix.arklibrary.util.extentions.getCurrentProcessName

/**
 * A true result means a recovery step was applied. Message checks ignore case.
 */
object WebViewErrorHandler {

    /**
     * 앱이 webview 생성 과정에서 발생하는 exception 을 처리할 수 있는 경우 한정 가능한 복구 로직들
     */
    @JvmStatic
    fun handleWebViewException(
        context: Context,
        e: Exception
    ): Boolean {
        val message = e.message

        // setDataDirectorySuffix exists only from API 28, so older versions skip this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && message?.contains("Using WebView from more than one process", true) == true
        ) {
            val processName = context.getCurrentProcessName()
            // The suffix is applied only when the process name is known.
            if (!processName.isNullOrBlank()) {
                AppLogger.logThrowable(e)
                // 다른 프로세스와 겹치지 않는 WebView 데이터 디렉터리를 사용한다.
                WebView.setDataDirectorySuffix(processName)
                return true
            }
        }
        if ((e is PackageManager.NameNotFoundException && message?.contains("webview", true) == true)
            || (message?.contains("Failed to load WebView", true) == true)
        ) {
            AppLogger.logThrowable(e)

            // 해당 오류 발생시 현재로는 webview 를 사용할 수 없기 때문에 toast 로 안내한 후 강제적으로 종료한다.
            Toast.makeText(
                context,
                "WebView 업데이트 중에는 앱 사용이 불가합니다. 업데이트 완료 후 다시 실행해 주세요.",
                Toast.LENGTH_LONG
            ).show()

            // The process ends here, so this branch never returns to the caller.
            exitProcess(0)
        }

        return false
    }
}
