/*
 * Draws an exhibition block: a square banner image under an overlay drawable, with the title, up
 * to two subtitle lines and an arrow laid over its lower part, followed by a horizontally
 * scrolling row of product cards. ExhibitionModuleV3 is the public entry point. It wraps
 * everything in ArkLazyListModule keyed on the data object, which hands it the LazyListState that
 * the product row uses. Tapping the banner records tracking events first and then opens the
 * landing URL through the navigator taken from composition. The private helpers each draw one
 * piece of the banner, and a preview function puts a title module above sample data.
 */
package kr.co.talvorix.ui.module_compose.exhibition_module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import image.SquareCropTransformation
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListModule
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.LocalNavigator
import kr.co.talvorix.ui.module_compose.simple_item_list_module.SimpleItem
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import theme2.AppColors
import theme2.AppFonts
import app.module.data.ExhibitionT3Data
import app.module.data.SimpleItemData
import app.module.data.TitleModuleData

@Composable
private fun ExhibitionBannerArrowIcon() {
    // The icon is fixed at 40x10dp and always tinted white; it does not follow the data's
    // fontColor, unlike the title and subtitle.
    Icon(
        painter = painterResource(id = R.drawable.arrowIcon),
        contentDescription = null,
        modifier = Modifier
            .width(40.dp)
            .height(10.dp),
        tint = Color.White
    )
}

@Composable
private fun ExhibitionBannerImage(url: String) {
    // The image and the overlay both use fillMaxWidth with aspectRatio(1f), so the overlay covers
    // exactly the same square. Because the overlay is declared second, it draws above the image.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // SquareCropTransformation crops the loaded picture to a square to fit the 1:1 box, and
        // the gray20 background lies behind the image area.
        ArkImage(
            data = url,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(AppColors.instance.gray20),
            alignment = Alignment.TopStart,
            transformations = listOf(SquareCropTransformation())
        )

        // Drawn on top of the banner image
        Image(
            painter = painterResource(id = R.drawable.bannerOverlay),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        )
    }
}

@Composable
private fun ExhibitionBannerSubTitle(
    text: String,
    color: Color,
) {
    // The text is split on "\n" and only the first two pieces are kept. For example, "A\nB\nC"
    // shows A and B, and an empty string still yields one empty 20dp line.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // At most the first two lines are shown
        text.split("\n")
            .take(2)
            .forEach {
                // Each line has a fixed 20dp height, maxLines = 1 and an ellipsis. A long line is
                // therefore cut off with an ellipsis rather than wrapped onto a third line.
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    color = color,
                    fontSize = getTextDp(14),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
    }
}

@Composable
private fun ExhibitionBannerTitle(
    text: String,
    color: Color
) {
    // The fixed 32dp height and maxLines = 1 keep the title to one line, so a long title ends in
    // an ellipsis.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp),
        color = color,
        fontSize = getTextDp(24),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * The width comes from integer division, so it truncates. For example, a 411dp-wide screen gives
 * 411 * 140 / 360 = 159dp (not 159.83).
 */
@Composable
private fun ExhibitionItemList(
    list: List<SimpleItemData>,
    state: LazyListState,
) {
    // Item width scales with the screen: 140dp on a 360dp-wide screen
    val itemWidth = LocalConfiguration.current.screenWidthDp * 140 / 360

    // The scroll state is passed in rather than created here, so the row's position is held by
    // whoever owns the state. Flings are limited by rememberSpeedLimitedFlingBehavior.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .disableInterceptScroll(),
        state = state,
        contentPadding =
            PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = rememberSpeedLimitedFlingBehavior()
    ) {
        items(
            count = list.size
        ) {
            // The provider lambda reads list[it] by the lazy index, so every card gets the same
            // fixed width and its own item.
            SimpleItem(
                modifier = Modifier.width(itemWidth.dp),
                itemProvider = {
                    list[it]
                }
            )
        }
    }
}

@Composable
fun ExhibitionModuleV3(data: ExhibitionT3Data) {
    // The module is keyed on the whole ExhibitionT3Data object and receives a LazyListState in the
    // lambda, which is passed on to the product row below the banner.
    ArkLazyListModule(
        key = data,
    ) { state: LazyListState ->
        val navigator = LocalNavigator.current
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // On click, tracking runs before navigation. The navigator may be null; in that case
            // the events are still sent but no web page opens. BottomCenter alignment places the
            // text row at the bottom of the square banner.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = {
                            TrackingManager.instance.trackEvent {
                                // The Firebase tracking info and the Amplitude info are both read
                                // from the same data object on each click.
                                configureFirebaseLazy { data.trackingInfo }
                                configureAmplitude { data.amplitudeInfo }
                            }
                            navigator?.goWeb(data.landingUrl)
                        }
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                ExhibitionBannerImage(
                    url = data.mainImg
                )

                // This row sits 32dp above the banner's bottom edge and 24dp in from each side,
                // with 16dp between the text column and the arrow.
                Row(
                    modifier = Modifier
                        .padding(
                            horizontal = 24.dp,
                            vertical = 32.dp,
                        ),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // weight(1f) gives the text column all the width the arrow leaves, so the
                    // title and subtitle ellipsize before reaching the arrow.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null fontColor falls back to "#FFFFFF". The subtitle below parses the
                        // same value, so both texts always share one colour.
                        ExhibitionBannerTitle(
                            text = data.title,
                            color = Color(ColorParser.parseColor(data.fontColor ?: "#FFFFFF"))
                        )
                        ExhibitionBannerSubTitle(
                            text = data.subTitle,
                            color = Color(ColorParser.parseColor(data.fontColor ?: "#FFFFFF"))
                        )
                    }

                    // With the row aligned to Bottom, the 4dp bottom padding lifts the arrow
                    // slightly above the bottom edge of the text column.
                    Box(
                        modifier = Modifier.padding(bottom = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ExhibitionBannerArrowIcon()
                    }
                }
            }

            // The product row sits under the banner, outside the clickable Box. Tapping a card
            // therefore does not trigger the banner's tracking or landing URL.
            ExhibitionItemList(
                list = data.items,
                state = state
            )
        }
    }
}

@Composable
private fun ExhibitionModuleV3Preview() {
    // Newlines in the lorem text are replaced with spaces so the title is a single long line,
    // which exercises the one-line ellipsis.
    val previewText =
        LoremIpsum(100)
            .values
            .first()
            .replace("\n", " ")

    val previewItem = SimpleItemData(
        imageUrl = "",
        landingUrl = "",
        brand = "Nike",
        name = "나이키 사카이 프라그먼트",
        sellPrice = "230890",
        discountRate = "32",
        normalPrice = "",
        category = 0,
        tagImgUrl = "",
        isDisplayDiscountRate = true,
        isSoldOut = false,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleModule(
            {
                TitleModuleData(
                    title = "인기 기획전",
                    isAllBtnExposed = true,
                    landingUrl = "",
                    background = "#FFFFFF",
                )
            },
        )

        // The subtitle joins the text twice with "\n" to fill both allowed lines. The images and
        // URLs are empty strings, and the four items are copies of one sample.
        ExhibitionModuleV3(
            data = ExhibitionT3Data(
                mainImg = "",
                landingUrl = "",
                title = previewText,
                subTitle = "$previewText\n$previewText",
                fontColor = "#FFFFFF",
                items = listOf(
                    previewItem.copy(),
                    previewItem.copy(),
                    previewItem.copy(),
                    previewItem.copy(),
                )
            )
        )
    }
}
