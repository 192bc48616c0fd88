/*
 * Bottom bar that takes one SnackbarContentLayout as both its content view and its animation
 * callback.
 */
package app.snackbar

import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar

class CustomSnackbar
  protected constructor(parent: ViewGroup, content: SnackbarContentLayout) : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {
  companion object
}
