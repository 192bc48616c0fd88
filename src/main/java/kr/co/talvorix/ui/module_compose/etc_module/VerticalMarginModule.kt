/*
 * Draws an empty full-width band whose height and fill color both come from VerticalMarginData.
 */
package kr.co.talvorix.ui.module_compose.etc_module

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.data.module.VerticalMarginData

@Composable
fun VerticalMarginModule(data: VerticalMarginData) {
    // lineHeight is used directly as dp, so 12 gives a 12 dp tall strip; backgroundColor goes
    // through ColorParser.parseColor, and the resulting Int becomes the fill Color.
    Spacer(
        modifier = Modifier.fillMaxWidth()
            .height(Dp(data.lineHeight.toFloat()))
            .background(Color(ColorParser.parseColor(data.backgroundColor)))
    )
}
