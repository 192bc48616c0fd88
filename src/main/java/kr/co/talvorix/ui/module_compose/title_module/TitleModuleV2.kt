/*
 * Renders a title made of several differently colored segments in a 66dp row with no background.
 * The segments are merged into one annotated string before layout, so a single title view draws
 * them all.
 */
package kr.co.talvorix.ui.module_compose.title_module

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.ui.module_compose.title_module.internal.TitleBase

import app.module.data.TitleModuleT2Data

@Composable
fun TitleModuleV2(
    lazyContent: () -> TitleModuleT2Data,
) {
    val data: TitleModuleT2Data = lazyContent()

    // Items are appended in list order, and each span takes its own parsed color. For example,
    // items ("New", red) and (" arrivals", black) produce the single text "New arrivals" with two
    // colors. An empty list yields empty text.
    val titleAnnotatedString = buildAnnotatedString {
        data.items.forEach {
            withStyle(
                style = SpanStyle(
                    color = Color(ColorParser.parseColor(it.color))
                )
            ) {
                append(it.title)
            }
        }
    }

    // Start arrangement and no weight let the title keep its natural width from the left edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        TitleBase.Title(
            Modifier.padding(top = 24.dp),
            titleAnnotatedString,
        )
    }
}
