/*
 * Column and Row scope helpers that insert a fixed-size Spacer, sized by height inside a column
 * and by width inside a row, so the gap always runs along the layout's main axis.
 */
package kr.co.talvorix.view.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun ColumnScope.columnSpace(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun RowScope.rowSpace(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}
