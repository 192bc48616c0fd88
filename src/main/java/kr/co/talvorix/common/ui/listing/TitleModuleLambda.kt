/*
 * Draws a title module, giving TitleModule a trailing lambda that returns data instead of the
 * value itself.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import app.module.data.TitleModuleData

@Composable
fun TitleModuleLambda(data: TitleModuleData) {
    TitleModule { data }
}
