/*
 * Compose previews that render each title module variant with fixed sample data from the providers
 * in this package. PreviewAll stacks the four variant previews in one column, separated by Divider
 * spacers, so all variants can be compared in one view. Each variant also has its own preview
 * function. Every provider is passed as a function value through its companion instance and is not
 * invoked here.
 */
package kr.co.talvorix.ui.module_compose.title_module.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import kr.co.talvorix.ui.module_compose.title_module.TitleModuleV2
import kr.co.talvorix.ui.module_compose.title_module.TitleModuleV3
import kr.co.talvorix.ui.module_compose.title_module.TitleModuleV4

@Preview
@Composable
private fun Divider() {
    // A full-width 10 dp strip with a solid background, used to separate the stacked previews.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .background(Color(0XFFFAFAFA))
    )
}

@Preview
@Composable
private fun PreviewAll() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers sit before, between and after the four variants, so the column begins and ends
        // with a strip.
        Divider()
        TitleModulePreview()
        Divider()
        TitleModuleV2Preview()
        Divider()
        TitleModuleV3Preview()
        Divider()
        TitleModuleV4Preview()
        Divider()
    }
}

@Preview
@Composable
private fun TitleModulePreview() {
    TitleModule(TitleModuleStateProvider.instance)
}

@Preview
@Composable
private fun TitleModuleV2Preview() {
    TitleModuleV2(ColorListProvider.instance)
}

@Preview
@Composable
private fun TitleModuleV3Preview() {
    TitleModuleV3(TitleStyleProvider.instance)
}

@Preview
@Composable
private fun TitleModuleV4Preview() {
    TitleModuleV4(TitleItemProvider.instance)
}
