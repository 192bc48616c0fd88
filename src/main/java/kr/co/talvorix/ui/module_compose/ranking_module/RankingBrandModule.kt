/*
 * Renders one brand ranking entry: a tappable header row with the rank, brand logo, two brand
 * names and an expand icon, followed by a row of product cards. The header and each card read the
 * navigator from the composition local on their own and pass their own landing URL to goWeb when
 * tapped. Product cards split the row width equally, so the number of items in the data decides
 * how wide each card is. The private helpers each style one piece of text or image with fixed
 * sizes and heights.
 */
package kr.co.talvorix.ui.module_compose.ranking_module

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.module.data.RankingBrandData
import app.module.data.SimpleItemData

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.LocalNavigator
import theme2.AppColors
import theme2.AppFonts

/**
 * Builds the module from literal sample data with three items, so the layout can be checked
 * without a live ranking.
 */
@Composable
private fun RankingBrandModulePreview() {
    RankingBrandModule(
        ranking = RankingBrandData(
            "GUCCI",
            "구찌",
            "",
            "1",
            "",
            "",
            "",
            listOf(
                SimpleItemData(
                    "", null, "",
                    "\uc218\ud504\ub9bc GG \ud558\ud504\ubb38 \uc250\uc785 \ubbf8\ub2c8\ubc31",
                    "1286300", "25", "", null, "", true, false
                ),
                SimpleItemData(
                    "", null, "",
                    "\ub77c\uc774\ud1a4 \ub0a8\uc131 \uc2a4\ub2c8\ucee4\uc988",
                    "1022000", "32", "", null, "", true, false
                ),
                SimpleItemData(
                    "", null, "",
                    "GG \ub9c8\ubaac\ud2b8 \ub9c8\ud2c0\ub77c\uc138 \uce74\ub4dc\uc9c0\uac11",
                    "378000", "21", "", null, "", true, false
                )
            )
        )
    )
}

@Composable
fun RankingBrandModule(
    ranking: RankingBrandData,
) {
    // The navigator is read with a safe call, so when no navigator is provided, tapping the header
    // does nothing.
    val navigator = LocalNavigator.current

    Column {
        // The clickable modifier comes before padding, so the ripple and the tap area also cover
        // the padded margin around the header.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                navigator?.goWeb(ranking.landingUrl)
            }.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The rank, logo and name are laid out left to right with fixed gaps, and the expand
            // icon sits at the far end.
            RankingBrandRank(ranking.rank)
            Spacer(modifier = Modifier.width(8.dp))
            RankingBrandImage(ranking.imageUrl)
            Spacer(modifier = Modifier.width(12.dp))
            RankingBrandName(ranking.brand, ranking.koreanBrand)
            Spacer(modifier = Modifier.width(16.dp))
            RankingExpandIcon()
        }

        // Each item takes weight(1f) in this row, so with three items each card gets one third of
        // the width left after the two 8 dp gaps. An empty item list leaves the row blank.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ranking.items.forEach {
                RankingBrandItem(it)
            }
        }
    }
}

@Composable
private fun RankingExpandIcon() {
    // The icon is 20 dp and has a null contentDescription, so accessibility services skip it.
    Icon(
        painterResource(id = R.drawable.ic_expand),
        modifier = Modifier.size(20.dp),
        contentDescription = null
    )
}

/**
 * The RowScope receiver is needed for weight(1f), which lets the name column take whatever width
 * the rank, logo, spacers and icon leave over.
 */
@Composable
private fun RowScope.RankingBrandName(brand: String, koreanBrand: String) {
    Column(modifier = Modifier.weight(1f)) {
        // The height is fixed at one line with no overflow setting, so a long name is clipped
        // rather than ellipsized.
        Text(
            text = brand,
            modifier = Modifier.height(22.dp),
            color = AppColors.gray3,
            fontSize = 15.getTextDp(),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        Text(
            text = koreanBrand,
            modifier = Modifier.height(18.dp),
            color = AppColors.gray8,
            fontSize = 13.getTextDp(),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
private fun RankingBrandRank(rank: String) {
    // The box is 48 dp tall to match the logo. The 10 dp top padding moves the 26 dp rank text
    // down inside it.
    Box(modifier = Modifier.height(48.dp).padding(top = 10.dp)) {
        Text(
            text = rank,
            modifier = Modifier.size(26.dp),
            color = AppColors.gray3,
            fontSize = 20.getTextDp(),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
private fun RowScope.RankingBrandItem(item: SimpleItemData) {
    val navigator = LocalNavigator.current

    // Weight is applied before clickable and padding, so the whole card, including its 24 dp
    // bottom padding, responds to taps.
    Column(
        modifier = Modifier.weight(1f).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple()
        ) {
            navigator?.goWeb(item.landingUrl)
        }.padding(bottom = 24.dp)
    ) {
        RankingBrandItemImage(item.imageUrl)
        Spacer(modifier = Modifier.height(10.dp))
        RankingBrandItemName(item.name)
        Spacer(modifier = Modifier.height(2.dp))
        Row {
            RankingBrandItemPrice(item.sellPrice)
            Spacer(modifier = Modifier.width(4.dp))
            // The discount rate is shown only when present and not zero
            item.discountRate?.let {
                // The check compares strings, so only the exact text "0" is hidden; a value like
                // "0.0" would still be shown.
                if (it != "0")
                    RankingBrandItemDiscountRate(it)
            }
        }
    }
}

/**
 * The brand logo is drawn at a fixed 48 dp square.
 */
@Composable
private fun RankingBrandImage(imageUrl: String) {
    ArkImage(
        imageUrl,
        modifier = Modifier.size(48.dp)
    )
}

@Composable
private fun RankingBrandItemDiscountRate(discountRate: String) {
    // The percent sign is appended here, so the data holds only the number, e.g. "25" is shown as
    // "25%".
    Text(
        text = "$discountRate%",
        modifier = Modifier.height(18.dp),
        color = AppColors.warmWhite,
        fontSize = 13.getTextDp(),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1
    )
}

@Composable
private fun RankingBrandItemImage(imageUrl: String) {
    // aspectRatio(1F) makes the image box a square as wide as its card.
    Box(modifier = Modifier.fillMaxWidth().aspectRatio(1F)) {
        ArkImage(imageUrl, modifier = Modifier.fillMaxSize())

        // Because the spacer is declared after the image, it is drawn on top and covers the whole
        // image with AppColors.black03.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.black03)
        )
    }
}

@Composable
private fun RankingBrandItemName(name: String) {
    // This is the only text here that ellipsizes on overflow; the other texts are clipped.
    Text(
        text = name,
        modifier = Modifier.height(16.dp),
        color = AppColors.gray6,
        fontSize = 12.getTextDp(),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun RankingBrandItemPrice(price: String) {
    // The price arrives as a raw string and is passed through formatNumberString before it is
    // shown.
    Text(
        text = price.formatNumberString(),
        modifier = Modifier.height(18.dp),
        color = AppColors.gray3,
        fontSize = 13.getTextDp(),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1
    )
}
