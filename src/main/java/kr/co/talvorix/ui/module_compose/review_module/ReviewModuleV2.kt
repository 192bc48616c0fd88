/*
 * Draws a horizontally scrolling row of review cards, one per entry in data.items, inside an
 * ArkLazyListModule that supplies the row's scroll state. Each card is half the screen width and
 * has two separate clickable areas. The upper area shows the image, a five-star rating and up to
 * three lines of review text. Clicking it sends Firebase and Amplitude tracking and opens
 * landingUrl. The lower area shows brand and product name, sends only Firebase tracking from
 * productTrackingInfo and opens itemLandingUrl. A preview feeds six copies of one item, with star
 * scores 0 to 5, under a title module.
 */
package kr.co.talvorix.ui.module_compose.review_module

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import app.module.data.ReviewDataV2
import app.module.data.ReviewItemDataV2
import app.module.data.TitleModuleData

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import theme2.AppColors
import theme2.AppFonts

@Composable
fun ReviewModuleV2(data : ReviewDataV2){
    // The lambda's parameter is the list state handed to LazyRow below, so the row's scroll
    // position is owned by ArkLazyListModule, which is keyed on data.
    ArkLazyListModule(key = data) {
        // The background comes before the padding in the modifier chain, so the 32dp bottom gap is
        // also painted white.
        LazyRow(
            modifier = Modifier
                .disableInterceptScroll()
                .fillMaxWidth()
                .background(Color.White)
                .padding(bottom = 32.dp),
            state = it,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            flingBehavior = rememberSpeedLimitedFlingBehavior()
        ) {
            // Items are looked up by index into data.items, and an empty list renders an empty
            // row.
            items(data.items.size) { index ->
                ReviewItem(item = data.items[index])
            }
        }
    }
}

@Composable
private fun ReviewItem(item:ReviewItemDataV2){
    // The navigator may be null; clicks then still send tracking but open no page, because goWeb
    // is called with ?.
    val navigator = NavigatorLocal.getNavigator().current
    // This is integer division, so a 411dp screen gives 205dp cards. With 16dp side padding and
    // 8dp gaps, 16 + 205 + 8 + 205 = 434dp exceeds 411dp, so the second card is partly cut off at
    // the edge.
    val itemWidth = LocalConfiguration.current.screenWidthDp / 2
    Column(
        modifier = Modifier.width(itemWidth.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // 상품 정보 영역
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = {
                        // 클릭 이벤트 트래킹
                        TrackingManager.trackEvent {
                            // Only this upper area reports to Amplitude; Firebase receives its
                            // info through a lambda rather than a ready value.
                            configureFirebaseLazy { item.trackingInfo }
                            configureAmplitude { item.amplitudeInfo }
                        }
                        navigator?.goWeb(item.landingUrl)
                    }
                )
        ) {
            // 상품이미지
            ReviewItemImage(imageUrl = item.imageUrl)
            // These spacers sit inside the clickable column, so the gaps are part of the upper
            // click target; the outer 12dp spacing applies only between the two areas.
            Spacer(modifier = Modifier.height(12.dp))

            // 별점
            ReviewItemStarScore(starScore = item.starScore)
            Spacer(modifier = Modifier.height(8.dp))

            // 리뷰내용
            ReviewItemDesc(desc = item.desc)
        }

        // 기타 정보 영역
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = {
                        // 클릭 이벤트 트래킹
                        TrackingManager.trackEvent {
                            // The lower area tracks with productTrackingInfo instead of
                            // trackingInfo and opens a different URL than the upper area.
                            configureFirebaseLazy { item.productTrackingInfo }
                        }
                        navigator?.goWeb(item.itemLandingUrl)
                    }
                )
        ) {
            // 브랜드명
            ReviewItemBrand(brand = item.brand)

            // 상품명
            ReviewItemProductName(name = item.itemName)
        }
    }
}

// 이미지뷰
@Composable
private fun ReviewItemImage(imageUrl: String){
    // With a 3:4 aspect ratio the height is width × 4/3, e.g. 205dp wide gives about 273dp tall.
    // The gray background shows wherever no image is drawn, such as for an empty URL.
    ArkImage(
        data = imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(3f/4f)
            .background(AppColors.instance.getGray16()),
        contentScale = ContentScale.Crop
    )
}

// 별점 Row
@Composable
private fun ReviewItemStarScore(starScore:Int){
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Always draws exactly five stars, and the first starScore of them are filled. For
        // example, 3 fills indices 0 to 2, any value of 0 or below leaves all five empty, and any
        // value of 5 or above fills all five.
        for (index in 0 until 5){
            Image(
                painter = painterResource(
                    id = if(index < starScore) {
                        R.drawable.ic_star_filled
                    } else {
                        R.drawable.ic_star_empty
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
    }
}

// 리뷰 내용 뷰
@Composable
private fun ReviewItemDesc(desc:String){
    // The minimum height of 54dp equals three 18dp lines, so short reviews take the same height as
    // long ones. Longer text stops at three lines with an ellipsis, which keeps cards in the row
    // aligned.
    Text(
        modifier = Modifier.heightIn(min = 18.dp * 3),
        text = desc,
        color = AppColors.instance.getGray3(),
        fontSize = getTextDp(13),
        lineHeight = getTextDp(18),
        fontFamily = AppFonts.getFontFamily(),
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )
}

// 브랜드명 뷰
@Composable
private fun ReviewItemBrand(brand:String){
    // A fixed 16dp height and a single ellipsized line keep the brand row the same height on every
    // card.
    Text(
        modifier = Modifier.height(16.dp),
        text = brand,
        color = AppColors.instance.getGray8(),
        fontSize = getTextDp(11),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.getFontFamily(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

// 상품명 뷰
@Composable
private fun ReviewItemProductName(name:String){
    // Uses the same fixed height and single line as the brand, but in normal weight.
    Text(
        modifier = Modifier.height(16.dp),
        text = name,
        color = AppColors.instance.getGray8(),
        fontSize = getTextDp(11),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.getFontFamily(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Preview
@Composable
private fun ReviewModuleV2Preview(){
    // Takes 100 placeholder words and joins them onto one line. The same string also serves as
    // both landing URLs below.
    val reviewItemDesc = LoremIpsum(100).values.first().replace("\n", " ")

    val reviewItem = ReviewItemDataV2(
        imageUrl = "",
        desc = reviewItemDesc,
        brand = "",
        itemName = "",
        starScore = 0,
        itemLandingUrl = reviewItemDesc,
        landingUrl = reviewItemDesc
    )

    // Gives six copies with star scores 0 through 5, so every filled-star count from none to all
    // five appears in one preview.
    val data = ReviewDataV2(
        items = List(6) { index ->
            reviewItem.copy(
                starScore = index
            )
        }
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleModule(lazyContent = {
            TitleModuleData(
                title = "베스트 리뷰",
                isAllBtnExposed = true,
                "",
                "#FFFFFF"
            )
        })
        ReviewModuleV2(data = data)
    }
}
