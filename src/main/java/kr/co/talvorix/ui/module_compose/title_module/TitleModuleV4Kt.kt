/*
 * Draws a fixed-height title block with a subtitle above a larger 20-size title, both rendered
 * through TitleBase. TitleModuleV4 gets its data by invoking the supplied lambda, then stacks the
 * two texts top-aligned with fixed gaps in a full-width column.
 */
package kr.co.talvorix.ui.module_compose.title_module

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.module.data.TitleModuleV4Data
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.module_compose.title_module.internal.TitleBase
import kr.co.talvorix.view.compose.columnSpace

@Composable
fun TitleModuleV4(dataProvider: () -> TitleModuleV4Data) {
    // The lambda is called each time this body runs, so every recomposition shows whatever the
    // provider returns at that moment.
    val data = dataProvider.invoke()

    // The height is fixed at 88dp, and the two spacers take 26dp of it (24 + 2), which leaves 62dp
    // for the subtitle and title lines.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        columnSpace(24.dp)
        TitleBase.SubTitle(
            text = data.subTitle
        )
        columnSpace(2.dp)
        TitleBase.Title(
            text = data.title,
            fontSize = 20.getTextDp()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TitleModuleV4Preview() {
    TitleModuleV4() { TitleModuleV4Data("ASDF", "ASDF") }
}
