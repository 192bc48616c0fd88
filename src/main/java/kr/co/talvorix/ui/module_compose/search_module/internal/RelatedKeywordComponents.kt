/*
 * Provides two composables for a related-keyword section: KeywordList lays out caller-rendered
 * keywords in one horizontally scrolling row, and KeywordTitle draws a bold, gray, single-line
 * heading. KeywordList gets its scroll state from ArkListModule for the given item instead of
 * creating one. The two share no state and need no call order.
 */
package kr.co.talvorix.ui.module_compose.search_module.internal

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.compose.ArkListModule
import kr.co.talvorix.etc.extension.compose.DensityExt
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import theme2.AppColors
import theme2.AppFonts

/*
 * 연관 검색어 리스트
 * @param item 아이템
 * @param keywords 연관 검색어 리스트
 * @param content 렌더링 할 키워드
 * */
object RelatedKeywordComponents {

    /**
     * Generic over T so the caller's content lambda alone decides how each keyword is drawn.
     */
    @Composable
    internal fun <T> KeywordList(
        item: ArkItem<*>,
        keywords: List<T>?,
        content: @Composable (keyword: T) -> Unit
    ) {
        // Because padding comes after horizontalScroll, the 16dp end gap belongs to the scrolled
        // content and shows only after the last keyword.
        ArkListModule(item) { scrollState ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(state = scrollState)
                    .padding(end = 16.dp)
                    .disableInterceptScroll(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A null list emits no children, and three keywords give two 16dp gaps from
                // spacedBy.
                keywords?.forEach { keyword ->
                    content(keyword)
                }
            }
        }
    }

    @Composable
    internal fun KeywordTitle(title: String) {
        Text(
            text = title,
            modifier = Modifier
                .height(18.dp),
            color = AppColors.instance.gray3,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.getFontFamily(),
            fontSize = DensityExt.getTextDp(13),
            maxLines = 1
        )
    }
}
