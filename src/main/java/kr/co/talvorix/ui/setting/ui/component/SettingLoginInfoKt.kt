/*
 * Renders a settings block that shows the signed-in user id with a logout button beside it,
 * followed by a bottom gap. SettingLoginInfo builds a column around one padded, full-width row.
 * The row hands its own scope to UserId so the id text can take the leftover width, which pushes
 * the button to the row's end. The logout text holds no state and passes each tap straight to
 * onLogoutClick.
 */
package kr.co.talvorix.ui.setting.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.etc.extension.compose.DensityExt
import theme2.AppColors
import theme2.AppFonts

@Composable
fun SettingLoginInfo(
    userId: String,
    onLogoutClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // UserId receives this RowScope because weight exists only inside a row scope; the
            // text takes all width the button leaves free, so the button stays at the right edge.
            UserId(this, userId)
            LogoutButton(onLogoutClick)
        }

        // The 24dp spacer inside the column sets the gap below this block, so the space is part of
        // the block's own height.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun UserId(rowScope: RowScope, userId: String) {
    Text(
        modifier = with(rowScope) {
            // The fixed 22dp height keeps the id line the same height whatever the font or text
            // length.
            Modifier
                .height(22.dp)
                .weight(1f)
        },

        text = userId,
        fontSize = DensityExt.getTextDp(15),
        color = AppColors.gray3,
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal
    )
}

@Composable
private fun LogoutButton(onLogoutClick: () -> Unit) {
    // Modifier order matters: clip comes before clickable so the ripple stays inside the 4dp
    // rounded corners. Padding comes after clickable, so the touch area includes it. The 16dp
    // height applies inside the padding, so the button is 28dp tall (6 + 16 + 6).
    Text(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .border(
                width = 1.dp,
                color = AppColors.gray5,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onLogoutClick() }
            )
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .height(16.dp),

        text = stringResource(R.string.logout), // 로그아웃
        fontSize = DensityExt.getTextDp(12),
        color = AppColors.gray3,
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal
    )
}
