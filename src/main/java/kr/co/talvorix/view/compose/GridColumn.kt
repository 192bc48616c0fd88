/*
 * Lays out item slots as a Column of Rows, calling itemContent with each flat index in order, so
 * every row holds exactly columns cells and the last row ends with spacer calls where items run
 * out.
 */
package kr.co.talvorix.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * [itemCount] 개의 아이템을 [columns] 열의 그리드로 배치한다.
 * 마지막 행의 빈 칸은 [spacer] 로 채운다.
 */
@Composable
fun GridColumn(
    modifier: Modifier = Modifier,
    columns: Int,
    itemCount: Int,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    spacer: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.weight(1f))
    },
    itemContent: @Composable RowScope.(Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {

        // Ceiling division: 7 items in 3 columns give 2 full rows plus 1 for the remainder, so 3
        // rows, and itemCount 0 gives no rows.
        val iterationCount = (itemCount / columns) + if (itemCount % columns > 0) 1 else 0

        for (i in 0 until iterationCount) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment
            ) {
                for (j in 0 until columns) {
                    // Row-major index: with 3 columns, row 2 and column 1 give index 7, which with
                    // 7 items is past the end and gets a spacer.
                    val index = i * columns + j
                    if (index < itemCount)
                        itemContent(index)
                    else spacer()
                }
            }
        }
    }
}
