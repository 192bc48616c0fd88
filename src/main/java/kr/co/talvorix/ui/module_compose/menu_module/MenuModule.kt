/*
 * Renders a home menu as a five-column grid of tappable cells, each an icon over a one-line title,
 * built from the items in MenuModuleData. MenuModule maps each grid index to one item and hands it
 * to MenuModuleItem. That composable reads the navigator from the composition local and lays out a
 * rounded 56dp image above a fixed-size caption. On tap, a cell first sends a tracking event, then
 * asks the navigator to open the item's landing URL. A preview function builds ten sample items
 * and renders them through the same public entry point.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.module.data.MenuModuleData
import app.module.data.MenuModuleItem
import app.ui.model.ImageType
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.LocalNavigator
import kr.co.talvorix.view.compose.GridColumn
import theme2.AppColors
import theme2.AppFonts

/**
 * 홈 메뉴 모듈
 */
@Composable
fun MenuModule(data: MenuModuleData) {
    // Every cell indexes data.items directly, so itemCount must equal the list size. An empty list
    // renders no cells. columns is 5, and cells are spread with SpaceBetween inside 12dp side
    // padding.
    GridColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 24.dp),
        columns = 5,
        itemCount = data.items.size,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) { index ->
        val item = data.items[index]
        // The cell receives the whole item rather than the index, so its drawing and click
        // handling depend only on that item's fields, not on its position in the grid.
        MenuModuleItem(item)
    }
}

/**
 * 홈 메뉴 아이템 모듈
 */
@Composable
private fun MenuModuleItem(
    item: MenuModuleItem
) {
    // Read once per composition of the cell. The value can be null, as the safe call in the click
    // handler shows. In that case a tap still sends tracking but opens nothing.
    val navigator = LocalNavigator.current
    // The clickable sits on the whole Column, so the image, the 6dp gap and the title together
    // form one tap target. The interaction source is remembered, so the same instance is kept
    // across recompositions and the ripple state is not lost.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.instance.trackEvent {
                        // Both tracking payloads are handed over as lambdas, so the item's
                        // tracking values are read only when the tracking manager invokes them.
                        // This runs before goWeb in the same click, so the event is issued before
                        // navigation starts.
                        configureFirebaseLazy { item.trackingInfo }
                        // Firebase and Amplitude are configured in the same trackEvent block, so
                        // one tap feeds both from the same item.
                        configureAmplitude { item.amplitudeInfo }
                    }
                    navigator?.goWeb(item.landingUrl)
                }
            ),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FillBounds stretches the image to exactly 56 by 56dp without keeping its aspect ratio,
        // so a non-square source is distorted rather than cropped. The 22dp corner radius is
        // applied by clip after sizing.
        ArkImage(
            data = item.imageUrl,
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(22.dp)),
            contentScale = ContentScale.FillBounds
        )
        // The title box is 64dp wide, wider than the 56dp image, and centred under it. Its height
        // is fixed at 16dp and it is limited to one line, so a long title such as "생일 드로우" is cut
        // off rather than wrapping or growing the cell.
        Text(
            text = item.title,
            modifier = Modifier
                .width(64.dp)
                .height(16.dp),
            color = AppColors.instance.labelColor,
            fontSize = 12.getTextDp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * Used only by the IDE preview. Nothing at runtime calls this function.
 */
@Preview
@Composable
private fun MenuModulePreview() {
    // Ten sample items fill exactly two rows of five columns.
    val data = listOf(
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/3d2cf3622b571223281db22c68a00f23.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "핫딜",
            newBadgeDisplayImgUrl = ""
        ),
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/f189e22d9886deb7368966c8ac2fc569.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "기획전",
            newBadgeDisplayImgUrl = ""
        ),
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/25505f2bc15332d089c78ac50791ee1f.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "랭킹",
            newBadgeDisplayImgUrl = ""
        ),
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/d7f3b4db891660746a5080e2717a7e56.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "브랜드",
            newBadgeDisplayImgUrl = ""
        ),
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/b4f68df600234885ebf0d542b49c6581.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "부티크",
            newBadgeDisplayImgUrl = ""
        ),
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/e6bfb1870f9503f639e31978cd310a35.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "생일 드로우",
            newBadgeDisplayImgUrl = "https://static.shop.example/img/m/m_badge/iconN_v2.png"
        ),
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/d4e7e724f9046a755f648e6aacc37567.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "하이엔드",
            newBadgeDisplayImgUrl = ""
        ),
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/1ea03789c49669c65ccd3a905d48e9eb.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "매거진",
            newBadgeDisplayImgUrl = ""
        ),
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/412867f216ee89efe0d68e2cea04b2d8.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "리뷰",
            newBadgeDisplayImgUrl = ""
        ),
        MenuModuleItem(
            imageUrl = "https://image.shop.example/lib/upload/home/mobile_main_menu001/7b4915f966ab105602aee333449aadc0.png",
            imageType = ImageType.STATIC,
            landingUrl = "",
            title = "이벤트",
            newBadgeDisplayImgUrl = ""
        ),
    )
    // Wraps the list in MenuModuleData and renders it through MenuModule, so the preview uses the
    // same grid and cell code as the real screen.
    MenuModule(MenuModuleData(data))
}
