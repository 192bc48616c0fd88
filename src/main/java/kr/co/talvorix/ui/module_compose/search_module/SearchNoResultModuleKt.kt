/*
 * Renders the empty state for search results as a centered, full-width column, all read from one
 * SRPNoResultModel. The column holds a 48dp icon, a one-line bold title and a centered multi-line
 * body. SearchNoResultModule is the only public entry point. It owns the layout and the spacing,
 * and it hands each field to a private composable that fixes that piece's size, color and font.
 * Nullable fields fall back where they are used, so a missing title or padding still renders.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.data.module.SRPNoResultModel
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.view.compose.columnSpace
import theme2.AppColors
import theme2.AppFonts

@Composable
private fun NoResultTitle(title: String?) {
    // A null title becomes an empty string. The fixed 24dp height and the single line keep this
    // slot the same size whether the title is present, empty or too long.
    Text(
        modifier = Modifier.height(24.dp),
        text = title ?: "",
        color = AppColors.instance.gray3,
        fontSize = getTextDp(16),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}

@Composable
private fun NoResultImage(url: String?) {
    ArkImage(
        data = url,
        modifier = Modifier.size(48.dp)
    )
}

@Composable
private fun NoResultBody(text: String) {
    Text(
        text = text,
        color = AppColors.instance.gray8,
        fontSize = getTextDp(13),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = getTextDp(18)
    )
}

@Composable
fun SearchNoResultModule(
    data: SRPNoResultModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = data.verticalPadding?.dp ?: 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order is icon, a 16dp gap, title, a 4dp gap, then body. The body is passed as it is
        // because it is a non-null String here, unlike the title and icon URL.
        NoResultImage(data.iconUrl)
        columnSpace(16.dp)
        NoResultTitle(data.boldTitle)
        columnSpace(4.dp)
        NoResultBody(data.body)
    }
}

@Preview(group = "100_SearchResult", backgroundColor = 0xffffff, showBackground = true, widthDp = 375, heightDp = 440)
@Composable
private fun SearchNoResultModulePreview() {
    SearchNoResultModule(
        data = SRPNoResultModel(
            boldTitle = "검색된 상품이 없습니다.",
            verticalPadding = 80,
            iconUrl = "",
            title = "",
            body = "다른 검색어를 입력해보세요.\n검색어가 정확한지 확인해주세요.",
            hasClearFilterButton = false
        )
    )
}
