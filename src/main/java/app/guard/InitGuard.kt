package app.guard

import androidx.annotation.RestrictTo

/**
 * 글로벌 초기화 실행 여부를 체크하기 위한 클래스.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object InitGuard {
    private val TAG = InitGuard::class.java.canonicalName
    /**
     * Only ever set to true; nothing in this object resets it.
     */
    private var initialized = false

    @JvmStatic
    fun markInitialized() {
        initialized = true
    }
}
