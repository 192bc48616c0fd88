package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.FooterModule
import kr.co.talvorix.ui.module_compose.etc_module.FooterModule as FooterModuleComposable

@Composable
fun FooterModuleLambda(data: FooterModule) {
    // FooterModule is the data type here; FooterModuleComposable is the composable that draws it.
    FooterModuleComposable(data)
}
