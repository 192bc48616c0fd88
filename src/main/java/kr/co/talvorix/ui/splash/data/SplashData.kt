/*
 * Pairs the splash screen's app info and app main info; either may be null.
 */
package kr.co.talvorix.ui.splash.data

import androidx.compose.runtime.internal.StabilityInferred
import app.diff.AppMainInfo

@StabilityInferred(parameters = 1)
data class SplashData(
    val appInfo: AppInfo?,
    val appMainInfo: AppMainInfo?,
)
