/*
 * Renders a SearchItem by passing it positionally and unchanged to SearchItemModule, keeping no
 * state in the wrapper.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.ui.module_compose.search_module.SearchItemModule

internal object ModuleFactoryLambda39 {
  @Composable
  public fun invoke(data: SearchItem) {
    SearchItemModule(data)
  }
}
