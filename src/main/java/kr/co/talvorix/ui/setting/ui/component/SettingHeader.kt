/*
 * Builds the 52dp top bar of the settings screen, where a Box centers the title and pins a back
 * icon to its start edge. The header reads the navigator from the NavigatorLocal composition local
 * and hands the icon a lambda that calls it. The private BackButton and Title pieces therefore
 * know nothing about navigation and only draw and report taps.
 */
package kr.co.talvorix.ui.setting.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationRouter
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import theme2.AppColors
import theme2.AppFonts

@Composable
fun SettingHeader() {
    // The local may yield null, and the safe call below then turns a tap on the back icon into a
    // no-op.
    var navigator: NavigationRouter? = NavigatorLocal.navigator.current

    Box(
        modifier = Modifier
            .height(52.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        BackButton { navigator?.reloadCurrent() }
        Title()
    }
}

@Composable
private fun BoxScope.BackButton(
    onClick: () -> Unit
) {
    // The first padding sets the offset from the start edge, and size and clickable give a 40dp
    // touch target. The inner 8dp padding shrinks the drawn glyph to 24dp inside it, and the null
    // indication means taps show no ripple.
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterStart)
            .padding(start = 8.dp)
            .size(40.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onClick() }
            )
            .padding(8.dp)
    )
}

@Composable
private fun Title() {
    // Equal 40dp padding on both sides keeps the text centered in the Box while leaving room for
    // the back icon, and long titles are held to a single line.
    Text(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .height(24.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.setting_title),
        color = AppColors.instance.gray1,
        fontSize = getTextDp(17),
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
