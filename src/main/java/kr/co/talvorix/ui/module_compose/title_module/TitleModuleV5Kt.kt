/*
 * Draws a title block where the subtitle row is optional and the bold, single-line title is always
 * shown. Unlike a fixed-height layout, this column wraps its content, framed by 28dp top and 16dp
 * bottom padding, so its total height depends on whether the subtitle is present.
 */
package kr.co.talvorix.ui.module_compose.title_module

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.module.data.TitleModuleV5Data
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.module_compose.title_module.internal.TitleBase
import theme2.AppColors
import theme2.fontFamily

@Composable
fun TitleModuleV5( data: TitleModuleV5Data) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the subtitle is empty, both it and its 2dp gap are skipped, so the title sits
        // directly under the 28dp top padding.
        if (data.subTitle.isNotEmpty()) {
            TitleBase.SubTitle(
                text = data.subTitle
            )
            Spacer(modifier = Modifier.height(2.dp))
        }
        // The title is limited to one line and a 26dp height, so longer text is cut off rather
        // than wrapped onto a second line.
        Text(
            text = data.title,
            modifier = Modifier
                .wrapContentWidth()
                .height(26.dp),
            color = AppColors.gray3,
            fontSize = 20.getTextDp(),
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
