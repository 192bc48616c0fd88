/*
 * Draws a bold, single-line section heading for the settings screen, with 16dp at each side and a
 * fixed 24dp of padding on top.
 */
package kr.co.talvorix.ui.setting.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talvorix.etc.extension.compose.DensityExt
import theme2.AppColors
import theme2.AppFonts

@Composable
fun SettingTitle(
    title: String,
    showTopPadding: Boolean = true
) {
    // With the flag on, the heading takes 24 + 24 + 24 = 72dp of height; with it off, it takes 24
    // + 24 = 48dp, because the fixed 24dp height sits inside the padding and maxLines keeps the
    // text to one line.
    Text(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp,
                // the flag controls the bottom padding only
                bottom = if (showTopPadding) 24.dp else 0.dp
            )
            .height(24.dp)
            .fillMaxWidth(),
        text = title,
        color = AppColors.gray3,
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = DensityExt.getTextDp(16),
        maxLines = 1
    )
}
