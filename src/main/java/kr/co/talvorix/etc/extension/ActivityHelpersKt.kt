/*
 * Keeps a day-based launch counter in AppPrefs, finds the fragment on screen in the main
 * activity's nav host, and applies system bar colors to the activity window.
 */
package kr.co.talvorix.etc.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.talvorix.etc.AppPrefs
import kr.co.talvorix.ui.new_main.ui.NewMainActivity

/* NavHostFragment에 현재 표시 중인 Fragment */
fun NewMainActivity.findCurrentFragment(): Fragment? {
    return this.navHostFragment.getFirstChildFragment()
}

/**
 * Counts at most one launch per calendar day: the launch count is raised only when the stored last
 * launch date differs from today, so opening the app twice on the same day adds one.
 */
fun FragmentActivity.countDailyVisit() {
    val lastDay = AppPrefs.getLastLaunchDate(this)
    // The yyyyMMdd form makes dates compare as plain strings.
    val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

    if (lastDay.isNotBlankOrNull && today == lastDay) {
        return
    }

    // The date is recorded before the count is raised, so a later call on the same day returns
    // early at the check above.
    AppPrefs.setLastLaunchDate(this)
    var launchCount = AppPrefs.getLaunchCount(this)
    launchCount++
    AppPrefs.setLaunchCount(this, launchCount)
}

fun FragmentActivity.setWindowTransparency(isTransparent: Boolean, excludeNavigationBar: Boolean) {
    window.applySystemBarColors(isTransparent, excludeNavigationBar)
}
