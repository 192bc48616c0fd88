/*
 * Draws a brand banner for search results as a full-width image with the brand title in white laid
 * over it. BrandImage sets the banner's size through its aspect ratio, and BrandName sits on top
 * of it. The Box aligns both children top-center and draws them in order, so the title overlays
 * the image instead of stacking below it. The title's top padding sets how far down the image it
 * appears.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.data.module.SrpBrandBannerModel
import kr.co.talvorix.etc.extension.compose.getTextDp
import app.ui.model.ApiModel
import theme2.AppFonts

/**
 * BrandImage : 브랜드 배너 이미지
 * */
@Composable
private fun BrandImage(url : String) {
    // The width fills the parent, and the height is the width divided by 1.8. For example, a 360dp
    // width gives a 200dp tall banner.
    ArkImage(
        data = url,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.8f)
    )
}

/**
 * BrandName : 브랜드 배너 이름
 * */
@Composable
private fun BrandName(colorBrandName : String) {
    // The text keeps a fixed 30dp height and one line, and ellipsizes if it is too long. The 86dp
    // top padding puts it at 86 to 116dp on a 200dp banner. The parent Box's TopCenter alignment
    // centers it horizontally.
    Text(
        text = colorBrandName,
        modifier = Modifier
            .padding(start = 24.dp, top = 86.dp, end = 24.dp)
            .wrapContentWidth()
            .height(30.dp),
        color = Color.White,
        fontSize = getTextDp(22),
        fontFamily = AppFonts.fontFamily2,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * SearchBrandBannerModule : 브랜드 배너
 * */
@Composable
fun SearchBrandBannerModule(model: SrpBrandBannerModel) {
    // The image must come before the title, because later children draw above earlier ones.
    Box(modifier = Modifier, contentAlignment = Alignment.TopCenter) {
        BrandImage(model.imageUrl)
        BrandName(model.title)
    }
}

/**
 * SearchBrandBannerModulePreview : 브랜드 배너 미리보기
 * */
@Composable
private fun SearchBrandBannerModulePreview() {
    SearchBrandBannerModule(
        model = SrpBrandBannerModel(
            "PRADA",
            "",
            "https://cdn.shop.example/lib/upload/home/brand_banner/2021/07/157a702fc8caa22fba195557f0e5084a.jpeg",
            0,
            "",
            false,
            ApiModel("", emptyMap())
        )
    )
}
