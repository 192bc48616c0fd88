package kr.co.talvorix.ui.module_compose.etc_module

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil

private object OffsetFromSizeF : (IntSize) -> IntOffset {
    override fun invoke(p1: IntSize): IntOffset {
        // Ignores p1; always shifts 16 dp upward, never horizontally.
        return IntOffset(0, (-16).dpToPxCeil)
    }
}
