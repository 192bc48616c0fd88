/*
 * Draws a 66dp-high title row from data returned by a lambda that is called once per composition
 * pass. The title takes the remaining width. A show-all control follows after a 16dp gap only when
 * the data's flag is set, and it receives the landing URL and both tracking objects.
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
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.module_compose.title_module.internal.TitleBase
import kr.co.talvorix.view.compose.rowSpace

import app.module.data.TitleModuleData

@Composable
fun TitleModule(
    lazyContent: () -> TitleModuleData,
) {
    val data: TitleModuleData = lazyContent()

    val bgColor = Color(ColorParser.parseColor(data.background))

    // Background is applied before padding, so the color fills the whole row width, including the
    // 16dp horizontal insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .background(
                color = bgColor
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title whatever width the optional button leaves over. With top
        // offsets of 24dp for the title and 30dp for the button, the button sits 6dp lower.
        TitleBase.Title(
            Modifier
                .weight(1f)
                .padding(top = 24.dp),
            data.title,
            getTextDp(20),
        )

        if (data.isAllBtnExposed) {
            rowSpace(16.dp)

            TitleBase.ShowAll(
                Modifier.padding(top = 30.dp),
                data.landingUrl,
                data.trackingInfo,
                data.amplitudeInfo
            )
        }
    }
}
