/*
 * Draws one push-setting row with a title, an optional description beneath it, and a toggle switch
 * at the right edge. The row keeps no state of its own. The checked value comes in from the
 * caller, and each change goes back out through onCheckedChange, so the caller decides what the
 * switch shows. The single flag isShowDescription both adds the description and is handed to the
 * switch.
 */
package kr.co.talvorix.ui.setting.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talvorix.etc.extension.compose.DensityExt
import kr.co.talvorix.view.compose.ToggleSwitch
import theme2.AppColors
import theme2.AppFonts

@Composable
fun SettingPushInfo(
    title: String,
    description: String,
    isToggleChecked: Boolean,
    isShowDescription: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width left after the switch and the 20dp gap, so
        // long text wraps instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title(title = title)
            // When this is false the column holds only the title, which the row then centres
            // vertically beside the switch.
            if (isShowDescription) {
                Description(description = description)
            }
        }

        // isShowDescription also enables the switch (ToggleSwitch's isShow is its enabled flag).
        ToggleSwitch(
            checked = isToggleChecked,
            isShow = isShowDescription,
            onCheckedChange = onCheckedChange
        )
    }
}

@Composable
private fun Title(title: String) {
    Text(
        modifier = Modifier.height(22.dp),
        text = title,
        color = AppColors.gray3,
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = DensityExt.getTextDp(15)
    )
}

@Composable
private fun Description(description: String) {
    // The 18dp minimum matches the 18-unit line height, so a one-line description never shrinks
    // below one line, while longer text can still grow.
    Text(
        modifier = Modifier.requiredHeightIn(min = 18.dp),
        text = description,
        color = AppColors.gray8,
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = DensityExt.getTextDp(13),
        lineHeight = DensityExt.getTextDp(18)
    )
}
