package app.snackbar

import com.google.android.material.snackbar.BaseTransientBottomBar

class CustomSnackbar
  /**
   * Protected constructor: create instances through the companion object or a subclass.
   */
  protected constructor() : BaseTransientBottomBar<CustomSnackbar>(null, null, null) {
  companion object
}
