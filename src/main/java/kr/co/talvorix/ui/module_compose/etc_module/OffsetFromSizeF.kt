package kr.co.talvorix.ui.module_compose.etc_module

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil

private object OffsetFromSizeF : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset {
        // Ignores size; always shifts 16 dp upward, never horizontally.
        return IntOffset(0, (-16).dpToPxCeil)
    }
}
