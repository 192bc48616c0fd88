/*
 * Contract a host screen fulfils for navigation helpers; HeaderTranslationSync reaches it by
 * casting the activity and reads its header view.
 */
package kr.co.talvorix.common.ui.gnb

import android.view.View
import kr.co.talvorix.common.ui.navigation.NavigationRouter

interface BottomNavHost {
    fun getHeaderView(): View?
    fun getScreenName(): String?

    fun setVisible(visibility: Boolean)
    fun attachBottomNavigationView(navigator: NavigationRouter, useColorFilter: Boolean = true, builder: () -> View)
    fun setAnimate(isAnimate: Boolean)
    fun openUrl(url : String?)
}
