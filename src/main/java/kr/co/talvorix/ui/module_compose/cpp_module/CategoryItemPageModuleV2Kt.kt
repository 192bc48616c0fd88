/*
 * Renders a category-tabbed product module: a horizontal row of category chips, a pager whose
 * pages each show a three-column grid of product cards, and a full-width button for the current
 * category below them. The selected category is one remembered state inside the pager module, and
 * two paths write it. Tapping a chip sets it and animates the pager to that page. When the pager
 * settles, the state is reset from the settled page index, so both paths end on the same value.
 * The chip row recenters whenever the selection changes, and chips are matched to the selection by
 * title.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.compose.scrollToItemCentered
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import kr.co.talvorix.view.compose.GridColumn
import theme2.AppColors
import theme2.AppFonts
import app.module.data.ButtonData
import app.module.data.CategoryData
import app.module.data.CategoryItemPageItemV2Data
import app.module.data.CategoryItemPageModuleV2Data
import app.module.data.ContentData

@Composable
fun CategoryItemPageModuleV2(data: CategoryItemPageModuleV2Data) {
    // This local copy only sets the page count; the code below reads data.categories again, so a
    // null list gives zero pages and no chips.
    val categories = data.categories.orEmpty()

    ArkPagerModule(
        data,
        pageCount = categories.size
    ) { pagerState ->
        val coroutineScope = rememberCoroutineScope()
        // The first category, or null for an empty or null list, is the starting selection; no key
        // is passed, so later writes come only from the chip callback and the settled-page effect.
        var selected by remember {
            mutableStateOf(data.categories?.firstOrNull())
        }

        // Keep the selected category in sync with the settled pager page
        LaunchedEffect(pagerState.settledPage) {
            // getOrNull yields null when the settled page is past the end of the list, which also
            // hides the button below.
            selected = data.categories?.getOrNull(pagerState.settledPage)
        }

        Column(
            modifier = Modifier.padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(space = 24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping sets the selection at once, so the chip highlights before the pager
            // animation finishes; e.g. tapping the third chip sets it, indexOf gives 2, the pager
            // animates to page 2, and once settled the effect writes categories[2] again.
            CategoryTitleList(
                list = data.categories.orEmpty(),
                selected = selected,
                onClick = { category ->
                    selected = category
                    coroutineScope.launch {
                        // indexOf uses equality, so if two categories are equal the pager goes to
                        // the first of them.
                        pagerState.animateScrollToPage(data.categories.orEmpty().indexOf(category))
                    }
                }
            )
            // A page whose category has null contents draws nothing but still takes a page slot.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.disableInterceptScroll()
            ) { pageIndex ->
                data.categories?.getOrNull(pageIndex)?.contents?.let { content ->
                    CategoryItemPage(content = content)
                }
            }
            // With no selection, no button is drawn.
            selected?.run {
                CategoryItemPageButton(data = this@run)
            } ?: Unit
        }
    }
}

@Composable
private fun CategoryTitleList(
    list: List<CategoryData>,
    selected: CategoryData?,
    onClick: (CategoryData) -> Unit,
) {
    val state = rememberLazyListState()

    // The row recenters when the selection changes. Because the match is on title, a null
    // selection compares against null and can match the first untitled category; with no match,
    // indexOfFirst returns -1 and no scroll happens.
    LaunchedEffect(key1 = selected) {
        list.indexOfFirst { it.title == selected?.title }.takeIf { it != -1 }?.let { index ->
            state.scrollToItemCentered(index = index)
        }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .disableInterceptScroll(),
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 6.dp),
    ) {
        items(count = list.size) { index ->
            val item = list[index]

            // The incoming isSelected flag is overwritten with a title comparison, so any
            // categories sharing the selected title all render as selected.
            CategoryTitleItem(
                item = item.copy(isSelected = item.title == selected?.title),
                onClick = { onClick(item) }
            )
        }
    }
}

@Composable
internal fun CategoryTitleItem(
    item: CategoryData,
    onClick: (CategoryData) -> Unit,
) {
    // A fixed 34dp height with a 17dp corner radius makes a pill. Selected chips are filled gray5
    // with no border, unselected ones are white with a gray17 border, and a tap sends the tracking
    // event before calling onClick.
    Box(
        modifier = Modifier
            .height(34.dp)
            .background(
                color = when (item.isSelected) {
                    true -> AppColors.instance.gray5
                    else -> Color.White
                },
                shape = RoundedCornerShape(17.dp)
            )
            .then(
                when (item.isSelected) {
                    // The border is added only for unselected chips; the selected fill needs no
                    // outline.
                    false -> Modifier.border(
                        width = 1.dp,
                        color = AppColors.instance.gray17,
                        shape = RoundedCornerShape(17.dp)
                    )
                    else -> Modifier
                }
            )
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    TrackingManager.instance.trackEvent(ItemTrackingConfigLambda(item))
                    onClick(item)
                }
            )
            .padding(start = 16.dp, top = 7.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only start, top and end are padded, so the 18dp text sits 7dp from the top of the 34dp
        // chip, leaving 9dp below it.
        Text(
            text = item.title.orEmpty(),
            modifier = Modifier.height(18.dp),
            color = when (item.isSelected) {
                true -> Color.White
                else -> AppColors.instance.gray8
            },
            fontSize = getTextDp(value = 13),
            fontWeight = when (item.isSelected) {
                true -> FontWeight.Bold
                else -> FontWeight.Medium
            },
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
internal fun CategoryItemPage(content: ContentData) {
    // CategoryItem is a RowScope extension, so the per-index lambda runs inside a row of the grid;
    // e.g. six items in three columns give two rows.
    GridColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        columns = 3,
        itemCount = content.items.size,
        horizontalArrangement = Arrangement.spacedBy(space = 24.dp),
        verticalArrangement = Arrangement.spacedBy(space = 8.dp)
    ) { index ->
        CategoryItem(
            item = content.items[index],
        )
    }
}

@Composable
private fun RowScope.CategoryItem(item: CategoryItemPageItemV2Data) {
    // Weight 1f splits each grid row equally among its cells after the 24dp spacing.
    Column(
        modifier = Modifier.weight(weight = 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null URL becomes an empty string passed to the image loader.
        CategoryItemImage(url = item.imageUrl.orEmpty())
        Spacer(modifier = Modifier.height(10.dp))
        CategoryItemName(name = item.name.orEmpty())
        Spacer(modifier = Modifier.height(5.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CategoryItemPrice(price = item.price.orEmpty())
            Spacer(modifier = Modifier.width(4.dp))
            // The rate is shown only when it is non-empty and not exactly "0"; the check is
            // textual, so "5" shows as "5%", while "00" or "0.0" would still show.
            if (item.discountRate.isNullOrEmpty() == false && item.discountRate != "0") {
                CategoryItemDiscountRate(rate = item.discountRate.orEmpty())
            }
        }
    }
}

@Composable
private fun CategoryItemImage(url: String) {
    // aspectRatio(1f) makes the image a square as wide as its cell.
    ArkImage(
        data = url,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        backgroundColor = AppColors.instance.black03,
    )
}

@Composable
private fun CategoryItemName(name: String) {
    Text(
        text = name,
        modifier = Modifier.height(15.dp),
        color = AppColors.instance.gray6,
        fontSize = getTextDp(value = 12),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun CategoryItemPrice(price: String) {
    // The raw price string goes through formatNumberString before display.
    Text(
        text = price.formatNumberString(),
        modifier = Modifier.height(16.dp),
        color = AppColors.instance.gray3,
        fontSize = getTextDp(value = 13),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun CategoryItemDiscountRate(rate: String) {
    // The percent sign is appended here, so the rate string is expected without one.
    Text(
        text = "${rate}%",
        modifier = Modifier.height(16.dp),
        color = AppColors.instance.cardBackground,
        fontSize = getTextDp(value = 13),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun CategoryItemPageButton(data: CategoryData) {
    // The navigator can be null, and then a tap only sends the tracking event.
    val navigator = NavigatorLocal.current
    // When the category has no contents or no button, the label is empty and a tap only sends
    // tracking.
    val button = data.contents?.button
    // clip comes before background and clickable so that the fill and the ripple stay inside the
    // 4dp rounded corners.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(40.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .background(color = Color.White)
            .border(
                width = 1.dp,
                color = AppColors.instance.gray16,
                shape = RoundedCornerShape(4.dp),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.instance.trackEvent(TrackingConfigLambda(button))
                    button?.landingUrl?.let(fun(url: String) {
                        // goWeb is called only when landingUrl is non-null.
                        navigator?.goWeb(url = url)
                    })
                }
            )
            .padding(start = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The category title is passed so the matching word in the button label can be emphasized.
        CategoryItemPageButtonText(
            selectedText = data.title.orEmpty(),
            text = button?.title.orEmpty(),
        )

        CategoryItemPageButtonIcon()
    }
}

@Composable
private fun CategoryItemPageButtonText(selectedText: String, text: String) {
    // The label is split on single spaces, so a category title that itself contains a space never
    // equals one token and is never emphasized; e.g. title "A B" against label "A B more" gives
    // tokens "A", "B", "more", and none matches.
    val splitList = remember(text) {
        text.split(" ")
    }
    // The split is keyed on text alone and the styled string on both inputs, so a new title
    // rebuilds the styling while reusing the same tokens.
    val annotatedText = remember(selectedText, text) {
        buildAnnotatedString {
            splitList.forEachIndexed { index, string ->
                val isSelectedWord = string == selectedText

                // A space is added back before every token after the first, so runs of spaces,
                // which split into empty tokens, come back as they were.
                if (index != 0) {
                    append(" ")
                }

                // A token equal to the title is drawn gray3 and bold, and every other token gray6
                // at normal weight.
                withStyle(
                    SpanStyle(
                        color = if (isSelectedWord) {
                            AppColors.instance.gray3
                        } else {
                            AppColors.instance.gray6
                        },
                        fontWeight = if (isSelectedWord) {
                            FontWeight.Bold
                        } else {
                            FontWeight.Normal
                        },
                    )
                ) {
                    append(string)
                }
            }
        }
    }

    Text(
        text = annotatedText,
        fontSize = getTextDp(value = 13),
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun CategoryItemPageButtonIcon() {
    // The icon is decorative, so it has no content description.
    Image(
        painter = painterResource(R.drawable.pageButtonIcon),
        contentDescription = null,
        modifier = Modifier.size(size = 12.dp)
    )
}

@Composable
private fun CategoryItemPageModuleV2Preview() {
    // The sample name is 100 words of placeholder text with newlines replaced by spaces, to
    // exercise the one-line ellipsis of the name.
    val name = LoremIpsum(100).values.first().replace(oldValue = "\n", newValue = " ")
    val price = "1608000"
    val discountRate = "5"
    // One sample item with a price and a 5 rate is copied six times below, so each page shows two
    // full rows of three.
    val item = CategoryItemPageItemV2Data("", name, price, "", discountRate, "", null, null)
    val button = ButtonData(
        title = "",
        landingUrl = ""
    )
    val content = ContentData(
        button = button,
        items = listOf(
            item.copy(),
            item.copy(),
            item.copy(),
            item.copy(),
            item.copy(),
            item.copy()
        )
    )
    // The base category is unselected; the module derives selection from titles, so this flag has
    // no effect on display.
    val category = CategoryData(
        title = "",
        isSelected = false,
        contents = content
    )

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleModule(DefaultBrandTitleProvider)

        // The four categories differ only in title and button label. Each label starts with its
        // category title followed by a space, so the first word of each button is drawn bold.
        val categories = listOf(
            category.copy(
                title = "Dior",
                contents = content.copy(
                    button = button.copy(
                        title = "Dior 상품 더보기"
                    )
                )
            ),
            category.copy(
                title = "CELINE",
                contents = content.copy(
                    button = button.copy(
                        title = "CELINE 상품 더보기"
                    )
                )
            ),
            category.copy(
                title = "VALENTINO",
                contents = content.copy(
                    button = button.copy(
                        title = "VALENTINO 상품 더보기"
                    )
                )
            ),
            category.copy(
                title = "CHANEL",
                contents = content.copy(
                    button = button.copy(
                        title = "CHANEL 상품 더보기"
                    )
                )
            ),
        )

        // The module is given only the category list; the pager and chips take their pages and
        // labels from it.
        CategoryItemPageModuleV2(
            data = CategoryItemPageModuleV2Data(
                categories = categories
            )
        )
    }
}
