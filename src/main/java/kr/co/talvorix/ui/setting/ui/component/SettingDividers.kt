/*
 * Two horizontal rules for settings screens, each a background-filled Spacer with no content: a
 * thick 10dp gray23 band across the full width to split sections, and a thin 1dp gray22 line.
 */
package kr.co.talvorix.ui.setting.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.AppColors

@Composable
fun SettingLargeDivider() {
    Spacer(
        modifier = Modifier
            .height(10.dp)
            .fillMaxWidth().background(AppColors.instance.gray23)
    )
}

@Composable
fun SettingSmallDivider() {
    // Padding comes before background, so the line is inset 16dp on each side and those margins
    // stay unpainted.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(1.dp)
            .fillMaxWidth().background(AppColors.instance.gray22)
    )
}
