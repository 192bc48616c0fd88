/*
 * Gives fragments, and some views and activities, shortcuts for navigation, finding host
 * containers, back handling, window colors, connectivity checks, toasts and dialogs. Most helpers
 * reach the host through the fragment's activity or nav controller and return null, false or
 * nothing when that host is absent or of another type, instead of throwing. Calls that use
 * requireActivity or requireContext need the fragment to be attached, and addBackPressedAction
 * additionally needs its view to exist. The two showAppPushDialog overloads share one preference
 * flag and differ only in which fragment manager shows the dialog.
 */
package kr.co.talvorix.etc.extension

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import kr.co.talvorix.arklibrary.util.extentions.findActivity
import androidx.annotation.StringRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kr.co.talvorix.etc.util.showToast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.BottomNavHost
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import kr.co.talvorix.ui.popup.app_push.PushAgreementDialogFragment

/**
 * Clears a result stored under key on the current back stack entry so it is not delivered again;
 * nothing happens when there is no current entry.
 */
fun Fragment.clearSavedStateResult(key: String) {
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
    savedStateHandle?.remove<Bundle>(key)
}

/**
 * Returns the first child fragment of the nav host, or null when it has none.
 */
fun NavHostFragment.getFirstChildFragment(): Fragment? {
    return if (childFragmentManager.fragments.size > 0) {
        childFragmentManager.fragments[0]
    } else {
        null
    }
}

fun Fragment.findGnbBottomNavigator(): BottomNavHost? = activity as? BottomNavHost

fun Fragment.findTalvoRixMainActivity(): NewMainActivity? = activity as? NewMainActivity

/**
 * Creates a new NavigationController on each call rather than reusing one.
 */
fun Fragment.findTalvoRixNavigator(): NavigationController? =
    (activity as? NewMainActivity)?.let { NavigationController(it) }

/** The same navigator for a view inside NewMainActivity (e.g. a WebView's client). */
fun View.getMainNavigator(): NavigationController? =
    (context.findActivity() as? NewMainActivity)?.let { NavigationController(it) }

/**
 * Walks up the parent fragment chain and returns the nearest ancestor acting as a
 * TopButtonController; the fragment itself is not checked, and null means no ancestor qualifies.
 */
fun Fragment.findFloatingContainer(): TopButtonController? {
    var parentFragment = parentFragment

    while(parentFragment != null) {
        if (parentFragment is TopButtonController) {
            return parentFragment
        }
        parentFragment = parentFragment.parentFragment
    }
    return null
}

fun Fragment.addBackPressedAction(action: () -> Unit) {
    // The callback is tied to the view lifecycle, so it is removed when the view is destroyed;
    // calling this before the view exists throws.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            action()
        }
    })
}

fun Fragment.setWindowTransparency(isTransparent: Boolean, excludeNavigationBar: Boolean = false) {
    requireActivity().window.applySystemBarColors(isTransparent, excludeNavigationBar)
}

/** Goes back one destination; false when there is no nav controller or nothing to pop. */
fun Fragment.popBackStackFragment(): Boolean = findNavControllerOrNull()?.popBackStack() ?: false

/** The fragment's nav controller, or null when it is not inside a NavHostFragment. */
fun Fragment.findNavControllerOrNull(): NavController? = runCatching { findNavController() }.getOrNull()

/**
 * Plain-function form of the extension above, under its own JVM name.
 */
@JvmName("findNavControllerOrNullOf")
fun findNavControllerOrNull(fragment: Fragment): NavController? = fragment.findNavControllerOrNull()

/** Navigates unless the current destination has no such action (a second tap while navigating). */
fun Fragment.navigateSafely(directions: NavDirections) {
    // With no nav controller the call silently does nothing.
    val navController = findNavControllerOrNull() ?: return
    // Navigating only when the current destination declares this action avoids the exception
    // navigate throws when a repeated tap fires after the destination has already changed.
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}

/** True while the fragment is added to an activity and its view is not being torn down. */
val Fragment.isFragmentAttached: Boolean
    get() = isAdded && !isDetached && !isRemoving && activity != null

/**
 * Function form of the isFragmentAttached property, under a distinct JVM name so it does not clash
 * with the property getter.
 */
@JvmName("checkFragmentAttached")
fun Fragment.isFragmentAttached(): Boolean = isFragmentAttached

/**
 * Treats a missing ConnectivityManager or a missing active network as disconnected.
 */
fun Fragment.isNetworkDisconnected(): Boolean {
    val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // activeNetworkInfo is deprecated on newer platforms but still used here.
    @Suppress("DEPRECATION")
    return manager?.activeNetworkInfo?.isConnected != true
}

/** [setWindowTransparency] under the name the splash screen calls on leaving. */
fun Fragment.restoreWindowTransparency(isTransparent: Boolean, excludeNavigationBar: Boolean = false) =
    setWindowTransparency(isTransparent, excludeNavigationBar)

fun Fragment.showToastMessage(message: String) {
    context?.showToast(message)
}

fun Fragment.showToastResource(@StringRes resId: Int) {
    context?.let { it.showToast(it.getString(resId)) }
}

/** A message with one confirm button: [showConfirmDialog] without cancel. */
fun Fragment.showMessageDialog(message: String) = showConfirmDialog(message)

/**
 * Builds a cancelable dialog whose positive button dismisses it first and then runs onPositive;
 * the default onPositive does nothing.
 */
fun Fragment.showConfirmDialog(message: String, showCancel: Boolean = false, onPositive: () -> Unit = {}) {
    ActivityAlertDialogBuilder(requireContext())
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(getString(R.string.dialog_positive)) { dialog, _ ->
            dialog.dismiss()
            onPositive()
        }
        .apply {
            // The negative button is added only on request, and it only dismisses.
            if (showCancel) {
                setNegativeButton(getString(R.string.dialog_negative)) { dialog, _ -> dialog.dismiss() }
            }
        }.show()
}

/**
 * Shows the push agreement dialog only while the preference flag is false or unset; this method
 * never sets the flag itself.
 */
fun Fragment.showAppPushDialog() {
    if (!MainApplication.getInstance().appPref.getBooleanWithDefault("IS_SHOWN_NOTIFICATION_DIALOG", false)) {
        PushAgreementDialogFragment().show(childFragmentManager, null)
    }
}

/**
 * Activity variant of the check above, showing the dialog on the activity's fragment manager.
 */
fun FragmentActivity.showAppPushDialog() {
    if (!MainApplication.getInstance().appPref.getBooleanWithDefault("IS_SHOWN_NOTIFICATION_DIALOG", false)) {
        PushAgreementDialogFragment().show(supportFragmentManager, null)
    }
}
