/*
 * Shows an icon that opens a popup tooltip next to it when clicked, with an arrow drawable painted
 * behind the tooltip text. Layout callbacks record where the icon sits and how big it is, and how
 * big the tooltip box is. The popup offset is computed from these values and the chosen placement.
 * The tooltip size stays 0 until the box is first measured, so the popup is first placed as if it
 * had no size. Writing the measured size back changes state, which recomposes the popup and moves
 * it to its final place. A click sets isVisible, a dismiss request clears it, and the icon shows
 * the pressed image while the tooltip is open.
 */
package kr.co.talvorix.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.tooltip.TooltipButton
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.compose.getToPx
import theme2.AppColors

/**
 * Tooltip Button
 *
 * @param modifier Modifier
 * @param text Text
 * @param tooltipWidth 툴팁의 넓이 값을 지정
 * @param maxWidth 툴팁의 최대 넓이 값을 지정 , null로 설정 시 내부 Text의 길이만큼의 넓이를 가짐
 * @param spacing 툴팁의 여백 값을 지정
 * @param placement 툴팁의 위치 (상/하/좌/우)
 * @param arrowRes 화살표의 이미지
 * @param backgroundRes 기본 아이콘 이미지
 * @param pressedBackground 클릭 시 아이콘 이미지
 */
@Composable
fun TooltipButton(
    modifier: Modifier = Modifier,
    text: String,
    tooltipWidth: Dp? = null,
    maxWidth: Dp? = null,
    spacing: Dp = 0.dp,
    placement: TooltipButton.Placement = TooltipButton.Placement.TOP,
    arrowRes: Int = R.drawable.tooltipArrow,
    backgroundRes: Int = R.drawable.tooltipIcon,
    pressedBackground: Int = R.drawable.tooltipIconPressed
) {
    val currentContext = LocalContext.current
    var isVisible by remember { mutableStateOf(false) }
    // Position of the icon within its parent, in pixels, so that the anchor and the popup offset
    // are measured in the same space.
    var anchorOffset by remember { mutableStateOf(Offset(0f, 0f)) }
    var anchorWidth by remember { mutableIntStateOf(0) }
    var anchorHeight by remember { mutableIntStateOf(0) }
    // Measured size of the tooltip box in pixels. It is 0 before the first measurement and keeps
    // the last size between openings.
    var contentWidth by remember { mutableIntStateOf(0) }
    var contentHeight by remember { mutableIntStateOf(0) }

    // 원하는 이미지 리소스를 painter로 가져옵니다
    val imagePainter: Painter = painterResource(if (isVisible) pressedBackground else backgroundRes)

    Image(
        painter = imagePainter,
        contentDescription = null,
        modifier = modifier
            .clickable {
                // Clicking only opens the tooltip. Closing happens through onDismissRequest on the
                // popup.
                isVisible = true
            }
            .onGloballyPositioned { coordinates ->
                anchorOffset = Offset(
                    coordinates.positionInParent().x,
                    coordinates.positionInParent().y
                )
                anchorWidth = coordinates.size.width
                anchorHeight = coordinates.size.height
            }
    )

    if (isVisible) {
        // Each branch centres the tooltip on the icon along one axis and pushes it past the icon
        // by spacing on the other axis. For TOP with the icon at (100,200), an icon size of 40x40,
        // a tooltip of 120x50 and spacing of 8px: x = 100+20-60 = 60 and y = 200-8-50 = 142.
        // anchorWidth / 2 is integer division, so a width of 41 gives 20.
        val offset = when (placement) {
            TooltipButton.Placement.TOP -> IntOffset(
                (anchorOffset.x + anchorWidth / 2 - contentWidth / 2).toInt(),
                (anchorOffset.y - spacing.getToPx() - contentHeight).toInt()
            )
            TooltipButton.Placement.BOTTOM -> IntOffset(
                (anchorOffset.x + anchorWidth / 2 - contentWidth / 2).toInt(),
                (anchorOffset.y + anchorHeight + spacing.getToPx()).toInt()
            )
            TooltipButton.Placement.LEFT -> IntOffset(
                (anchorOffset.x - spacing.getToPx() - contentWidth).toInt(),
                (anchorOffset.y + anchorHeight / 2 - contentHeight / 2).toInt()
            )
            TooltipButton.Placement.RIGHT -> IntOffset(
                (anchorOffset.x + anchorWidth + spacing.getToPx()).toInt(),
                (anchorOffset.y + anchorHeight / 2 - contentHeight / 2).toInt()
            )
        }

        // With focusable set, taps outside the popup and the back key reach onDismissRequest.
        // Turning off clipping lets the popup extend past the screen bounds.
        Popup(
            offset = offset,
            onDismissRequest = {
                isVisible = false
            },
            properties = PopupProperties(focusable = true, clippingEnabled = false),
        ) {
            // Applies tooltipWidth first and then caps it with maxWidth. If both are null, the
            // modifier is left plain and the box sizes itself to its text, up to the 220dp limit
            // added below.
            val popModifier = run {
                val mixed = Modifier.run {
                    var mixedModifier: Modifier = this
                    tooltipWidth?.let {
                        mixedModifier = mixedModifier.width(tooltipWidth)
                    }
                    maxWidth?.let {
                        mixedModifier = mixedModifier.widthIn(max = maxWidth)
                    }
                    mixedModifier
                }

                mixed
            }

            // The arrow drawable is drawn unrotated for BOTTOM and turned for the other
            // placements.
            val angle = when(placement) {
                TooltipButton.Placement.TOP -> 180f
                TooltipButton.Placement.BOTTOM -> 0f
                TooltipButton.Placement.LEFT -> 90f
                TooltipButton.Placement.RIGHT -> 270f
            }

            // The side of the box that faces the icon gets the larger padding: 13dp above or
            // below, 14dp at either end.
            val paddingTop = if(placement == TooltipButton.Placement.BOTTOM) 13.dp else 8.dp
            val paddingBottom = if(placement == TooltipButton.Placement.TOP) 13.dp else 8.dp
            val paddingStart = when(placement) {
                TooltipButton.Placement.LEFT -> 8.dp
                TooltipButton.Placement.RIGHT -> 14.dp
                else -> 12.dp
            }

            val paddingEnd = when(placement) {
                TooltipButton.Placement.LEFT -> 14.dp
                TooltipButton.Placement.RIGHT -> 8.dp
                else -> 12.dp
            }

            Box(modifier = popModifier
                .widthIn(max = 220.dp)
                .drawBehind {
                    drawIntoCanvas { canvas ->
                        val oldSize = drawContext.size
                        canvas.save()
                        // Rotates around the centre of the box. Everything drawn until restore()
                        // is turned by angle.
                        drawContext.transform.rotate(angle, center)
                        val background = ContextCompat.getDrawable(currentContext, arrowRes)
                        background?.let { drawable ->
                            // 좌/우 회전 시 가로/세로가 바뀌므로 그 차이만큼 bounds를 보정
                            val addPadding = when(angle) {
                                180f, 0f -> 0
                                else -> {
                                    // For a 90° or 270° turn, the bounds are swapped into a
                                    // rectangle with the same centre, so that after rotation it
                                    // covers the box. For a 200x60 box, addPadding is 70 and the
                                    // bounds become (70,-70,130,130). That is a 60x200 rectangle
                                    // centred on (100,30), which rotates to 200x60.
                                    val sizeW = size.width
                                    val sizeH = size.height
                                    ((sizeW - sizeH) / 2).toInt()
                                }
                            }
                            drawable.updateBounds(0 + addPadding, 0 - addPadding, size.width.toInt() - addPadding, size.height.toInt() + addPadding)
                            drawable.draw(canvas.nativeCanvas)
                        }
                        // Undoing the rotation here stops it from affecting anything drawn after
                        // this block.
                        canvas.restore()
                        drawContext.size = oldSize
                    }
                }.onGloballyPositioned { coordinates ->
                    contentWidth = coordinates.size.width
                    // Updating these values recomposes the popup, so the offset above is
                    // recomputed with the real tooltip size.
                    contentHeight = coordinates.size.height
                }
                .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom)
            ){
                // Text uses a fixed colour, an 11-unit font size and a 16-unit line height, all
                // converted by getTextDp().
                Text(text = text,
                    color = AppColors.instance.gray6,
                    fontSize = 11.getTextDp(),
                    fontFamily = FontFamily(androidx.compose.ui.text.font.Font(R.font.tooltipFont)),
                    lineHeight = 16.getTextDp()
                )
            }
        }
    }
}
