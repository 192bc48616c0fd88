package kr.co.talvorix.view.compose

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import theme2.AppColors

/**
 * On/off switch of the settings rows. isShow enables it; a disabled switch shows its state greyed
 * and ignores taps.
 */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    isShow: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = isShow,
        colors = SwitchDefaults.colors(
            checkedThumbColor = AppColors.white,
            checkedTrackColor = AppColors.red,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = AppColors.white,
            uncheckedTrackColor = AppColors.gray13,
            uncheckedTrackAlpha = 1f,
        )
    )
}
