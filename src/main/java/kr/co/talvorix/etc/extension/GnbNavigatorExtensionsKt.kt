/*
 * Returns the Activity as a BottomNavHost, or null when it is not one.
 */
package kr.co.talvorix.etc.extension

import android.app.Activity

import kr.co.talvorix.common.ui.gnb.BottomNavHost

fun Activity.asGnbBottomNavigator(): BottomNavHost? {
    return this as? BottomNavHost
}
