/*
 * Renders a paged carousel of magazine cards. MagazineModule passes the item count to
 * ArkPagerModule, which supplies one pager state. A HorizontalPager and a dot indicator both read
 * that state, so the dots follow the visible page. Each page is a MagazineItem that stacks an
 * image, category, title and description with fixed gaps. Tapping a card sends tracking events and
 * then opens the item's landing URL through the navigator from the composition local.
 */
package kr.co.talvorix.ui.module_compose.content_module

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import app.module.data.MagazineItemData
import app.module.data.MagazinePageData
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import theme2.AppColors
import theme2.AppFonts

/** MagazineModule.kt 는 magazine 배너를 구성하는 모듈
 * - composable : module, item, title, category, image, desc
 * */

@Preview(showBackground = true)
@Composable
private fun MagazineModulePreview() {
    // LoremIpsum(100) gives a 100-word text; replacing newlines with spaces lets it flow, and the
    // doubled title exercises the one-line ellipsis.
    val text = LoremIpsum(100).values.first().replace("\n", " ")

    val data = MagazineItemData(
        category = "스토리",
        title = "$text $text",
        imageUrl = "",
        landingUrl = "",
        desc = text
    )

    Column() {
        TitleModule(SampleTitleSupplier)

        // Five identical items give the pager and indicator several pages to move through in the
        // preview.
        MagazineModule(
            magazinePage = MagazinePageData(
                items = listOf(
                    data.copy(), data.copy(), data.copy(), data.copy(), data.copy()
                )
            )
        )
    }
}

/** MagazineModule main container */
@Composable
fun MagazineModule(magazinePage: MagazinePageData) {
    // The page count and the indicator's count both come from items.size, so they agree and idx
    // inside the pager is always a valid index.
    ArkPagerModule(
        key = magazinePage, pageCount = magazinePage.items.size
    ) { state ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(space = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 8dp content padding plus each card's own 8dp horizontal padding gives 16dp from
            // the screen edge to a card, and 8 + 8 = 16dp between neighbouring cards.
            HorizontalPager(
                state = state,
                modifier = Modifier.disableInterceptScroll(),
                contentPadding = PaddingValues(horizontal = 8.dp)
            ) { idx ->
                MagazineItem(item = magazinePage.items[idx])
            }

            // Both values are passed as lambdas read at call time, so the active dot follows
            // state.currentPage as the user swipes.
            IndicatorBase.DotIndicator(
                currentPage = { state.currentPage },
                pageCount = { magazinePage.items.size },
                inactiveColor = AppColors.gray5,
                activeColor = AppColors.gray17
            )
        }
    }
}

/** MagazineItem composable */
@Composable
private fun MagazineItem(item: MagazineItemData) {
    // The navigator can be null; then the tap still tracks but opens nothing.
    val navigator = NavigatorLocal.navigator.current

    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                // Tracking is sent before navigation on every tap; the Firebase info is supplied
                // through a lambda rather than read up front.
                TrackingManager.trackEvent {
                    configureFirebaseLazy { item.trackingInfo }
                    configureAmplitude { item.amplitudeInfo }
                }

                navigator?.goWeb(item.landingUrl)
            }
    ) {
        // # image
        MagazineItemImage(imageUrl = item.imageUrl)

        // Gaps are 16dp under the image and 4dp between the text rows.
        Spacer(modifier = Modifier.height(height = 16.dp))

        // # category
        MagazineItemCategory(item.category)

        Spacer(modifier = Modifier.height(height = 4.dp))

        // # title
        MagazineItemTitle(title = item.title)

        Spacer(modifier = Modifier.height(height = 4.dp))

        // # desc
        MagazineItemDesc(item.desc)
    }
}

@Composable
private fun MagazineItemCategory(category: String) {
    // The category is shown with a leading "#", e.g. "스토리" becomes "#스토리", in a fixed 18dp row.
    Text(
        modifier = Modifier.height(18.dp),
        text = "#$category",
        color = AppColors.gray3,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
    )
}

@Composable
private fun MagazineItemDesc(desc: String) {
    // The 36dp minimum equals two 18sp-high lines (2 × 18), so short descriptions still reserve
    // two lines and cards line up; longer text is cut with an ellipsis after two lines.
    Text(
        modifier = Modifier.heightIn(36.dp),
        text = desc,
        color = AppColors.gray8,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        textAlign = null,
        lineHeight = getTextDp(18),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
private fun MagazineItemImage(imageUrl: String) {
    // The 4:3 ratio ties height to card width, e.g. 328dp wide gives 246dp tall; the gray
    // background shows where no image is drawn.
    ArkImage(
        data = imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .background(color = AppColors.gray22),
        contentScale = ContentScale.Crop // CROP : 비율 유지하면서 사이즈 맞추기 위함
    )
}

@Composable
private fun MagazineItemTitle(title: String) {
    // A fixed 26dp height with one line and an ellipsis keeps every card's title row the same
    // size.
    Text(
        modifier = Modifier.height(26.dp),
        text = title,
        color = AppColors.gray3,
        fontSize = getTextDp(18),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        textAlign = null,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
