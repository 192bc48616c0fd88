/*
 * Defines navigation from the settings screen, where ActionSettingToCommonWeb carries one target
 * URL and every read of arguments builds a fresh Bundle holding it under the key targetUrl.
 */
package kr.co.talvorix.ui.setting.ui

import android.os.Bundle
import androidx.navigation.NavDirections

class SettingFragmentDirections private constructor() {
  private data class ActionSettingToCommonWeb(
    public val targetUrl: String
  ) : NavDirections {
    public override val actionId: Int = 0

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("targetUrl", this.targetUrl)
        return result
      }
  }

  public companion object
}
