/*
 * Shows a single-color title over a colored strip in a 66dp row, using one module item for both
 * the text and the background color.
 */
package kr.co.talvorix.ui.module_compose.title_module

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.ui.module_compose.title_module.internal.TitleBase

import moduleitem.TitleModuleItem

@Composable
fun TitleModuleV3(
    lazyContent: () -> TitleModuleItem,
) {
    val item: TitleModuleItem = lazyContent()

    // Padding comes before background here, so the color is inset 16dp from each side rather than
    // spanning the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .padding(horizontal = 16.dp)
            .background(
                color = Color(ColorParser.parseColor(item.color))
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null title renders as empty text instead of failing.
        TitleBase.Title(
            Modifier.padding(top = 24.dp),
            item.title ?: "",
        )
    }
}
