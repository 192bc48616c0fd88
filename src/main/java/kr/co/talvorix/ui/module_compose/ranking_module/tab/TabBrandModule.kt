/*
 * Shows a brand ranking tab as a horizontal pager: the items are split into pages of five, and
 * each page is a column of tappable rows with thin dividers between them. A dot indicator below
 * the pager shows the current page. BrandRankingContent passes the page count to ArkPagerModule,
 * which supplies the pager state that both HorizontalPager and the indicator read. Each row shows
 * the rank, a round image, two lines of brand name and an arrow. A tap sends tracking events first
 * and then opens the item's landing URL through the navigator taken from the composition local.
 */
package kr.co.talvorix.ui.module_compose.ranking_module.tab

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.module.data.RankingBrandData
import app.module.data.TabModuleRankingBrandData

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.view.compose.columnSpace
import theme2.AppColors
import theme2.fontFamily

/**
 * 브랜드 탭 메인
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun BrandRankingContent(
    data: TabModuleRankingBrandData
) {
    val dataList = data.items

    // Keyed on the item list, so pages are rebuilt only when that key changes and not on every
    // recomposition.
    val groupedList = remember(dataList) {
        // Splitting into groups of five means 10 items give two pages of five, while 12 give pages
        // of 5, 5 and 2, so the last page can be shorter. An empty list gives zero pages.
        dataList.chunked(5)
    }

    // The page count passed here comes from groupedList, so every page index the pager asks for
    // maps to an existing group.
    ArkPagerModule(
        data,
        groupedList.size
    ) { pagerState ->

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 416.dp height fits five rows exactly. Each row is 80dp (a 48dp image plus 16dp
            // padding above and below), so five rows take 400. Four 1dp dividers add 4, and the
            // page's 4dp top and 8dp bottom padding add 12, for 416 in total.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.disableInterceptScroll()
                    .height(416.dp)
            ) {
                // The lambda argument is the page index, and it selects the group of up to five
                // items for that page.
                BrandRankingPage(
                    dataList = groupedList[it]
                )
            }

            // Both values are passed as lambdas, so the indicator reads the current page from the
            // shared pager state at the time it draws.
            IndicatorBase.DotIndicator(
                currentPage = { pagerState.currentPage },
                pageCount = { groupedList.size },
                activeColor = AppColors.gray17,
                inactiveColor = AppColors.gray5,
            )
        }
    }
}

@Composable
private fun BrandRankingPage(
    dataList: List<RankingBrandData>
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(
            top = 4.dp,
            bottom = 8.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because index is always below dataList.size, the range check is true for every item
        // except the first. The result is one divider above each item after the first, so five
        // items get four dividers.
        dataList.forEachIndexed { index, item ->
            if (index in 1..<dataList.size) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(1.dp)
                        .background(AppColors.gray22)
                )
            }

            BrandRankingItem(
                data = item
            )
        }
    }
}

@Composable
private fun BrandRankingItem(
    data: RankingBrandData
) {
    val navigator = NavigatorLocal.current
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition of the row.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple()
            ) {
                // Tracking is sent before navigation, so the event is recorded even if no
                // navigator is available.
                TrackingManager.trackEvent {
                    configureFirebaseLazy { data.trackingInfo }
                    configureAmplitude { data.amplitudeInfo }
                }

                // When no navigator is provided, for example in a preview, a tap only sends the
                // tracking events and navigates nowhere.
                navigator?.let {
                    it.goWeb(data.landingUrl)
                }
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The rank text has a fixed 24dp width, so images and names line up across rows even when
        // ranks have one or two digits.
        RankingBrandRank(
            rank = data.rank
        )

        Spacer(modifier = Modifier.width(4.dp))

        RankingBrandImage(
            url = data.imageUrl
        )

        Spacer(modifier = Modifier.width(16.dp))

        RankingBrandName(
            brand = data.brand,
            koreanBrand = data.koreanBrand
        )

        RankingBrandArrow()
    }
}

@Composable
private fun RankingBrandArrow() {
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_ranking_arrow),
        contentDescription = null,
        modifier = Modifier
            .size(16.dp),
    )
}

@Composable
private fun RowScope.RankingBrandName(
    brand: String,
    koreanBrand: String
) {
    // RowScope is required for weight(1f). The weight makes the name column take all the remaining
    // width, which pushes the arrow to the row's end edge.
    Column(
        modifier = Modifier
            .height(48.dp)
            .weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The two fixed line heights of 20 and 18, plus the 2dp gap, give 40dp. That sits centred
        // inside the 48dp column, and each line is cut to one line with an ellipsis.
        Text(
            modifier = Modifier
                .height(20.dp),
            text = brand,
            color = AppColors.gray3,
            fontSize = 14.getTextDp,
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        columnSpace(2.dp)

        Text(
            modifier = Modifier
                .height(18.dp),
            text = koreanBrand,
            color = AppColors.gray8,
            fontSize = 13.getTextDp,
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun RankingBrandRank(
    rank: String
) {
    Text(
        modifier = Modifier
            .width(24.dp),
        text = rank,
        color = AppColors.black,
        fontSize = 18.getTextDp,
        fontStyle = FontStyle.Italic,
        fontFamily = FontFamily(Font(R.font.rank_font))
    )
}

@Composable
private fun RankingBrandImage(
    url: String
) {
    // A corner radius of 24dp on a 48dp square is half the side, so the image is clipped to a
    // circle.
    ArkImage(
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(24.dp)),
        data = url,
    )
}

@Preview(showBackground = true)
@Composable
fun TabBrandModulePreview() {
    // brand, koreanBrand, then the remaining text fields and an empty list
    val data = RankingBrandData(
        "brand",
        "koreanBrand",
        "",
        "",
        "",
        "",
        "",
        emptyList(),
    )
    // Ten copies that differ mainly in rank are split into two full pages of five, which exercises
    // both the paging and the dot indicator.
    BrandRankingContent(
        data = TabModuleRankingBrandData(
            isSelected = false,
            id = 1,
            title = "",
            type = "",
            items = listOf(
                data.copy(rank = "1", rankChange = "1", rankChangeType = "UP"),
                data.copy(rank = "2", rankChange = "1", rankChangeType = "DOWN"),
                data.copy(rank = "3", rankChangeType = "NEW"),
                data.copy(rank = "4"),

                data.copy(rank = "5"),
                data.copy(rank = "6"),
                data.copy(rank = "7"),
                data.copy(rank = "8"),

                data.copy(rank = "9"),
                data.copy(rank = "10"),
            )
        )
    )
}
