/*
 * Renders a menu module as a grid of tappable tiles, one per entry in data.items, each a square
 * image above a one-line centred title. MenuModuleV2 sets up the grid and passes each cell's row
 * scope to MenuModuleV2Item, which needs it to split row width by weight. A tap sends a tracking
 * event, then opens the item's landingUrl through the navigator from NavigatorLocal.
 */
package kr.co.talvorix.ui.module_compose.menu_module

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.view.compose.GridColumn
import theme2.AppColors
import theme2.AppFonts
import app.module.data.MenuModuleV2Data
import app.module.data.MenuModuleItemV2Data

@Composable
fun MenuModuleV2(
    data: MenuModuleV2Data
) {

    val gridModifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 32.dp
        )

    // An empty items list gives no cells, and each index handed to the lambda reads data.items
    // directly.
    GridColumn(
        modifier = gridModifier,
        columns = 3,
        itemCount = data.items.size,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) { index ->

        MenuModuleV2Item(
            scope = this,
            item = data.items[index]
        )
    }
}

@Composable
private fun MenuModuleV2Item(
    scope: RowScope,
    item: MenuModuleItemV2Data
) {
    // Weight 1f on every tile in the RowScope gives each cell an equal share of the row width left
    // after the 14.dp gaps.
    with(scope) {
        // When no navigator is provided this is null, so a tap still tracks but opens nothing.
        val navigator = NavigatorLocal.current

        // The interaction source is remembered, so the same instance and its ripple state survive
        // recomposition.
        val mainModifier = Modifier
            .weight(weight = 1f)
            .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = {
                TrackingManager.instance.trackEvent {
                    // Tracking is configured before goWeb is requested, so the event is built even
                    // when navigation is skipped.
                    configureFirebaseLazy { item.trackingInfo }
                    configureAmplitude { item.amplitudeInfo }
                }
                navigator?.goWeb(item.landingUrl)
            }
        )

        Column(
            modifier = mainModifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Full tile width with aspect ratio 1 makes the image square, so a 100.dp wide tile
            // gives a 100.dp tall image.
            val imageModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)

            // FillBounds stretches the image into that square rather than cropping it, so
            // non-square images are distorted.
            ArkImage(
                data = item.imageUrl,
                modifier = imageModifier,
                contentScale = ContentScale.FillBounds
            )

            // The fixed 18.dp height keeps titles in a row aligned; longer titles are cut to one
            // line with an ellipsis.
            val textModifier = Modifier
                .fillMaxWidth()
                .height(18.dp)

            Text(
                text = item.title,
                modifier = textModifier,
                color = AppColors.instance.gray3,
                fontSize = 13.getTextDp(),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }
}


//region Preview Content

@Composable
private fun MenuModuleV2Preview() {

    // Nine entries fill exactly three rows of the three-column grid.
    val items: List<MenuModuleItemV2Data> = listOf(
        MenuModuleItemV2Data("", "Moncler", "", null),
        MenuModuleItemV2Data("", "Max Mara", "", null),
        MenuModuleItemV2Data("", "GUCCI", "", null),
        MenuModuleItemV2Data("", "PRADA", "", null),
        MenuModuleItemV2Data("", "BURBERRY", "", null),
        MenuModuleItemV2Data("", "CHANEL", "", null),
        MenuModuleItemV2Data("", "Louis Vuitton", "", null),
        MenuModuleItemV2Data("", "STONE ISLAND", "", null),
        MenuModuleItemV2Data("", "THOM BROWNE", "", null)
    )
    val dataObj = MenuModuleV2Data(items)

    MenuModuleV2(
        data = dataObj
    )
}

//endregion
