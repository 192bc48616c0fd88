/*
 * Draws TimeDealData through TimeDealPager, passing the data as a named argument and nothing else.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.product_module.TimeDealPager
import app.module.data.TimeDealData

@Composable
fun TimeDealLambda(data: TimeDealData) {
    TimeDealPager(data = data)
}
