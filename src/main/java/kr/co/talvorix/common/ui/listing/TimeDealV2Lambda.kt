/*
 * Draws TimeDealV2Data by forwarding it unchanged, as the named data argument, to
 * TimeDealModuleV2.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.product_module.TimeDealModuleV2
import app.module.data.TimeDealV2Data

@Composable
fun TimeDealV2Lambda(
    data: TimeDealV2Data
) {
    TimeDealModuleV2(
        data = data
    )
}
