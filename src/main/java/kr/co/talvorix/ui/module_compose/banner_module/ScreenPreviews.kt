package kr.co.talvorix.ui.module_compose.banner_module

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview annotation the banner previews use: one screen-sized preview with a background.
 */
@Preview(showBackground = true)
annotation class ScreenPreviews
