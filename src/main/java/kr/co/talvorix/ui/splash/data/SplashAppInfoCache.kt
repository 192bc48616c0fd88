package kr.co.talvorix.ui.splash.data

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps AppInfo as a concrete type argument of TypeToken.
 */
class SplashAppInfoCache : TypeToken<AppInfo>()
