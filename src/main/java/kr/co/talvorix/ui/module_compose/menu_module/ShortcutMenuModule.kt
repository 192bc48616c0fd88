/*
 * Renders a shortcut menu as a five-column grid with one tappable cell for each entry in the
 * data's item list. ShortcutMenuModule passes each grid index to ShortcutMenuItem. That item draws
 * a 56dp image, with a badge when the item is new, above a one-line centered title. A tap sends
 * tracking events built from the item's tracking fields and then opens the item's landing URL
 * through the navigator taken from the composition local.
 */
package kr.co.talvorix.ui.module_compose.menu_module

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.module.data.MenuModuleV3Data
import app.module.data.MenuModuleV3Item
import app.ui.model.ImageType

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.LocalNavigator
import kr.co.talvorix.view.compose.GridColumn

import theme2.AppColors
import theme2.appFontFamily

/**
 * The RowScope receiver is what allows weight(1f), so each cell takes an equal share of its row's
 * width alongside its siblings.
 */
@Composable
private fun RowScope.ShortcutMenuItem(item: MenuModuleV3Item) {
    // When no navigator is provided, the null-safe call in the click handler skips navigation and
    // a tap only sends tracking.
    val navigator = LocalNavigator.current

    Column(
        modifier = Modifier
            .weight(1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.instance.trackEvent {
                        // Tracking is configured inside the same click handler and before goWeb,
                        // so every tap reports the event before navigation starts.
                        configureFirebaseLazy {
                            item.trackingInfo
                        }
                        configureAmplitude {
                            item.amplitudeInfo
                        }
                    }

                    navigator?.goWeb(item.landingUrl)
                }
            ),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TopEnd alignment places the badge in the image's top-right corner, and the image itself
        // fills the whole box.
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // FillBounds stretches the image to exactly 56dp by 56dp without keeping its aspect
            // ratio. A null imageType passes a null type through.
            ArkImage(
                data = item.imageUrl,
                type = item.imageType?.toArkImageType(),
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // The badge is declared after the image, so it draws on top of it.
            if(item.isNew)
                Image(
                    painter = painterResource(R.drawable.newBadge), contentDescription = null
                )
        }

        // The fixed 16dp height and maxLines = 1 keep every title the same height, so long titles
        // are cut off instead of making some cells taller.
        Text(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp),
            color = AppColors.instance.gray3,
            fontSize = 12.getTextDp(),
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
fun ShortcutMenuModule(data: MenuModuleV3Data) {
    // The grid's item count is the list's size, and the content lambda receives an index into that
    // same list.
    GridColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 24.dp),
        columns = 5,
        itemCount = data.items.size,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The grid's index is used directly on data.items, so it must stay below itemCount.
        data.items[it].apply {
            // Inside apply, this refers to the current MenuModuleV3Item, and it is passed
            // unchanged to the cell.
            ShortcutMenuItem(this)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ShortcutMenuModulePreview() {
    // The preview uses five sample items, which matches the five columns. Their landing URLs are
    // empty.
    val items = listOf(
        MenuModuleV3Item(
            imageUrl = "https://images.example/lib/upload/home/mobile_main_menu001/3d2cf3622b571223281db22c68a00f23.png",
            imageType = ImageType.STATIC,
            title = "핫딜",
            landingUrl = "",
            isNew = true
        ),
        MenuModuleV3Item(
            imageUrl = "https://images.example/lib/upload/home/mobile_main_menu001/f189e22d9886deb7368966c8ac2fc569.png",
            imageType = ImageType.STATIC,
            title = "기획전",
            landingUrl = "",
            isNew = false
        ),
        MenuModuleV3Item(
            imageUrl = "https://images.example/lib/upload/home/mobile_main_menu001/25505f2bc15332d089c78ac50791ee1f.png",
            imageType = ImageType.STATIC,
            title = "랭킹",
            landingUrl = "",
            isNew = false
        ),
        MenuModuleV3Item(
            imageUrl = "https://images.example/lib/upload/home/mobile_main_menu001/d7f3b4db891660746a5080e2717a7e56.png",
            imageType = ImageType.STATIC,
            title = "브랜드",
            landingUrl = "",
            isNew = false
        ),
        MenuModuleV3Item(
            imageUrl = "https://images.example/lib/upload/home/mobile_main_menu001/b4f68df600234885ebf0d542b49c6581.png",
            imageType = ImageType.STATIC,
            title = "부티크",
            landingUrl = "",
            isNew = false
        )
    )

    // The preview wraps the sample list in MenuModuleV3Data exactly as real callers supply it.
    ShortcutMenuModule(
        MenuModuleV3Data(
            items = items
        )
    )
}
