package kr.co.talvorix.ui.splash.data

import reflection.TypeHolder

/**
 * Subclassing keeps AppInfo as a concrete type argument of TypeHolder.
 */
class SplashAppInfoCache : TypeHolder<AppInfo>()
