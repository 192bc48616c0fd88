/*
 * Draws a three-level category navigator for search results: a dropdown for the large category, a
 * horizontally scrolling medium list beside it, and an optional small list below. Which entry
 * shows as chosen comes only from each model's isSelected flag. Every tap records tracking first
 * and then asks LocalSearchCallback to load that category's apiUrl. The large dropdown opens a
 * Dialog placed at a pixel offset taken from where the title text sits in the root. The medium and
 * small rows get their scroll state from ArkListModule, keyed by the same model but given
 * different cache keys.
 */
package kr.co.talvorix.ui.module_compose.search_module

import android.view.Gravity
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkListModule
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.data.module.SearchCategoryNavigatorV2Model
import kr.co.talvorix.etc.extension.drawBlurShadow
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.toTextDp
import kr.co.talvorix.ui.composition_local.LocalSearchCallback
import kr.co.talvorix.view.compose.columnSpace
import kr.co.talvorix.view.compose.rowSpace
import theme2.AppColors
import theme2.fontFamily

@Composable
private fun LargeCategory(list: List<SRPCategoryNavigatorCategoryModel>) {
    // The title is the first selected entry's title, or an empty string if none is selected. It is
    // worked out again only when the list instance changes.
    val title = remember(list) { list.firstOrNull { it.isSelected }?.title ?: "" }
    // This one flag both shows the popup and picks the dropdown icon, so the icon flips back when
    // the dialog is dismissed.
    val isExpanded = remember { mutableStateOf(false) }
    // Holds pixels, not dp. It is written during layout of the title text and read when the popup
    // is composed, which can only happen after a tap, so the first layout has already run.
    val popupOffset = remember { mutableIntStateOf(0) }

    if (isExpanded.value) {
        // The x offset is a fixed 16dp converted to pixels. That is the same as this row's
        // horizontal padding, so it does not follow the row's real x position.
        LargeCategoryListPopup(
            offsetX = 16.dpToPx,
            offsetY = popupOffset.intValue,
            list = list,
            onDismiss = { isExpanded.value = false }
        )
    }

    Row(
        modifier = Modifier
            .height(44.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { isExpanded.value = true }
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier
                .height(20.dp)
                .widthIn(min = 49.dp)
                .onGloballyPositioned {
                    // The offset is the title's top in root coordinates plus 24dp. The text is
                    // 20dp tall, so the popup starts 4dp below it. For example, a top of 300px at
                    // density 3 gives 300 + 72 = 372px.
                    popupOffset.intValue = (it.positionInRoot().y.toInt() + 24.dpToPx)
                },
            color = AppColors.gray3,
            fontSize = 14.toTextDp(),
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
        rowSpace(4.dp)
        // The icon resource tracks isExpanded and is tinted gray6 in both states.
        Image(
            modifier = Modifier.size(12.dp),
            painter = painterResource(
                if (isExpanded.value) {
                    R.drawable.ic_dropdown_expanded
                } else {
                    R.drawable.ic_dropdown_collapsed
                }
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.gray6)
        )
    }
}

@Composable
private fun LargeCategoryItem(
    item: SRPCategoryNavigatorCategoryModel,
    onClick: () -> Unit,
) {
    val searchListener = LocalSearchCallback.current

    // Every item has a fixed width of 98dp, which also makes the popup column 98dp wide. On tap
    // the order is tracking, then loadCategory with openNewPage set to true, then the caller's
    // onClick, which closes the popup. Only the large level asks for a new page.
    Box(
        modifier = Modifier
            .height(34.dp)
            .width(98.dp)
            .background(color = if (item.isSelected) AppColors.gray23 else Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.trackEvent {
                        // Each tracking block simply returns the item's stored info for that
                        // service, so nothing is built here.
                        firebase {
                            item.trackingInfo
                        }
                        amplitude {
                            item.amplitudeInfo
                        }
                    }

                    searchListener.loadCategory(
                        url = item.apiUrl,
                        openNewPage = true,
                    )

                    onClick()
                }
            )
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Only the selected item is drawn bold in gray3 on a gray23 background. All the others are
        // gray6 on white.
        Text(
            text = item.title,
            modifier = Modifier.height(18.dp),
            color = if (item.isSelected) AppColors.gray3 else AppColors.gray6,
            fontSize = 13.toTextDp(),
            fontWeight = if (item.isSelected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = fontFamily
        )
    }
}

@Composable
private fun LargeCategoryListPopup(
    offsetX: Int,
    offsetY: Int,
    list: List<SRPCategoryNavigatorCategoryModel>,
    onDismiss: () -> Unit,
) {
    // Tapping outside or pressing back calls onDismiss, which clears isExpanded in LargeCategory
    // and removes this Dialog.
    Dialog(onDismissRequest = onDismiss) {
        (LocalView.current.parent as? DialogWindowProvider)?.window?.run {
            // With START or TOP gravity, the window's x and y act as offsets from the top-left
            // corner. They are applied again on each recomposition of the dialog content.
            attributes.x = offsetX
            attributes.y = offsetY
            // Removing the dim flag keeps the screen behind the popup undarkened, so it reads as a
            // dropdown rather than a modal.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.START or Gravity.TOP)
        }

        // The clip comes last in the chain. The shadow and the border draw on the unclipped
        // bounds, while item backgrounds and ripples are cut to the 4dp corners.
        Column(
            modifier = Modifier
                .drawBlurShadow(
                    color = AppColors.black05,
                    blurRadius = 8.dp,
                    offsetX = 0.dp,
                    offsetY = 2.dp,
                    cornerRadius = 4.dp
                )
                .border(
                    width = 1.dp,
                    color = AppColors.gray16,
                    shape = RoundedCornerShape(4.dp)
                )
                .clip(RoundedCornerShape(4.dp)),
        ) {
            // Every item gets the same dismiss callback, so choosing any entry closes the popup
            // after the category load has been requested.
            list.forEach {
                LargeCategoryItem(
                    item = it,
                    onClick = { onDismiss.invoke() }
                )
            }
        }
    }
}

@Composable
private fun MediumCategoryItem(item: SRPCategoryNavigatorCategoryModel) {
    val searchListener = LocalSearchCallback.current

    // The height works out exactly for a selected item: 12dp top padding, 20dp text, 10dp gap and
    // a 2dp bar add up to 44dp. Using IntrinsicSize.Max makes the fillMaxWidth underline match the
    // text's padded width instead of stretching.
    Column(
        modifier = Modifier
            .height(44.dp)
            .width(IntrinsicSize.Max)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.trackEvent {
                        firebase {
                            item.trackingInfo
                        }
                        amplitude {
                            item.amplitudeInfo
                        }
                    }

                    searchListener.loadCategory(item.apiUrl)
                }
            )
            .padding(top = 12.dp)
    ) {
        // Unlike the large item, the tap handler above calls loadCategory with only the url, with
        // no openNewPage argument.
        Text(
            text = item.title,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .height(20.dp),
            color = if (item.isSelected) AppColors.gray3 else AppColors.gray6,
            fontSize = 14.toTextDp(),
            fontWeight = if (item.isSelected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = fontFamily
        )
        // Only the selected item gets the spacer and underline. Unselected items leave that lower
        // part of the 44dp empty.
        if (item.isSelected) {
            columnSpace(10.dp)
            // The 8dp side padding inside the text's 12dp padding makes the bar 4dp wider than the
            // text on each side.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(AppColors.gray5, shape = RoundedCornerShape(1.dp))
            )
        }
    }
}

@Composable
private fun RowScope.MediumCategoryList(
    model: SearchCategoryNavigatorV2Model,
    list: List<SRPCategoryNavigatorCategoryModel>,
) {
    // The key is the same model that SmallCategoryList uses. cacheKey 0 keeps this row's scroll
    // state separate from that list's cacheKey 1.
    ArkListModule(
        key = model,
        cacheKey = 0,
    ) { scrollState ->
        Row(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(scrollState, flingBehavior = rememberSpeedLimitedFlingBehavior())
                .padding(horizontal = 4.dp)
                .disableInterceptScroll(),
            verticalAlignment = Alignment.Top
        ) {
            list.forEach {
                MediumCategoryItem(it)
            }
        }
    }
}

@Composable
private fun SmallCategoryItem(item: SRPCategoryNavigatorCategoryModel) {
    val searchListener = LocalSearchCallback.current

    // Padding of 12dp on all sides around 20dp of text gives the same 44dp height as the top row.
    Box(
        modifier = Modifier
            .height(44.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.trackEvent {
                        firebase {
                            item.trackingInfo
                        }
                        amplitude {
                            item.amplitudeInfo
                        }
                    }

                    searchListener.loadCategory(item.apiUrl)
                }
            )
            .padding(12.dp), contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = item.title,
            modifier = Modifier.height(20.dp),
            color = if (item.isSelected) AppColors.gray3 else AppColors.gray8,
            fontSize = 14.toTextDp(),
            fontWeight = if (item.isSelected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = fontFamily
        )
    }
}

@Composable
private fun SmallCategoryList(
    model: SearchCategoryNavigatorV2Model,
    list: List<SRPCategoryNavigatorCategoryModel>,
) {
    // Unlike the medium row, this one uses the default fling behaviour. Its gray23 background sits
    // outside the scroll, so it fills the row's width.
    ArkListModule(
        key = model,
        cacheKey = 1,
    ) { scrollState ->
        Row(
            modifier = Modifier
                .background(AppColors.gray23)
                .horizontalScroll(scrollState)
                .padding(horizontal = 4.dp)
                .disableInterceptScroll(),
            verticalAlignment = Alignment.Top
        ) {
            list.forEach {
                SmallCategoryItem(it)
            }
        }
    }
}

@Preview
@Composable
private fun SearchCategoryNavigatorModuleV2Preview() {
    // Every preview entry is copied from this blank base, so only the title and isSelected differ.
    val model = SRPCategoryNavigatorCategoryModel(false, "", "", null)
    val largeList = listOf(
        model.copy(title = "여성의류", isSelected = true),
        model.copy(title = "여성ACC"),
        model.copy(title = "여성가방"),
        model.copy(title = "여성슈즈"),
        model.copy(title = "남성의류"),
        model.copy(title = "남성ACC"),
        model.copy(title = "남성슈즈"),
        model.copy(title = "남성가방"),
        model.copy(title = "키즈"),
        model.copy(title = "라이프"),
    )
    val mediumList = listOf(
        model.copy(title = "전체"),
        model.copy(title = "탑", isSelected = true),
        model.copy(title = "블라우스/셔츠"),
        model.copy(title = "니트"),
        model.copy(title = "코트/자켓"),
    )
    val smallList = listOf(
        model.copy(title = "전체"),
        model.copy(title = "스웨트셔츠", isSelected = true),
        model.copy(title = "후드 티셔츠"),
        model.copy(title = "티셔츠"),
        model.copy(title = "폴로 셔츠"),
        model.copy(title = "뷔스티에"),
    )
    // The preview sets only the three lists, so everything else comes from the model's defaults.
    SearchCategoryNavigatorModuleV2(
        model = SearchCategoryNavigatorV2Model(
            largeCategoryList = largeList,
            mediumCategoryList = mediumList,
            smallCategoryList = smallList,
        )
    )
}

@Composable
private fun VerticalDivider() {
    // 12dp of vertical padding on each side of 20dp gives 44dp, the same height as the
    // neighbouring category rows, so the divider line sits centered.
    Spacer(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .height(20.dp)
            .width(1.dp)
            .background(AppColors.verticalDivider)
    )
}

@Composable
private fun HorizontalDivider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.horizontalDivider)
    )
}

@Composable
fun SearchCategoryNavigatorModuleV2(model: SearchCategoryNavigatorV2Model) {
    Column {
        Row(verticalAlignment = Alignment.Top) {
            // A null list becomes an empty one. An empty large list gives an empty title with only
            // the icon, and an empty popup.
            LargeCategory(list = model.largeCategoryList ?: listOf())
            VerticalDivider()
            MediumCategoryList(model = model, list = model.mediumCategoryList ?: listOf())
        }
        HorizontalDivider()
        // The small row is left out when its list is null or empty. The horizontal divider above
        // it is still drawn.
        if (model.smallCategoryList?.isNotEmpty() == true) {
            SmallCategoryList(model = model, list = model.smallCategoryList ?: listOf())
        }
    }
}
