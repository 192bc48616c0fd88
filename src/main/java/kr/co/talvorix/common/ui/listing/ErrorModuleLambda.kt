/*
 * Shows an error module by forwarding ErrorModuleData unchanged to the ErrorModule composable.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.ui.module_compose.etc_module.ErrorModule

@Composable
fun ErrorModuleLambda(
    data: ErrorModuleData
) {
    ErrorModule(data)
}
