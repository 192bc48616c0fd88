/*
 * Holds navigation directions from the left menu. Its private action to the common web screen
 * builds a fresh Bundle with its targetUrl on each read of arguments.
 */
package kr.co.talvorix.ui.category_home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import kr.co.talvorix.R

class LeftMenuDirections private constructor() {
  private data class ActionLeftMenuToCommonWeb(
    public val targetUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_leftMenu_to_commonWeb

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("targetUrl", this.targetUrl)
        return result
      }
  }

  public companion object
}
