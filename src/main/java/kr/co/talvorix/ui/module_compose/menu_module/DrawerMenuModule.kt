/*
 * Renders a menu as a grid of entries, each an image above a one-line title; tapping an entry
 * sends tracking data and then opens that entry's landing URL. DrawerMenu lays the item list out
 * in four columns and hands each cell to MenuItemContent, which reads the navigator from a
 * composition local. A preview feeds eight sample items through the same DrawerMenu path used at
 * runtime.
 */
package kr.co.talvorix.ui.module_compose.menu_module

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.module.data.DrawerMenuModuleData
import app.module.data.DrawerMenuModuleItem
import app.ui.model.ImageType
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.view.compose.GridColumn
import theme2.AppColors
import theme2.fontFamily

/**
 * Leaves 16dp of padding on each side and 24dp below the grid. SpaceAround spreads the remaining
 * width of each row around the cells.
 */
@Composable
fun DrawerMenu(data: DrawerMenuModuleData) {
    // itemCount must stay equal to data.items.size, because each cell index reads
    // data.items[index] and a larger count would index past the list. With 4 columns, the 8
    // preview items make two full rows.
    GridColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp),
        columns = 4,
        itemCount = data.items.size,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.SpaceAround,
    ) { index ->
        MenuItemContent(data.items[index])
    }
}

@Preview
@Composable
private fun PreviewContent() {
    // The constructor arguments are positional, so their order must match DrawerMenuModuleItem.
    // Each sample uses a static image and sets only the title string, leaving the other string
    // fields empty.
    val items = listOf(
        DrawerMenuModuleItem(
            "https://image.shop.example/lib/upload/home/main_menu003/60b59180b32c6642eaabca1f2390a506.png",
            ImageType.STATIC,
            "",
            "여성의류",
            "",
        ),
        DrawerMenuModuleItem(
            "https://image.shop.example/lib/upload/home/main_menu003/e30b9bab5fd9b42d2c6a328e929e7b2e.png",
            ImageType.STATIC,
            "",
            "여성슈즈",
            "",
        ),
        DrawerMenuModuleItem(
            "https://image.shop.example/lib/upload/home/main_menu003/eaac788de07c578452c43be4b9a2c346.png",
            ImageType.STATIC,
            "",
            "여성가방",
            "",
        ),
        DrawerMenuModuleItem(
            "https://image.shop.example/lib/upload/home/main_menu003/1b9a303fb2964d0df1c46fc27dd6180e.png",
            ImageType.STATIC,
            "",
            "여성ACC",
            "",
        ),
        DrawerMenuModuleItem(
            "https://image.shop.example/lib/upload/home/main_menu003/b2cb691cddbefcb62312c6db773e8950.png",
            ImageType.STATIC,
            "",
            "남성의류",
            "",
        ),
        DrawerMenuModuleItem(
            "https://image.shop.example/lib/upload/home/main_menu003/57b79988c615ec6980ba88f24c7e1b70.png",
            ImageType.STATIC,
            "",
            "남성슈즈",
            "",
        ),
        DrawerMenuModuleItem(
            "https://image.shop.example/lib/upload/home/main_menu003/11f7a79fd9519a12bf76f104337dd0c3.png",
            ImageType.STATIC,
            "",
            "남성가방",
            "",
        ),
        DrawerMenuModuleItem(
            "https://image.shop.example/lib/upload/home/main_menu003/5fa4531ddb55f508ea86c7a1dcbdda95.png",
            ImageType.STATIC,
            "",
            "남성ACC",
            "",
        ),
    )
    // Wrapping the list in DrawerMenuModuleData means the preview exercises the same grid and cell
    // code as real data.
    DrawerMenu(
        data = DrawerMenuModuleData(
            items = items,
        ),
    )
}

@Composable
private fun MenuItemContent(item: DrawerMenuModuleItem) {
    // The navigator can be null. In that case a tap still sends tracking, but the ?. call skips
    // navigation.
    val navigator = NavigatorLocal.current

    // The interaction source is remembered so the same instance survives recomposition. Inside
    // onClick, tracking runs before navigation, so the event is sent even when leaving for the web
    // page.
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = {
                TrackingManager.trackEvent {
                    // A lambda is passed here rather than the value itself, so item.trackingInfo
                    // is read only when the tracking code invokes it.
                    configureFirebaseLazy { item.trackingInfo }
                    // Amplitude gets its data in the same way, through a lambda that returns
                    // item.amplitudeInfo.
                    configureAmplitude { item.amplitudeInfo }
                }
                navigator?.goWeb(item.landingUrl)
            },
        ),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // FillBounds stretches the image to exactly 64 by 64 dp without keeping its aspect ratio.
        // This gives every cell the same icon size, whatever the source dimensions.
        ArkImage(
            data = item.imageUrl,
            modifier = Modifier.size(64.dp),
            contentScale = ContentScale.FillBounds,
        )
        // The text width matches the 64dp image, so the title stays centred under it. The fixed
        // 18dp height and maxLines of 1 keep all cells the same height, and longer titles are cut
        // off to a single line.
        Text(
            text = item.title,
            modifier = Modifier
                .width(64.dp)
                .height(18.dp),
            color = AppColors.textColor,
            fontSize = 13.getTextDp(),
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
