/*
 * Renders a settings row with a localized version title on the left and the given version string
 * on the right. SpaceBetween pushes the two texts to opposite edges, and the row centers them
 * vertically. SettingVersionInfo is the public entry point. It calls the private Title and then
 * Version, so the title always comes first.
 */
package kr.co.talvorix.ui.setting.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.etc.extension.compose.getTextDp
import theme2.AppColors
import theme2.AppFonts

@Composable
fun SettingVersionInfo(version: String) {
    // The 16dp horizontal padding keeps both texts off the edges, and the 24dp vertical padding
    // surrounds the taller 22dp title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Title()
        Version(version)
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(id = R.string.setting_version_title),
        modifier = Modifier
            .height(22.dp),
        color = AppColors.titleColor,
        fontSize = 15.getTextDp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun Version(version: String) {
    Text(
        text = version,
        modifier = Modifier
            .height(20.dp),
        color = AppColors.versionColor,
        fontSize = 13.getTextDp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily
    )
}
