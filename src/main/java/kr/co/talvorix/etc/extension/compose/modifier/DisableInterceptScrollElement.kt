/*
 * Stops the scrolling parents of the hosting Android view from taking over a gesture that starts
 * on this Compose node. The element is a stateless singleton: create builds the node, update has
 * nothing to copy, and identity equality lets Compose keep the node across recompositions. The
 * node sets the view parent's disallow flag on a press and clears it on a release or a cancel.
 */
package kr.co.talvorix.etc.extension.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntSize

/**
 * While a pointer is pressed on the node, the hosting view's parents (a ViewPager2, a RecyclerView) may not intercept
 * the gesture; the release or a cancel gives it back.
 */
object DisableInterceptScrollElement : ModifierNodeElement<DisableInterceptScrollNode>() {
    override fun create() = DisableInterceptScrollNode()

    override fun update(node: DisableInterceptScrollNode) = Unit

    override fun hashCode(): Int = javaClass.hashCode()

    override fun equals(other: Any?): Boolean = other === this
}

class DisableInterceptScrollNode : Modifier.Node(), PointerInputModifierNode, CompositionLocalConsumerModifierNode {
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Only the Initial pass reacts, so the flag changes once per event rather than once per
        // pass; currentValueOf needs an attached node.
        if (!isAttached || pass != PointerEventPass.Initial) return
        when (pointerEvent.type) {
            PointerEventType.Press -> disallow(true)
            PointerEventType.Release -> disallow(false)
            else -> Unit
        }
    }

    override fun onCancelPointerInput() {
        if (isAttached) disallow(false)
    }

    private fun disallow(value: Boolean) {
        currentValueOf(LocalView).parent?.requestDisallowInterceptTouchEvent(value)
    }
}
