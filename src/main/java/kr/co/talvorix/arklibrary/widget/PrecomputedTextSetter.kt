/*
 * Builds PrecomputedTextCompat for the text on the caller's dispatcher, then cancels any active
 * Job stored in the TextView's precomputedTextJob tag. It then switches to
 * ArkDispatchers.mainDispatcher to set the text and clear that tag. The view is held weakly, so
 * each view step is skipped once the TextView has been collected.
 */
package kr.co.talvorix.arklibrary.widget

import kr.co.talvorix.R

import android.widget.TextView
import androidx.core.text.PrecomputedTextCompat
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers

class PrecomputedTextSetter(
    private val text: CharSequence,
    private val params: PrecomputedTextCompat.Params,
    private val viewRef: WeakReference<TextView>
) {
    /**
     * 텍스트를 미리 계산한 후 메인 스레드에서 텍스트를 설정합니다.
     *
     * view에 진행 중인 작업이 태그로 남아 있다면 해당 작업을 취소합니다.
     */
    suspend fun setPrecomputedText() {
        val precomputedText = PrecomputedTextCompat.create(text, params)

        viewRef.get()?.apply {
            (getTag(R.id.precomputedTextJob) as? Job)?.run {
                if (isActive) {
                    cancel()
                }
            }
        }

        withContext(ArkDispatchers.mainDispatcher) {
            viewRef.get()?.apply {
                text = precomputedText
                setTag(R.id.precomputedTextJob, null)
            }
        }
    }
}
