/*
 * Renders a horizontally scrolling row of category chips inside an action module and keeps track
 * of which single chip is selected. Selection changes either by a tap on a chip or by a
 * UiAction.SelectTab arriving through the action channel; both paths rewrite the isSelected flags
 * on the item list in place, update the remembered index and notify the CategoryKeyHandler taken
 * from the composition local. Only a tap also sends the chip's onSelectedAction back through the
 * channel. Whenever the selected index changes, an effect scrolls that chip to the centre of the
 * row.
 */
package kr.co.talvorix.ui.module_compose.etc_module

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.util.Collections

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.MutableSharedFlow

import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListModule
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.ModuleActionType
import kr.co.talvorix.data.module.UiAction
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.compose.scrollToItemCentered
import kr.co.talvorix.ui.composition_local.event_handler.CategoryKeyHandlerLocal
import kr.co.talvorix.ui.module_compose.ActionModule

import app.module.data.CategoryKeyModuleData
import app.module.data.CategoryKeyModuleItemData

import theme2.AppColors
import theme2.AppFonts

/**
 * Wraps the chip row in ActionModule so it can both send and receive module actions, and in
 * ArkLazyListModule, which supplies the list state used for scrolling.
 */
@Composable
fun CategoryKeyModule(
    item: CategoryKeyModuleData,
) {
    ActionModule(moduleItem = item) { actionChannel ->
        ArkLazyListModule(key = item) { state ->
            val categoryKeyHandler = CategoryKeyHandlerLocal.current

            // Starts from the first item flagged isSelected: null when items is null, -1 when no
            // item is flagged.
            var selectedItemIndex by remember {
                mutableStateOf(
                    item.items?.indexOfFirst { it.isSelected }
                )
            }

            // Keyed on Unit, so the receive handler is registered once when this effect first
            // enters the composition, not on every recomposition.
            LaunchedEffect(Unit) {
                actionChannel.setOnReceiveAction {
                    when (it) {
                        is UiAction.SelectTab -> {
                            // Matches by title, not id, so every item whose title equals the tab
                            // label is flagged; with six items and a label matching the third, the
                            // flags become false, false, true, false, false, false.
                            item.items?.forEach { eachItem ->
                                eachItem.isSelected = eachItem.title == it.tabLabel
                            }

                            // If no title matches, this is -1, getOrNull(-1) returns null and the
                            // handler is skipped, yet the index is still stored below, so no chip
                            // is drawn as selected.
                            val selectedIndex = item.items?.indexOfFirst { eachItem ->
                                eachItem.isSelected
                            }
                            (selectedIndex)?.let { index ->
                                item.items?.getOrNull(index)
                                    ?.let { itemData ->
                                        categoryKeyHandler?.onCategoryKeySelected(
                                            categoryKey = itemData,
                                        )
                                    }
                            }

                            // Writing the state recomposes the chips and restarts the scroll
                            // effect keyed on this value.
                            selectedItemIndex = selectedIndex
                        }

                        else -> Unit
                    }
                }
            }

            LaunchedEffect(
                selectedItemIndex
            ) {
                // Skips both the null and the -1 cases; the elvis below only satisfies the type
                // checker, since a delegated var cannot be smart cast.
                if (selectedItemIndex != null && selectedItemIndex != -1) {
                    state.scrollToItemCentered(selectedItemIndex ?: 0)
                }
            }

            LazyRow(
                modifier = Modifier.disableInterceptScroll(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ),
                state = state,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                flingBehavior = rememberSpeedLimitedFlingBehavior(),
            ) {
                // A null item list yields zero chips.
                items(
                    count = item.items?.size ?: 0,
                ) { index ->
                    val categoryItem = item.items?.getOrNull(index)

                    categoryItem?.let {
                        // On tap, the flags are reset by id, the index is updated, the item's
                        // action is sent, and only then is the handler told, so the handler sees
                        // the new flags.
                        CategoryKeyItem(
                            item = it,
                            isSelected = index == selectedItemIndex,
                            onClick = {
                                item.items?.forEach { eachItem ->
                                    eachItem.isSelected = eachItem.id == it.id
                                }
                                selectedItemIndex = index

                                actionChannel.sendAction(it.onSelectedAction)

                                categoryKeyHandler?.onCategoryKeySelected(
                                    categoryKey = it,
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one pill-shaped chip 34dp high with a 17dp corner radius, half the height, so its ends are
 * fully round; selected chips use a gray5 fill with white semibold text, unselected ones a white
 * fill, a 1dp gray17 border and gray8 text.
 */
@Composable
private fun CategoryKeyItem(
    item: CategoryKeyModuleItemData,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .then(
                if (isSelected) {
                    Modifier
                        .height(34.dp)
                        .background(
                            AppColors.instance.gray5, RoundedCornerShape(17.dp)
                        )
                        .clip(RoundedCornerShape(17.dp))
                } else {
                    Modifier
                        .height(34.dp)
                        .background(
                            Color.White, RoundedCornerShape(17.dp)
                        )
                        .border(
                            1.dp, AppColors.instance.gray17,
                            RoundedCornerShape(17.dp),
                        )
                        .clip(RoundedCornerShape(17.dp))
                }
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) {
                // Click tracking runs before onClick, so it is logged even if the selection logic
                // below throws.
                TrackingManager.trackClick {
                    trackingInfo { item.trackingInfo }
                    amplitudeInfo { item.amplitudeInfo }
                }
                onClick()
            }
            .padding(start = 16.dp, top = 7.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 18dp text box sits under 7dp of top padding, leaving 9dp below it inside the 34dp
        // pill; TextAlign.Center centres only within the text's own width, while the box aligns it
        // to the top start.
        Text(
            modifier = Modifier
                .height(18.dp),
            text = item.title ?: "",
            fontSize = getTextDp(13),
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            color = if (isSelected) Color.White else AppColors.instance.gray8,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
        )
    }
}


/**
 * Previews six chips with the first selected, next to a second module on the same action flow.
 */
@Preview(name = "카테고리키", showBackground = true)
@Composable
private fun CategoryKeyModulePreview() {
    // One flow and one synchronized action collection are shared by both preview modules.
    val actionFlow = MutableSharedFlow<ModuleActionData>()
    val itemCollection = Collections.synchronizedCollection(ArrayList<ModuleActionData>())
    // Each chip's selection action is a SWIPE_PAGE aimed at target module index 1 and carries its
    // own pageIndex in the JSON payload.
    val createItem = { title: String, pageIndex: Int, isSelected: Boolean ->
        val onSelectedAction = ModuleActionData(
            actionType = ModuleActionType.SWIPE_PAGE,
            actionData = JsonObject().apply {
                addProperty("pageIndex", pageIndex)
            },
            targetModuleIndex = 1,
        )

        CategoryKeyModuleItemData(
            title,
            pageIndex,
            isSelected,
            null,
            null,
            onSelectedAction,
        )
    }

    Column {
        val categoryItems = listOf(
            createItem("전체", 0, true),
            createItem("의류", 1, false),
            createItem("신발", 2, false),
            createItem("가방", 3, false),
            createItem("액세서리", 4, false),
            createItem("라이프", 5, false)
        )

        val categoryModule = CategoryKeyModuleData(
            items = categoryItems
        )
        // The chip module gets innerIndex 0 and the plain module below gets 1, the value used as
        // targetModuleIndex in every chip action.
        categoryModule.innerIndex = 0
        categoryModule.actionFlow = actionFlow
        categoryModule.uncollectedActions = itemCollection
        CategoryKeyModule(item = categoryModule)

        // An anonymous BaseModuleItem with empty content, so the preview holds a second module on
        // the shared flow.
        val plainModule = object : BaseModuleItem<Any>() {}
        plainModule.innerIndex = 1
        plainModule.actionFlow = actionFlow
        plainModule.uncollectedActions = itemCollection
        ActionModule(moduleItem = plainModule) { }
    }
}
