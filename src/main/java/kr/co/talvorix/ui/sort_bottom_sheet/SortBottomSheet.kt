/*
 * Shows a modal bottom sheet of sort options, and tapping an option reports it through
 * onSortSelected and then closes the sheet through onDismiss. SortBottomSheet owns the sheet state
 * and stacks a header, divider-separated option rows and vertical spacing. SortHeader adds a title
 * and a close icon that also calls onDismiss. SortItem draws one option's title, an optional label
 * with tooltip, and a checked or unchecked icon. The sheet holds no selection of its own, so which
 * row is checked comes entirely from the models the caller passes in.
 */
package kr.co.talvorix.ui.sort_bottom_sheet

import kr.co.talvorix.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.util.extentions.getNavigationBarHeight
import kr.co.talvorix.common.ui.tooltip.TooltipButton
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.compose.getToDpInt
import kr.co.talvorix.view.compose.TooltipButton
import kr.co.talvorix.view.compose.columnSpace
import kr.co.talvorix.view.compose.rowSpace
import theme2.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortBottomSheet(
    items: List<SRPItemListHeaderSortModel>,
    onDismiss: () -> Unit,
    onSortSelected: (SRPItemListHeaderSortModel) -> Unit,
) {
    val context = LocalContext.current
    // With skipPartiallyExpanded set, the sheet opens straight to full height instead of stopping
    // at a half-expanded state.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    ModalBottomSheet(
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, getToDpInt(context.getNavigationBarHeight())) },
        sheetState = modalSheetState,
        onDismissRequest = onDismiss
    ) {
        SortHeader(
            onDismiss = onDismiss
        )

        columnSpace(16.dp)

        items.forEachIndexed { index, value ->
            if (index != 0) {
                Divider()
            }
            SortItem(
                model = value
            ) {
                // The choice is reported before the dismiss call, so the caller receives the
                // selected model before the sheet's close handling runs.
                onSortSelected(value)
                onDismiss()
            }
        }

        columnSpace(16.dp)
    }
}

@Composable
private fun Divider() {
    // Padding comes before background, so the 1dp gray line is inset 16dp on each side rather than
    // spanning the full width.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.instance.gray22)
    )
}

@Composable
private fun SortHeader(
    onDismiss: () -> Unit,
) {
    // The remembered source keeps the same interaction state across recompositions, so the close
    // icon's ripple is not reset.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 12.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .weight(1f),
            text = "정렬",
            color = AppColors.instance.gray3,
            fontSize = getTextDp(20),
            fontFamily = FontFamily(Font(R.font.fontRegular)),
        )

        // Clickable comes before the 8dp padding, so the touch target is the full 32dp box while
        // the icon draws in the inner 16dp; the 16dp ripple radius is half the box.
        Image(
            painter = painterResource(R.drawable.closeIcon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickable(
                    interactionSource = mutableInteractionSource,
                    indication = ripple(radius = 16.dp),
                    onClick = onDismiss
                )
                .padding(8.dp)
        )
    }
}

@Composable
private fun SortItem(
    model: SRPItemListHeaderSortModel,
    onClick: () -> Unit,
) {
    val mutableInteractionSource = remember { MutableInteractionSource() }
    // Clickable precedes the horizontal padding, so the tap area and ripple cover the whole 48dp
    // row, edge to edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = ripple(),
                onClick = onClick
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.title,
            color = AppColors.instance.gray3,
            fontSize = getTextDp(16),
            fontFamily = FontFamily(Font(R.font.fontMedium)),
        )

        // Ad label with a tooltip, shown only when the option has a description
        if (!model.tooltip?.description.isNullOrEmpty()) {
            rowSpace(6.dp)

            Text(
                text = "광고포함",
                color = AppColors.instance.gray12,
                fontSize = getTextDp(11),
                fontFamily = FontFamily(Font(R.font.fontMedium)),
            )

            rowSpace(2.dp)

            // The guard above ensures the description is non-empty here, so toString passes that
            // text through unchanged.
            TooltipButton(
                modifier = Modifier.size(16.dp),
                text = model.tooltip?.description.toString(),
                tooltipWidth = 220.dp,
                placement = TooltipButton.Placement.BOTTOM,
                spacing = 3.dp,
            )
        }

        // The weighted spacer takes the leftover width, pushing the check icon to the row's end
        // whatever the title length.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(
                if (model.isSelected) {
                    R.drawable.checkedIcon
                } else {
                    R.drawable.uncheckedIcon
                },

                ),
            contentDescription = null,
        )
    }
}
