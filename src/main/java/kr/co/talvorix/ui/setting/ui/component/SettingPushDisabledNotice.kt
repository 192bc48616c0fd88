/*
 * Draws a tappable notice card: a bold title over a description on the left, and a 16dp arrow icon
 * on the right. The whole row is one click target that passes taps to the caller's onClick with a
 * ripple. The only state is the remembered interaction source.
 */
package kr.co.talvorix.ui.setting.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.etc.extension.compose.getTextDp
import theme2.AppColors
import theme2.AppFonts

@Composable
fun SettingPushDisabledNotice(onClick: () -> Unit) {
    // remember keeps the same interaction source across recompositions, so press state that is in
    // progress is not dropped.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple()

    // Modifier order matters here. The first padding acts as an outer margin. clip comes before
    // background and clickable so both the fill and the ripple stay inside the 8dp rounded
    // corners. The last 16dp padding is inner spacing inside the touch area.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 4.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.gray22)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = { onClick() }
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // weight(1f) gives the text column the width left over after the arrow and the 24dp gap,
        // so long text wraps instead of pushing the icon off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Title()

            Description()
        }

        ArrowIcon()
    }
}

@Composable
private fun ArrowIcon() {
    // A null contentDescription marks the arrow as decorative, so accessibility services read only
    // the row's text.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow),
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
}

@Composable
private fun Description() {
    // heightIn sets an 18dp floor, one line at this line height, but lets the description grow to
    // several lines.
    Text(
        text = stringResource(id = R.string.setting_push_disabled_notice_description),
        modifier = Modifier
            .heightIn(min = 18.dp),
        color = AppColors.gray3,
        fontSize = 13.getTextDp(),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        lineHeight = 18.getTextDp()
    )
}

@Composable
private fun Title() {
    // The fixed 22dp height sizes the title for a single line, unlike the description, which can
    // grow.
    Text(
        text = stringResource(id = R.string.setting_push_disabled_notice_title),
        modifier = Modifier.height(22.dp),
        color = AppColors.gray3,
        fontSize = 15.getTextDp(),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily
    )
}
