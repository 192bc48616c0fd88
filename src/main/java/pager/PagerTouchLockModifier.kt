/*
 * A Compose modifier node that turns off swiping on the ViewPager2 supplied through ViewPagerLocal
 * while a pointer is pressed on it. It turns swiping back on when the pointer is released or the
 * input is cancelled. Pointer events are handled only in the Main pass, and nothing happens if the
 * node is detached or no pager is supplied.
 */
package pager

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.IntSize

import kr.co.talvorix.ui.composition_local.ViewPagerLocal

// Stops the hosting ViewPager2 from taking swipes while a pointer is pressed on this node.
class PagerTouchLockModifier :
    Modifier.Node(),
    PointerInputModifierNode,
    CompositionLocalConsumerModifierNode {
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // currentValueOf can only be read while the node is attached.
        if (!isAttached) return
        val vp = currentValueOf(ViewPagerLocal.viewPager) ?: return
        // onPointerEvent is called once for each pass, so filtering to Main keeps each press or
        // release from being handled more than once.
        if (pass != PointerEventPass.Main) return
        when (pointerEvent.type) {
            PointerEventType.Press -> {
                vp.isUserInputEnabled = false
            }
            PointerEventType.Release -> {
                vp.isUserInputEnabled = true
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * A cancelled gesture sends no Release, so swiping is turned back on here to keep the pager
     * from staying locked.
     */
    override fun onCancelPointerInput() {
        if (!isAttached) return
        val vp = currentValueOf(ViewPagerLocal.viewPager) ?: return
        vp.isUserInputEnabled = true
    }
}
