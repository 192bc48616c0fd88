/*
 * Renders one product cell of a ranking grid: a square image with a rank badge over its top-start
 * corner, then the brand, the name, the selling price with an optional discount percentage, and a
 * struck-through original price. RankingProductModule is the only public entry point. It stacks
 * the private text and image pieces in a fixed vertical order with spacers between them. It reads
 * the navigator from a composition local, so tapping the cell opens the item's landing URL. The
 * preview lays out two sample items in a two-column grid.
 */
package kr.co.talvorix.ui.module_compose.ranking_module

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.module.data.RankingItemData
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import theme2.AppColors
import theme2.AppFonts

/**
 * Brand on one line, ellipsized, with a fixed 16dp height so long brand names cannot change the
 * cell's height.
 */
@Composable
private fun RankingProductBrandName(brand: String) {
    Text(
        text = brand,
        color = AppColors.instance.getGray3(),
        maxLines = 1,
        fontFamily = AppFonts.getFontFamily(),
        fontWeight = FontWeight.Bold,
        fontSize = getTextDp(12),
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.height(16.dp)
    )
}

@Composable
private fun RankingProductDiscountRate(rate: String) {
    // The percent sign is added here, so callers pass only the number: "29" shows as "29%".
    Text(
        text = "${rate}%",
        color = AppColors.instance.getWarmWhite(),
        maxLines = 1,
        fontFamily = AppFonts.getFontFamily(),
        fontWeight = FontWeight.Bold,
        fontSize = getTextDp(13),
        modifier = Modifier.height(18.dp)
    )
}

@Composable
private fun RankingProductImage(imageUrl: String) {
    // aspectRatio(1f) sets the height equal to the cell width, so the image area is square
    // whatever the source image's proportions.
    Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
        ArkImage(
            data = imageUrl,
            modifier = Modifier.fillMaxSize()
        )

        // Later Box children paint on top, so this full-size spacer lays the getBlack03 colour
        // over the whole image.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.instance.getBlack03())
        )
    }
}

@Composable
private fun RankingProductOriginalPrice(price: String) {
    // The raw price string goes through formatNumberString, and the line-through style marks it as
    // the price before the discount.
    Text(
        text = price.formatNumberString(),
        color = AppColors.instance.getGray8(),
        maxLines = 1,
        fontFamily = AppFonts.getFontFamily(),
        fontWeight = FontWeight.Normal,
        fontSize = getTextDp(11),
        style = TextStyle(
            textDecoration = TextDecoration.LineThrough
        ),
        modifier = Modifier.height(14.dp)
    )
}

@Composable
private fun RankingProductPrice(price: String) {
    // Uses the same number formatting as the original price, so the two prices read alike when
    // shown together.
    Text(
        text = price.formatNumberString(),
        color = AppColors.instance.getGray3(),
        maxLines = 1,
        fontFamily = AppFonts.getFontFamily(),
        fontWeight = FontWeight.Bold,
        fontSize = getTextDp(13),
        modifier = Modifier.height(18.dp)
    )
}

@Composable
private fun RankingProductName(name: String) {
    // The product name is cut to one line with an ellipsis, and its fixed height keeps the cells
    // in a grid row aligned.
    Text(
        text = name,
        color = AppColors.instance.getGray6(),
        maxLines = 1,
        fontFamily = AppFonts.getFontFamily(),
        fontWeight = FontWeight.Normal,
        fontSize = getTextDp(13),
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.height(18.dp)
    )
}

@Composable
private fun RankingProductRank(rank: String) {
    // A 24dp square badge. The caller places it after the image in a shared Box, so it draws over
    // the image at the default top-start alignment.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(24.dp)
            .background(AppColors.instance.getGray5())
    ) {
        Text(
            text = rank,
            color = Color.White,
            fontFamily = AppFonts.getFontFamily(),
            fontWeight = FontWeight.SemiBold,
            fontSize = getTextDp(12)
        )
    }
}

@Preview
@Composable
private fun RankingProductModulePreview() {
    // Sample data uses empty image and landing URLs, so the preview renders only the layout, text
    // and overlays.
    val previewItems = listOf(
        RankingItemData(
            name = "FARLEY 로고 남성 후드티",
            imageUrl = "",
            brand = "BURBERRY",
            sellPrice = "298000",
            originalPrice = "420000",
            landingUrl = "",
            discountRate = "29",
            rank = "1",
            normalPrice = ""
        ),
        RankingItemData(
            name = "2023 와펜 반팔 티셔츠",
            imageUrl = "",
            brand = "Comme des Garcons",
            sellPrice = "78500",
            originalPrice = "125000",
            landingUrl = "",
            discountRate = "37",
            rank = "2",
            normalPrice = ""
        )
    )

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // items(count) passes each index, which is then used to look up the matching preview item.
        items(previewItems.count()) {
            RankingProductModule(item = previewItems[it])
        }
    }
}

@Composable
fun RankingProductModule(item: RankingItemData) {
    // The navigator is nullable. The safe call below makes a tap do nothing when no navigator is
    // provided.
    val navigator = NavigatorLocal.navigator.current

    // clickable comes before padding in the chain, so the tap area and ripple also cover the 24dp
    // bottom padding.
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple()
        ) {
            navigator?.goWeb(item.landingUrl)
        }.padding(bottom = 24.dp)
    ) {
        // The Box stacks the rank badge on top of the image instead of placing it below.
        Box() {
            RankingProductImage(imageUrl = item.imageUrl)
            RankingProductRank(rank = item.rank)
        }

        Spacer(modifier = Modifier.height(10.dp))

        RankingProductBrandName(brand = item.brand)

        Spacer(modifier = Modifier.height(4.dp))

        // A null name becomes an empty string, so the name line keeps its 18dp height and the
        // prices stay aligned with the neighbouring cells.
        RankingProductName(name = item.name ?: "")

        Spacer(modifier = Modifier.height(4.dp))

        Row {
            RankingProductPrice(price = item.sellPrice)

            Spacer(modifier = Modifier.width(4.dp))

            // A discount rate of "0" means the item is not discounted
            if (item.discountRate != "0") {
                RankingProductDiscountRate(rate = item.discountRate)
            }
        }

        // The original price appears only when it is non-null and the rate is not exactly "0". For
        // example, rate "29" with original "420000" shows the struck price, while rate "0" hides
        // both the percentage and the original price.
        if (item.originalPrice != null && item.discountRate != "0") {
            RankingProductOriginalPrice(price = item.originalPrice)
        }
    }
}
