/*
 * Renders BenefitModuleData by passing it unchanged to the BenefitModule composable, holding no
 * state of its own.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.BenefitModuleData
import kr.co.talvorix.ui.module_compose.banner_module.BenefitModule

internal object ModuleFactoryLambda12 {
  @Composable
  public fun invoke(data: BenefitModuleData) {
    BenefitModule(data = data)
  }
}
